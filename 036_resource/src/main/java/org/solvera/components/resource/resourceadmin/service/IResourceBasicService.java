package org.solvera.components.resource.resourceadmin.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.resourceadmin.bean.PortalResourceQuery;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicQuery;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

/**
 * Implemented by ResourceBasicServiceImpl. modifyFileStep runs one step of the upload chain per
 * call, picked by currentCommand in stepParaMap. The stored record changes only after the last
 * step succeeds. findResourceBasicById returns null for an unknown id and attaches at most one
 * classification. The update, delete and modify methods return the DAO's row count.
 */
public interface IResourceBasicService {

    /**
     * 添加资源基本信息
     *
     * @param resourceBasic
     * @return 添加后的资源基本信息
     */
    public ResourceBasicBean addResourceBasic(ResourceBasicBean resourceBasic);

    /**
     * 更新资源基本信息
     *
     * @param resourceBasic
     * @return
     */
    public int updateResourceBasic(ResourceBasicBean resourceBasic);

    /**
     * 删除单个资源基本信息
     *
     * @param resourceBasicIds
     * @return
     */
    public int deleteResourceBasic(String[] resourceBasicIds);


    /**
     * 根据主键Id查找资源基本信息
     *
     * @param resourceBasicId
     * @return ResourceBasicBean 返回资源基本信息
     */
    public ResourceBasicBean findResourceBasicById(String resourceBasicId);


    /**
     * 查询资源基本信息列表
     *
     * @param resourceBasicQuery
     * @return
     */
    public List<ResourceBasicBean> findResourceBasicList(ResourceBasicQuery resourceBasicQuery);

    /**
     * 根据主键集批量发布/取消发布资源状态值
     *
     * @param opeResourceInfo
     * @return
     */
    public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo);

    /**
     * 根据主键集批量发布/取消发布资源状态值(门户网站)
     *
     * @param opeResourceInfo
     * @return
     */
    public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo);

    /**
     * 执行发布课件的步骤
     *
     * @param resourceBasic
     * @param stepParaMap
     * @param thisUser
     * @return
     */
    public ResourceHandlerMsg modifyFileStep(ResourceBasicBean resourceBasic, Map<String, String> stepParaMap, SwbAuthUser thisUser);

    /**
     * 根据附件id查找资源基本信息
     *
     * @param attrId
     * @return
     */
    public ResourceBasicBean findResourceBasicByAttrId(String attrId);

    /**
     * 资源门户查询信息
     *
     * @param query
     * @return
     */
    public List<ResourceBasicBean> findPortalResourceInfo(PortalResourceQuery query);
}
