/*
 * Records a user's play sessions on course units, then rolls the elapsed time into unit completion
 * flags, a per-course session row and the user-course progress row. addLearnInfoAndPalyInfo opens
 * a session: it bumps course counters, finds or creates the user-course and session rows, marks
 * the unit as in progress and inserts a zero-length play record. updateLearnInfoAndPalyInfo later
 * loads that record by id and adds the elapsed seconds. For courseware units it then decides unit
 * and course completion from summed learn time. The remaining methods build small queries from
 * user, course or unit ids and pass them to the DAO.
 */
package org.solvera.components.courseinfo.learninfo.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseLearnUtils;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.learninfo.bean.LearnInfoQuery;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.dao.ILearnInfoDao;
import org.solvera.components.courseinfo.learninfo.entity.LearninfoUserEntity;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
public class LearnInfoServiceImpl implements ILearnInfoService
{

	/**
	 * DAO for both play records and the per-user, per-course session rows; the course, unit and
	 * user-course state goes through the injected services instead.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.dao.ILearnInfoDao")
	private ILearnInfoDao learnInfoDao;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
	private IUserCourseService userCourseService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
	private IUnitLearninfoService unitLearninfoService;
		
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
	private ICoursewareBasicService coursewareBasicService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
	private IUnitExamService unitExamService;

	/**
	 * Called when a unit is entered, before any update call for the same record. It mutates the
	 * passed bean (playDetailId, accessTime, exitTime, playLength, resourceId) and persists it
	 * through toEntity only at the very end.
	 */
	@Override
	public void addLearnInfoAndPalyInfo(LearninfoBean learnInfo){
		//课件播放信息表
		learnInfo.setPlayDetailId(11);
		
		// This single timestamp is reused as the user-course start time, the session's last learn
		// date, and both the access and exit times of the new record.
		Date thisTime = null;
		//时间判断 有时间使用传入时间，无时间使用当前服务器时间
		if (PropertyUtil.objectNotEmpty(learnInfo.getAccessTime())) {
			thisTime = learnInfo.getAccessTime();
		}else{
			thisTime = new Date();
		}
		//浏览量增加
		courseService.updateBrowseCount(learnInfo.getCourseId());
		
		/*修改或添加课程用户信息*/
		UserCourseQuery userCourseQuery = new UserCourseQuery();
		userCourseQuery.setQueryCourseId(learnInfo.getCourseId());
		userCourseQuery.setQueryUserId(learnInfo.getUserId());
		// Looks up the user-course row by course and user. If it exists, only its learn-source
		// list may change; if not, a new in-progress row is created and the course study count is
		// raised.
		UserCourseBean userCourse = userCourseService.findUserCourseByCourceUser(userCourseQuery);
		if(PropertyUtil.objectNotEmpty(userCourse)){//修改
			UserCourseBean userCourseUpdate =new UserCourseBean();
			userCourseUpdate.setUserCourseId(userCourse.getUserCourseId());
			//用户课程学习来源修改
			if(userCourse.getCourseLearnSource().indexOf(learnInfo.getCourseLearnSource())<0){
				// Appends the new source, comma-separated, only when indexOf cannot find it in the
				// stored string. For example, stored "1" with incoming "2" becomes "1,2", while
				// incoming "1" again leaves the row untouched.
				userCourse.setCourseLearnSource(userCourse.getCourseLearnSource()+","+learnInfo.getCourseLearnSource());
				userCourseService.updateUserCourse(userCourse);
			}
		}else{//添加
			// The course is fetched only in the create branch, to copy its property into
			// courseType; it is dereferenced without a null check, so the course must exist.
			CourseBean course = courseService.getCourseById(learnInfo.getCourseId());
			userCourse =new UserCourseBean();
			userCourse.setCourseId(learnInfo.getCourseId());
			userCourse.setUserId(learnInfo.getUserId());
			userCourse.setStartLearnTime(thisTime);
			// New rows start with zero minutes and zero score; updateLearnInfoAndPalyInfo later
			// overwrites both from the summed learn time.
			userCourse.setCurrentCourseTime(0);
			userCourse.setCurrentScore(0f);
			userCourse.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_NO); //设置进行中
			userCourse.setCourseLearnSource(learnInfo.getCourseLearnSource());
			userCourse.setCourseType(course.getCourseProp());
			userCourseService.addUserCourse(userCourse);
			//学习后课程人数增加
			CourseQuery courseQuery = new CourseQuery();
			courseQuery.setQueryCourseId(learnInfo.getCourseId());
			courseService.updateStudyCount(courseQuery);
		}
		//修改或添加学习会话信息
		LearninfoUserQuery learninfoUserQuery = new LearninfoUserQuery();
		learninfoUserQuery.setQueryCourseId(learnInfo.getCourseId());
		learninfoUserQuery.setQueryUserId(learnInfo.getUserId());
		// There is one session row per course and user pair; this lookup decides between updating
		// and inserting it.
		LearninfoUserBean learninfoUser = learnInfoDao.findLearninfoUserById(learninfoUserQuery);
		
		if(PropertyUtil.objectNotEmpty(learninfoUser)){//修改
		    LearninfoUserEntity learninfoUserEntity = new LearninfoUserEntity();
		    learninfoUserEntity.setLastLearnDate(thisTime);
		    learninfoUserEntity.setUnitId(learnInfo.getUnitId());
            // On the app terminal, the session's current unit becomes fromUnitId, replacing the
            // unitId set just above; the insert branch applies the same rule.
            if (CourseConstant.TERMINAL_TYPE_APP == learnInfo.getTerminal()) {
                learninfoUserEntity.setUnitId(learnInfo.getFromUnitId());
            }
		    learninfoUserEntity.setUserLearnInfoId(learninfoUser.getUserLearnInfoId());
			learnInfoDao.updateLearninfoUser(learninfoUserEntity);
		}else{//增加
		    LearninfoUserEntity learninfoUserEntity = new LearninfoUserEntity();
		    learninfoUserEntity.setCourseId(learnInfo.getCourseId());
		    learninfoUserEntity.setUnitId(learnInfo.getUnitId());
            if (CourseConstant.TERMINAL_TYPE_APP == learnInfo.getTerminal()) {
                learninfoUserEntity.setUnitId(learnInfo.getFromUnitId());
            }
            learninfoUserEntity.setUserId(learnInfo.getUserId());
            learninfoUserEntity.setLastLearnDate(thisTime);
            // A new session starts with zero courseTime; updateLearnInfoAndPalyInfo later fills it
            // with the course total in seconds.
            learninfoUserEntity.setCourseTime(0);
			learnInfoDao.addLearninfoUser(learninfoUserEntity);
		}
		//添加或修改单元学习结果
		UnitLearninfoBean unitLearninfoBean = new UnitLearninfoBean();
		unitLearninfoBean.setCourseId(learnInfo.getCourseId());
		unitLearninfoBean.setUnitId(learnInfo.getUnitId());
		unitLearninfoBean.setUserId(learnInfo.getUserId());
		//设置为进行中
		unitLearninfoBean.setUnitLearnFlag(2);
		unitLearninfoService.addOrUpdate(unitLearninfoBean);
		//修改fromUnitId的单元学习结果用户学习状态为2
        if (CourseConstant.TERMINAL_TYPE_APP == learnInfo.getTerminal() && PropertyUtil.objectNotEmpty(learnInfo.getFromUnitId())
                && !learnInfo.getUnitId().equals(learnInfo.getFromUnitId())) {
        	// On the app terminal, a non-empty fromUnitId that differs from unitId is also marked
        	// in progress. The equals call requires unitId to be non-null.
        	UnitLearninfoBean unitLearninfoFrom = new UnitLearninfoBean();
    		unitLearninfoFrom.setCourseId(learnInfo.getCourseId());
    		unitLearninfoFrom.setUnitId(learnInfo.getFromUnitId());
    		unitLearninfoFrom.setUserId(learnInfo.getUserId());
    		//设置为进行中
    		unitLearninfoFrom.setUnitLearnFlag(2);
    		unitLearninfoService.addOrUpdate(unitLearninfoFrom);
        }
		
		//增加课件播放信息
		Unit unit = unitService.getUnitById(learnInfo.getUnitId());
		// The resource id is the unit's entity id for courseware units, and for exam or exercise
		// units the exam paper id of the linked unit exam. Other unit types keep whatever
		// resourceId the caller passed, and a missing unit throws here.
		if(unit.getUnitType()== CourseConstant.UNIT_TYPE_COURSEWARE){
			learnInfo.setResourceId(unit.getEntityId());
			
		}else if(unit.getUnitType()==CourseConstant.UNIT_TYPE_EXAM||unit.getUnitType()==CourseConstant.UNIT_TYPE_EXERCISE){
			learnInfo.setResourceId(unitExamService.findUnitExamById(unit.getEntityId()).getExamPaperId());
		}
		
		//访问与退出时间统一设置为本次时间
		learnInfo.setAccessTime(thisTime);
		// Setting access and exit to the same instant with zero length means the first non-batch
		// update measures elapsed time from this moment.
		learnInfo.setExitTime(thisTime);
		learnInfo.setPlayLength(0);
		learnInfoDao.addLearnInfo(learnInfo.toEntity());
	}
	
	/**
	 * Returns true when this call finished a courseware unit. It also returns true early when the
	 * course time is already reached, or when the unit was already finished; in those cases the
	 * session row is not updated, although the play record already has been.
	 */
	@Override
	public boolean updateLearnInfoAndPalyInfo(LearninfoBean learnInfo) throws Exception{
		Date thisTime = null;
		boolean batchUpdateFlag = false;
		//时间判断 有时间使用传入时间，无时间使用当前服务器时间
		if(PropertyUtil.objectNotEmpty(learnInfo.getExitTime())){
			thisTime = learnInfo.getExitTime();
			// A caller-supplied exit time selects the batch path, which measures from the record's
			// access time. Otherwise the code measures from the stored exit time, so each repeated
			// call adds only the time since the previous one.
			batchUpdateFlag = true;
		}else{
			thisTime = new Date();
		}
		// 获取当前记录
		LearninfoBean learnInfoBean = learnInfoDao.getLearnInfoById(learnInfo.getLearnInfoId());

		Long playTotalLength=0L;
		if(batchUpdateFlag){//批量退出接口
			// Milliseconds are divided by 1000 with truncation; for example, an exit 330500 ms
			// after access gives 330 seconds.
			playTotalLength = (thisTime.getTime() - learnInfoBean.getAccessTime().getTime())/1000;
		}else{
			playTotalLength = (thisTime.getTime() - learnInfoBean.getExitTime().getTime())/1000;
		}
		// 学习记录  修改退出时间
		learnInfoBean.setExitTime(thisTime);
		// For imports, the stored length is replaced rather than accumulated. It uses the caller's
		// playLength, or, when that is absent, the incoming exit time minus the incoming access
		// time in seconds.
		if(PropertyUtil.objectNotEmpty(learnInfo.isImport()) && learnInfo.isImport()){
		    if(!PropertyUtil.objectNotEmpty(learnInfo.getPlayLength())){
		        learnInfo.setPlayLength(Integer.valueOf(((learnInfo.getExitTime().getTime() - learnInfo.getAccessTime().getTime())/1000)+""));
		    }else{
		        learnInfo.setPlayLength(learnInfo.getPlayLength());
		    }
			learnInfoBean.setImport(true);
			learnInfoBean.setExitTime(learnInfo.getExitTime());
			learnInfoBean.setPlayLength(learnInfo.getPlayLength());
		}else{
			// 累加学习时间
			learnInfoBean.setPlayLength(learnInfoBean.getPlayLength() + playTotalLength.intValue());
		}
		// The play record is saved before any completion logic, so the early returns below still
		// keep the updated exit time and length.
		learnInfoDao.updateLearnInfo(learnInfoBean.toEntity());

		// 获取当前用户,课程,单元,课件信息
		boolean finishState = false;
		String userId = learnInfoBean.getUserId();
		String courseId = learnInfoBean.getCourseId();
		String unitId = learnInfoBean.getUnitId();
		int validLearnTimeLength = 0;
		
		//会话学习修改
		LearninfoUserBean learninfoUserBean = new LearninfoUserBean();
		learninfoUserBean.setLastLearnDate(thisTime);
		learninfoUserBean.setUnitId(unitId);
        // The same app-terminal rule as in addLearnInfoAndPalyInfo decides which unit the session
        // row points at.
        if (CourseConstant.TERMINAL_TYPE_APP == learnInfoBean.getTerminal()) {
            learninfoUserBean.setUnitId(learnInfoBean.getFromUnitId());
        }
		learninfoUserBean.setCourseId(courseId);
		learninfoUserBean.setUserId(userId);
		
		
		// Only courseware and exercise units change progress; every other unit type goes straight
		// to the session update.
		Unit unit = unitService.getUnitById(unitId);
		// 课件学习
		if (CourseConstant.UNIT_TYPE_COURSEWARE==unit.getUnitType()) {
			//获取对象信息
			CoursewareBean coursewareBean = coursewareService.findCoursewareById(unit.getEntityId());
			
			//当前课程累计时间和完成比例修改
			CourseBean course = courseService.getCourseById(courseId);
			//课程用户关系获取，进行进行中到已完成修改
			UserCourseQuery query = new UserCourseQuery();
			query.setQueryCourseId(courseId);
			query.setQueryUserId(userId);
			// The user-course row created by addLearnInfoAndPalyInfo must exist. Its
			// currentCourseTime holds whole minutes, set below from seconds divided by 60, and is
			// compared against courseTime, which the code elsewhere multiplies by 60 to get
			// seconds.
			UserCourseBean userCourseBean = userCourseService.findUserCourseByCourceUser(query);
			//如果当前课程已完成，不允许再学习了
            if (userCourseBean.getCurrentCourseTime() >= course.getCourseTime()) {
                return true;
            }
			//fromUnitId对应的单元结束学习修改
            if (CourseConstant.TERMINAL_TYPE_APP == learnInfoBean.getTerminal()
                    && PropertyUtil.objectNotEmpty(learnInfoBean.getFromUnitId())
                    && !learnInfoBean.getUnitId().equals(learnInfoBean.getFromUnitId())) {
                // For video courseware, the from-unit is finished once the learn time summed under
                // that fromUnitId reaches the courseware length. A missing length counts as 0, so
                // any count finishes it. The flag is written only if it is not already 1, which
                // keeps the earlier last learn time.
                Unit fromUnit = unitService.getUnitById(learnInfoBean.getFromUnitId());
                CoursewareBean fromCoursewareBean = coursewareService.findCoursewareById(fromUnit.getEntityId());
                if(CourseConstant.VIDEO_TYPE.equals(fromCoursewareBean.getCoursewareType())){
                	Integer fromTotalTime = PropertyUtil.objectNotEmpty(fromCoursewareBean.getCoursewareLength()) ? fromCoursewareBean.getCoursewareLength() : 0;
                    //单元累计学习时间更新，超过课件时间计为完成
                    Long learnTotalTime = findFromUnitLearnCount(userId,learnInfoBean.getFromUnitId());
                    if (learnTotalTime >= fromTotalTime) {
                    	UnitLearninfoQuery unitLearninfoQuery_ = new UnitLearninfoQuery();
                    	unitLearninfoQuery_.setQueryUnitId(learnInfoBean.getFromUnitId());
                    	unitLearninfoQuery_.setQueryUserId(userId);
                    	UnitLearninfoBean unitLearninfo = unitLearninfoService.findCurrentUnitLearnInfo(unitLearninfoQuery_);
                    	if (1 != unitLearninfo.getUnitLearnFlag()) {
                    		unitLearninfo.setLastLearnTime(thisTime);
                        	unitLearninfo.setUnitLearnFlag(1);
                        	unitLearninfoService.updateUnitLearnResult(unitLearninfo);
    					}
                    }
                }
            }
            
			//判断该单元是否已经完成了
			UnitLearninfoQuery unitLearninfoQuery = new UnitLearninfoQuery();
			unitLearninfoQuery.setQueryUnitId(unitId);
			unitLearninfoQuery.setQueryUserId(userId);
			// The early exit needs both flag 1 and a positive course time, so a finished unit on a
			// course with zero recorded minutes still runs the accounting below.
			UnitLearninfoBean unitLearninfo = unitLearninfoService.findCurrentUnitLearnInfo(unitLearninfoQuery);
			//如果该单元已经完成，不允许再学习了
			if(1==unitLearninfo.getUnitLearnFlag()&&userCourseBean.getCurrentCourseTime()>0){
				return true;
			}
			
            //单元累计学习时间更新
            Long unitLearnCount = findUnitLearnCount(userId, unitId);
            // The unit length comes from the courseware record; it falls back to 0 when empty,
            // which makes any summed count finish the unit.
            Integer totalTime = PropertyUtil.objectNotEmpty(coursewareBean.getCoursewareLength()) ? coursewareBean.getCoursewareLength() : 0;
            validLearnTimeLength = playTotalLength.intValue();
            if (unitLearnCount >= totalTime) {
            	unitLearninfo.setLastLearnTime(thisTime);
            	unitLearninfo.setUnitLearnFlag(1);
            	// Only the part of this session that fills the unit up to its length counts as
            	// valid. With length 600, a summed count of 650 and this session's 100, that is
            	// 600 - 550 = 50. With a count of 700 and a play of 50, the result is -50, which
            	// is clamped to 0.
            	validLearnTimeLength = totalTime - (unitLearnCount.intValue() - playTotalLength.intValue());
            	validLearnTimeLength = (validLearnTimeLength < 0 ) ? 0 : validLearnTimeLength;
        		finishState = true;
			}
            //修改
			unitLearninfoService.updateUnitLearnResult(unitLearninfo);
			
			//课程累计时间更新，从学习轨迹进行计算
			Long courseUnitCount = findCourseUnitCount(userId,courseId);
			//其他课程累计学习时间更新
			Integer courseCountTime = unitLearninfoService.findPassUnitCount(courseId, userId).intValue() + courseUnitCount.intValue();
			// Course time in seconds is findPassUnitCount plus findCourseUnitCount. The session
			// keeps the seconds, while the user course keeps whole minutes, so 1830 seconds
			// becomes 30.
			learninfoUserBean.setCourseTime(courseCountTime);
			userCourseBean.setCurrentCourseTime(courseCountTime/60);
			// A missing check state defaults to in progress, which dealCourseCheckState needs
			// before it can promote the state.
			if (!PropertyUtil.objectNotEmpty(userCourseBean.getCourseCheckState())) {
				userCourseBean.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_NO);
			}
			
			userCourseBean.setCourseName(course.getCourseName());
			//有效学习时间修改
			userCourseBean.setValidIncreaseTime(validLearnTimeLength);
			//当前课程进度
			StringBuffer progressSb = new StringBuffer(PropertyUtil.objectNotEmpty(userCourseBean.getCurrentProgress())?userCourseBean.getCurrentProgress():"");
			//当前课程累计总时间超过标准时间直接完成课程
			if(courseCountTime>=course.getCourseTime()*60){
				// Reaching courseTime*60 seconds appends the progress marker, sets the end time,
				// caps the minutes at courseTime and awards the study score. The session's course
				// time is capped to the same number of seconds.
				dealCourseCheckState(userCourseBean, progressSb);
				userCourseBean.setEndLearnTime(thisTime);
				userCourseBean.setCurrentCourseTime(course.getCourseTime());
				userCourseBean.setCurrentScore(course.getStudyScore());
				//会话只保留课程累计时长
				learninfoUserBean.setCourseTime(course.getCourseTime()*60);
			}
			//当前课程累计总时间超过标准比例修改为可申请
			else if (PropertyUtil.objectNotEmpty(course.getTimePercent())
					&& courseCountTime >= course.getCourseTime()*60*course.getTimePercent()/100
					&& courseCountTime < course.getCourseTime()*60 ) {
				// Between the percentage threshold and full time, the same marker and score are
				// applied, but the minutes stay uncapped. For example, courseTime 60 and
				// timePercent 80 give a range of 2880 to 3599 seconds, so 3000 seconds qualifies
				// with 50 minutes.
				dealCourseCheckState(userCourseBean, progressSb);
				userCourseBean.setEndLearnTime(thisTime);
				userCourseBean.setCurrentCourseTime(courseCountTime/60);
				userCourseBean.setCurrentScore(course.getStudyScore());
			}
			//修改
			userCourseService.updateUserCourseCheck(userCourseBean);
		}
		//练习学习记录修改，完成度和结束时间
		else if (unit.getUnitType()==CourseConstant.UNIT_TYPE_EXERCISE){
			// Exercise units are marked finished on every update, whatever the elapsed time, and
			// finishState stays false.
			UnitLearninfoBean unitLearninfoBean = new UnitLearninfoBean();
			unitLearninfoBean.setUnitId(unit.getUnitId());
			unitLearninfoBean.setUserId(learnInfoBean.getUserId());
			unitLearninfoBean.setLastLearnTime(thisTime);
			unitLearninfoBean.setUnitLearnFlag(1);
			unitLearninfoService.updateUnitLearnResult(unitLearninfoBean);
		}
		

		//学习会话时间修改
		learnInfoDao.updateLearninfoUserByUserCourse(learninfoUserBean.toEntity());
		// The session fields built above are written through updateLearninfoUserByUserCourse;
		// finishState is true only when a courseware unit crossed its length in this call.
		return finishState;
	}
	
	//处理当前课程是否结束
	private void dealCourseCheckState(UserCourseBean userCourseBean,
			StringBuffer progressSb) {
		// Appends the marker "C" at most once, so repeated completions do not grow the string. The
		// check state moves from in progress to yes only when CourseLearnUtils.checkCourseIsFinish
		// accepts the new progress string.
		if (progressSb.indexOf("C") < 0) {
			userCourseBean.setCurrentProgress(progressSb.append("C").toString());
			//考核状态
			if (CourseConstant.COURSE_CHECK_STATE_NO == userCourseBean.getCourseCheckState()) {
				if (CourseLearnUtils.checkCourseIsFinish(userCourseBean.getCurrentProgress())) {
					userCourseBean.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_YES);
				}
			}
		}
	}
	
	
	/**
	 * 获取该课件的课件长度
	 */
	@Deprecated
	private Integer findCoursewareTotalTime(CoursewareBean coursewareBean) {
		// AICC and SCORM lengths come from the basic record's totaltime string, converted to
		// seconds by TimeUtils.timeToSec. Video lengths come from the video record's totalTime,
		// and missing records or other types give 0.
		Integer totalTime = 0;
		if (CourseConstant.AICC_TYPE.equals(coursewareBean.getCoursewareType())||CourseConstant.SCORM_TYPE.equals(coursewareBean.getCoursewareType())) {
			ICoursewareBasicService coursewareBasicService = (ICoursewareBasicService)SpringBeanUtils.getBean("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl");
			CoursewareBasicBean coursewareBasic = coursewareBasicService.findCoursewareBasicById(coursewareBean.getCoursewareId());
			totalTime = null != coursewareBasic && null != coursewareBasic.getTotaltime() ? TimeUtils.timeToSec(coursewareBasic.getTotaltime()).intValue() : 0 ;
		} else if (CourseConstant.VIDEO_TYPE.equals(coursewareBean.getCoursewareType())) {
			CoursewareVideoBean coursewareVideo = coursewareVideoService.findCoursewareVideoById(coursewareBean.getCoursewareId());
			totalTime = null != coursewareVideo && null != coursewareVideo.getTotalTime() ? coursewareVideo.getTotalTime().intValue() : 0 ;
		}
		return totalTime;
	}

	@Override
	public Long getLearnTime(LearnInfoQuery learnInfoQuery) {
		// Passes the query through unchanged; any filtering comes from what the caller set.
		return learnInfoDao.getLearnTime(learnInfoQuery);
	}

	@Override
	public LearninfoUserBean addLearninfoUser(LearninfoUserBean learninfoUserBean) {
		// The entity copy is what gets persisted, and the returned bean is rebuilt from it, so it
		// carries whatever the DAO wrote into that entity.
		LearninfoUserEntity learninfoUser = learninfoUserBean.toEntity();
		learnInfoDao.addLearninfoUser(learninfoUser);
		return new LearninfoUserBean(learninfoUser);
	}

	@Override
	public List<LearninfoUserBean> findLearninfoUserByPage(LearninfoUserQuery learninfoUserQuery) {
		// The paged query is always narrowed to active, published courses, overwriting any values
		// the caller put in those two fields.
		learninfoUserQuery.setQueryCourseActiveState(CourseConstant.COURSE_ACTIVE_YES);
		learninfoUserQuery.setQueryCoursePublishState(CourseConstant.COURSE_PUBLISH_YES);
		return learnInfoDao.findLearninfoUserByPage(learninfoUserQuery);
	}

	@Override
	public List<LearninfoUserBean> findLearninfoUserList(LearninfoUserQuery learninfoUserQuery) {
		return learnInfoDao.findLearninfoUserList(learninfoUserQuery);
	}
	
	@Override
	public List<LearninfoUserBean> findLearninfoUserListByUser(LearninfoUserQuery learninfoUserQuery) {
		return learnInfoDao.findLearninfoUserListByUser(learninfoUserQuery);
	}
	
	@Override
	public LearninfoUserBean findSingleLearninfoUser(LearninfoUserQuery learninfoUserQuery) {
		// Uses the same course and user lookup that addLearnInfoAndPalyInfo uses to decide between
		// updating and inserting a session.
		return learnInfoDao.findLearninfoUserById(learninfoUserQuery);
	}
	
	@Override
	public Long countAnnualLearnTime(LearninfoUserQuery learninfoUserQuery) {
		return learnInfoDao.countAnnualLearnTime(learninfoUserQuery);
	}
	
	@Override
	public List<LearninfoUserBean> findModelUserLearnInfoList(LearninfoUserQuery learnInfoQuery) {
		return learnInfoDao.findModelUserLearnInfoByPage(learnInfoQuery);
	}
	
	@Override
	public Long findUnitLearnCount(String userId,String unitId) {
		LearninfoUserQuery query = new LearninfoUserQuery();
		query.setQueryUserId(userId);
		query.setQueryUnitId(unitId);
		// Sums learn time by user and unit; updateLearnInfoAndPalyInfo compares this total against
		// the courseware length.
		return learnInfoDao.findUnitLearnCount(query);
	}
	
	@Override
	public Long findCourseUnitCount(String userId,String courseId) {
		LearninfoUserQuery query = new LearninfoUserQuery();
		query.setQueryUserId(userId);
		query.setQueryCourseId(courseId);
		// Provides the learned-seconds part of the course total in updateLearnInfoAndPalyInfo.
		return learnInfoDao.findCourseUnitCount(query);
	}
	
	@Override
	public Long findFromUnitLearnCount(String userId, String fromUnitId) {
		LearninfoUserQuery query = new LearninfoUserQuery();
		query.setQueryUserId(userId);
		query.setQueryFromUnitId(fromUnitId);
		// Uses the same DAO sum as findUnitLearnCount, but filters by fromUnitId instead of
		// unitId; it is used for app-terminal from-unit completion.
		return learnInfoDao.findUnitLearnCount(query);
	}

	@Override
	public Date findLastPlayTime(String userId, String courseId) {
		LearninfoUserQuery query = new LearninfoUserQuery();
		query.setQueryCourseId(courseId);
		query.setQueryUserId(userId);
		// Filters by both course and user, unlike the first and last play lookups below, which
		// filter by user only.
		return learnInfoDao.findLastPlayTime(query);
	}

	@Override
	public LearninfoBean findLastPlayInfo(String userId) {
		// Looks up by user alone, across all of that user's courses.
		return learnInfoDao.findLastPlayInfo(userId);
	}

	@Override
	public LearninfoBean findFirstPlayInfo(String userId) {
		return learnInfoDao.findFirstPlayInfo(userId);
	}
	
	@Override
	public List<LearninfoBean> findLearnInfoByPage(LearnInfoQuery query) {
		// Passes the paging query through unchanged.
		return learnInfoDao.findLearnInfoByPage(query);
	}

	@Override
	public CountUserCourse findLearnCount(String userId) {
		// Returns the DAO's aggregated counts for one user.
		return learnInfoDao.findLearnCount(userId);
	}

}
