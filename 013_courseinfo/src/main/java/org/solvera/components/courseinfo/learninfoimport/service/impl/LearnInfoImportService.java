/*
 * Validates and stores the rows of an uploaded learning-record spreadsheet. checkData walks every
 * row, turning user, course and unit names into ids through account, course and unit lookups,
 * translating the finish text and catching repeated user-course-unit triples; each problem clears
 * the row's flag and the whole import's flag and appends an HTML message. Successful user and
 * course lookups are cached in per-call maps. modifySingleExcel then copies one row into a
 * LearninfoBean and writes it through the learn-info service, relying on the ids checkData placed
 * on that row.
 */
package org.solvera.components.courseinfo.learninfoimport.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.courseinfo.course.bean.CourseBasic;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.learninfoimport.bean.LearnInfoExcelBean;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("learnInfoImport")
public class LearnInfoImportService extends DealDataAbstract{
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.dao.IAccountDao")
	private IAccountDao accountDao;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
	private ICoursewareBasicService coursewareBasicService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;
	
	/**
	 * 校验导入的学习记录数据
	 * @return 数据是否全部合法
	 */
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		// The cast assumes the reader produced LearnInfoExcelBean rows, the type findRealExcelBean
		// hands out.
		List<LearnInfoExcelBean> learnInfoExcelList = (List<LearnInfoExcelBean>) fileImportDataBean.getExcelImportResult().getResultList();
		// Per-call caches keyed by name: user name to user id, course name to course id, course
		// name to unit name to unit id, and user id to course id to unit id to a count of rows
		// seen.
		Map<String,String> userNameMap = new HashMap<String,String>();
		Map<String,String> courseNameMap = new HashMap<String,String>();
		Map<String, Map<String, String>> courseUnitMap = new HashMap<String, Map<String, String>>();
		Map<String, Map<String, Map<String, Integer>>> userCourseUnitMap = new HashMap<String, Map<String, Map<String, Integer>>>();
		for(LearnInfoExcelBean learnInfoExcelBean : learnInfoExcelList){
			dealUser(fileImportDataBean,learnInfoExcelBean,userNameMap);
			CourseBasic courseBasic = dealCourse(fileImportDataBean,learnInfoExcelBean,courseNameMap);
			dealIsFinish(fileImportDataBean,learnInfoExcelBean,courseBasic);
			// Units are only searched within a course, so rows whose course did not resolve skip
			// the unit check; their unit id stays unset and the duplicate count below ignores
			// them.
			if(PropertyUtil.objectNotEmpty(courseBasic.getCourseId())){
				dealCourseUnit(fileImportDataBean,learnInfoExcelBean,courseUnitMap,courseBasic);
			}
			dealSingleUserCourseUnit(fileImportDataBean,userCourseUnitMap,learnInfoExcelBean);
		}
		// This method only ever clears the flag, so the result also reflects any failure recorded
		// on the bean before this call.
		return fileImportDataBean.isExcuteFlag();
	}

	/**
	 * 处理一个用户对于 一个课程和单元的的唯一性
	 * @param fileImportDataBean
	 * @param userCourseUnitMap
	 * @param learnInfoExcelBean
	 */
	private void dealSingleUserCourseUnit(
			FileImportDataBean fileImportDataBean,
			Map<String, Map<String, Map<String, Integer>>> userCourseUnitMap,
			LearnInfoExcelBean learnInfoExcelBean) {
		String userId = learnInfoExcelBean.getUserId();
		String courseId = learnInfoExcelBean.getCourseId();
		String unitId =  learnInfoExcelBean.getUnitId();
		// Rows lacking any of the three ids are not counted.
		if(PropertyUtil.objectNotEmpty(userId) && PropertyUtil.objectNotEmpty(courseId) && PropertyUtil.objectNotEmpty(unitId)){
			if(PropertyUtil.objectNotEmpty(userCourseUnitMap.get(userId))){
				Map<String,Map<String,Integer>> realCourseUnitMap = userCourseUnitMap.get(userId);
				if(PropertyUtil.objectNotEmpty(realCourseUnitMap.get(courseId))){
					Map<String,Integer> realUnitMap = realCourseUnitMap.get(courseId);
					if(PropertyUtil.objectNotEmpty(realUnitMap)){
						if(PropertyUtil.objectNotEmpty(realUnitMap.get(unitId))){
							// The error fires only when the stored count is exactly 1: for a
							// triple appearing three times, the second row is flagged and one
							// message written, while the third row (count 2) passes.
							if(1 == realUnitMap.get(unitId)){
								learnInfoExcelBean.setExcuteFlag(false);
								fileImportDataBean.setExcuteFlag(false);
								fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为[" + learnInfoExcelBean.getUserName() + "]课程名称为["+learnInfoExcelBean.getCourseName()+"]"+"章节名称为["+learnInfoExcelBean.getUnitName()+"]的数据已存在。<br/>"));
							}
							// The count is raised even after a duplicate is reported, which keeps
							// later repeats from adding more messages.
							realUnitMap.put(unitId, realUnitMap.get(unitId) + 1);
							realCourseUnitMap.put(courseId, realUnitMap);
						}else{
							realUnitMap.put(unitId, 1);
							realCourseUnitMap.put(courseId, realUnitMap);
						}
					}else{
						realUnitMap = new HashMap<String, Integer>();
						realUnitMap.put(unitId, 1);
						realCourseUnitMap.put(courseId, realUnitMap);
					}
				}else{
					Map<String,Integer> unitMap = new HashMap<String, Integer>();
					unitMap.put(unitId, 1);
					realCourseUnitMap.put(courseId, unitMap);
				}
				userCourseUnitMap.put(userId, realCourseUnitMap);
			}else{
				// First row for this user: build the nested maps with a count of 1.
				Map<String,Map<String,Integer>> courseUnitIDMap = new HashMap<String, Map<String,Integer>>();
				Map<String,Integer> unitMap = new HashMap<String, Integer>();
				unitMap.put(unitId, 1);
				courseUnitIDMap.put(courseId, unitMap);
				userCourseUnitMap.put(userId, courseUnitIDMap);
			}
		}
	}

	/**
	 * 返回真正的excelBean
	 */
	public ExcelBean<?> findRealExcelBean() {
		// Returns an empty row bean of the type checkData and modifySingleExcel cast to.
		return new LearnInfoExcelBean();
	}

	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean,
			ExcelBean<?> singleExcelBean) throws Exception {
		LearnInfoExcelBean learnInfoExcelBean = (LearnInfoExcelBean) singleExcelBean;
		LearninfoBean learnInfoBean = new LearninfoBean();
		// Commons BeanUtils takes the destination first, so this fills learnInfoBean from the
		// row's same-named properties, converting values where types differ.
		BeanUtils.copyProperties(learnInfoBean, learnInfoExcelBean);
		//播放时长为秒，excel中给的是分钟，所以要转化下
		learnInfoBean.setPlayLength(learnInfoExcelBean.getPlayLength());
		// Imported records are tagged as public-course learning with the course id as source id.
		learnInfoBean.setCourseLearnSource("public_course");
		learnInfoBean.setImport(true);
		// Worked value: 5 minutes in the sheet becomes 300.
		learnInfoBean.setPlayLength(learnInfoBean.getPlayLength()*60);
		learnInfoBean.setSourceId(learnInfoExcelBean.getCourseId());
		try {
			// Exit time and play length are saved before the add and restored afterwards, so the
			// update that follows uses the row's values even if the add call changed them on the
			// bean.
			Date exitDate = learnInfoBean.getExitTime();
			Integer playLength = learnInfoBean.getPlayLength();
			learnInfoService.addLearnInfoAndPalyInfo(learnInfoBean);
			learnInfoBean.setExitTime(exitDate);
			learnInfoBean.setImport(true);
			learnInfoBean.setPlayLength(playLength);
			// The update runs on the same bean right after the add, with the import flag set
			// again.
			learnInfoService.updateLearnInfoAndPalyInfo(learnInfoBean);
		} catch (Exception e) {
			// Any failure marks the whole import as failed, appends a message naming the row, and
			// is rethrown so the caller sees the exception.
			e.printStackTrace();
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为["+learnInfoExcelBean.getUserName()+"],课程名称为["+learnInfoExcelBean.getCourseName()+"]"+"章节名称为["+learnInfoExcelBean.getUnitName()+"]的流水导入失败。具体原因请联系管理员。<br/>"));
			throw e;
		}
	}
	
	/**
	 * 处理excel中是否完成参数
	 * @param fileImportDataBean
	 * @param learnInfoExcelBean
	 * @param courseBasic
	 */
	private void dealIsFinish(FileImportDataBean fileImportDataBean,
			LearnInfoExcelBean learnInfoExcelBean, CourseBasic courseBasic) {
		//如果是否完成字段存在，进行判断
		if(PropertyUtil.objectNotEmpty(learnInfoExcelBean.getIsFinishStr())){
			// 是 maps to 1 and 否 to 2; anything else fails the row and leaves isFinish at its
			// default 0.
			if("是".equals(learnInfoExcelBean.getIsFinishStr())){
				learnInfoExcelBean.setIsFinish(1);
			}else if("否".equals(learnInfoExcelBean.getIsFinishStr())){
				learnInfoExcelBean.setIsFinish(2);
			}else{
				learnInfoExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseBasic.getCourseName()+"]章节名称为["+learnInfoExcelBean.getUnitName()+"]的是否完成字段非法。<br />"));
			}
		}else{
			//如果不存在，赋值为否
			learnInfoExcelBean.setIsFinishStr("否");
			// A blank cell counts as not finished.
			learnInfoExcelBean.setIsFinish(2);
		}
	}

	private void dealCourseUnit(FileImportDataBean fileImportDataBean,
			LearnInfoExcelBean learnInfoExcelBean,
			Map<String, Map<String, String>> courseUnitMap,
			CourseBasic courseBasic) {
		String courseName = courseBasic.getCourseName();
		String unitName = learnInfoExcelBean.getUnitName();
		// Starts empty and stays empty if the unit lookup fails, so the row gets an empty unit id
		// rather than null.
		String unitId = "";
		// Both branches run the same database lookup; they differ only in whether the inner map
		// for this course already exists.
		if(PropertyUtil.objectNotEmpty(courseUnitMap.get(courseName))){
			unitId = findUnitIdByCourse(fileImportDataBean, learnInfoExcelBean,
					courseBasic, unitName);
			courseUnitMap.get(courseName).put(unitName, unitId);
		}else{
			unitId = findUnitIdByCourse(fileImportDataBean, learnInfoExcelBean,
					courseBasic, unitName);
			Map<String,String> unitMap = new HashMap<String, String>();
			unitMap.put(unitName, unitId);
			courseUnitMap.put(courseName, unitMap);
		}
		learnInfoExcelBean.setUnitId(unitId);
	}

	private String findUnitIdByCourse(FileImportDataBean fileImportDataBean,
			LearnInfoExcelBean learnInfoExcelBean, CourseBasic courseBasic,
			String unitName) {
		String unitId = "";
		UnitQuery unitQuery = new UnitQuery();
		unitQuery.setQueryCourseId(courseBasic.getCourseId());
		unitQuery.setQueryUnitName(unitName);
		// Matches units by name inside the resolved course id.
		List<Unit> unitList = unitService.findUnitListByUnitName(unitQuery);
		//判断课程下是否存在该章节
		if(PropertyUtil.objectNotEmpty(unitList)){
			//判断是否存在重名的章节
			if(unitList.size() > 1){
				// Two or more units with the same name are ambiguous, so no id is chosen and the
				// row fails.
				learnInfoExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseBasic.getCourseName()+"]章节名称为["+unitName+"]的章节重复。<br />"));
			}else{
				unitId = unitList.get(0).getUnitId();
			}
		}else{
			learnInfoExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseBasic.getCourseName()+"]章节名称为["+unitName+"]的章节不存在。<br />"));
		}
		return unitId;
	}

	private CourseBasic dealCourse(FileImportDataBean fileImportDataBean,
			LearnInfoExcelBean learnInfoExcelBean, Map<String,String> courseNameMap) {
		CourseBasic courseBasic = new CourseBasic();
		String courseName = learnInfoExcelBean.getCourseName();
		// A cached id is reused without another query.
		if(PropertyUtil.objectNotEmpty(courseNameMap.get(courseName))){
			learnInfoExcelBean.setCourseId(courseNameMap.get(courseName));
		}else{
			List<String> courseIdList = courseService.findTheSameCourseByCourseName(courseName);
			if(PropertyUtil.objectNotEmpty(courseIdList)){
				// If several courses share the name, the first id in the returned list is taken
				// without reporting ambiguity.
				learnInfoExcelBean.setCourseId(courseIdList.get(0));
				courseNameMap.put(courseName, courseIdList.get(0));
			}else{
				learnInfoExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["+courseName+"]的课程不存在。"+"<br />"));
				// Recording an empty id for an unknown course means the CourseBasic built below
				// carries an empty id, which the caller's check uses to skip the unit lookup.
				courseNameMap.put(courseName, "");
			}
		}
		courseBasic.setCourseId(courseNameMap.get(courseName));
		courseBasic.setCourseName(courseName);
		return courseBasic;
		
	}
	
	/**
	 * 处理用户数据
	 * @param fileImportDataBean
	 * @param learnInfoExcelBean
	 * @param userNameMap
	 */
	private void dealUser(FileImportDataBean fileImportDataBean,
			LearnInfoExcelBean learnInfoExcelBean,
			Map<String, String> userNameMap) {
		String userName = learnInfoExcelBean.getUserName();
		if(PropertyUtil.objectNotEmpty(userNameMap.get(userName))){
			learnInfoExcelBean.setUserId(userNameMap.get(userName));
		}else{
			List<AccountBean> accountList = accountDao.findAccountByAccountName(userName);
			if(PropertyUtil.objectNotEmpty(accountList)){
				// A name shared by several accounts fails the row; nothing is cached, so each
				// later row with that name queries and reports again.
				if(accountList.size() > 1){
					learnInfoExcelBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为["+ userName+"]的用户数据库存在多个。<br />"));
				}else{
					// The base user is found through the single account's id, and its user id, not
					// the account id, goes onto the row and into the cache.
					BaseUserBean baseUser =  baseUserService.findBaseUserByAccountId(accountList.get(0).getAccountId());
					learnInfoExcelBean.setUserId(baseUser.getUserId());
					userNameMap.put(userName, baseUser.getUserId());
				}
			}else{
				learnInfoExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("用户名为["+ userName+"]的用户不存在。<br />"));
				// Unknown names are cached with an empty id.
				userNameMap.put(userName, "");
			}
		}
	}
}
