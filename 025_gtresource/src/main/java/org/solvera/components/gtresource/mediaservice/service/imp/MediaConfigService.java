/*
 * Serves media configuration operations by passing each call unchanged to IMediaConfigDao. Several
 * service methods map to DAO methods with different names, so a maintainer tracing SQL must follow
 * the DAO name used inside each body. Neither adds checks or handles exceptions; failures reach
 * the controller.
 */
package org.solvera.components.gtresource.mediaservice.service.imp;

import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.gtresource.mediaservice.bean.MediaConfigQuery;
import org.solvera.components.gtresource.mediaservice.dao.IMediaConfigDao;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.mediaservice.service.IMediaConfigService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.mediaservice.service.imp.MediaConfigService")
public class MediaConfigService implements IMediaConfigService
{
    @Resource
    @Qualifier("org.solvera.components.gtresource.mediaservice.dao.IMediaConfigDao")
    private IMediaConfigDao mediaConfigDao;

    /**
     * 多媒体配置分页查询
     * @param mediaConfigQuery
     * @return list
     */
	@Override
	public List<MultMediaConfigBean> findMediaConfigListByPage(MediaConfigQuery mediaConfigQuery) {
		return mediaConfigDao.findMediaConfigListByPage(mediaConfigQuery);
	}

	/**
	 * 插入多媒部配置信息
	 */
	@Override
	public void addMediaConfigInfo(MultMediaConfigBean multMediaConfigBean) {
		mediaConfigDao.addMultMediaConfigInfo(multMediaConfigBean);
	}

	/**
	 * 修改多媒体配置信息
	 */
	@Override
	public int modifyMediaConfigInfo(MultMediaConfigBean multMediaConfigBean) {
		// The returned count is the mapper's affected rows; 0 means no record had that id, and
		// nothing here treats that as an error.
		return mediaConfigDao.modifyMultMediaConfigInfo(multMediaConfigBean);
	}

	/**
	 * 删除多媒体相关信息
	 */
	@Override
	public int deleteResourceInfos(String[] deleteIds) {
		// Despite the service method's name, this runs the mapper's deleteMediaInfos on the
		// configuration ids. It does not check for linked resources, so callers must do that
		// first, as the controller does.
		return mediaConfigDao.deleteMediaInfos(deleteIds);
	}

	/**
	 * 根据ID查询多媒体配置信息
	 */
	@Override
	public MultMediaConfigBean findMediaConfigById(String mediaServiceConfigId) {
		return mediaConfigDao.findMediaConfigById(mediaServiceConfigId);
	}

	/**
	 * 获取多媒体配置未使用的列表
	 */
	@Override
	public List<MultMediaConfigBean> findNotMediaConfigList(MediaConfigQuery mediaConfigQuery) {
		// The "not used" listing is served by findResourceMediaCountListByPage, so any change to
		// that mapper query changes this method's result.
		return mediaConfigDao.findResourceMediaCountListByPage(mediaConfigQuery);
	}
	
}
