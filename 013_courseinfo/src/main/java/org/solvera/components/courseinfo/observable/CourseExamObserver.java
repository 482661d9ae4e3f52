/*
 * Records a passed course exam for a user, driven by the map of exam result values passed to
 * update. The paper id leads to the unit exam and so to its unit and course. The user's unit is
 * marked as learned, and then their course progress string gets an "E" appended. Whether the
 * course counts as finished then sets the check state, and the course's study score and the end
 * time are stored. The update only happens when the user has a course record whose progress does
 * not yet hold an "E", and every path returns true.
 */
package org.solvera.components.courseinfo.observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseLearnUtils;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid="org.solvera.components.examtheme.observable.ExamResultObservable")
@Component("org.solvera.components.courseinfo.observable.CourseExamObserver")
public class CourseExamObserver implements Observer {
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
	private IUnitExamService unitExamService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
	private IUnitLearninfoService unitLearninfoService; 

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
	private IUserCourseService userCourseService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	/**
	 * 01修改单元的完成状态为已学完
	 * 02修改当前进度中该考试为已经考过，修改课程完成状态，以及学习积分
	 */
	@Override
	public boolean update(Object obj) {
		// The object must be a map of strings holding the keys examType, isPass, paperId and
		// userId.
		Map<String, String> examResultMap = (HashMap<String, String>) obj;
		// Only a passed ("1") exam of type course_exam is handled; any other result leaves data
		// unchanged and still returns true.
		if(examResultMap.get("examType").equals("course_exam") && examResultMap.get("isPass").equals("1")){
			//01修改单元学习成绩
			UnitExamBean unitExamBean = unitExamService.findUnitExamByPaperId(examResultMap.get("paperId"));
			// The unit is marked learned with flag 1 and the current time before the course record
			// is even looked up, so this part still happens when the user has no course record.
			UnitLearninfoBean unitLearninfoBean = new UnitLearninfoBean();
			unitLearninfoBean.setUnitId(unitExamBean.getUnitId());
			unitLearninfoBean.setUserId(examResultMap.get("userId"));
			unitLearninfoBean.setLastLearnTime(new Date());
			unitLearninfoBean.setUnitLearnFlag(1);
			unitLearninfoService.updateUnitLearnResult(unitLearninfoBean);
			//02修改当前进度中该考试为已经考过，修改课程完成状态，以及学习积分
			UserCourseQuery query = new UserCourseQuery();
			query.setQueryCourseId(unitExamBean.getCourseId());
			query.setQueryUserId(examResultMap.get("userId"));
			UserCourseBean courceUserBean = userCourseService.findUserCourseByCourceUser(query);
			// With no course record for this course and user there is no progress to extend, so
			// handling ends after the unit update.
			if(courceUserBean == null){
				return true;
			}
			// A null or empty progress becomes "", so appending below gives just "E".
			String currentProgress = PropertyUtil.objectNotEmpty(courceUserBean.getCurrentProgress())?courceUserBean.getCurrentProgress():"";
			StringBuffer progressSb = new StringBuffer(currentProgress);
			// An "E" already in the progress means this exam was recorded before; returning here
			// keeps the marker from being appended twice and the score from being written again.
			if(progressSb.indexOf("E")>=0){
				return true;
			}
			CourseBean course = new CourseBean();
			try {
				// The course supplies the study score and the course id written into the update
				// below.
				course = courseService.getCourseById(unitExamBean.getCourseId());
			} catch (Exception e) {
			}
			// A new bean carries the values for the update, keyed by the course id and user id set
			// below.
			UserCourseBean userCourse = new UserCourseBean();
			userCourse.setCurrentProgress(progressSb.append("E").toString());
			// The check state depends on the progress that now includes "E", so a course that
			// finishes with this exam is marked finished here.
			if(CourseLearnUtils.checkCourseIsFinish(userCourse.getCurrentProgress())){
				userCourse.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_YES);
			}else{
				userCourse.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_NO);
			}
			userCourse.setCurrentScore(course.getStudyScore());
			userCourse.setEndLearnTime(new Date());
			userCourse.setCourseId(course.getCourseId());
			userCourse.setUserId(examResultMap.get("userId"));
			userCourseService.updateUserCourseCheck(userCourse);
		}
		return true;
	}
}
