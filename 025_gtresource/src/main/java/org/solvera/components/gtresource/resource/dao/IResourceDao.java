package org.solvera.components.gtresource.resource.dao;

import java.util.List;

import org.solvera.components.gtresource.resource.bean.OpeResourceInfo;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.ResourceMediaCountBean;
import org.solvera.components.gtresource.resource.bean.ResourceQuery;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
 * @class org.solvera.components.gtresource.resource.dao.IResourceDao
 *
 */
@MybatisRepository("org.solvera.components.gtresource.resource.dao.IResourceDao")
public interface IResourceDao {

    /**
     * 列表展示资源对象列表
     * @param resourceInfoQuery 查询对象
     * @return 资源信息列表
     */
    List<ResourceInfoDto> findResourceListByPage(ResourceQuery resourceInfoQuery);

    /**
     * 新增资源信息
     * @param resourceInfo
     */
    void addResourceInfo(ResourceInfo resourceInfo);

    /**
     * 修改资源信息
     * @param resourceInfo
     * @return
     */
    int modifyResourceInfo(ResourceInfo resourceInfo);

    /**
     * 批量删除
     * @param ids 删除的id数组
     * @return 影响行数
     */
    int deleteResourceInfos(String[] ids);

    /**
     * 批量发布或者暂停服务
     * @param opeResourceInfo 发布对象
     * @return
     */
    int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo);

    /**
     * 查找资源对象根据ID
     * @param resourceId 资源ID
     * @return 资源对象
     */
    ResourceInfo findResourceInfoById(String resourceId);

    /**
     * 查找子资源对象列表
     * @param parId 父资源ID
     * @return 子资源列表
     */
    List<ResourceInfoDto> findChildResourceListByParId(String parId);


    /**
     * 按多媒体配置ID统计资源数量
     * @param mediaConfigIds 多媒体配置ID数组
     * @return
     */
    List<ResourceMediaCountBean> findResourceMediaCountList(String[] mediaConfigIds);

    /**
     * 列表展示非本人的资源对象列表
     * @param resourceQuery 查询对象
     * @return 资源信息列表
     */
    List<ResourceInfoDto> findResourceListButThoseByPage(ResourceQuery resourceQuery);

    /**
     * 查找多媒体资源对象根据ID
     * @param resourceId
     * @return
     */
    ResourceInfoDto findMediaResourceInfoById(String resourceId);

    /**
     * 批量发布或者暂停门户服务
     * @param opeResourceInfo
     * @return
     */
    int modifyPublishResourceState(OpeResourceInfo opeResourceInfo);



    /**
     * 列表展示未删除的所有资源分页查询
     * @param resourceQuery
     * @return
     */
	List<ResourceInfo> portalListResourceInfoByPage(ResourceQuery resourceQuery);

}
