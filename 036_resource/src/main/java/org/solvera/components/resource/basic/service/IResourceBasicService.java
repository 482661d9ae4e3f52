/*
 * Service contract for resource records. It works with ResourceBasicBean where the DAO uses the
 * entity, and it covers add, update, delete, single lookups, admin, portal and mobile lists, bulk
 * state changes, stepwise file processing and play-URL lookup.
 */
package org.solvera.components.resource.basic.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.basic.bean.PortalResourceQuery;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.bean.ResourceBasicQuery;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

public interface IResourceBasicService {
	/**
	 * 添加
	 * @param resourcebasic
	 */
	public ResourceBasicBean addResourceBasic(ResourceBasicBean resourcebasic);

	/**
	 * 更新
	 * @param resourcebasic
	 * @return
	 */
	public int updateResourceBasic(ResourceBasicBean resourcebasic);

	/**
	 * 根据编号删除
	 * @param ids
	 * @return
	 */
	public int deleteResourceBasic(String[] ids);

	public ResourceBasicBean findResourceBasicById(String resourceId);

	/**
	 * 根据附件编号查询附件
	 * @param attrId 附件编号
	 * @return
	 */
	public ResourceBasicBean findResourceBasicByAttrId(String attrId);

	/**
	 * Takes the same query type as the DAO's ByPage list method, but the name here says nothing
	 * about paging.
	 */
	public List<ResourceBasicBean> findResourceBasicList(ResourceBasicQuery resourceBasicQuery);

	/**
	 * 修改某节点下的所有文件的状态
	 * @param opeResourceInfo 状态对象
	 * @return
	 */
	public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo);
	
	public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo);

	/**
	 * Returns a ResourceHandlerMsg, the same type a handler command returns, so the caller can
	 * read from it the success flag, the message and hasNext.
	 */
	public ResourceHandlerMsg modifyFileStep(ResourceBasicBean resourceBasic, Map<String, String> commandParaMap, SwbAuthUser authUser);
	
	/**
	 * Portal and mobile lookups take the same PortalResourceQuery type and both return beans.
	 */
	public List<ResourceBasicBean> findPortalResourceInfo(PortalResourceQuery portalResourceQuery);
	
	public List<ResourceBasicBean> findMobileResourceInfo(PortalResourceQuery portalResourceQuery);
	
	/**
	 * 多媒体文件播放地址查询接口
	 * @param resourceId
	 * @return
	 */
	public String findPlayUrl(String resourceId);

}
