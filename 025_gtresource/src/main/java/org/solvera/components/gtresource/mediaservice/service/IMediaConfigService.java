package org.solvera.components.gtresource.mediaservice.service;

import java.util.List;

import org.solvera.components.gtresource.mediaservice.bean.MediaConfigQuery;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;

/**
 * deleteResourceInfos removes media configurations, not resources. findNotMediaConfigList returns
 * configurations not in use, served by the DAO's findResourceMediaCountListByPage.
 */
public interface IMediaConfigService {
	/**
	 * 多媒体配置分页查询
	 * @param mediaConfigQuery
	 * @return list
	 */
	public List<MultMediaConfigBean> findMediaConfigListByPage(MediaConfigQuery mediaConfigQuery);
	
	/**
	 * 插入多媒部配置信息
	 */
	public void addMediaConfigInfo(MultMediaConfigBean multMediaConfigBean);
	
	/**
	 * 修改多媒体配置信息
	 * @param multMediaConfigBean
	 * @return
	 */
	public int modifyMediaConfigInfo(MultMediaConfigBean multMediaConfigBean);
	
	/**
	 * 删除多媒体相关信息
	 * @param deleteIds
	 * @return
	 */
	public int deleteResourceInfos(String[] deleteIds);
	
	/**
	 * 根据ID查询多媒体配置信息
	 * @param mediaServiceConfigId
	 * @return
	 */
	public MultMediaConfigBean findMediaConfigById(String mediaServiceConfigId);
	
	/**
	 * 获取多媒体配置未使用的列表
	 * @param mediaConfigQuery
	 * @return
	 */
	public List<MultMediaConfigBean> findNotMediaConfigList(MediaConfigQuery mediaConfigQuery);
	
}
