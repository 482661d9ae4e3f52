/*
 * Adds one play session to a user's running play time on a courseware within an org and decides
 * when that courseware counts as fully played. The courseware's total length comes from the basic
 * record for AICC or SCORM packages or from the video record for videos. The user's summary row is
 * then created or updated, and a map with the resulting play state is published through
 * PlayCoursewareSubject for UnitLearnResourceObserver.
 */
package org.solvera.components.courseinfo.userplaydetail.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.observable.PlayCoursewareSubject;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoBean;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserBean;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserQuery;
import org.solvera.components.courseinfo.userplaydetail.service.ICoursewarePlayInfoUserService;
import org.solvera.components.courseinfo.utils.CourseConstant;
import org.solvera.components.utils.TimeUtils;
import org.solvera.utils.SpringBeanUtils;

@Deprecated
public class PlayInfoUserUtils {

    /**
     * 根据用户播放学习信息更改用户资源播放汇总表信息，如果资源首次播放，则新增一条记录，否则修改用户播放时间等信息
     */
    public static void modifyPlayInfoUser(ICoursewareService coursewareService,
                                          ICoursewarePlayInfoUserService playInfoUserService, CoursewarePlayDetailinfoBean playDetailInfo) throws Exception {
        String userId = playDetailInfo.getUserId();
        String coursewareId = playDetailInfo.getCoursewareId();
        String orgId = playDetailInfo.getOrgId();
        Integer playLength = playDetailInfo.getPlayLength();

        boolean hasFinish = false;// 该资源是否播放结束标记
        CoursewarePlayInfoUserQuery playInfoUserQuery = new CoursewarePlayInfoUserQuery();
        playInfoUserQuery.setQueryOrgId(orgId);
        playInfoUserQuery.setQueryUserId(userId);
        playInfoUserQuery.setQueryCoursewareId(coursewareId);
        // The courseware must exist; a null result fails on the type check below.
        CoursewareBean courseware = coursewareService.findCoursewareById(coursewareId);
        Integer totalTime = 0;
        // Only these types set totalTime; for any other type it stays 0, so the first play of any
        // length marks the courseware finished.
        if (CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType())
                || CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())) {// 如果资源文件格式为AICC或SCORM格式
            ICoursewareBasicService coursewareBasicService = (ICoursewareBasicService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl");
            CoursewareBasicBean coursewareBasic = coursewareBasicService.findCoursewareBasicById(coursewareId);
            // A missing basic record or total time also leaves 0, with the same effect; otherwise
            // the stored total is converted by TimeUtils.timeToSec.
            totalTime = (null != coursewareBasic && null != coursewareBasic.getTotaltime()) ? TimeUtils.timeToSec(coursewareBasic.getTotaltime()).intValue() : 0;
        } else if (CourseConstant.VIDEO_TYPE.equals(courseware.getCoursewareType())) {// 如果资源文件格式为视频类型格式
            ICoursewareVideoService coursewareVideoService = (ICoursewareVideoService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl");
            CoursewareVideoBean coursewareVideo = coursewareVideoService.findCoursewareVideoById(coursewareId);
            totalTime = (null != coursewareVideo && null != coursewareVideo.getTotalTime()) ? coursewareVideo.getTotalTime().intValue() : 0;
        }
        // The summary row is matched on org, user and courseware together.
        CoursewarePlayInfoUserBean playInfoUserBean = playInfoUserService.findPlayInfoUser(playInfoUserQuery);
        if (null == playInfoUserBean) {// 如果该资源未播放过，则插入一条新的记录
            playInfoUserBean = new CoursewarePlayInfoUserBean();
            playInfoUserBean.setOrgId(orgId);
            playInfoUserBean.setUserId(userId);
            playInfoUserBean.setCoursewareId(coursewareId);
            playInfoUserBean.setPlayTotalTime(playLength);
            // Example: a total of 600 and a first play of 250 stores 250 with no finish time,
            // while a first play of 600 or more finishes at once; a null playLength fails here on
            // unboxing.
            if (playLength >= totalTime) {// 当此次播放时长大于等于 资源的总时长时，则代表已播放完毕
                hasFinish = true;
                playInfoUserBean.setPlayFinishTime(Calendar.getInstance().getTime());
            }
            playInfoUserService.addCoursewarePlayInfoUser(playInfoUserBean);
        } else {// 如果存在播放记录
            // Finished rows are frozen: no time is added and the subject is not notified again for
            // later plays.
            if (null != playInfoUserBean.getPlayFinishTime()) return;// 如果该资源已播放完毕，则返回
            // Continuing the example, a stored 250 plus a play of 400 gives 650, which is at least
            // 600, so the finish time is set.
            if ((playInfoUserBean.getPlayTotalTime() + playLength) >= totalTime) {// 当播放总时长加上此次播放时长大于等于 资源的总时长时，则代表已播放完毕
                hasFinish = true;
                playInfoUserBean.setPlayFinishTime(Calendar.getInstance().getTime());
            }
            // Time is added even on the finishing play, so the saved total (650 in the example)
            // can exceed the courseware length.
            playInfoUserBean.setPlayTotalTime(playInfoUserBean.getPlayTotalTime() + playLength);
            playInfoUserService.updateCoursewarePlayInfoUser(playInfoUserBean);
        }

        //对 单元资源 的学习情况的表进行更新
        Map<String, String> userPlayMap = new HashMap<>();
        // The observer reads this orgId entry as its unit id and parses playState back to an
        // Integer.
        userPlayMap.put("orgId", orgId);
        userPlayMap.put("userId", userId);
        userPlayMap.put("orgId", orgId);
        userPlayMap.put("coursewareId", coursewareId);
        if (hasFinish) {
            userPlayMap.put("playState", Unit.LEARN_FINISH + "");
        } else {
            userPlayMap.put("playState", Unit.LEARNING + "");
        }
        // The subject is fetched from the Spring context rather than injected, because this class
        // is a static utility and not a bean.
        SpringBeanUtils.getBean(PlayCoursewareSubject.class).notifyListeners(userPlayMap);
    }
}
