/*
 * A Spring service that passes each video resource call straight to the DAO. It adds no
 * validation, transformation or error handling, so any persistence exception reaches the
 * controller unchanged.
 */
package org.solvera.components.gtresource.videoresource.service.impl;

import java.util.List;

import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoBean;
import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoQuery;
import org.solvera.components.gtresource.videoresource.dao.IVideoResourceInfoDao;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.components.gtresource.videoresource.service.IVideoResourceInfoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.videoresource.service.VideoResourceInfoServiceImpl")
public class VideoResourceInfoServiceImpl implements IVideoResourceInfoService{

	/**
	 * Wired by the DAO's repository name rather than by type.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtresource.videoresource.dao.IVideoResourceInfoDao")
	private IVideoResourceInfoDao videoResourceInfoDao;
	
	@Override
	public void addVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo) {
		videoResourceInfoDao.addVideoResourceInfo(videoResourceInfo);
	}

	@Override
	public void updateVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo) {
		videoResourceInfoDao.updateVideoResourceInfo(videoResourceInfo);
	}

	@Override
	public void deleteVideoResourceInfo(String[] entityIDs) {
		videoResourceInfoDao.deleteVideoResourceInfo(entityIDs);
	}

	/**
	 * The interface's list method maps onto the DAO's paged query, and the query object is passed
	 * on as is.
	 */
	@Override
	public List<VideoResourceInfoBean> findVideoResourceInfoList(VideoResourceInfoQuery query) {
		return videoResourceInfoDao.findVideoResourceInfoListByPage(query);

	}

	/**
	 * The parameter is named entityID here but is the same ID the interface calls videoResourceId.
	 */
	@Override
	public VideoResourceInfoEntity findVideoResourceInfoById(String entityID) {
		return videoResourceInfoDao.findVideoResourceInfoById(entityID);
	}

}
