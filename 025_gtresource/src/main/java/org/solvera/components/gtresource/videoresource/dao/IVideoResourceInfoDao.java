/*
 * Declares the MyBatis-mapped persistence operations for video resource records: insert, update by
 * ID, bulk delete by an ID array, lookup by a single ID, and a list lookup driven by a query
 * object. The service implementation forwards each of its calls here one to one.
 */
package org.solvera.components.gtresource.videoresource.dao;

import java.util.List;

import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoBean;
import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoQuery;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The service injects this DAO by this same string as its qualifier, so the two must change
 * together.
 */
@MybatisRepository("org.solvera.components.gtresource.videoresource.dao.IVideoResourceInfoDao")
public interface IVideoResourceInfoDao {

	/**
	 * 参数：videoResourceInfo 		待增加的video
	 * 返回：void 					无
	 * 功能：增加videoResourceInfo
	 * **/
	public void addVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo);

	/**
	 * 参数：videoResourceInfo 		待更新的video
	 * 返回：void 					无
	 * 功能：根据ID更新videoResourceInfo
	 * **/
	public void updateVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo);
	
	/**
	 * 参数：entityIDs 				待删除的ID集合
	 * 返回：void 					无
	 * 功能：根据ID删除videoResourceInfo
	 * **/
	public void deleteVideoResourceInfo(String[] entityIDs);
	
	/**
	 * 参数：videoResourceId 			待查询的ID
	 * 返回：VideoResourceInfoEntity videoResourceinfo
	 * 功能：根据ID查询videoResourceInfo
	 * **/
	public VideoResourceInfoEntity findVideoResourceInfoById(String videoResourceId);
	
	/**
	 * 参数：videoQuery 				查询条件
	 * 返回：List<VideoResourceInfoBean> videoResourceinfo集合
	 * 功能：根据查询条件查询videoResourceInfo集合
	 * **/
	public List<VideoResourceInfoBean> findVideoResourceInfoListByPage(VideoResourceInfoQuery videoQuery);
}
