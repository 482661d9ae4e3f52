/*
 * Declares the MyBatis mapper operations for resource basic records. @MybatisRepository registers
 * it under its fully qualified name, which is the same string ResourceBasicServiceImpl uses as
 * @Qualifier to inject it. Writes take a ResourceBasicEntity or OpeResourceInfo and return
 * affected-row counts, except addResourceBasic, which returns nothing. Reads return
 * ResourceBasicBean directly rather than the entity. The @Param names ids, id, attrId and query
 * are the names the mapper SQL must use to reach the arguments.
 */
package org.solvera.components.resource.resourceadmin.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.resourceadmin.bean.PortalResourceQuery;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicQuery;
import org.solvera.components.resource.resourceadmin.entity.ResourceBasicEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.resource.resourceadmin.dao.IResourceBasicDao")
public interface IResourceBasicDao {

	/**
	 * 添加单个资源基本信息
	 * @param resourceBasicEntity
	 */
	public void addResourceBasic(ResourceBasicEntity resourceBasicEntity);

	/**
	 * 更新单个资源基本信息
	 * @param resourceBasicEntity
	 */
	public int updateResourceBasic(ResourceBasicEntity resourceBasicEntity);

	/**
	 * 删除单个资源基本信息
	 * @param resourceBasicIds
	 * @return
	 */
	public int deleteResourceBasic(@Param("ids") String[] resourceBasicIds);


	/**
	 * 根据主键查找单个资源基本信息
	 * @param resourceId		资源主键Id
	 * @return	返回单个资源基本信息
	 */
	public ResourceBasicBean findResourceBasicById(@Param("id") String resourceId);
	
	
	/**
	 * 根据条件查找资源基本信息列表
	 * @param resourceBasicQuery
	 * @return
	 */
	public List<ResourceBasicBean> findResourceBasicListByPage(@Param("query") ResourceBasicQuery resourceBasicQuery);

	/**
	 * 根据主键集批量发布/取消发布资源状态值
	 * @param opeResourceInfo
	 * @return
	 */
	public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo);

	/**
	 * 根据主键集批量发布/取消发布资源状态值(门户网站)
	 * @param opeResourceInfo
	 * @return
	 */
	public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo);
	/**
	 * 根据附件id查找资源基本信息
	 * @param attrId
	 * @return
	 */
	public ResourceBasicBean findResourceBasicByAttrId(@Param("attrId") String attrId);

	/**
	 * 根据条件查找门户资源基本信息列表
	 * @param query
	 * @return
	 */
	public List<ResourceBasicBean> findPortalResourceInfoByPage(@Param("query") PortalResourceQuery query);
}
