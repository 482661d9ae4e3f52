/*
 * Imports courses from rows of an uploaded Excel sheet as a batch handler built on
 * DealDataAbstract, checking every row before any row is saved. checkData gives the import bean an
 * empty course map in courseNameMap and runs checkExcel. checkExcel fixes up each row: it looks up
 * dictionary values, the classification and the teachers, checks file paths against the upload
 * folder, checks unit references and refuses course names already in the database.
 * modifySingleExcel then saves one row: the first row for a course name builds the course with its
 * classification, teachers, image, content and first unit, and later rows with that name only add
 * units. Courseware units then run a numbered chain of upload steps, and exam units run nested
 * imports of a question file and a rule file. Failures clear the row's and the import's execute
 * flags and append HTML messages to the import bean's message buffer, so modifySingleExcel relies
 * on checkData having registered the bean first.
 */
package org.solvera.components.courseinfo.courseimport.service.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.apache.commons.io.FileUtils;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.entity.RealClassification;
import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.courseinfo.course.bean.CourseContent;
import org.solvera.components.courseinfo.course.bean.CourseImage;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseimport.bean.CourseExcelBean;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;
import org.solvera.components.courseinfo.courseteacher.bean.TeacherInfo;
import org.solvera.components.courseinfo.courseteacher.service.ICourseTeacherService;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.JudgeHandlerBean;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.ICoursewareHandler;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.components.examtheme.theme.service.IExamThemeService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.cmd.converter.ConverterType;
import org.solvera.components.mediaservices.convert.ConvertFactory;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.ImageServiceBean;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.securityworkbench.fileimport.service.IFileImportService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;

/**
 * <p>Description 行课程信息批量数据导入实现类</p>
 */
@Service("courseInfoImport")
public class CourseImportServiceImp extends  DealDataAbstract {

	/**
	 * Used by dealClassify to look up a classification by name, and by saveCourseClassify to link
	 * the new course to it.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
	private IClassificationService classificationService;

	/**
	 * Used by dealTeachers to look up teachers by name, and by saveCourseTeacher to store the
	 * course-teacher links.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseteacher.service.impl.CourseTeacherServiceImpl")
	private ICourseTeacherService courseTeacherService;
	/**
	 * Creates courses, stores their image and content, and reports courses whose name already
	 * exists in the database.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	/**
	 * Stores the source picture and each JPG copy made from it, all under one attachment group id.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;

	/**
	 * Gives the zip service code for AICC and SCORM courseware, and the save location of the
	 * default image service.
	 */
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;

	/**
	 * Adds and updates units and finds units of a course by name, which is how parent and source
	 * links are resolved.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;

	/**
	 * Creates courseware records and runs each upload step through modifyFileStep.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;

	/**
	 * Creates the unit exam record and later fills in its paper, rule and theme ids.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
	private IUnitExamService unitExamService;

	/**
	 * Creates the exam theme each exam unit's questions are imported under.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.theme.service.impl.ExamThemeServiceImpl")
	private IExamThemeService examThemeService;

	/**
	 * Maps each new courseware id to the import result id of the running import.
	 */
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;


	/**
	 * Maps each running import to the course names it has saved and their courses. checkData
	 * gives every import its own empty map, so imports running at the same time do not share one;
	 * an import's entry goes once its data bean is no longer used.
	 */
	public static final Map<FileImportDataBean, Map<String, Course>> courseNameMap = Collections.synchronizedMap(new WeakHashMap<FileImportDataBean, Map<String, Course>>());

	/**
	 * Returns the import's execute flag after the checks. checkExcel only ever clears that flag,
	 * so the result is false when any row or course name failed a check, and otherwise whatever
	 * the flag held before.
	 */
	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		// Starts this import without remembered courses. Without this, a course name would be
		// treated as already created and its rows would only add units.
		courseNameMap.put(fileImportDataBean, new HashMap<String, Course>());
		//1、首先验证excel
		checkExcel(fileImportDataBean);
		return fileImportDataBean.isExcuteFlag();
	}

	/**
	 * 添加数据时，需要从工具类传入ExcelBean类的真实对象
	 *
	 * @return
	 */
	@Override
	public ExcelBean<?> findRealExcelBean() {
		// Returns a new CourseExcelBean on each call, which is the row type the course sheet is
		// read into.
		return new CourseExcelBean();
	}

	/**
	 * 开始导入试卷
	 * 1、形成章节考试关联
	 * 2、创建试题分类
	 * 3、导入试题及试题规则文件
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param unit
	 * @throws
	 */
	private void uploadExamToDB(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Unit unit) throws Exception {
		// Runs before the try block, so a failure here skips this method's message and reaches
		// only the catch in modifySingleExcel.
		UnitExamBean unitExam = fillUnitExam(unit);
		ExamTheme examTheme = null;
		try {
			SwbAuthUser currentUser = fileImportDataBean.getSwbUser();
			examTheme = fillExamTheme(unit, currentUser);
			// Questions are imported first. A failure has already cleared the import flag, so the
			// rule file is not imported.
			importQuestionToDB(fileImportDataBean,courseExcelBean,examTheme);
			if (!fileImportDataBean.isExcuteFlag()){
				return;
			}
			// On success this writes exam_paper_id and exam_rule_id into the import bean's
			// otherParMap, and the next lines read them from there.
			dealExamRule(fileImportDataBean,courseExcelBean,examTheme);
			if (!fileImportDataBean.isExcuteFlag()){
				return;
			}
			// A successful rule import that gives no paper id still counts as a failure, because
			// the unit exam would have no paper.
			if(!PropertyUtil.objectNotEmpty(fileImportDataBean.getOtherParMap().get("exam_paper_id"))){
				courseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]章节名称为[" + unit.getTitle() + "]的考试规则导入失败<br />"));
				return;
			}
			// Writes the ids from the rule import and the theme id onto the unit exam record,
			// which fillUnitExam already linked to the unit.
			unitExam.setExamPaperId(fileImportDataBean.getOtherParMap().get("exam_paper_id"));
			unitExam.setExamRule(fileImportDataBean.getOtherParMap().get("exam_rule_id"));
			unitExam.setExamThemeId(examTheme.getExamThemeId());
			unitExamService.updateUnitExam(unitExam);
		} catch (Exception e) {
			// Records the failure and rethrows it. modifySingleExcel then catches it and appends
			// its own general message, so this row reports two messages.
			e.printStackTrace();
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]章节名称为[" + unit.getTitle() + "]的试卷导入失败<br />"));
			throw e;
		}
	}

	/**
	 * 处理试题规则文件
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param examTheme
	 */
	private void dealExamRule(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, ExamTheme examTheme) throws Exception{
		// Runs the rule file as a nested import through the shared FileImportService bean, with
		// its own data bean under org code excelRuleImport.
		IFileImportService examRuleImportService = (IFileImportService) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService");
		FileImportDataBean examRuleImportDataBean = new FileImportDataBean();
		examRuleImportDataBean.setBeginRow(3);
		examRuleImportDataBean.setNeedExtractor(false);
		examRuleImportDataBean.setNeedUploadToServer(false);
		examRuleImportDataBean.setSyn(true);
		examRuleImportDataBean.setOrgCode("excelRuleImport");
		examRuleImportDataBean.setScopeCode(fileImportDataBean.getScopeCode());
		examRuleImportDataBean.setSwbUser(fileImportDataBean.getSwbUser());
		// The nested import gets the last path segment as the file name and the folder-relative
		// path as its location. For example, exam/u1_rule.xls gives u1_rule.xls and the path
		// uploadFolder/exam/u1_rule.xls. examRulePath was derived in checkExcel from the exam file
		// path.
		examRuleImportDataBean.setUploadTempFileName(courseExcelBean.getExamRulePath().substring(courseExcelBean.getExamRulePath().lastIndexOf("/") + 1));
		examRuleImportDataBean.setTempUploadFilePath(fileImportDataBean.getUploadTempFolder() + "/" + courseExcelBean.getExamRulePath());
		// Passes the unit name as the exam title and the new theme id, so the rule refers to the
		// questions just imported under that theme.
		Map<String,String> questionThemeMap = new HashMap<String, String>();
		questionThemeMap.put("exam_title",courseExcelBean.getUnitName());
		questionThemeMap.put("exam_theme_id",examTheme.getExamThemeId());
		examRuleImportDataBean.setOtherParMap(questionThemeMap);
		examRuleImportService.addDataByBatch(null, examRuleImportDataBean);
		// Copies the nested import's message into the outer one, and clears the outer flag that
		// uploadExamToDB checks right after this call.
		if (!examRuleImportDataBean.isExcuteFlag()) {
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "],章节名称为[" + courseExcelBean.getUnitName() + "]对应的试题规则文件，" + examRuleImportDataBean.getExcuteMsg()));
			return;
		}
		//设置试卷Id
		String examPaperId = examRuleImportDataBean.getOtherParMap().get("exam_paper_id");
		//设置试卷规则Id
		String examRuleId = examRuleImportDataBean.getOtherParMap().get("exam_rule_id");
		// Writes the ids into the outer bean's map, or sets a new map when objectNotEmpty reports
		// the outer map as empty. Both keys are overwritten on every exam row, so a later row
		// never reads an earlier row's ids.
		if (PropertyUtil.objectNotEmpty(fileImportDataBean.getOtherParMap())) {
			fileImportDataBean.getOtherParMap().put("exam_paper_id",examPaperId);
			fileImportDataBean.getOtherParMap().put("exam_rule_id",examRuleId);
		}else{
			Map<String,String> otherMap = new HashMap<String,String>();
			otherMap.put("exam_paper_id",examPaperId);
			otherMap.put("exam_rule_id",examRuleId);
			fileImportDataBean.setOtherParMap(otherMap);
		}
	}

	/**
	 * 导入试题到数据库
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param examTheme
	 */
	private void importQuestionToDB(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, ExamTheme examTheme) throws Exception{
		// Imports the exam row's own file, its uploadFilePath, as a nested question import under
		// org code questionImport, tied to the given theme through exam_theme_id.
		IFileImportService examRuleImportService = (IFileImportService) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.fileimport.service.impl.FileImportService");
		FileImportDataBean questionImportDataBean = new FileImportDataBean();
		Map<String,String> questionThemeMap = new HashMap<String, String>();
		questionThemeMap.put("exam_theme_id",examTheme.getExamThemeId());
		questionThemeMap.put("exam_title",courseExcelBean.getUnitName());
		questionImportDataBean.setOtherParMap(questionThemeMap);
		questionImportDataBean.setBeginRow(3);
		questionImportDataBean.setNeedExtractor(false);
		questionImportDataBean.setSyn(true);
		questionImportDataBean.setNeedUploadToServer(false);
		questionImportDataBean.setOrgCode("questionImport");
		questionImportDataBean.setScopeCode(fileImportDataBean.getScopeCode());
		questionImportDataBean.setSwbUser(fileImportDataBean.getSwbUser());
		questionImportDataBean.setUploadTempFileName(courseExcelBean.getUploadFilePath().substring(courseExcelBean.getUploadFilePath().lastIndexOf("/") + 1));
		questionImportDataBean.setTempUploadFilePath(fileImportDataBean.getUploadTempFolder() + "/" + courseExcelBean.getUploadFilePath());
		examRuleImportService.addDataByBatch(null, questionImportDataBean);
		// Records the failure without returning anything, and uploadExamToDB reads the outer flag
		// to decide whether to continue.
		if (!questionImportDataBean.isExcuteFlag()) {
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "],章节名称为[" + courseExcelBean.getUnitName() + "]对应的试题文件，" + questionImportDataBean.getExcuteMsg()));
		}
	}

	/**
	 * 创建试题分类
	 * @param unit
	 * @param currentUser
	 * @return
	 */
	private ExamTheme fillExamTheme(Unit unit, SwbAuthUser currentUser) throws Exception{
		// The theme is named and described after the unit title and stamped with the importing
		// user.
		ExamTheme examTheme = new ExamTheme();
		examTheme.setThemeName(unit.getTitle());
		examTheme.setThemeRemark(unit.getTitle());
		examTheme.setModifyUserName(currentUser.getName());
		examTheme.setModifyUserId(currentUser.getEntityID());
		// addExamTheme has to give this object its id, because the same object is updated next and
		// its getExamThemeId is sent to both nested imports. The theme is then updated with its
		// publish state set to ACTIVE_YES.
		examThemeService.addExamTheme(examTheme);
		examTheme.setPublishState(ExamTheme.ACTIVE_YES);
		examThemeService.updateExamTheme(examTheme);
		return examTheme;
	}

	/**
	 * 填补章节考试信息
	 * @param unit
	 * @return
	 */
	private UnitExamBean fillUnitExam(Unit unit) {
		// Creates the unit exam record and links it to the unit by storing its id as the unit's
		// entityId. This happens before the question and rule files are imported, so the link
		// stays even when those imports fail.
		UnitExamBean unitExam = new UnitExamBean();
		unitExam.setPassToCourse(2);
		unitExam.setUnitExamType(unit.getUnitType());
		unitExamService.addUnitExam(unitExam);
		unit.setEntityId(unitExam.getUnitExamId());
		unitService.updateUnit(unit);
		return unitExam;
	}

	/**
	 * 上传课件到服务器
	 * 1、首先查询课件的信息
	 * 2、判断其课程类型，生成相应的课件上传处理类
	 * 3、传入，相应的初始化文件，得到相应的上传Bean
	 * 4、递归循环进行上传
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param unit
	 * @throws
	 */
	private void uploadCoursewareToServer(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Unit unit) throws Exception {
		// For a courseware unit, entityId holds the courseware id that saveCourseUnit set, and the
		// courseware is read back by that id.
		String coursewareId = unit.getEntityId();
		CoursewareBean courseware = coursewareService.findCoursewareById(coursewareId);
		//1、根据类型，得到相关的课程处理类
		ICoursewareHandler icch = JudgeHandlerBean.getBasicHandlerBean(courseware.getCoursewareType());
		//2、初始化处理类
		icch.initCommand(courseware, null, new File(fileImportDataBean.getUploadTempFolder() + "/" + courseExcelBean.getUploadFilePath()));
		//3、生成相应的上传Bean
		Map<String, String> paraMap = new HashMap<String, String>();
		// Command "0" only builds the parameters the upload steps will use.
		paraMap.put("currentCommand", "0");
		paraMap.put("mediaServiceCode", courseware.getMediaServiceCode());
		// Stays empty unless the courseware is AICC or SCORM and its media service is found. In
		// that case it holds that service's void service code, which goes into both paraMap and
		// the step parameters.
		String courseMediaServiceCode = "";
		//如果是AICC 或 SCORM 课件，则需要取得对应媒体服务的压缩包服务编码
		if (CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType()) || CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())) {
			MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(courseware.getMediaServiceCode());
			if (PropertyUtil.objectNotEmpty(mediaService)) {
				paraMap.put("coursezipMediaServiceCode", mediaService.getVoidService());
				courseMediaServiceCode = mediaService.getVoidService();
			}
		}
		// The para map of the returned message becomes the step map. The keys set after this call
		// replace any the handler returned, and numbering restarts at step "1".
		CoursewareHandlerMsg uploadChm = icch.doCommand(paraMap);
		uploadChm.getPara().put("coursewareId", coursewareId);
		uploadChm.getPara().put("coursezipMediaServiceCode", courseMediaServiceCode);
		uploadChm.getPara().put("currentCommand", "1");
		uploadChm.getPara().put("courseware_type", courseware.getCoursewareType() + "");
		uploadChm.getPara().put("mediaServiceCode", courseware.getMediaServiceCode());
		// Unlike uploadExamToDB, this records a failed upload and swallows it. modifySingleExcel
		// goes on as if nothing was thrown, but finds the import flag cleared.
		try {
			//4、执行上传
			doUploadStep(uploadChm.getPara(),fileImportDataBean.getSwbUser());
		} catch (Exception e) {
			e.printStackTrace();
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]章节名称为[" + unit.getTitle() + "]的章节对应课件上传失败。具体原因请联系管理员。<br />"));
		}
	}

	/**
	 * 具体执行课件的上传过程
	 *
	 * @param stepParaMap
	 * @param thisUser
	 * @throws Exception
	 */
	private void doUploadStep(Map<String, String> stepParaMap, SwbAuthUser thisUser) throws Exception {
		// The courseware is read again on every step and sent with the current map to
		// modifyFileStep.
		String coursewareId = stepParaMap.get("coursewareId");
		CoursewareBean coursewareBean = coursewareService.findCoursewareById(coursewareId);
		// currentCommand must hold an integer string, or Integer.valueOf throws. Starting from
		// "1", the chain runs steps 1, 2, 3 and so on, one nested call per step.
		Integer currentCommand = Integer.valueOf(stepParaMap.get("currentCommand"));
		CoursewareHandlerMsg uploadStepBean = coursewareService.modifyFileStep(coursewareBean, stepParaMap, thisUser);
		if (!uploadStepBean.isSuccess()) {
			throw new Exception(uploadStepBean.getMsgInfo());
		}
		if (uploadStepBean.isHasNext() && uploadStepBean.isSuccess()) {
			// The next step number is written into stepParaMap, which the recursive call is
			// passed. Recursion continues until a step reports no
			// next step. Any failed step throws with the handler's message and ends the chain.
			stepParaMap.put("currentCommand", currentCommand + 1 + "");
			doUploadStep(stepParaMap, thisUser);
		}
	}

	/**
	 * 保存从Excel模板中提取的相关课程基本信息
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @return
	 * @throws
	 */
	private Unit saveCourceBasic(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean) throws Exception {
		//1、课程基本信息的保存(课程名称等基本信息)
		Course course = saveCourseToDB(fileImportDataBean, courseExcelBean);
		//2、行课程课程名称的保存
		courseNameMap.get(fileImportDataBean).put(courseExcelBean.getCourseName(), course);
		//3、行课程分类信息的保存
		saveCourseClassify(fileImportDataBean, courseExcelBean, course);
		//4、课程教师信息的保存，如果课程教师信息自手动输入，则不进行相应的信息保存
		if (CourseConstant.COURSE_TEACHER_TYPE_AUTO.equals(course.getTeacherType())) {
			// Teacher links are saved only when the course's teacher type is automatic.
			// dealTeachers set that type and resolved the teacher id list.
			saveCourseTeacher(fileImportDataBean, courseExcelBean, course);
		}
		//5、课程图片信息的保存
		saveCourseImage(fileImportDataBean, courseExcelBean, course);
		//6、保存课程大纲（在图片之后，课程保留表中的发布时间）
		saveCourseContent(fileImportDataBean, courseExcelBean, course);
		//7、课程单元信息的保存
		return saveCourseUnit(fileImportDataBean, courseExcelBean, course);

	}

	/**
	 * 保存课程的单元信息
	 * 同时，如果单元的信息是章节，则需要根据单元的类型，来判断相应的课件是否要上传
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param course
	 * @return
	 */
	private Unit saveCourseUnit(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course) {
		// Fills a new unit from the row. The unit's courseType field holds the row's courseware
		// type.
		Unit unit = new Unit();
		unit.setCourseId(course.getCourseId());
		unit.setCourseType(courseExcelBean.getCoursewareType());
		unit.setShowClient(courseExcelBean.getShowClient());
		unit.setTitle(courseExcelBean.getUnitName());
		unit.setUnitType(courseExcelBean.getUnitType());
		unit.setSeqNum(courseExcelBean.getSeqNum());

		// Parent and source names are looked up in the database for this course, so the unit they
		// name must have been saved by an earlier row. A row that names a unit from a later row
		// gets a null link and a "不存在" message.
		if (PropertyUtil.objectNotEmpty(courseExcelBean.getParUnitName())) {
			String parUnitId = findSingleUnitId(fileImportDataBean, courseExcelBean, course, courseExcelBean.getParUnitName());
			unit.setParentUnitId(parUnitId);
		}
		if (PropertyUtil.objectNotEmpty(courseExcelBean.getFromUnitName())) {
			String fromUnitId = findSingleUnitId(fileImportDataBean, courseExcelBean, course, courseExcelBean.getFromUnitName());
			unit.setFromUnitId(fromUnitId);
			unit.setFromUnitName(courseExcelBean.getFromUnitName());
		}

		// A courseware unit first gets its own courseware record, and that record's id becomes the
		// unit's entityId. uploadCoursewareToServer later reads it back by that id.
		if (Unit.UNIT_TYPE_COURSEWARE == unit.getUnitType()) {//如果单元的类型为单元课件，则需要保存课件
			CoursewareBean courseware = new CoursewareBean();
			courseware.setCoursewareTitle(unit.getTitle());
			courseware.setCoursewareType(courseExcelBean.getCoursewareType());
			courseware.setMediaServiceCode(courseExcelBean.getMediaServiceCode());
			courseware.setUserId(course.getModifyUserId());
			courseware.setEditTime(unit.getModifyTime());
			coursewareService.addCourseware(courseware);
			unit.setEntityId(courseware.getCoursewareId());
			// Links the new courseware id to this import's result id in the shared cache.
			solveRaCache.put(courseware.getCoursewareId(), fileImportDataBean.getImportResultId());
		}
		// A failed insert is recorded but the unit is still returned. The cleared import flag then
		// stops modifySingleExcel from running any upload for it.
		try {
			unitService.addUnit(unit);
		} catch (Exception e) {
			e.printStackTrace();
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]章节名称为[" + unit.getTitle() + "]的章节导入失败。具体原因请联系管理员。<br/>"));
		}
		return unit;
	}

	/**
	 * Returns the id of the single unit with this name in the course. When there is no match or
	 * more than one, it returns null, clears the row and import flags and adds a message.
	 */
	private String findSingleUnitId(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course, String unitName) {
		UnitQuery unitQuery = new UnitQuery();
		unitQuery.setQueryCourseId(course.getCourseId());
		unitQuery.setQueryUnitName(unitName);
		List<Unit> unitList = unitService.findUnitListByUnitName(unitQuery);
		if (PropertyUtil.objectNotEmpty(unitList)) {
			if (unitList.size() <= 1) {
				return unitList.get(0).getUnitId();
			} else {
				courseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + course.getCourseName() + "]章节名称为[" + unitName + "]的章节存在多个。<br />"));
				return null;
			}
		} else {
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + course.getCourseName() + "]章节名称为[" + unitName + "]的章节不存在。<br />"));
			return null;
		}
	}

	/**
	 * 处理课程图片信息
	 * 1、生成相应的图片
	 * 2、保存图片
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @param course
	 * @throws
	 */
	private void saveCourseImage(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course) {
		// An empty picture path means the course keeps no image and no attachment is written.
		if (!PropertyUtil.objectNotEmpty(courseExcelBean.getPicPath())) {
			return;
		}
		File picFile = new File(fileImportDataBean.getUploadTempFolder() + "/" + courseExcelBean.getPicPath());
		String defaultImageId = "";
		try {
			// The attachment group id from changeImage becomes the course's default image id. If
			// conversion fails, the image is not stored and the row is marked failed.
			defaultImageId = changeImage(picFile);
		} catch (Exception e) {
			e.printStackTrace();
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + course.getCourseName() + "]对应的图片插入失败。<br />"));
			return;
		}
		CourseImage courseImg = new CourseImage();
		courseImg.setCourseId(course.getCourseId());
		courseImg.setDefaultImageId(defaultImageId);
		courseService.updateCourseImage(courseImg);

	}

	/**
	 * 将图片转换成相应的大，中，小，
	 *
	 * @param sourceFile
	 * @return
	 */
	private String changeImage(File sourceFile) throws Exception {
		//0、产生GUID（用来作为相应的唯一条件）
		String groupId = UUID.randomUUID().toString();
		// Finds the default image service from module config. Its save location is where the
		// source and every copy are stored.
		String defultImageService = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DEFULT_IMAGE_SERVICE");
		MediaServiceBean picMediaService = mediaServiceService.findMediaServiceByCode(defultImageService);
		//1、保存源文件
		AttachmentBean attrSource = new AttachmentBean();
		attrSource.setUpload_time(Calendar.getInstance().getTimeInMillis());
		attrSource.setAttach_group_id(groupId);
		// The source file is stored first, under the new group id.
		attachmentService.saveAttachment(attrSource,sourceFile.getAbsolutePath(), picMediaService.getSaveLocation());
		//2、获取各种尺寸
		File yuImage = new File(sourceFile.getParent(), groupId + "_" + ImageServiceBean.YT_CODE + ".jpg");
		File lgImage = new File(sourceFile.getParent(), groupId + "_" + ImageServiceBean.DT_CODE + ".jpg");
		File mdImage = new File(sourceFile.getParent(), groupId + "_" + ImageServiceBean.ZT_CODE + ".jpg");
		File smImage = new File(sourceFile.getParent(), groupId + "_" + ImageServiceBean.XT_CODE + ".jpg");

		List<File> fileList = new ArrayList<File>();
		fileList.add(yuImage);
		fileList.add(lgImage);
		fileList.add(mdImage);
		fileList.add(smImage);
		AttachmentBean attr = null;
		//3、处理生成
		String basePath = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "IMAGEMAGICK_INSTALL_DIR");
		// Every target is made from the same source by the same call: converted through
		// ImageMagick when the name does not end in .jpg in any case, or copied byte for byte
		// otherwise. Each result is saved as an attachment in the group.
		for (File fi : fileList) {
			//转换格式
			if (!sourceFile.getName().toLowerCase().endsWith(".jpg")) {
				ConvertFactory.newInstance(ConverterType.IMAGE_TO_JPG, basePath).convert(sourceFile, fi);
			} else {//直接复制
				FileUtils.copyFile(sourceFile, fi);
			}
			//保存附件
			attr = new AttachmentBean();
			attr.setUpload_time(Calendar.getInstance().getTimeInMillis());
			attr.setAttach_group_id(groupId);
			attachmentService.saveAttachment(attr,fi.getAbsolutePath(),picMediaService.getSaveLocation());
		}
		// All five attachments share this id, so the id alone refers to the whole image set.
		return groupId;
	}

	/**
	 * 保存课程大纲
	 *
	 * @param courseExcelBean
	 * @param course
	 * @throws
	 */
	private void saveCourseContent(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course) {
		// Stores the content that checkExcel read from the row's content file. Its time comes from
		// the row's publish time, or the current time when that is empty, which is the same rule
		// saveCourseToDB uses.
		CourseContent courseContent = new CourseContent();
		courseContent.setContentStr(courseExcelBean.getContent());
		courseContent.setCourseId(course.getCourseId());
		courseContent.setModifyTime(PropertyUtil.objectNotEmpty(courseExcelBean.getPublishTime()) ? courseExcelBean.getPublishTime() : new Date());
		try {
			courseService.updateCourseContent(courseContent);
		} catch (Exception e) {
			e.printStackTrace();
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + course.getCourseName() + "]的行内容插入失败。<br />"));
		}
	}

	/**
	 * 保存课程教师信息
	 *
	 * @param courseExcelBean
	 * @param course
	 * @throws
	 */
	private void saveCourseTeacher(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course) {
		// Uses only the ids that dealTeachers resolved. An empty or missing list saves no links.
		if (PropertyUtil.objectNotEmpty(courseExcelBean.getTeacherIdList())) {
			List<CourseTeacherBean> courseTeacherList = new ArrayList<CourseTeacherBean>();
			CourseTeacherBean courseTeacher = null;
			for (String teacherId : courseExcelBean.getTeacherIdList()) {
				courseTeacher = new CourseTeacherBean();
				courseTeacher.setCourseId(course.getCourseId());
				courseTeacher.setTeacherId(teacherId);
				courseTeacherList.add(courseTeacher);
			}
			courseTeacherService.addCourseTeacher(courseTeacherList);
		}

	}

	/**
	 * 1、保存课程基本信息
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @return Course
	 * @throws
	 */
	private Course saveCourseToDB(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean) {
		// Teacher type comes from the row after dealTeachers has set it. It is automatic when no
		// names were given, and manual when names were given without a type.
		Course course = new Course();
		course.setTeacherType(courseExcelBean.getTeacherSrcType());
		// For manual teachers the raw comma-separated names become the course author, and no links
		// to the teacher store are made.
		if (CourseConstant.COURSE_TEACHER_TYPE_MANUAL.equals(courseExcelBean.getTeacherSrcType())) {
			course.setAuthor(courseExcelBean.getTeacherNames());
		}
		course.setCourseName(courseExcelBean.getCourseName());
		course.setCourseProp(courseExcelBean.getCourseProp());
		course.setCourseTime(courseExcelBean.getCourseTime());
		course.setCourseType(courseExcelBean.getCourseType());
		course.setCourseYear(courseExcelBean.getCourseYear() + "");
		course.setDescription(courseExcelBean.getDescription());
		// An empty score becomes 0. A non-numeric score makes Float.parseFloat throw, and the
		// catch in modifySingleExcel reports it before any course is added.
		course.setStudyScore(PropertyUtil.objectNotEmpty(courseExcelBean.getStudyScore()) ? Float.parseFloat(courseExcelBean.getStudyScore()) : 0f);
		course.setTimePercent(courseExcelBean.getTimePercent());
		course.setModifyUserId(fileImportDataBean.getSwbUser().getEntityID());
		course.setModifyUserName(fileImportDataBean.getSwbUser().getName());
		// The publish time from the sheet, if present, is used as the modify time, otherwise the
		// current time.
		course.setModifyTime(PropertyUtil.objectNotEmpty(courseExcelBean.getPublishTime()) ? courseExcelBean.getPublishTime() : new Date());
		// addCourse must give this object its course id, because every later save reads
		// getCourseId from it.
		courseService.addCourse(course);
		return course;
	}

	/**
	 * 保存课程分类
	 */
	private void saveCourseClassify(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean, Course course) {
		// The course gets exactly one classification, whose id dealClassify resolved from the
		// row's classification name.
		List<Classification> classificationList = new ArrayList<Classification>();
		Classification currentClassify = new Classification();
		currentClassify.setClassifyId(courseExcelBean.getClassifyId());
		currentClassify.setClassifyName(courseExcelBean.getClassifyName());
		currentClassify.setCourseId(course.getCourseId());
		classificationList.add(currentClassify);
		try {
			// A failure is recorded on the row and the import, and the course stays saved without
			// a classification.
			classificationService.saveOrUpdateClassification(course.getCourseId(), classificationList);
		} catch (Exception e) {
			e.printStackTrace();
			courseExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + course.getCourseName() + "]，类别为[" + courseExcelBean.getClassifyName() + "]的行课程分类插入失败。<br />"));
		}
	}

	/**
	 * Checks every row and fills in its resolved codes and ids, in three passes over the data. The
	 * first pass works per row, the second checks parent and source unit names, and the third
	 * checks course names against the database.
	 */
	private void checkExcel(FileImportDataBean fileImportDataBean) {
		ExcelImportResult excelImportResult = fileImportDataBean.getExcelImportResult();
		// courseMap maps course name to unit name to the number of rows with that pair.
		// classifyMap and teacherMap cache lookups by name for the whole sheet.
		List<CourseExcelBean> courseExcelList = (List<CourseExcelBean>) excelImportResult.getResultList();
		Map<String, Map<String, Integer>> courseMap = new HashMap<String, Map<String, Integer>>();
		Map<String, String> classifyMap = new HashMap<String, String>();
		Map<String, String> teacherMap = new HashMap<String, String>();
		//查询所有的课程运行权限
		List<DictDto> courseAuthList = DictHelper.findListDictByCode("course_auth");
		//查询所有的课程属性
		List<DictDto> coursePropList = DictHelper.findListDictByCode("course_type");
		//查询所有的课程类型
		List<DictDto> unitTypeList = DictHelper.findListDictByCode("unit_type");
		//查询所有的课件类型
		List<DictDto> coursewareTypeList = DictHelper.findListDictByCode("courseware_type");

		int successCount = 0;
		int failCount = 0;
		// A 1-based position in the row list. failMap uses the same key, so the second pass can
		// tell which rows already failed.
		int fstIndex = 0;
		Map<Integer, CourseExcelBean> failMap = new HashMap<Integer, CourseExcelBean>();
		for (CourseExcelBean courseExcelBean : courseExcelList) {
			fstIndex++;
			//名称判断，是否重复
			dealCourseName(fileImportDataBean, courseMap, courseExcelBean);
			//分类判断，是否存在
			dealClassify(fileImportDataBean, classifyMap, courseExcelBean);
			//课程老师判断，是否存在
			dealTeachers(fileImportDataBean, teacherMap, courseExcelBean);

			// Each dictionary lookup turns the sheet's display text into a stored value. An empty
			// result leaves the row's field unchanged, and the unit-type value is compared next.
			String dictValue = null;
			//课程运行权限处理
			dictValue = courseExcelBean.getCourseTypeDesc();
			String courseAuth = findRealValueByDict(fileImportDataBean, courseExcelBean, courseAuthList, dictValue);
			if (PropertyUtil.objectNotEmpty(courseAuth)) {
				courseExcelBean.setCourseType(courseAuth);
			}
			//课程属性处理

			dictValue = courseExcelBean.getCoursePropDesc();
			String courseProp = findRealValueByDict(fileImportDataBean, courseExcelBean, coursePropList, dictValue);
			if (PropertyUtil.objectNotEmpty(courseProp)) {
				courseExcelBean.setCourseProp(courseProp);
			}
			//单元类型的判断及替换

			dictValue = courseExcelBean.getUnitTypeStr();
			String unitType = findRealValueByDict(fileImportDataBean, courseExcelBean, unitTypeList, dictValue);
			if (PropertyUtil.objectNotEmpty(unitType)) {
				courseExcelBean.setUnitType(Integer.valueOf(unitType));
			}

			//课件类型的判断及替换
			dictValue = courseExcelBean.getCoursewareTypeStr();
			String coursewareType = findRealValueByDict(fileImportDataBean, courseExcelBean, coursewareTypeList, dictValue);
			if (PropertyUtil.objectNotEmpty(coursewareType)) {
				courseExcelBean.setCoursewareType(Integer.valueOf(coursewareType));
			}


			String courseName = courseExcelBean.getCourseName();
			//判断图片是否存在相应的替换
			if (PropertyUtil.objectNotEmpty(courseExcelBean.getPicPath())) {
				// The folder check runs first and && short-circuits, so the existence check only
				// runs for paths that resolve inside the upload folder.
				if (!(verifyFileInFolder(fileImportDataBean, courseName, courseExcelBean.getPicPath())
						&& verifyFileExist(fileImportDataBean, courseName, courseExcelBean.getPicPath()))) {
					courseExcelBean.setExcuteFlag(false);
				}
			}

			// The content path only has to be inside the folder. Its text is read through
			// fillRealContent, and empty text fails the row.
			if (PropertyUtil.objectNotEmpty(courseExcelBean.getContentPath())) {
				if (!verifyFileInFolder(fileImportDataBean, courseName, courseExcelBean.getContentPath())) {
					courseExcelBean.setExcuteFlag(false);
				} else {
					String content = fillRealContent(fileImportDataBean, courseName, courseExcelBean.getContentPath());
					if (PropertyUtil.objectNotEmpty(content)) {
						courseExcelBean.setContent(content);
					} else {
						courseExcelBean.setExcuteFlag(false);
					}
				}
			}

			if (PropertyUtil.objectNotEmpty(courseExcelBean.getUploadFilePath())) {
				if (!(verifyFileInFolder(fileImportDataBean, courseName, courseExcelBean.getUploadFilePath())
						&& verifyFileExist(fileImportDataBean, courseName, courseExcelBean.getUploadFilePath()))) {
					courseExcelBean.setExcuteFlag(false);
				}
			}
			//不同单元类型进行判断
			//首先判断是否是课件类型，并判断其是否存在
			if ("2".equals(unitType)) {//单元课件
				if (PropertyUtil.objectNotEmpty(courseExcelBean.getUploadFilePath()) && PropertyUtil.objectNotEmpty(courseExcelBean.getMediaServiceCode()) && PropertyUtil.objectNotEmpty(coursewareType)) {
					if (!verifyMediaType(fileImportDataBean, courseExcelBean)) {
						courseExcelBean.setExcuteFlag(false);
					}
				} else {
					courseExcelBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseName + "]，章节名称为[" + courseExcelBean.getUnitName() + "]的点播课件课件类型，媒体服务及文件路径均不能为空。<br />"));
				}
			}
			//如果类型为考试类型的，则也需要判断相应的考试规则及文件是否都存在
			if ("4".equals(unitType)) {//如果是考试类型
				// When the unit-type value is "4", the exam path needs a dot. The rule file path
				// is built by inserting "_rule" before the last suffix, for example exam/q1.xls
				// becomes exam/q1_rule.xls, and that file must exist inside the upload folder.
				if (!PropertyUtil.objectNotEmpty(courseExcelBean.getUploadFilePath()) || courseExcelBean.getUploadFilePath().lastIndexOf(".") < 0) {
					courseExcelBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseName + "]，章节名称为[" + courseExcelBean.getUnitName() + "]的考试文件路径不能为空且须包含文件后缀。<br />"));
				} else {
					String examSuff = courseExcelBean.getUploadFilePath().substring(courseExcelBean.getUploadFilePath().lastIndexOf(".") + 1);
					String examRulePath = courseExcelBean.getUploadFilePath().substring(0, courseExcelBean.getUploadFilePath().lastIndexOf(".")) + "_rule." + examSuff;
					if (!(verifyFileInFolder(fileImportDataBean, courseName, examRulePath)
							&& verifyFileExist(fileImportDataBean, courseName, examRulePath))) {
						courseExcelBean.setExcuteFlag(false);
					}
					// The derived rule path is stored even when its check failed. dealExamRule
					// reads it later.
					courseExcelBean.setExamRulePath(examRulePath);
				}
			}
			if (courseExcelBean.isExcuteFlag()) {
				successCount++;
			} else {
				failCount++;
				failMap.put(fstIndex, courseExcelBean);
			}
		}
		// Second pass. Parent and source names must match units listed in the same course in this
		// sheet. A row that passed the first pass but fails here moves from the success count to
		// the fail count, and a row already in failMap is not counted twice.
		int secIndex = 0;
		for (CourseExcelBean courseExcelBean : courseExcelList) {
			secIndex++;
			String parUnitName = courseExcelBean.getParUnitName();
			String srcUnitName = courseExcelBean.getFromUnitName();
			String courseName = courseExcelBean.getCourseName();
			boolean checkParFlag = checkLinkUnitName(fileImportDataBean, courseMap, parUnitName, courseName);
			boolean checkSrcFlag = checkLinkUnitName(fileImportDataBean, courseMap, srcUnitName, courseName);
			if (checkParFlag && checkSrcFlag) {
			} else {
				if (PropertyUtil.objectNotEmpty(failMap.get(secIndex))) {
				} else {
					successCount--;
					failCount++;
				}
			}
		}
		//得到数据库中的课程，如果存在，则退出导入
		Iterator<Map.Entry<String, Map<String, Integer>>> entries = courseMap.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<String, Map<String, Integer>> entry = entries.next();
			//数据库中进行相同名字的查找
			List<String> courseIdList = courseService.findTheSameCourseByCourseName(entry.getKey());
			if (PropertyUtil.objectNotEmpty(courseIdList)) {
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("名称为[" + entry.getKey() + "]的课程，数据库已存在。<br />"));
			}
		}
	}

	/**
	 * 判断文件路径是否位于上传临时目录之内
	 */
	private boolean verifyFileInFolder(FileImportDataBean fileImportDataBean, String courseName, String filePath) {
		// Returns true only when the path resolves strictly below the upload folder. For example,
		// with folder /up the path ../etc/x resolves to /etc/x and is rejected, and an empty path
		// resolves to the folder itself and is also rejected.
		boolean inside = false;
		try {
			// Canonical paths resolve "..", "." and symbolic links before the prefix test, so a
			// path cannot pass the test as written and then point outside the folder.
			File base = new File(fileImportDataBean.getUploadTempFolder() + "/").getCanonicalFile();
			File target = new File(fileImportDataBean.getUploadTempFolder() + "/" + filePath).getCanonicalFile();
			inside = target.toPath().startsWith(base.toPath()) && !target.equals(base);
		} catch (IOException e) {
			inside = false;
		}
		if (!inside) {
			fileImportDataBean.setExcuteFlag(false);
			// The course name and path are HTML-escaped, because the message is assembled as HTML
			// with <br /> separators.
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + HtmlUtils.htmlEscape(courseName, "UTF-8") + "]对应的文件路径[" + HtmlUtils.htmlEscape(filePath, "UTF-8") + "]不正确。<br />"));
		}
		return inside;
	}

	/**
	 * 判断文件类型是否能够通过
	 *
	 * @param fileImportDataBean
	 * @param courseExcelBean
	 * @return
	 * @throws
	 */
	private boolean verifyMediaType(FileImportDataBean fileImportDataBean, CourseExcelBean courseExcelBean) {
		// Needs a non-null courseware type. The switch unboxes it, and the only caller runs after
		// checkExcel has set it from the dictionary.
		boolean flag = true;
		String fileRequiredType = null;
		// The allowed suffixes for courseware types 2, 3, 4 and 6 come from module config. Any
		// other type leaves the value null and is rejected.
		switch (courseExcelBean.getCoursewareType()) {
			case 2://aicc课件
				fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "aiccRequiredType");
				break;
			case 3://Scorm课件
				fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "scormRequiredType");
				break;
			case 4://文档课件
				fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "docRequiredType");
				break;
			case 6://点播视频课件
				fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "videoRequiredType");
				break;
			default:
				break;
		}
		// The suffix is whatever follows the last dot. For example, media/v1.mp4 gives mp4, and a
		// path with no dot gives the whole path.
		String fileSuff = courseExcelBean.getUploadFilePath().substring(courseExcelBean.getUploadFilePath().lastIndexOf(".") + 1);
		// The suffix passes if its trimmed text occurs anywhere in the configured string.
		if (null == fileRequiredType || fileRequiredType.indexOf(fileSuff.trim()) < 0) {
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为["
							+ courseExcelBean.getCourseName() + "]，"+"课件类型为[" + courseExcelBean.getCoursewareTypeStr() + "]的章节不支持" + fileSuff + "格式的上传。<br />"));
			flag = false;
		}
		return flag;
	}

	/**
	 * 判断关联的章节，是否存在
	 *
	 * @param fileImportDataBean
	 * @param courseMap
	 * @param linkUnitName
	 * @param courseName
	 * @return
	 * @throws
	 */
	private boolean checkLinkUnitName(FileImportDataBean fileImportDataBean, Map<String, Map<String, Integer>> courseMap, String linkUnitName, String courseName) {
		// An empty link name counts as valid. courseMap.get(courseName) is never null here,
		// because the first pass added every row's course name.
		if (PropertyUtil.objectNotEmpty(courseMap) && PropertyUtil.objectNotEmpty(linkUnitName)) {
			if (!PropertyUtil.objectNotEmpty(courseMap.get(courseName).get(linkUnitName))) {
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseName + "]，章节名称为[" + linkUnitName + "]的章节不存在。<br />"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 记录每个课程下的章节名称，并判断章节名称是否重复
	 *
	 * @param fileImportDataBean
	 * @param courseMap
	 * @param courseExcelBean
	 * @return void
	 * @throws
	 */
	private void dealCourseName(FileImportDataBean fileImportDataBean, Map<String, Map<String, Integer>> courseMap, CourseExcelBean courseExcelBean) {
		// Counts each course and unit name pair. The second and later rows with a pair fail, for
		// example rows (C, U1), (C, U1) fail the second row and leave a count of 2.
		String courseName = courseExcelBean.getCourseName();
		Map<String, Integer> unitMap = null;
		String unitName = courseExcelBean.getUnitName();

		if (PropertyUtil.objectNotEmpty(courseMap.get(courseName))) {
			unitMap = courseMap.get(courseName);
			if (PropertyUtil.objectNotEmpty(unitMap.get(unitName))) {
				//导入文件校验不通过
				courseExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseName + "]，章节名称为[" + unitName + "]的章节名称有重复。<br />"));
				unitMap.put(unitName, unitMap.get(unitName) + 1);
			} else {
				unitMap.put(unitName, 1);
			}
			courseMap.put(courseName, unitMap);
		} else {
			unitMap = new HashMap<String, Integer>();
			unitMap.put(unitName, 1);
			courseMap.put(courseName, unitMap);
		}
	}

	/**
	 * 处理分类及其可能可以获得的相应的类型
	 *
	 * @param classifyMap
	 * @param courseExcelBean
	 * @return void
	 * @throws
	 */
	private void dealClassify(FileImportDataBean fileImportDataBean, Map<String, String> classifyMap, CourseExcelBean courseExcelBean) {
		// A name is looked up in the database only the first time it is seen. Later rows with the
		// same name reuse the cached id.
		String classificationName = courseExcelBean.getClassifyName();
		if (null == classifyMap.get(classificationName)) {
			//如果分类中没有此分类，则进行数据库的查询，并将其在MAP中进行存储
			List<RealClassification> classificationList = classificationService.findClassifiesByName(classificationName);
			if (PropertyUtil.objectNotEmpty(classificationList)) {
				if (classificationList.size() > 1) {
					courseExcelBean.setExcuteFlag(false);
					// An ambiguous or unknown name is cached as an empty id. Later rows with that
					// name then get the empty id without a new message, while the import flag
					// stays cleared from the first row.
					classifyMap.put(classificationName, "");
					fileImportDataBean.setExcuteFlag(false);
					fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("数据库存在多个，课程分类为[" + classificationName + "]的分类。<br />"));
				} else {
					classifyMap.put(classificationName, classificationList.get(0).getClassifyId());
					courseExcelBean.setClassifyId(classificationList.get(0).getClassifyId());
				}
			} else {
				courseExcelBean.setExcuteFlag(false);
				classifyMap.put(classificationName, "");
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程分类为[" + HtmlUtils.htmlEscape(classificationName, "UTF-8") + "]的分类不存在。<br />"));
			}
		} else {
			courseExcelBean.setClassifyId(classifyMap.get(classificationName));
		}
	}

	/**
	 * 处理老师,如果老师为自助查询，则需要处理老师的信息
	 *
	 * @param fileImportDataBean
	 * @param teacherMap
	 * @param courseExcelBean
	 * @throws
	 */
	private void dealTeachers(FileImportDataBean fileImportDataBean, Map<String, String> teacherMap, CourseExcelBean courseExcelBean) {
		// Missing teacher names become an empty string, so the split below runs only when there is
		// text. Names are split on ASCII commas without trimming, so "Li, Wang" gives "Li" and "
		// Wang".
		if (!PropertyUtil.objectNotEmpty(courseExcelBean.getTeacherNames())) {
			courseExcelBean.setTeacherNames("");
		}
		String[] teacherNameArr = null;
		if (PropertyUtil.objectNotEmpty(courseExcelBean.getTeacherNames())) {
			teacherNameArr = courseExcelBean.getTeacherNames().split(",");
		}
		// With no names the type defaults to automatic. With names and no type given, it becomes
		// manual.
		Integer teacherType = CourseConstant.COURSE_TEACHER_TYPE_AUTO;
		if (PropertyUtil.objectNotEmpty(teacherNameArr) && teacherNameArr.length > 0) {
			//有老师信息但未指定来源类型时，默认为手动输入
			teacherType = courseExcelBean.getTeacherSrcType();
			if (null == teacherType) {
				teacherType = CourseConstant.COURSE_TEACHER_TYPE_MANUAL;
			}
			List<String> teacherIdList = new ArrayList<String>();
			//仅在自动关联师资库时查询讲师
			if (CourseConstant.COURSE_TEACHER_TYPE_AUTO.equals(courseExcelBean.getTeacherSrcType())) {
				// Each name must match exactly one teacher, found in teacherMap or in the teacher
				// store. The first name that fails stops the loop, and only the ids found before
				// it are kept.
				for (String teacherName : teacherNameArr) {
					if (PropertyUtil.objectNotEmpty(teacherMap.get(teacherName))) {
						teacherIdList.add(teacherMap.get(teacherName));
					} else {
						List<TeacherInfo> teacherList = courseTeacherService.findTeacherListByTeacherName(teacherName);
						if (PropertyUtil.objectNotEmpty(teacherList)) {
							if (teacherList.size() > 1) {
								courseExcelBean.setExcuteFlag(false);
								fileImportDataBean.setExcuteFlag(false);
								fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]的课程对应的讲师[" + teacherName + "]在师资库存在多个，无法识别。<br />"));
								break;
							} else {
								teacherMap.put(teacherName, teacherList.get(0).getTeacherId());
								teacherIdList.add(teacherList.get(0).getTeacherId());
							}
						} else {
							courseExcelBean.setExcuteFlag(false);
							fileImportDataBean.setExcuteFlag(false);
							fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]的课程对应的讲师[" + teacherName + "]在师资库不存在。<br />"));
							break;
						}
					}
				}
				courseExcelBean.setTeacherIdList(teacherIdList);
			}
		}
		// The resolved type is written back, and saveCourseToDB and saveCourceBasic use it to
		// choose between author text and teacher links.
		courseExcelBean.setTeacherSrcType(teacherType);


	}

	/**
	 * Saves one row. The first row for a course name builds the whole course, and later rows with
	 * that name only add units to the course remembered in courseNameMap.
	 */
	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
		CourseExcelBean courseExcelBean = (CourseExcelBean) singleExcelBean;
		Unit unit = null;
		try {
			String courseName = courseExcelBean.getCourseName();
			// courseNameMap must hold this bean from checkData. Otherwise get returns null and the
			// NullPointerException is caught below as a general failure.
			if (!PropertyUtil.objectNotEmpty(courseNameMap.get(fileImportDataBean).get(courseName))) {//如果没有此课程
				unit = saveCourceBasic(fileImportDataBean, courseExcelBean);
			} else {
				unit = saveCourseUnit(fileImportDataBean, courseExcelBean, courseNameMap.get(fileImportDataBean).get(courseName));
			}
			// Uploads need the import-wide flag, so once any row has failed, the courseware and
			// exam files of later rows are skipped, although their courses and units are still
			// saved.
			if (Unit.UNIT_TYPE_COURSEWARE == unit.getUnitType() && fileImportDataBean.isExcuteFlag()) {//单元类型为单元课件
				uploadCoursewareToServer(fileImportDataBean, courseExcelBean, unit);
			}
			if (Unit.UNIT_TYPE_EXAM == unit.getUnitType() && fileImportDataBean.isExcuteFlag()) {//单元类型为考试
				uploadExamToDB(fileImportDataBean, courseExcelBean, unit);
			}
		} catch (Exception e) {
			// Any exception ends here with a general message. Nothing is rethrown, so the caller
			// never sees an exception from this method.
			e.printStackTrace();
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("课程名称为[" + courseExcelBean.getCourseName() + "]章节名称为[" + courseExcelBean.getUnitName() + "]的章节导入失败。具体原因请联系管理员。<br/>"));
		}

	}
}
