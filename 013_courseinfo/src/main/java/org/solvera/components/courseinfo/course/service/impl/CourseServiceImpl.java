/*
 * Manages courses: it fills in defaults and timestamps, passes storage to the course DAO, and
 * works with the unit, extension, user-course, classification and attachment services. Publishing
 * rebuilds each course's extension record from its units: whether it has courseware units for the
 * APP client, and whether it has exam units. Unpublishing also notifies state-change listeners. A
 * course's body text is stored as a JSON attachment whose id is kept on the course row, and saving
 * new content writes the new attachment before the old one is deleted. Portal and related-course
 * lists can mark, for a given user, whether each course is already in that user's center. Deleting
 * a course removes its units first, then its classification links, then the course rows.
 */
package org.solvera.components.courseinfo.course.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.courseinfo.course.bean.CourseBasic;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseContent;
import org.solvera.components.courseinfo.course.bean.CourseCountBean;
import org.solvera.components.courseinfo.course.bean.CourseExtBean;
import org.solvera.components.courseinfo.course.bean.CourseImage;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.dao.ICourseDao;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseExtService;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.observable.CoursePvSubject;
import org.solvera.components.courseinfo.subject.CourseStateChangeSubject;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
public class CourseServiceImpl implements ICourseService {

	/**
	 * Every read and write of course rows in this class goes through this DAO; the other
	 * collaborators handle units, attachments, extensions and classifications.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.dao.ICourseDao")
	private ICourseDao courseDao;
	
	/**
	 * Course body text is saved through this service as a JSON attachment in the default bucket,
	 * and read back as a string in getCourseSolution.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	
	/**
	 * Receives the isShowApp and isExam flags that updatePublishState rebuilds for each course id.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseExtServiceImpl")
	private ICourseExtService courseExtService;

	/**
	 * Looked up once per listed course to mark whether that course is in the given user's center.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
	private IUserCourseService userCourseService;

	/**
	 * addCoursePv only hands browse notices to this subject's listeners; the course row is not
	 * written there.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.observable.CoursePvSubject")
	private CoursePvSubject coursePvSubject;

	/**
	 * Replaces a course's classifications when addOrUpdateCourseBasic is flagged CHANGE, and
	 * removes them in deleteCourseByIds.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
	private IClassificationService classificationService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;

	/**
	 * Add course
	 * 
	 * @param course
	 *            object
	 */
	@Override
	public void addCourse(Course course) {
		// A missing score and course time default to zero, so the new row gets numbers rather than
		// nulls. Study and browse counts are reset to 0 whatever the caller passed, and the active
		// state is always set to yes.
		if(course.getStudyScore()==null){
			course.setStudyScore(new Float("0.0"));
		}
		if(course.getCourseTime()==null){
			course.setCourseTime(new Integer("0"));
		}
		course.setActiveState(CourseConstant.COURSE_ACTIVE_YES);
		// A publish state given by the caller is kept; only an empty one becomes draft.
		if(!PropertyUtil.objectNotEmpty(course.getPublishState())){
			course.setPublishState(CourseConstant.COURSE_PUBLISH_DRAFT);
		}
		// A modify time set by the caller is kept here, unlike updateCourse, which always
		// overwrites it with now.
		if(course.getModifyTime()==null){
			course.setModifyTime(Calendar.getInstance().getTime());
		}
		course.setStudyCount(0);
		course.setBrowseCount(0);
		// addOrUpdateCourseBasic reads the course id back from this same object after this call.
		courseDao.addCourse(course);
	}

	/**
	 * Query course list by page
	 * 
	 * @param courseQuery
	 *            query object
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> listCourseByPage(CourseQuery courseQuery) {
		// Show-child defaults to 1 when the caller left it empty; CourseSupportImpl relies on this
		// default when it lists every course.
		if(!PropertyUtil.objectNotEmpty(courseQuery.getQueryIsShowChild())){
			courseQuery.setQueryIsShowChild(1);
		}
		return courseDao.listCourseByPage(courseQuery);
	}

	/**
	 * Get one by course id
	 * 
	 * @param queryCourseId
	 *            id
	 * @return CourseBean object
	 */
	@Override
	public CourseBean getCourseById(String queryCourseId) {
		CourseBean result = null;
		// A null id returns null without querying the DAO.
		if (queryCourseId != null) {
			result = courseDao.getCourseById(queryCourseId);
		}
		return result;
	}

	/**
	 * Update course
	 * 
	 * @param course
	 *            object
	 * @return int
	 */
	@Override
	public int updateCourse(Course course) {
		int result=0;
		// Without a course id nothing is written and 0 is returned. Otherwise the modify time is
		// replaced with the current time before the DAO update, whose count is returned.
		if (!PropertyUtil.objectNotEmpty(course.getCourseId())) {
		} else {
			course.setModifyTime(Calendar.getInstance().getTime());
			result = courseDao.updateCourse(course);
		}
		return result;
	}

	/**
	 * Update basic information
	 * 
	 * @param courseBasic
	 *            object
	 * @return int
	 */
	@Override
	public int updateCourseBasic(CourseBasic courseBasic) {
		Course course=new Course();
		// Only the properties that CourseBasic shares by name with Course are copied; everything
		// else keeps the fresh Course's initial values. If no course id is copied, updateCourse
		// returns 0.
		BeanUtils.copyProperties(courseBasic,course);
		return this.updateCourse(course);
	}

	/**
	 * Update image
	 * 
	 * @param courseImage
	 *            object
	 * @return int
	 */
	@Override
	public int updateCourseImage(CourseImage courseImage) {
		Course course=new Course();
		// Works like updateCourseBasic: it copies the image fields into a new Course and relies on
		// updateCourse for the id check and the modify time.
		BeanUtils.copyProperties(courseImage,course);
		return this.updateCourse(course);
	}

	/**
	 * Update active state
	 * 
	 * @param courseQuery
	 *            query object, must have queryIds and instructionActiveState
	 */
	@Override
	public int updateActiveState(CourseQuery courseQuery) {
		int result=0;
		// Both the course ids and the target active state are required; if either is empty,
		// nothing is written and 0 is returned.
		if (!PropertyUtil.objectNotEmpty(courseQuery.getCourseIds())
				|| !PropertyUtil.objectNotEmpty(courseQuery.getInstructionActiveState())) {
		}else {
			courseQuery.setModifyTime(Calendar.getInstance().getTime());
			//if active state is no,sync set publishstate is no
			if(CourseConstant.COURSE_ACTIVE_NO.equals(courseQuery.getInstructionActiveState())){
				// Deactivating also sets the publish instruction to unpublished, so the single
				// updateState call changes both states together.
				courseQuery.setInstructionPublishState(CourseConstant.COURSE_PUBLISH_NO);
			}
			result = courseDao.updateState(courseQuery);
		}
		return result;
	}

	/**
	 * Update publish state
	 * 
	 * @param courseQuery
	 *            query object,must have queryIds and instructionPublishState
	 * @return int
	 */
	@Override
	public int updatePublishState(CourseQuery courseQuery) {
		int result=0;
		// Both the course ids and the target publish state are required; if either is empty, 0 is
		// returned and no extension or notification work happens.
		if (!PropertyUtil.objectNotEmpty(courseQuery.getCourseIds())
				|| !PropertyUtil.objectNotEmpty(courseQuery.getInstructionPublishState())) {
		}else {
			courseQuery.setModifyTime(Calendar.getInstance().getTime());
			result = courseDao.updateState(courseQuery);
			// After the state write, each course's extension record is rebuilt, whatever the new
			// publish state is. isShowApp is 1 when the course has courseware units for the APP
			// client and 2 otherwise.
			for(String id:courseQuery.getCourseIds()) {
				UnitQuery unitQuery = new UnitQuery();
				unitQuery.setQueryCourseId(id);
				unitQuery.setQueryShowClient("APP");
				List<Integer> queryUnitType = new ArrayList<Integer>();
				queryUnitType.add(CourseConstant.UNIT_TYPE_COURSEWARE);
				unitQuery.setQueryUnitType(queryUnitType);
				List<Unit> listByCourse = unitService.findListByCourse(unitQuery);
				CourseExtBean courseExtBean = new CourseExtBean();
				if(PropertyUtil.objectNotEmpty(listByCourse)){
					courseExtBean.setIsShowApp(1);
				}else{
					courseExtBean.setIsShowApp(2);
				}
				
				// This query sets no client filter, so exam units for any client set isExam to 1;
				// with none it is 2.
				UnitQuery examQuery = new UnitQuery();
				examQuery.setQueryCourseId(id);
				List<Integer> examUnitType = new ArrayList<Integer>();
				examUnitType.add(CourseConstant.UNIT_TYPE_EXAM);
				examQuery.setQueryUnitType(examUnitType);
				List<Unit> examUnit = unitService.findListByCourse(examQuery);
				if(PropertyUtil.objectNotEmpty(examUnit)){
					courseExtBean.setIsExam(1);
				}else{
					courseExtBean.setIsExam(2);
				}
				courseExtBean.setCourseId(id);
				courseExtService.addCourseExt(courseExtBean);
			}
			// On unpublish, listeners receive the ids joined by commas under "courseIds" (ids a
			// and b give "a,b") and the state under the key "publicState".
			if(CourseConstant.COURSE_PUBLISH_NO==courseQuery.getInstructionPublishState()){
				Map<String,String> noticeMap = new HashMap<>();
				noticeMap.put("courseIds",StringUtils.join(courseQuery.getCourseIds(),","));
				noticeMap.put("publicState",CourseConstant.COURSE_PUBLISH_NO+"");
				// The subject is fetched from the Spring context at call time rather than injected
				// as a field.
				CourseStateChangeSubject courseStateChangeSubject = SpringBeanUtils.getBean(CourseStateChangeSubject.class);
				courseStateChangeSubject.notifyListeners(noticeMap);
			}
		}
		return result;
	}

	/**
	 * Querying the course list of the front end
	 * 
	 * @param courseQuery
	 *            query object
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> portalListCourseByPage(CourseQuery courseQuery) {
		// is set search object state is publist,is active
		courseQuery.setQueryActiveState(CourseConstant.COURSE_ACTIVE_YES);
		// The active and published filters overwrite whatever the caller set, so the portal list
		// is limited to active, published courses.
		courseQuery.setQueryPublishState(CourseConstant.COURSE_PUBLISH_YES);
		return courseDao.portalListCourseByPage(courseQuery);
	}

	/**
	 * Update course information,Course cards and Course Product body
	 * 
	 * @param courseContent
	 *            object
	 * @return 0 failed, 1 success
	 */
	@Override
	public int updateCourseContent(CourseContent courseContent) throws Exception{
		int result = 0;
		// A missing course id throws here, while updateCourse quietly returns 0 in the same case.
		if (!PropertyUtil.objectNotEmpty(courseContent.getCourseId())) {
			throw new Exception("CourseServiceImpl.updateCourseContent, Parameter is not complete ! CourseId is null");
		} else {
			if(courseContent.getModifyTime()==null){
				courseContent.setModifyTime(Calendar.getInstance().getTime());
			}
			// Empty content is turned into an empty string, so an attachment is still written and
			// the course gets a new content id.
			if(!PropertyUtil.objectNotEmpty(courseContent.getContentStr())){
				courseContent.setContentStr("");
			}
			//处理大文本
			AttachmentBean attachment = new AttachmentBean();
			// The previous attachment id is kept before the field is overwritten, so the old
			// attachment can be removed once the course points to the new one.
			String oldContentAttaId = courseContent.getContentAttaId();
			attachment.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
			attachment.setUploaduserid(courseContent.getModifyUserId());
			attachment.setUploadusername(courseContent.getModifyUserName());
			// The id of the saved attachment is read from the same bean afterwards and stored on
			// the course as its content attachment id.
			attachmentService.saveAttachmentJson(attachment, courseContent.getContentStr(), AttachmentBucketStorageConfig.getDefaultBucket());
			courseContent.setContentAttaId(attachment.getAttachid());
			Course course=new Course();
			BeanUtils.copyProperties(courseContent,course);
			
			// The old attachment is deleted only after this update; if the update throws, that
			// deletion is skipped and the old content stays in storage.
			result = courseDao.updateCourse(course);
			//删除旧的大文本附件
			if(PropertyUtil.objectNotEmpty(oldContentAttaId)){
				attachmentService.deleteAttachment(new String[]{oldContentAttaId});
			}
		}
		return result;
	}

	/**
	 * Get course solution, including its root classification and content text
	 * 
	 * @param courseQuery,queryCourseId is required
	 * @return CourseSolution object
	 */
	@Override
	public CourseSolution getCourseSolution(CourseQuery courseQuery) {
		CourseSolution courseSolution = null;
		// The course's fields are copied into a new CourseSolution; classifyId and the body text
		// are filled in below.
		CourseBean course = courseDao.getCourseById(courseQuery.getQueryCourseId());
		courseSolution = new CourseSolution();
		BeanUtils.copyProperties(course,courseSolution);
		if(PropertyUtil.objectNotEmpty(course.getCourseClassifys())){
			for(Classification cc : course.getCourseClassifys()){
				// classifyId comes from the classification whose second classify id is
				// "COURSE_ROOT_ID"; if several match, the last one in the list wins.
				if("COURSE_ROOT_ID".equals(cc.getSecondClassifyId())){
					courseSolution.setClassifyId(cc.getClassifyId());
				}
			}
		}
		//获取大文本内容
		if(PropertyUtil.objectNotEmpty(course.getContentAttaId())){
			// The body text is read from the stored attachment only when an attachment id exists;
			// otherwise courseContent stays unset.
			courseSolution.setCourseContent(attachmentService.readAttachmentToString(course.getContentAttaId()));
		}
		return courseSolution;
	}
	
	/**
	 * 依据标签编码查询课程
	 * 
	 * @param courseQuery
	 *            query object,must have queryLabelCode
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> findCourseByLabelCode(CourseQuery courseQuery){
		return courseDao.findCourseByLabelCode(courseQuery);
	}
	
	/**
	 * 查询最新的课程
	 * 
	 * @param courseQuery
	 *            query object
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> findCourseNew(CourseQuery courseQuery){
		return courseDao.findCourseNew(courseQuery);
	}
	
	/**
	 * 查询热门的课程
	 * 
	 * @param courseQuery
	 *            query object
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> findCourseHot(CourseQuery courseQuery){
		return courseDao.findCourseHot(courseQuery);
	}
	
	/**
	 * 依据当前课程、学习的累计时间、学习的门数来查询前N个相关度的课程（该方法为推荐课程的封装方法）
	 * 
	 * @param courseQuery
	 *            query object,queryCourseId(当前课程代码、queryStudyCourseCount(学习的门数)、queryStudyCourseTime(学习的累计时间)等至少有一个
	 *            ,同时limit为推荐课程的个数
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> findCourseRelated(CourseQuery courseQuery,String userId){
		// With a user id, each related course gets hasExistInUserCenter from one user-course
		// lookup per course, reusing a single query object with the course id replaced each time.
		// Without a user id, the flag is left unset.
		List<CourseBean> courseList = courseDao.findCourseRelated(courseQuery);
		if(PropertyUtil.objectNotEmpty(userId)){
			//判断该课程是否存在个人中心
			UserCourseQuery userCourseQuery = new UserCourseQuery();
			userCourseQuery.setQueryUserId(userId);
			UserCourseBean userCouse = null;
			for(CourseBean courseBean : courseList){
				userCourseQuery.setQueryCourseId(courseBean.getCourseId());
				userCouse = userCourseService.findUserCourseByCourceUser(userCourseQuery);
				if(PropertyUtil.objectNotEmpty(userCouse)){
					courseBean.setHasExistInUserCenter(true);
				}else{
					courseBean.setHasExistInUserCenter(false);
				}
			}
		}
		return courseList;
	}
	
	/**
	 * 依据当前课程、学习的累计时间、学习的门数来查询前N个相关度的课程（该方法为推荐课程的封装方法）
	 * 
	 * @param courseQuery
	 *            query object,queryCourseId(当前课程代码、queryStudyCourseCount(学习的门数)、queryStudyCourseTime(学习的累计时间)等至少有一个
	 *            ,同时limit为推荐课程的个数
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> findCourseRelated(CourseQuery courseQuery){
		// This overload uses the paged DAO query and does not mark courses for any user.
		return courseDao.findCourseRelatedByPage(courseQuery);
	}

	/**
	 * 依据课程id更新学习的次数
	 * 
	 * @param courseQuery
	 *            query object,just queryCourseId
	 * @return Int(1/0,1表示成功)
	 */
	@Override
	public int updateStudyCount(CourseQuery courseQuery) {
		return courseDao.updateStudyCount(courseQuery);
	}

	/**
	 * 依据课程id和学习要求获取课程增加的程度（得分、时间或者课程数量）
	 * 
	 * @param courseId
	 *            课程id
	 * @param targetRequiredCode
	 *            学习要求
	 * @return Float 得分、时间或者课程数量
	 */
	@Override
	public Float getCourseIncrease(String courseId, String targetRequiredCode){
		CourseBean course = this.courseDao.getCourseById(courseId);
		// The code is compared without case. "score" returns the study score and "coursetime" the
		// course time as a float (45 gives 45.0). "course" counts as 1, and any other code, null
		// included, gives 0.
		if("score".equalsIgnoreCase(targetRequiredCode)){
			return course.getStudyScore();
		}else if("coursetime".equalsIgnoreCase(targetRequiredCode)){
			return Float.parseFloat(course.getCourseTime()+"");
		}else if("course".equalsIgnoreCase(targetRequiredCode)){
			return 1F;
		}else{
			return 0F;
		}
	}

	/**
	 * 依据课程id更新浏览的次数
	 * 
	 * @param courseId
	 *            课程id
	 * @return Int(1/0,1表示成功)
	 */
	@Override
	public int updateBrowseCount(String courseId) {
		return this.courseDao.updateBrowseCount(courseId);
	}
	
	/**
	 * Query course list by page,instruction id to exist in the instructionExistIds
	 * 
	 * @param courseQuery
	 *            query object,instructionExistIds must not null
	 * @return CourseBean list
	 */
	@Override
	public List<CourseBean> listCourseNotThoseByPage(CourseQuery courseQuery) {
		return courseDao.listCourseNotThoseByPage(courseQuery);
	}

	@Override
	public List<String> findListYear() {
		// The no-argument form passes a null label id, leaving the DAO to list years without a
		// label filter.
		return courseDao.findListYear(null);
	}
	
	@Override
	public List<String> findListYear(String labelId) {
		return courseDao.findListYear(labelId);
	}

	@Override
	public List<CourseBean> findLabelCourseByPage(CourseQuery courseQuery) {
		return courseDao.findLabelCourseByPage(courseQuery);
	}
	/**
	 * 手机端课程查询（分页）
	 * @param courseQuery
	 * @return
	 */
	@Override
	public List<CourseBean> findMobileCourseByPage(CourseQuery courseQuery) {
		return courseDao.findMobileCourseByPage(courseQuery);
	}


	@Override
	public Long findCourseCount(String courseProp) {
		return courseDao.findCourseCount(courseProp);
	}

	@Override
	public List<CourseBean> portalListCourseByPage(CourseQuery courseQuery, String userId) {
		// is set search object state is publist,is active
		courseQuery.setQueryActiveState(CourseConstant.COURSE_ACTIVE_YES);
		courseQuery.setQueryPublishState(CourseConstant.COURSE_PUBLISH_YES);
		List<CourseBean> courseList = courseDao.portalListCourseByPage(courseQuery);
		// Besides the user-center flag, each course gets the user's check state. It falls back to
		// COURSE_CHECK_STATE_NO when the user has no record for the course or the record's check
		// state is empty.
		if(PropertyUtil.objectNotEmpty(userId)){
			//判断该课程是否存在个人中心
			UserCourseQuery userCourseQuery = new UserCourseQuery();
			userCourseQuery.setQueryUserId(userId);
			UserCourseBean userCouse = null;
			for(CourseBean courseBean : courseList){
				userCourseQuery.setQueryCourseId(courseBean.getCourseId());
				userCouse = userCourseService.findUserCourseByCourceUser(userCourseQuery);
				if(PropertyUtil.objectNotEmpty(userCouse)){
					courseBean.setHasExistInUserCenter(true);
					courseBean.setCourseCheckState(PropertyUtil.objectNotEmpty(userCouse.getCourseCheckState()) ? userCouse.getCourseCheckState().intValue() : CourseConstant.COURSE_CHECK_STATE_NO);
				}else{
					courseBean.setHasExistInUserCenter(false);
					courseBean.setCourseCheckState(CourseConstant.COURSE_CHECK_STATE_NO);
				}
			}
		}
		return courseList;
	}
	@Override
	public CourseCountBean findCountBean(String courseType) {
		return courseDao.findCountBean(courseType);
	}

	@Override
	public List<CourseBean> findTeacherCourseList(CourseQuery courseQuery) {
		return courseDao.findTeacherCourseByPage(courseQuery);
	}

	@Override
	public List<String> findTheSameCourseByCourseName(String courseName) {
		return courseDao.findTheSameCourseByCourseName(courseName);
	}

	/**
	 * 依据课件ID查询课程
	 * @param coursewareId
	 * @return
	 */
	@Override
	public CourseBean findCourseByCoursewareId(String coursewareId) {
		return courseDao.findCourseByCoursewareId(coursewareId);
	}

	/**
	 * 保存课程浏览数
	 * @param noticeMap
	 */
	@Override
	public void addCoursePv(Map<String, String> noticeMap){
		// The page-view notice is only sent to the subject's listeners; no course row is written
		// in this method.
		coursePvSubject.notifyListeners(noticeMap);
	}

	/**
	 * 添加或修改课程主题
	 * @param courseBasic
	 * @param thisUser
	 * @throws Exception
	 */
	@Override
	public void addOrUpdateCourseBasic(CourseBasic courseBasic, SwbAuthUser thisUser) throws Exception {
		// 课程主题基本信息赋值
		courseBasic.setModifyUserId(thisUser.getSwbUserId());
		courseBasic.setModifyUserName(thisUser.getUserName());
		// The modifier fields are set before the branch, so both paths record the current user. A
		// course id means update. Without one, a new Course is added through addCourse, which
		// applies its defaults, and its id is copied back so the classification save below has a
		// course id.
		if (PropertyUtil.objectNotEmpty(courseBasic.getCourseId())) {
			this.updateCourseBasic(courseBasic);
		} else {
			Course course=new Course();
			BeanUtils.copyProperties(courseBasic,course);
			this.addCourse(course);
			courseBasic.setCourseId(course.getCourseId());
		}
		// 保存分类
		if("CHANGE".equals(courseBasic.getClassificationChange())) {
			List<Classification> classificationList = new ArrayList<Classification>();
			for(Classification cc : courseBasic.getCourseClassifys()){
				Classification classification = new Classification();
				classification.setClassifyId(cc.getClassifyId());
				classification.setSecondClassifyId(cc.getSecondClassifyId());
				classification.setClassifyName(cc.getClassifyName());
				classificationList.add(classification);
			}
			classificationService.saveOrUpdateClassification(courseBasic.getCourseId(), classificationList);
		}
	}

	/**
	 * 删除课程主题
	 * @param ids 主题id
	 * @return
	 * @throws Exception
	 */
	@Override
	public int deleteCourseByIds(String[] ids) throws Exception {
		// An empty array returns 0 and deletes nothing. Otherwise units are removed course by
		// course, then classification links for all ids, and the count returned is the DAO's count
		// of deleted course rows.
		if(ids.length>0){
			UnitQuery unitQuery = null;
			List<String> unitStrList = null;
			for(String id : ids){
				unitQuery = new UnitQuery();
				unitQuery.setQueryCourseId(id);
				List<Unit> unitList = unitService.findListByCourse(unitQuery);
				unitStrList = new ArrayList<String>();
				for(Unit unit : unitList){
					unitStrList.add(unit.getUnitId());
				}
				// deleteUnit is called only when the course has at least one unit.
				if(PropertyUtil.objectNotEmpty(unitStrList)){
					unitService.deleteUnit(unitStrList.toArray(new String[unitStrList.size()]));
				}
			}
			//删除分类
			classificationService.deleteCourseClassify(ids);
			//删除课程主题
			return courseDao.deleteCourseByIds(ids);
		}
		return 0;
	}

	@Override
	public List<String> findDraftCourseIdsByIds(String[] ids) {
		return courseDao.findDraftCourseIdsByIds(ids);
	}
}
