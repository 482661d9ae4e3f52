/*
 * Adds one play session's length to a user's accumulated play time for a resource, then tells
 * observers the resulting play state. The method reads the video length, loads or creates the
 * user's record, decides whether the total has reached the video length, and saves the record. It
 * then builds a map of orgId, userId, resourceId and playState and passes it to the Spring-managed
 * PlayResourceSubject. Once a record has a finish time, later calls return early and send no
 * notification. playLength is unboxed in comparisons and sums, so a null value throws.
 */
package org.solvera.components.gtresource.playinfouser.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserQuery;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.solvera.components.gtresource.resource.bean.ResourceDetailInfo;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.utils.SpringBeanUtils;

public class PlayInfoUserUtils {

	/**
	 * 更新用户观看资源时间
	 */
	public static void modifyPlayInfoUser(IResourceService resourceService, IPlayInfoUserService playInfoUserService, PlayDetailInfoBean playDetailInfo) throws Exception {
		//播放用户ID
		String userId = playDetailInfo.getUserId();
		//播放资源ID
		String resourceId = playDetailInfo.getResourceId();
		//机构ID
		String orgId = playDetailInfo.getOrgId();
		//本次播放的时长
		Integer playLength = playDetailInfo.getPlayLength();
		//是否看完
		boolean hasFinish = false;

		//根据播放用户ID,资源ID查找是否存在对应用户看过该资源的时长,视频则是看视频时长
		PlayInfoUserQuery playInfoUserQuery = new PlayInfoUserQuery();
		// A record is matched on organisation, user and resource together, so the same user and
		// resource under another org gets a separate record.
		playInfoUserQuery.setQueryOrgId(orgId);
		playInfoUserQuery.setQueryUserId(userId);
		playInfoUserQuery.setQueryResourceId(resourceId);
		//获取该资源资源信息
		ResourceDetailInfo resourceDetailInfo = resourceService.findResourceDetailById(resourceId);
		// A null result from findResourceDetailById would make this line throw.
		VideoResourceInfoEntity video = resourceDetailInfo.getVideoResourceInfo();
		Integer videoTime = 0;
		//资源对应资源视频
		if(null != video){
			// With no video, or no total time on it, videoTime stays 0. Any non-negative play
			// length then counts as finished on the first call.
			videoTime = null==video.getTotalTime()?0:video.getTotalTime();
		}
		//用户某个资源用户信息
		PlayInfoUserBean playInfoUserBean = playInfoUserService.findPlayInfoUser(playInfoUserQuery);
		if(null == playInfoUserBean){
			//不存在,新增一条记录
			playInfoUserBean = new PlayInfoUserBean();
			playInfoUserBean.setOrgId(orgId);
			playInfoUserBean.setUserId(userId);
			playInfoUserBean.setResourceId(resourceId);
			//播放累计
			playInfoUserBean.setPlayTotalTime(playLength);
			//完成时间
			if(playLength >= videoTime){
				hasFinish = true;
				playInfoUserBean.setPlayFinishTime(Calendar.getInstance().getTime());
			}
			playInfoUserService.addPlayInfoUser(playInfoUserBean);
		}else{
			//已经播放完成,无需更新记录
			if(null != playInfoUserBean.getPlayFinishTime()){
				// This return skips the notification below as well as the update.
				return;
			}
			// This check uses the total from before the session, and the next line then stores the
			// sum. For example, a stored total of 100, plus 30, against a videoTime of 120 gives
			// 130 >= 120, so the finish time is set and 130 is stored.
			if((playInfoUserBean.getPlayTotalTime() + playLength) >= videoTime){
				//本次播放时长 + 之前播放累计时长  大于或等于 视频总时长,说明看完
				hasFinish = true;
				playInfoUserBean.setPlayFinishTime(Calendar.getInstance().getTime());
			}
			playInfoUserBean.setPlayTotalTime(playInfoUserBean.getPlayTotalTime() + playLength);
			//更新播放信息
			playInfoUserService.updatePlayInfoUser(playInfoUserBean);
		}
		//获取PlayResourceSubject对象
		PlayResourceSubject playResourceSubject = SpringBeanUtils.getBean(PlayResourceSubject.class);
		Map<String,String> userPlayMap = new HashMap<String, String>();
		userPlayMap.put("orgId",orgId);
		userPlayMap.put("userId",userId);
		userPlayMap.put("resourceId",resourceId);
		// playState is "1" when this call marked the record finished and "3" otherwise.
		if(hasFinish){
			userPlayMap.put("playState","1");
		}else{
			userPlayMap.put("playState","3");
		}
		playResourceSubject.notifyListeners(userPlayMap);
	}
}
