package org.solvera.components.gtresource.videoresource.service;

import java.util.List;

import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoBean;
import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoQuery;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;

/**
 * Service contract for video details; the implementation forwards each call to
 * IVideoResourceInfoDao, with the list method going to the DAO's page query.
 */
public interface IVideoResourceInfoService {

	/**
	 * 参数：videoResourceInfo 待增加的视频
	 * 返回：void 无
	 * 功能：增加视频资源信息
	 * **/
	public void addVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo);
	
	/**
	 * 参数：videoResourceInfo 待更新的视频
	 * 返回：void 无
	 * 功能：更新视频资源信息
	 * **/
	public void updateVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo);
	
	/**
	 * 参数：entityIDs 待删除的IDs
	 * 返回：void 无
	 * 功能：根据ID删除视频
	 * **/
	public void deleteVideoResourceInfo(String[] entityIDs);
	
	/**
	 * 参数：videoResourceId 待查询视频的ID
	 * 返回： VideoResourceInfoEntity 视频信息
	 * 功能：根据ID查询视频
	 * **/
	public VideoResourceInfoEntity findVideoResourceInfoById(String videoResourceId);
	
	/**
	 * 参数：query  上传视频查询条件
	 * 返回： List<VideoResourceInfoBean> 视频集合
	 * 功能：查询满足条件的视频集合
	 * **/
	public List<VideoResourceInfoBean> findVideoResourceInfoList(VideoResourceInfoQuery query);
}
