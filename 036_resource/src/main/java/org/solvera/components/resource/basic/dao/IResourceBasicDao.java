/*
 * MyBatis mapper interface for resource records. It inserts, updates and deletes them, looks up
 * one record by id or by attachment id, runs filtered list queries for the admin, portal and
 * mobile views, and changes active or publish state in bulk. Each @Param name is the key that the
 * mapped statement uses to reach that argument.
 */
package org.solvera.components.resource.basic.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.basic.bean.PortalResourceQuery;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.bean.ResourceBasicQuery;
import org.solvera.components.resource.basic.entity.ResourceBasicEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.resource.basic.dao.IResourceBasicDao")
public interface IResourceBasicDao {
	/**
	 * 添加
	 * @param resourcebasic
	 */
	public void addResourceBasic(ResourceBasicEntity resourcebasic);

	/**
	 * 更新
	 * @param resourcebasic
	 * @return
	 */
	public int updateResourceBasic(ResourceBasicEntity resourcebasic);

	/**
	 * 根据编号删除
	 * @param ids
	 * @return
	 */
	public int deleteResourceBasic(@Param("ids")String[] ids);

	/**
	 * The argument is bound under the name id, not resourceId, so the statement must refer to it
	 * as id.
	 */
	public ResourceBasicBean findResourceBasicById(@Param("id")String resourceId);

	public List<ResourceBasicBean> findResourceBasicListByPage(@Param("query")ResourceBasicQuery resourceBasicQuery);
	
	public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo);

	public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo);
	/**
	 * 根据附件编号查询附件
	 * @param attrId 附件编号
	 * @return
	 */
	public ResourceBasicBean findResourceBasicByAttrId(@Param("attrId")String attrId);

	/**
	 * The portal and mobile lists share the PortalResourceQuery type, and both bind it under the
	 * name query.
	 */
	public List<ResourceBasicBean> findPortalResourceInfoByPage(@Param("query") PortalResourceQuery portalResourceQuery);
	
	public List<ResourceBasicBean> findMobileResourceInfoByPage(@Param("query") PortalResourceQuery portalResourceQuery);
}
