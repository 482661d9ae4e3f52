/*
 * Spring MVC endpoints under /workbench/courseinfo/course for managing courses: create, page
 * through, edit basic info, image and content, enable or disable, publish or withdraw, delete
 * drafts, and upload courseware in steps. Every handler returns an empty view name and puts its
 * result in the Model, or on the bound query object that Spring also exposes to the view. Handlers
 * that record a modifier read the logged-in user from the session attribute
 * "_$CURRENT_SWB_USER$_". preAdd and getCourseById generate a web token that
 * updateOrSaveCourseBasic verifies, so one of them must run before a save. A courseware upload
 * starts with uploadCoursewareFile, which runs command 0 and returns a parameter map with
 * currentCommand "1"; the client then posts that map to uploadFileStep, which advances the counter
 * while more steps remain.
 */
package org.solvera.components.courseinfo.course.web;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.classification.service.IClassificationService;
import org.solvera.components.courseinfo.course.bean.CourseBasic;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseContent;
import org.solvera.components.courseinfo.course.bean.CourseImage;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.course.service.ICourseSupport;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.JudgeHandlerBean;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.ICoursewareHandler;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.SolveRaContext;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * Course控制层
 */
@Controller("org.solvera.components.courseinfo.course.web.CourseController")
@RequestMapping(value = "/workbench/courseinfo/course")
@ModuleResource(name = "课程管理", code = "courseinfo")
public class CourseController {
	/**
	 * Main course service: lookups, paging, basic-info and image and content updates, state
	 * changes and deletes.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;

	/**
	 * Used only by checkResourceUrl to look up classifications by id.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.classification.service.impl.ClassificationServiceImpl")
	private IClassificationService classificationService;

	/**
	 * Reads the course content attachment as text, and stores or deletes course image files.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	/**
	 * Loads, updates and steps courseware records during uploads.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;

	/**
	 * Used only by updateCourseHistory.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseSupportImpl")
	private ICourseSupport courseSupport;

	/**
	 * Resolves a media service by code; used only for AICC and SCORM courseware.
	 */
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;

	@RequestMapping("/updateCourseHistory")
	public String updateCourseHistory(Model model) throws Exception{
		// Model.addAttribute(Object) stores the result under a name Spring derives from its type,
		// not an explicit key.
		model.addAttribute(courseSupport.updateCourse());
		return "";
	}

	@ClientSuccessMessage
	@ModuleOperating(code = "coursemng-manage", name = "新增", type = OperatingType.Save)
	@RequestMapping(value = "/addCourse", method = RequestMethod.POST)
	public String addCourse(Model model,HttpServletRequest request, Course course) throws Exception {
		// Requires a logged-in user in the session under this key; its id and name are stamped on
		// the course as modifier.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		course.setModifyUserId(thisUser.getSwbUserId());
		course.setModifyUserName(thisUser.getUserName());
		courseService.addCourse(course);
		// Returns the course id under queryCourseId, the same parameter name getCourseById takes,
		// so the client can open the new course for editing.
		model.addAttribute("queryCourseId",course.getCourseId());
		return "";
	}

	@ModuleOperating(code = "coursemng-find", name = "列表", type = OperatingType.FindList)
	@RequestMapping(value = "/listCourseByPage")
	public String listCourseByPage(Model model, CourseQuery courseQuery) throws Exception {
		// The page of results is set on courseQuery rather than added by key, because Spring
		// already exposes the bound query object to the view.
		List<CourseBean> resultList = courseService.listCourseByPage(courseQuery);
		courseQuery.setResultList(resultList);
		return "";
	}

	@RequestMapping(value = "/modelListCourseByPage")
	public String modelListCourseByPage(Model model, CourseQuery courseQuery) throws Exception {
		List<CourseBean> resultList = courseService.listCourseByPage(courseQuery);
		courseQuery.setResultList(resultList);
		return "";
	}

	@RequestMapping(value = "/listCourseNotThoseByPage", method = RequestMethod.GET)
	public String listCourseNotThoseByPage(Model model, CourseQuery courseQuery) throws Exception {
		// Accepts GET only and calls a separate service query that excludes some courses; the
		// filter is defined by the service.
		List<CourseBean> resultList = courseService.listCourseNotThoseByPage(courseQuery);
		courseQuery.setResultList(resultList);
		return "";
	}

	@RequestMapping(value = "/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/workbench/courseinfo/course/updateOrSaveCourseBasic")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// A new form starts with the automatic teacher type, and the token generated here is the
		// one updateOrSaveCourseBasic verifies.
		CourseBasic courseBasic = new CourseBasic();
		courseBasic.setTeacherType(CourseConstant.COURSE_TEACHER_TYPE_AUTO);
		model.addAttribute("courseBasic",courseBasic);
		fillDict(model);
		// Tells the view whether the teachers module is present.
		boolean isModuleExist = SolveRaContext.getModuleContext().exist("org.solvera.components.gtteachers");
		model.addAttribute("hasTeacherModule",isModuleExist);
		return "";
	}

	/**
	 * Adds the courseware type, course auth and course type dictionary lists; shared by preAdd and
	 * getCourseById so both forms offer the same choices.
	 */
	private void fillDict(Model model) {
		model.addAttribute("coursewareTypeList",DictHelper.findListDictByCode("courseware_type"));
		model.addAttribute("courseAuthList",DictHelper.findListDictByCode("course_auth"));
		model.addAttribute("courseTypeList",DictHelper.findListDictByCode("course_type"));
	}

	@RequestMapping(value = "/getCourseById")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/workbench/courseinfo/course/updateOrSaveCourseBasic")
	public String getCourseById(Model model,String queryCourseId) throws Exception{
		// Splits one CourseBean into three form beans (basic, image, content) and also exposes the
		// full bean as "course".
		CourseBean course = courseService.getCourseById(queryCourseId);
		CourseBasic courseBasic = new CourseBasic();
		// Copies only properties whose names and types match, so CourseBasic gets the
		// classification list and other shared fields.
		BeanUtils.copyProperties(course,courseBasic);
		/***** 处理二级分类问题，如果二级分类不存在，二级分类的Id需要为根结点的Id ***/
		for(Classification cc :courseBasic.getCourseClassifys()){
			if(!PropertyUtil.objectNotEmpty(cc.getSecondClassifyId()))
				cc.setSecondClassifyId("COURSE_ROOT_ID");
		}
		CourseImage courseImage = new CourseImage();
		courseImage.setCourseId(course.getCourseId());
		courseImage.setDefaultImageId(course.getDefaultImageId());

		CourseContent courseContent = new CourseContent();
		courseContent.setCourseId(course.getCourseId());
		// Content text is loaded only when a content attachment id exists; otherwise contentStr
		// stays unset and the editor starts empty.
		if(PropertyUtil.objectNotEmpty(course.getContentAttaId())){
			courseContent.setContentAttaId(course.getContentAttaId());
			courseContent.setContentStr(attachmentService.readAttachmentToString(course.getContentAttaId()));
		}

		fillDict(model);
		model.addAttribute("courseBasic",courseBasic);
		model.addAttribute("courseImage",courseImage);
		model.addAttribute("courseContent",courseContent);
		model.addAttribute("course",course);
		boolean isModuleExist = SolveRaContext.getModuleContext().exist("org.solvera.components.gtteachers");
		model.addAttribute("hasTeacherModule",isModuleExist);

		return "";
	}

	@ClientSuccessMessage
	@ModuleOperating(code = "coursemng-manage", name = "修改", type = OperatingType.Update)
	@RequestMapping(value="/updateOrSaveCourseBasic")
	public String updateOrSaveCourseBasic(Model model,HttpServletRequest request,@RequestBody CourseBasic courseBasic) throws Exception{
		// Handles both new and existing courses in one service call, from a JSON body; the same
		// bean is then returned to the client.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseService.addOrUpdateCourseBasic(courseBasic,thisUser);
		model.addAttribute(courseBasic);
		return "";
	}

	@Deprecated
	@ClientSuccessMessage
	@ModuleOperating(code = "coursemng-manage", name = "修改", type = OperatingType.Update)
	@RequestMapping(value="/uploadCourseImage")
	public String uploadCourseImage(@RequestParam(value = "file") MultipartFile file,Model model,HttpServletRequest request,@RequestParam(value="queryCourseId") String queryCourseId) throws Exception{
		// An empty upload does nothing and adds no message.
		if(!file.isEmpty()){
			File target = null;
			try{
				// The temp file suffix is the subtype of the MIME type; for example "image/png"
				// gives ".png".
				target = File.createTempFile("courseDefaultImage", "." + file.getContentType().split("/")[1]);
				file.transferTo(target);
				AttachmentBean attachmentBean = new AttachmentBean();
				attachmentBean.setUpload_time(Calendar.getInstance().getTimeInMillis());
				// Stored in the default bucket; attachmentBean.getAttachid() is read afterwards as
				// the new image id.
				attachmentService.saveAttachment(attachmentBean,target.getAbsolutePath(), AttachmentBucketStorageConfig.getDefaultBucket());
				CourseBean course = courseService.getCourseById(queryCourseId);
				// The previous default image attachment is deleted before the course is pointed at
				// the new one.
				if(PropertyUtil.objectNotEmpty(course.getDefaultImageId())){
					attachmentService.deleteAttachment(new String[]{course.getDefaultImageId()});
				}
				CourseImage courseImage = new CourseImage();
				SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
				courseImage.setModifyUserId(thisUser.getSwbUserId());
				courseImage.setModifyUserName(thisUser.getUserName());
				courseImage.setCourseId(queryCourseId);
				courseImage.setDefaultImageId(attachmentBean.getAttachid());
				courseService.updateCourseImage(courseImage);
				ClientMessage.addOptSuccessClientMessage(model);
			}catch(Exception e){
				// Any failure is rethrown wrapped; the finally block removes the temp file on both
				// success and failure.
				throw new Exception(e);
			}finally{
				if(target != null){
					target.delete();
				}
			}
		}
		return "";
	}

	@ModuleOperating(code = "coursemng-manage", name = "启用/停用", type = OperatingType.Update)
	@RequestMapping(value="/updateActiveState",method = RequestMethod.GET)
	public String updateActiveState(Model model,HttpServletRequest request, String[] courseIds,String instructionActiveState) throws Exception{
		// Integer.valueOf throws NumberFormatException for a non-numeric state; a value of 1 means
		// enable, and any other number is worded as disable in the messages.
		CourseQuery courseQuery = new CourseQuery();
		courseQuery.setCourseIds(courseIds);
		courseQuery.setInstructionActiveState(Integer.valueOf(instructionActiveState));
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseQuery.setModifyUserId(thisUser.getSwbUserId());
		courseQuery.setModifyUserName(thisUser.getUserName());
		// With no ids nothing is updated, and no message or count is added.
		if (courseIds != null && courseIds.length > 0) {
			int updatedCount=courseService.updateActiveState(courseQuery);
			// When no course changed state, a warning is added and the count 0 is returned.
			if (updatedCount==0){
				ClientMessage.addClientMessage(model, "", "选择的课程无法"+((1==Integer.valueOf(instructionActiveState))?"启用":"停用"),ClientMessage.severity_level.warning);
				model.addAttribute(updatedCount);
				return "";
			}
			int totalLength=courseIds.length;
			StringBuffer sb=new StringBuffer("课程:");
			// The total is shown only on partial success: 5 ids with 3 updated gives
			// "课程:共5条,本次成功启用3条", while 5 of 5 gives "课程:本次成功启用5条".
			if (updatedCount!=courseIds.length){
				sb.append("共"+totalLength+"条,");
			}
			sb.append("本次成功"+((1==Integer.valueOf(instructionActiveState))?"启用":"停用")+updatedCount+"条");
			ClientMessage.addClientMessage(model, "", sb.toString(),ClientMessage.severity_level.success);
			model.addAttribute(updatedCount);
		}
		return "";
	}

	@ModuleOperating(code = "coursemng-manage", name = "发布/撤销", type = OperatingType.Update)
	@RequestMapping(value="/updatePublishState",method = RequestMethod.GET)
	public String updatePublishState(Model model,HttpServletRequest request, String[] courseIds,String instructionPublishState) throws Exception{
		// Mirrors updateActiveState for publishing: 1 means publish, any other number is worded as
		// withdraw.
		CourseQuery courseQuery = new CourseQuery();
		courseQuery.setCourseIds(courseIds);
		courseQuery.setInstructionPublishState(Integer.valueOf(instructionPublishState));
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseQuery.setModifyUserId(thisUser.getSwbUserId());
		courseQuery.setModifyUserName(thisUser.getUserName());
		// An empty or missing id list skips the update and adds no message.
		if (courseIds != null && courseIds.length > 0) {
			int updatedCount=courseService.updatePublishState(courseQuery);
			if (updatedCount==0){
				ClientMessage.addClientMessage(model, "", "选择的课程无法"+((1==Integer.valueOf(instructionPublishState))?"发布":"撤回"),ClientMessage.severity_level.warning);
				model.addAttribute(updatedCount);
				return "";
			}
			int totalLength=courseIds.length;
			StringBuffer sb=new StringBuffer("课程:");
			// As in updateActiveState, the total count appears in the message only when fewer
			// courses changed than were selected.
			if (updatedCount!=courseIds.length){
				sb.append("共"+totalLength+"条,");
			}
			sb.append("本次成功"+((1==Integer.valueOf(instructionPublishState))?"发布":"撤回")+updatedCount+"条");
			ClientMessage.addClientMessage(model, "", sb.toString(),ClientMessage.severity_level.success);
			model.addAttribute(updatedCount);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/updateCourseContent",method = RequestMethod.POST)
	public String updateCourseContent(Model model,HttpServletRequest request,CourseContent courseContent) throws Exception{
		// Stamps the current user as modifier before the content update.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseContent.setModifyUserId(thisUser.getSwbUserId());
		courseContent.setModifyUserName(thisUser.getUserName());
		courseService.updateCourseContent(courseContent);
		return "";
	}

	@RequestMapping("/checkResourceUrl")
	public String checkResourceUrl(String classifyId, Model model) throws Exception {
		// A non-empty list means the classification still has courses, so a warning is added and
		// isExist is true; an empty or null list gives isExist false.
		List<Classification> list = classificationService.findListClassificationByClassifyId(classifyId);
		if (PropertyUtil.objectNotEmpty(list)) {
			ClientMessage.addClientMessage(model, "温馨提示", "该分类下存在课程不能删除", ClientMessage.severity_level.warning);
		}
		model.addAttribute("isExist", PropertyUtil.objectNotEmpty(list));
		return "";
	}

	@RequestMapping("/uploadCoursewareFile")
	public String uploadCoursewareFile(@RequestParam(value = "file") MultipartFile file,Model model,HttpServletRequest request,CoursewareBean courseware) throws Exception{

		// The submitted courseware is saved before the media-service check, so its fields are
		// persisted even when that check throws.
		coursewareService.updateCourseware(courseware);
		if (!PropertyUtil.objectNotEmpty(courseware.getMediaServiceCode())){
			throw new Exception("上传媒体文件时，媒体服务不能为空");
		}
		// The handler is chosen by courseware type, and is given the courseware and the uploaded
		// file before any command runs.
		ICoursewareHandler icch=JudgeHandlerBean.getBasicHandlerBean(courseware.getCoursewareType());
		icch.initCommand(courseware, file, null);
		Map<String,String> paraMap=new HashMap<>();
		// Command 0 is the initial upload step; later steps run through uploadFileStep.
		paraMap.put("currentCommand", "0");
		String mediaServiceCode="";
		String courseMediaServiceCode="";
		// AICC and SCORM packages also need the media service's void service code. If no service
		// matches the code, both local codes stay "" and the map gets no codes. Other types keep
		// only the courseware's own code.
		if(CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType()) || CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())){
			MediaServiceBean mediaService= mediaServiceService. findMediaServiceByCode(courseware.getMediaServiceCode());
			if (PropertyUtil.objectNotEmpty(mediaService)){
				paraMap.put("mediaServiceCode", courseware.getMediaServiceCode());
				paraMap.put("coursezipMediaServiceCode",mediaService.getVoidService());
				courseMediaServiceCode=mediaService.getVoidService();
				mediaServiceCode=courseware.getMediaServiceCode();
			}
		}else{
			mediaServiceCode=courseware.getMediaServiceCode();
		}
		CoursewareHandlerMsg uploadChm = null;
		try{
			// If doCommand throws, the courseware is marked UPLOAD_FAIL (saved only if it has an
			// id) and the handler returns without rethrowing.
			uploadChm=icch.doCommand(paraMap);
		}catch (Exception e) {

			courseware.setMediaDealStatus(Unit.UPLOAD_FAIL);
			if (PropertyUtil.objectNotEmpty(courseware.getCoursewareId())){
				coursewareService.updateCourseware(courseware);
			}
			model.addAttribute(uploadChm);
			return "";
		}
		// The handler's parameter map becomes the request body for the next uploadFileStep call,
		// with currentCommand "1" and the codes resolved above.
		if (PropertyUtil.objectNotEmpty(uploadChm.getPara())){
			uploadChm.getPara().put("coursewareId", courseware.getCoursewareId());
			uploadChm.getPara().put("coursezipMediaServiceCode", courseMediaServiceCode);
			uploadChm.getPara().put("mediaServiceCode", mediaServiceCode);
			uploadChm.getPara().put("currentCommand", "1");
			uploadChm.getPara().put("courseware_type", courseware.getCoursewareType()+"");
		}
		// A result that reports failure marks the courseware UPLOAD_FAIL, but the result is still
		// returned to the client.
		if (!uploadChm.isSuccess()){
			courseware.setMediaDealStatus(Unit.UPLOAD_FAIL);
			if (PropertyUtil.objectNotEmpty(courseware.getCoursewareId())){
				coursewareService.updateCourseware(courseware);
			}
		}
		model.addAttribute(uploadChm);
		return "";
	}

	@RequestMapping(value = "/uploadFileStep",method = RequestMethod.POST)
	public String uploadFileStep(Model model,HttpServletRequest request, @RequestBody Map<String,String> stepParaMap) throws Exception{
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// The courseware is looked up by the id that uploadCoursewareFile put into the step map.
		String coursewareId=stepParaMap.get("coursewareId");
		CoursewareBean coursewareBean=coursewareService.findCoursewareById(coursewareId);
		Integer coursewareLength=coursewareBean.getCoursewareLength();
		// The stored length is divided by 60 with integer division before the step runs, so 150
		// becomes 2.
		if (PropertyUtil.objectNotEmpty(coursewareLength)){
			coursewareLength=coursewareLength/60;
			coursewareBean.setCoursewareLength(coursewareLength);
		}
		// The current step number is parsed before modifyFileStep, because the next step number is
		// derived from it.
		Integer currentCommand=Integer.valueOf(stepParaMap.get("currentCommand"));
		CoursewareHandlerMsg uploadStepBean=coursewareService.modifyFileStep(coursewareBean, stepParaMap, thisUser);
		// Only when another step remains is currentCommand advanced, for example "1" to "2";
		// otherwise the returned map keeps its value.
		if (uploadStepBean.isHasNext()){
			uploadStepBean.getPara().put("currentCommand", (currentCommand+1)+"");
		}
		model.addAttribute("coursewareHandlerMsg", uploadStepBean);
		// The edit time is cleared, and the divided length is set again after modifyFileStep,
		// before the bean is returned.
		coursewareBean.setEditTime(null);
		coursewareBean.setCoursewareLength(coursewareLength);
		model.addAttribute("coursewareBean", coursewareBean);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/updateCourseField")
	public String updateCourseField(Model model,HttpServletRequest request,Course course) throws Exception{
		// Stamps the current user as modifier before the partial course update.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		course.setModifyUserId(thisUser.getSwbUserId());
		course.setModifyUserName(thisUser.getUserName());
		courseService.updateCourse(course);
		return "";
	}

	@ModuleOperating(code="coursemng-manage",type=OperatingType.Delete,name="课程删除")
	@RequestMapping("/deleteCourseByIds")
	public String deleteCourseByIds(String[] ids, Model model, HttpServletRequest request) throws Exception{
		// A null or empty id array deletes nothing and adds no message.
		if (ids != null && ids.length > 0) {
			// 草稿状态才能直接删除
			List<String> canDeleteIdList = courseService.findDraftCourseIdsByIds(ids);
			// If none of the selected courses qualify, a warning and the count 0 are returned and
			// no delete runs.
			if(!PropertyUtil.objectNotEmpty(canDeleteIdList)){
				ClientMessage.addClientMessage(model, "", "选择的课程无法删除",ClientMessage.severity_level.warning);
				model.addAttribute(0);
				return "";
			}
			// Only the qualifying ids are deleted. The message shows the total when some were
			// skipped: 4 ids with 2 deleted gives "课程:共4条,本次成功删除2条".
			int delCol = courseService.deleteCourseByIds(canDeleteIdList.toArray(new String[canDeleteIdList.size()]));
			int totalLength = ids.length;
			StringBuffer sb = new StringBuffer("课程:");
			if(delCol != ids.length) {
				sb.append("共"+totalLength+"条,");
			}
			sb.append("本次成功删除"+delCol+"条");
			ClientMessage.addClientMessage(model, "", sb.toString(), ClientMessage.severity_level.success);
			model.addAttribute(delCol);
		}
		return "";
	}
}
