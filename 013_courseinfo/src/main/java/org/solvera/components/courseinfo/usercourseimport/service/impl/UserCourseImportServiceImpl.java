/*
 * Checks and imports rows of the user-course sheet, creating or updating each user's learning
 * relation to a course. checkData walks the whole list. For each row it resolves the user name to
 * a user id and the course name to a course, caching both by name, and then sets the finish flag,
 * course id, time, type and score. A bad row clears the flag on that row and on the batch and
 * appends a message. modifySingleExcel handles one row, relying on the ids and values checkData
 * wrote into it to build and save a UserCourseBean.
 */
package org.solvera.components.courseinfo.usercourseimport.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.courseinfo.usercourseimport.bean.UserCourseExcelBean;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("userCourseImport")
public class UserCourseImportServiceImpl extends DealDataAbstract {

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
	private IUserCourseService userCourseService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;
	
	/**
	 * Used by dealUser to find accounts by account name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.dao.IAccountDao")
	private IAccountDao accountDao;
	
	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		
		List<UserCourseExcelBean> userCourseExcelList = fileImportDataBean.getExcelImportResult().getResultList();
		
		//缓存用户信息
		Map<String,String> userNameMap = new HashMap<String,String>();
		
		//缓存课程信息
		Map<String,CourseBean> courseMap = new HashMap<String,CourseBean>();
		
		// A row whose user lookup fails still goes on to the course checks, so one pass gathers
		// every message for the batch.
		for(UserCourseExcelBean userCourseExcelBean : userCourseExcelList){
			
			//验证和处理用户信息
			dealUser(fileImportDataBean,userCourseExcelBean,userNameMap);
			
			//验证和处理课程信息
			CourseBean courseBean = dealCourse(fileImportDataBean,userCourseExcelBean,courseMap);
			
			// Rows whose course was not found skip the finish, id and score steps; dealCourse has
			// already failed the batch for them.
			if(PropertyUtil.objectNotEmpty(courseBean)){
				
				//处理是否经过课程状态
				dealIsFinish(fileImportDataBean,userCourseExcelBean,courseBean);
				
				//对课程时长和类型赋值
				userCourseExcelBean.setCourseId(courseBean.getCourseId());
				userCourseExcelBean.setCourseTime(courseBean.getCourseTime());
				userCourseExcelBean.setCourseType(courseBean.getCourseProp());
				
				//若为完成课程，则再处理课程分数
				if(userCourseExcelBean.isFinish()){
					// Text that is not a number, such as "A", fails the row and the batch, while
					// "85.5" gives 85.5f.
					if(!PropertyUtil.objectNotEmpty(userCourseExcelBean.getCourseScore())){
						// An empty score cell on a finished row takes the course's study score.
						userCourseExcelBean.setCurrentScore(courseBean.getStudyScore());
					}else {
						try{
							userCourseExcelBean.setCurrentScore(Float.parseFloat(userCourseExcelBean.getCourseScore()));
						}catch (NumberFormatException e) {
							userCourseExcelBean.setExcuteFlag(false);
							fileImportDataBean.setExcuteFlag(false);
							fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseBean.getCourseName()+"]的课程分数非法。<br />"));
						}
					}
				}
			}
		}
		
		// False if any row failed at any step, even when later rows pass, because nothing here
		// sets the batch flag back to true.
		return fileImportDataBean.isExcuteFlag();
	}

	@Override
	public ExcelBean<?> findRealExcelBean() {
		return new UserCourseExcelBean();
	}

	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean,
			ExcelBean<?> singleExcelBean) throws Exception {
		
		UserCourseExcelBean userCourseExcelBean = (UserCourseExcelBean)singleExcelBean;
		
		UserCourseBean userCourseBean = new UserCourseBean();
		
		// BeanUtils.copyProperties takes the destination first; it copies same-named properties
		// from the row, which is how userId and courseId reach the new bean.
		BeanUtils.copyProperties(userCourseBean, userCourseExcelBean);
		
		String courseId = userCourseBean.getCourseId();
		// Dates resolve as follows: the start cell if given, otherwise the pass time if given,
		// otherwise now; the end time is set only from the pass time. For example, an empty start
		// with a given pass time makes start and end both the pass time.
		userCourseBean.setStartLearnTime(userCourseExcelBean.getStartStudyTime());
		
		//有完成时间时，起始时间未定义则取完成时间
		if(PropertyUtil.objectNotEmpty(userCourseExcelBean.getPassStudyTime())){
			userCourseBean.setEndLearnTime(userCourseExcelBean.getPassStudyTime());
			if(!PropertyUtil.objectNotEmpty(userCourseExcelBean.getStartStudyTime())){
				userCourseBean.setStartLearnTime(userCourseExcelBean.getPassStudyTime());
			}
		}
		
		//若起始时间与完成时间均未定义则为当前时间
		if(!PropertyUtil.objectNotEmpty(userCourseExcelBean.getStartStudyTime())
				&& !PropertyUtil.objectNotEmpty(userCourseExcelBean.getPassStudyTime())){
			userCourseBean.setStartLearnTime(new Date());
		}
		
		userCourseBean.setCourseLearnSource("public_course");
		
		// When the configured coursePassStandard contains "E", finished rows get an "E" in the
		// progress string.
		String coursePassStandardConfig = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config","coursePassStandard");
		StringBuffer courseProgressStr = new StringBuffer("");
		
		//完成课程关系
		if(userCourseExcelBean.isFinish()){
			userCourseBean.setCurrentScore(userCourseExcelBean.getCurrentScore());
			userCourseBean.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_YES);
			if(coursePassStandardConfig.indexOf("E") >= 0){
				courseProgressStr.append("E");
			}
		}else {
			userCourseBean.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_NO);
		}
		
		// Appends "C" only when the play length is strictly greater than the course time. For
		// example, 50 against 45 gives "C", but 45 against 45 does not; a finished row under an
		// "E" standard with 50 against 45 ends as "EC".
		if(PropertyUtil.objectNotEmpty(userCourseExcelBean.getPlayLength())
				&& PropertyUtil.objectNotEmpty(userCourseExcelBean.getCourseTime()) 
				&& userCourseExcelBean.getPlayLength() > userCourseExcelBean.getCourseTime()){
			courseProgressStr.append("C");
		}
		//播放长度
		userCourseBean.setCurrentCourseTime(userCourseExcelBean.getPlayLength());
		
		userCourseBean.setCurrentProgress(courseProgressStr.toString());
		
		//增加课程的浏览次数
		courseService.updateBrowseCount(courseId);
		
		UserCourseQuery userCourseQuery = new UserCourseQuery();
		
		userCourseQuery.setQueryCourseId(courseId);
		userCourseQuery.setQueryUserId(userCourseBean.getUserId());
		
		// Only a missing relation for this user and course leads to addCourseToUserCenter.
		UserCourseBean dbUserCourse = userCourseService.findUserCourseByCourceUser(userCourseQuery);
		
		try{
			//如果没有用户的学习关系信息,则保存
			if(!PropertyUtil.objectNotEmpty(dbUserCourse)){
				// Any exception from addCourseToUserCenter is reported with the no-chapter message
				// and marks the row and batch failed. The method then returns without rethrowing,
				// so updateUserCourseCheck is skipped for this row.
				try{
					addCourseToUserCenter(userCourseBean);
				}catch (Exception e) {
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + userCourseExcelBean.getCourseName() + "]的课程不存在章节。<br/>"));
					singleExcelBean.setExcuteFlag(false);
					return ;
				}
				
			}
			
			// Runs for both new and existing relations, using the bean built above.
			userCourseService.updateUserCourseCheck(userCourseBean);
		}catch (Exception e) {
			// Other failures are printed, recorded on the batch message and rethrown to the
			// caller.
			e.printStackTrace();
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为[" + userCourseExcelBean.getUserName() + "],课程名称为[" + userCourseExcelBean.getCourseName() + "]的学习信息导入失败。具体原因请联系管理员。<br/>"));
			throw e;
		}
		
	}

	/**
	 * Creates the first learning record for a user on a course. It picks the first courseware-type
	 * unit in the order findListByCourse returns and throws when there is none. Access and exit
	 * times both take the relation's start time. Add and update are called on the same bean in
	 * that order, and then the course's study count is updated.
	 */
	private void addCourseToUserCenter(UserCourseBean userCourseBean) throws Exception{
		String courseId = userCourseBean.getCourseId();
		String userId = userCourseBean.getUserId();
		String unitId = null;

		//查询出所有的章信息
		UnitQuery unitQuery = new UnitQuery();
		unitQuery.setQueryCourseId(courseId);
		List<Unit> listUnit = unitService.findListByCourse(unitQuery);
		for(Unit unit : listUnit){
			if(unit.getUnitType() == CourseConstant.UNIT_TYPE_COURSEWARE){
				unitId = unit.getUnitId();
				break;
			}
		}
		
		if(null == unitId){
    		throw new Exception("导入用户课程时，形成学员课程关系异常。");
    	}
		
		//写入学习表与播放表
		LearninfoBean learnInfo=new LearninfoBean();
		learnInfo.setCourseId(courseId);
		learnInfo.setUnitId(unitId);
		learnInfo.setUserId(userId);
		learnInfo.setSourceType(1);
		learnInfo.setCourseLearnSource("public_course");
		learnInfo.setSourceId(courseId);
		learnInfo.setTerminal(CourseConstant.TERMINAL_TYPE_PC);
	    learnInfo.setAccessTime(userCourseBean.getStartLearnTime());
	    learnInfo.setExitTime(userCourseBean.getStartLearnTime());
		
		learnInfoService.addLearnInfoAndPalyInfo(learnInfo);
		
		learnInfoService.updateLearnInfoAndPalyInfo(learnInfo);
		
		//修改课程学习人数
		CourseQuery courseQuery = new CourseQuery();
		courseQuery.setQueryCourseId(userCourseBean.getCourseId());
		// The study count is raised only here, so rows that already have a relation leave it
		// unchanged.
		courseService.updateStudyCount(courseQuery);
		
	}
	
	
	/**
	 * 处理是否通过字段
	 * @param fileImportDataBean
	 * @param userCourseExcelBean
	 * @param dbCourse
	 */
	private void dealIsFinish(FileImportDataBean fileImportDataBean,UserCourseExcelBean userCourseExcelBean,CourseBean dbCourse){
		// An unknown value fails the row but leaves isFinish as it was, false by default, so
		// checkData then skips the score step for that row.
		if(PropertyUtil.objectNotEmpty(userCourseExcelBean.getIsFinishStr())){
			if("是".equals(userCourseExcelBean.getIsFinishStr())){
				userCourseExcelBean.setFinish(true);
			}else if("否".equals(userCourseExcelBean.getIsFinishStr())){
				userCourseExcelBean.setFinish(false);
			}else {
				userCourseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+dbCourse.getCourseName()+"]的是否通过字段非法。<br />"));
			}
		}else {
			//指定为非完成状态
			userCourseExcelBean.setIsFinishStr("否");
			userCourseExcelBean.setFinish(false);
		}
	}
	
	/**
	 * Function：验证并处理课程名称，按名称缓存查询到的课程
	 * @param fileImportDataBean
	 * @param userCourseExcelBean
	 * @param courseMap
	 */
	private CourseBean dealCourse(FileImportDataBean fileImportDataBean,UserCourseExcelBean userCourseExcelBean,Map<String,CourseBean> courseMap){
		// Unknown names are cached as null, but get returns null for them just as for an absent
		// key. So a repeated unknown name is queried and reported again on every row; when several
		// courses share a name, the first returned id is used.
		CourseBean courseBean = null;
		
		String courseName = userCourseExcelBean.getCourseName();
		if(PropertyUtil.objectNotEmpty(courseMap.get(courseName))){
			courseBean = courseMap.get(courseName);
		}else {
			List<String> courseIdList = courseService.findTheSameCourseByCourseName(courseName);
			if(PropertyUtil.objectNotEmpty(courseIdList)){
				courseBean = courseService.getCourseById(courseIdList.get(0));
				courseMap.put(courseName, courseBean);
			}else {
				userCourseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseName+"]的课程不存在。<br />"));
				courseMap.put(courseName, null);
			}
		}
		
		return courseBean;
	}
	
	/**
	 * Function：验证并处理用户名，保证同一用户用户的唯一性
	 * @param fileImportDataBean
	 * @param userNameMap
	 */
	private void dealUser(FileImportDataBean fileImportDataBean,UserCourseExcelBean userCourseExcelBean,Map<String,String> userNameMap){
		
		String userName = userCourseExcelBean.getUserName();
		// Unknown names are cached as "", which this emptiness check treats as a miss, so repeats
		// are looked up and reported again. Names matching several accounts are not cached at all.
		if(PropertyUtil.objectNotEmpty(userNameMap.get(userName))){
			userCourseExcelBean.setUserId(userNameMap.get(userName));
		}else {
			List<AccountBean> accountList = accountDao.findAccountByAccountName(userName);
			//账号存在时须唯一，否则记为错误
			if(PropertyUtil.objectNotEmpty(accountList)){
				if(accountList.size() > 1){
					userCourseExcelBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为["+userName+"]的用户数据库存在多个。<br />"));
				}else {
					// The user id comes from the base user linked to the single matched account,
					// and only that id is cached.
					BaseUserBean baseUser = baseUserService.findBaseUserByAccountId(accountList.get(0).getAccountId());
					userCourseExcelBean.setUserId(baseUser.getUserId());
					userNameMap.put(userName, baseUser.getUserId());
				}
			}else {
				userCourseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为["+userName+"]的用户不存在。<br />"));
				userNameMap.put(userName, "");
			}
		}
		
	}

}
