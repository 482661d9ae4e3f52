/*
 * Implements the play detail service, mostly as direct delegation to the DAO with bean/entity
 * conversion. updatePlayDetailTrigger keeps two counters in step. It first adds the new segment
 * length to the stored detail record, then looks up the courseware's total time by type. Next it
 * adds the same length to the user's per-courseware summary, setting the finish time once the
 * summary reaches the total. A summary that is already finished returns true without being
 * changed.
 */
package org.solvera.components.courseinfo.playdetail.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoBean;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoQuery;
import org.solvera.components.courseinfo.playdetail.dao.ICoursewarePlayDetailinfoDao;
import org.solvera.components.courseinfo.playdetail.entity.CoursewarePlayDetailinfoEntity;
import org.solvera.components.courseinfo.playdetail.service.ICoursewarePlayDetailinfoService;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserBean;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserQuery;
import org.solvera.components.courseinfo.userplaydetail.service.ICoursewarePlayInfoUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.playdetail.service.impl.CoursewarePlayDetailinfoServiceImpl")
public class CoursewarePlayDetailinfoServiceImpl implements ICoursewarePlayDetailinfoService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.playdetail.dao.ICoursewarePlayDetailinfoDao")
    private ICoursewarePlayDetailinfoDao coursewarePlayDetailinfoDao;

	/**
	 * Holds the per-user, per-courseware play summary that tracks total time and finish time.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.userplaydetail.service.impl.CoursewarePlayInfoUserServiceImpl")
	private ICoursewarePlayInfoUserService playInfoUserService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;

	@Override
	public CoursewarePlayDetailinfoBean addCoursewarePlayDetailinfo(
			CoursewarePlayDetailinfoBean coursewarePlayDetailinfo) {
		CoursewarePlayDetailinfoEntity coursewarePlayDetailinfoEntity = coursewarePlayDetailinfo.toEntity();
		coursewarePlayDetailinfoDao.addCoursewarePlayDetailinfo(coursewarePlayDetailinfoEntity);
		// The returned bean wraps the same entity instance passed to the insert.
		return new CoursewarePlayDetailinfoBean(coursewarePlayDetailinfoEntity);
	}

	@Override
	public int updateCoursewarePlayDetailinfo(
			CoursewarePlayDetailinfoBean coursewarePlayDetailinfo) {
		// Returns the updated row count from the mapper.
		return coursewarePlayDetailinfoDao.updateCoursewarePlayDetailinfo(coursewarePlayDetailinfo.toEntity());
	}

	@Override
	public boolean updatePlayDetailTrigger(CoursewareBean courseware, CoursewarePlayDetailinfoBean playDetailInfo)
	{
		// This is the length of the new segment only. A null value fails on unboxing when it is
		// added below.
		Integer playLength = playDetailInfo.getPlayLength();
		String userId = playDetailInfo.getUserId();
		String coursewareId = playDetailInfo.getCoursewareId();
		String orgId = playDetailInfo.getOrgId();
		// The segment's end time becomes the summary's finish time if this call completes the
		// courseware.
		Date thisDate = playDetailInfo.getPlayEndTime();
		//先进行播放详细信息更新
        CoursewarePlayDetailinfoBean playDetailOld = coursewarePlayDetailinfoDao.findCoursewarePlayDetailinfoById(playDetailInfo.getPlayDetailId().toString());
        // The stored length plus the new segment is written back, e.g. 120 stored plus 30 gives
        // 150. The update then writes every field of the passed bean. A missing record or a null
        // id throws NullPointerException.
        playDetailInfo.setPlayLength(playDetailOld.getPlayLength() + playLength);
        coursewarePlayDetailinfoDao.updateCoursewarePlayDetailinfo(playDetailInfo.toEntity());
		//判断当前课件是否播放完成
		boolean hasFinish = false;
		//获取当前课件类型
		Integer totalTime = 0;		//设置一个默认值，防止产生NPE
		// The basic service is fetched from the Spring context by name rather than injected.
		// Courseware types other than AICC, SCORM and video keep totalTime at 0, so any
		// non-negative play counts as complete.
		if(CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType()) || CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())){
			//AICC和SCORM课件
			ICoursewareBasicService coursewareBasicService = (ICoursewareBasicService)SpringBeanUtils.getBean("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl");
			// Lookups use the courseware id from the play detail, not from the courseware
			// argument.
			CoursewareBasicBean coursewareBasic = coursewareBasicService.findCoursewareBasicById(coursewareId);
			//时间格式（HH：mm：ss）转为秒数
			totalTime = ((null == coursewareBasic || null == coursewareBasic.getTotaltime())?0:TimeUtils.timeToSec(coursewareBasic.getTotaltime()));
		}
		else if(CourseConstant.VIDEO_TYPE.equals(courseware.getCoursewareType()))
		{
			// The video's stored total time is used without conversion.
			CoursewareVideoBean coursewareVideo = coursewareVideoService.findCoursewareVideoById(coursewareId);
			totalTime = ((null == coursewareVideo || null == coursewareVideo.getTotalTime())?0:coursewareVideo.getTotalTime());
		}
		// The summary is matched on organisation, user and courseware together.
		CoursewarePlayInfoUserQuery playInfoUserQuery = new CoursewarePlayInfoUserQuery();
		playInfoUserQuery.setQueryOrgId(orgId);
		playInfoUserQuery.setQueryUserId(userId);
		playInfoUserQuery.setQueryCoursewareId(coursewareId);
		CoursewarePlayInfoUserBean playInfoUserBean = playInfoUserService.findPlayInfoUser(playInfoUserQuery);
		// With no summary found, nothing is accumulated and the method returns false.
		if(PropertyUtil.objectNotEmpty(playInfoUserBean))
		{
			if(PropertyUtil.objectNotEmpty(playInfoUserBean.getPlayFinishTime()))
			{
				//如果查询到完成时间，则说明当前课件已完成
                hasFinish = true;
                // This early return leaves the summary untouched, though the detail record above
                // has already been updated.
                return hasFinish;
            }
			//判断是否这一次播放已经超过总时长，如果超过则认定课件播放完成
			if(playInfoUserBean.getPlayTotalTime() + playLength >= totalTime)
			{
				// For example, a summary of 550, a segment of 60 and a total of 600 give 610 ≥
				// 600, so the courseware is finished.
				hasFinish = true;
				playInfoUserBean.setPlayFinishTime(thisDate);
			}
			// The total is accumulated whether or not this call finishes the courseware. One
			// update then saves both the total and the finish time.
			playInfoUserBean.setPlayTotalTime(playInfoUserBean.getPlayTotalTime() + playLength);
            playInfoUserService.updateCoursewarePlayInfoUser(playInfoUserBean);
		}
		return hasFinish;
	}

	@Override
	public int deleteCoursewarePlayDetailinfo(String[] coursewarePlayDetailinfoIds) {
		return coursewarePlayDetailinfoDao.deleteCoursewarePlayDetailinfo(coursewarePlayDetailinfoIds);
	}

	@Override
	public List<CoursewarePlayDetailinfoBean> findCoursewarePlayDetailinfoList(
			CoursewarePlayDetailinfoQuery coursewarePlayDetailinfoQuery) {
		// Paging is left to the mapper's "query" parameter.
		return coursewarePlayDetailinfoDao.findCoursewarePlayDetailinfoListByPage(coursewarePlayDetailinfoQuery);
	}

	@Override
	public CoursewarePlayDetailinfoBean findCoursewarePlayDetailinfoById(
			String coursewarePlayDetailinfoId) {
		return coursewarePlayDetailinfoDao.findCoursewarePlayDetailinfoById(coursewarePlayDetailinfoId);
	}


}
