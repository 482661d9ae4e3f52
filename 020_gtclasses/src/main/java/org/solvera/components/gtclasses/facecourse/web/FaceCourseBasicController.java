/*
 * Spring MVC controller for the workbench pages that list, create, edit, enable or disable, and
 * delete face-to-face course records. Every handler returns an empty view name and passes its
 * results back through the Model: lists, beans, warning or success messages, and counts. Handlers
 * that act for a user read the logged-in SwbAuthUser from the session under one fixed attribute
 * key. The preAdd and findFaceCourseBasic handlers generate a web token that
 * saveOrUpdateFaceCourseBasic verifies, so a form must be opened through one of them before it can
 * be saved. Course reads and writes go through the course service, while attachments,
 * classifications, teachers and base users come from their own services.
 */
package org.solvera.components.gtclasses.facecourse.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.facecourse.bean.CourseContent;
import org.solvera.components.gtclasses.facecourse.bean.CourseImage;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicQuery;
import org.solvera.components.gtclasses.facecourse.service.IFaceCourseBasicService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.service.ClassifyService;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/facecoursebasic")
@Controller(value = "org.solvera.components.gtclasses.facecourse.web.FaceCourseBasicController")
@ModuleResource(name="面授课程基本信息管理",code = "faceCourse")
public class FaceCourseBasicController {
    /**
     * Course service used for every query, insert, update, state change and delete in this
     * controller.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecourse.service.impl.FaceCourseBasicServiceImpl")
    private IFaceCourseBasicService faceCourseBasicService;
    /**
     * Reads the stored course-content attachment as text when a course is opened for editing.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
 	private IAttachmentService attachmentService;
    @Resource
    @Qualifier(value="org.solvera.components.gtclassify.classify.service.impl.ClassifyServiceImpl")
    ClassifyService classifyService;
    /**
     * Used only to check whether the current user has a teacher record before the list query runs.
     */
    @Autowired
	@Qualifier(value = "org.solvera.components.gtteachers.teacher.service.impl.TeachersServiceImpl")
	private ITeachersService teachersService;
    /**
     * Supplies the teacher name from the base user record when a save gives teacher ids but no
     * names.
     */
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    /**
     * Request dates bind from the yyyy-MM-dd form, and with allowEmpty set to true an empty field
     * binds to null rather than failing.
     */
    @InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		binder.registerCustomEditor(java.util.Date.class, new CustomDateEditor(new SimpleDateFormat(
				"yyyy-MM-dd"), true));
	}
	/**
	 * Sets the query's teacher flag from the teacher lookup and stores the result list on the
	 * query object rather than on the Model.
	 */
	@RequestMapping("/findFaceCourseBasicList")
	@ModuleOperating(code = "faceCourse-find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") FaceCourseBasicQuery query,HttpServletRequest request, Model model) throws Exception {
		SwbAuthUser thisUser=(SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		TeachersBean teacherBean=teachersService.findCurrentTeacher(thisUser.getSwbUserId());
		// A user with a teacher record gets queryIfTeacher false; a user without one gets true.
		if(PropertyUtil.objectNotEmpty(teacherBean)){
		       query.setQueryIfTeacher(false);
			}else{
			   query.setQueryIfTeacher(true);	
			}
		List<FaceCourseBasicBean> resultList = faceCourseBasicService.findFaceCourseBasicList(query);
		query.setResultList(resultList);
		return "";
	}
	
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateFaceCourseBasic")
	public String preAdd(Model model,HttpServletRequest request,String classifyId) throws Exception {
		// The classifyId argument is replaced by the raw request parameter, so the new bean's
		// classification comes from that parameter.
		classifyId = request.getParameter("classifyId");
		FaceCourseBasicBean faceCourseBasic=new FaceCourseBasicBean();
		faceCourseBasic.setClassifyId(classifyId);
		fillDict(model);
		faceCourseBasic.setClassifyId(classifyId);
		model.addAttribute(faceCourseBasic);
		return "";
	}
	/**
	 * Puts three dictionary lists on the Model, for courseware type, course authority and course
	 * type, so the edit form can fill its drop-downs.
	 */
	private void fillDict(Model model){
		model.addAttribute("coursewareTypeList",DictHelper.findListDictByCode("courseware_type"));
		model.addAttribute("courseAuthList",DictHelper.findListDictByCode("course_auth"));
		model.addAttribute("courseTypeList",DictHelper.findListDictByCode("course_type"));
	}

	/**
	 * Tells a caller whether courses still exist under a classification. A warning is added when
	 * the list is non-empty, and with a blank classifyId nothing is put on the Model, not even
	 * isExist.
	 */
	@RequestMapping("/checkResourceUrl")
	public String checkResourceUrl(String classifyId,Model model) throws Exception{
		FaceCourseBasicQuery query = new FaceCourseBasicQuery();
		if(PropertyUtil.objectNotEmpty(classifyId)){
			query.setQueryClassifyId(classifyId);
			List<FaceCourseBasicBean> list = faceCourseBasicService.findFaceCourseBasicList(query);
			if(PropertyUtil.objectNotEmpty(list)){
				ClientMessage.addClientMessage(model,"温馨提示","该分类下存在课程不能删除",ClientMessage.severity_level.warning);
			}
			model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
		}
		return "";
	}

	@RequestMapping(value = { "/saveOrUpdateFaceCourseBasic" }, method = { RequestMethod.POST })
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "faceCourse-manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true) FaceCourseBasicBean faceCourseBasic, Model model,HttpServletRequest request) throws Exception {
		SwbAuthUser thisUser=(SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// A teacher id list holding a comma is cut at its last comma, so "t1,t2," becomes "t1,t2"
		// and "t1," becomes "t1". The teacher name list is trimmed the same way.
		if(PropertyUtil.objectNotEmpty(faceCourseBasic.getTeacherId())&&faceCourseBasic.getTeacherId().indexOf(',')>-1){
			String teacherId = faceCourseBasic.getTeacherId();
			String teacherid = teacherId.substring(0, teacherId.lastIndexOf(","));
			faceCourseBasic.setTeacherId(teacherid);
			if(PropertyUtil.objectNotEmpty(faceCourseBasic.getTeacherName())) {
				String teacherName = faceCourseBasic.getTeacherName();
				String teachername = teacherName.substring(0, teacherName.lastIndexOf(","));
				faceCourseBasic.setTeacherName(teachername);
			}else{
				// With no names sent, the name comes from the base user found under the already
				// trimmed id, so this works only when that id names a single user.
				BaseUserBean teacherUser = baseUserService.findBaseUserById(faceCourseBasic.getTeacherId());
				faceCourseBasic.setTeacherName(teacherUser.getUserName());
			}
		}
		String faceCourseBasicId = faceCourseBasic.getFaceCourseId();
		if(faceCourseBasicId==null||"".equals(faceCourseBasicId.trim())){
			// New courses start with active state 1 and audit state 10, and record the session
			// user as creator.
			faceCourseBasic.setActiveState(1);
			faceCourseBasic.setAuditState(10);
			
			faceCourseBasic.setCreateUserId(thisUser.getSwbUserId());	

			if (PropertyUtil.objectNotEmpty(faceCourseBasic.getCourseName()) && PropertyUtil.objectNotEmpty(faceCourseBasic.getTeacherName())){
				FaceCourseBasicQuery query = new FaceCourseBasicQuery();
				query.setQueryEqCourseName(faceCourseBasic.getCourseName());
				query.setQueryEqTeacherName(faceCourseBasic.getTeacherName());
				List<FaceCourseBasicBean> findFaceCourseBasicList = faceCourseBasicService.findFaceCourseBasicList(query);
				// For a new course any existing match is a duplicate, so one hit is enough to stop
				// the save with a warning.
				if (findFaceCourseBasicList.size() > 0) {
					ClientMessage.addClientMessage(model, "温馨提示",
							"您的课程的名称和老师名称与其他课程完全一致，请修改相关信息", ClientMessage.severity_level.warning);
					return "";
				}
			}
			FaceCourseBasicBean result=faceCourseBasicService.addFaceCourseBasic(faceCourseBasic);
			model.addAttribute(result);
			ClientMessage.addClientMessage(model, "温馨提示", "修改成功", ClientMessage.severity_level.success);
		}else{
			if (PropertyUtil.objectNotEmpty(faceCourseBasic.getCourseName()) && PropertyUtil.objectNotEmpty(faceCourseBasic.getTeacherName())){
				FaceCourseBasicQuery query = new FaceCourseBasicQuery();
				query.setQueryEqCourseName(faceCourseBasic.getCourseName());
				query.setQueryEqTeacherName(faceCourseBasic.getTeacherName());
				List<FaceCourseBasicBean> findFaceCourseBasicList = faceCourseBasicService.findFaceCourseBasicList(query);
				// When updating, the course may match itself. More than one hit is always a
				// duplicate, and exactly one hit is a duplicate only when its id differs from the
				// id being saved.
				if (findFaceCourseBasicList.size() > 1) {
					ClientMessage.addClientMessage(model, "温馨提示",
							"您的课程的名称和老师名称与其他课程完全一致，请修改相关信息", ClientMessage.severity_level.warning);
					return "";
				}
				if(findFaceCourseBasicList.size() ==1 && !findFaceCourseBasicList.get(0).getFaceCourseId().equals(faceCourseBasic.getFaceCourseId())){
					ClientMessage.addClientMessage(model, "温馨提示","您的课程的名称和老师名称与其他课程完全一致，请修改相关信息", ClientMessage.severity_level.warning);
					return "";
				}
			}
			faceCourseBasicService.updateFaceCourseBasic(faceCourseBasic);
			ClientMessage.addClientMessage(model, "温馨提示", "修改成功", ClientMessage.severity_level.success);
		}
		return "";
	}
	@ClientSuccessMessage
	@RequestMapping("/deleteFaceCourseBasicByIds")
	@ModuleOperating(code = "faceCourse-manage", name = "删除", type = OperatingType.Delete)
	public String deleteFaceCourseBasicByIds(HttpServletRequest request,Model model) throws Exception {
		// Deletes every course whose id appears in the repeated ids parameter and puts the
		// returned count on the Model. A missing or empty parameter deletes nothing and adds no
		// count.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			int delCol = faceCourseBasicService.deleteFaceCourseBasic(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	@RequestMapping("/findFaceCourseBasic")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateFaceCourseBasic")
	@ModuleOperating(code = "faceCourse-find", name = "查询", type = OperatingType.Find)
	public String findFaceCourseBasic(Model model,String id,HttpServletRequest request) throws Exception {
		// The bean is put on the Model before the null check, so a missing id still gives the page
		// a null faceCourseBasicInfo and then returns early.
		FaceCourseBasicBean faceCourseBasic = faceCourseBasicService.findFaceCourseBasicById(id);
		model.addAttribute("faceCourseBasicInfo", faceCourseBasic);
		if(faceCourseBasic == null){
			return "";
		}
		
		// Builds a separate image bean and content bean from the course so the image and content
		// editors can work apart from the main form.
		CourseImage courseImage = new CourseImage();
		courseImage.setCourseId(faceCourseBasic.getFaceCourseId());
		courseImage.setDefaultImageId(faceCourseBasic.getDefaultImageId());
		model.addAttribute("courseImage",courseImage);
		
		CourseContent courseContent = new CourseContent();
		courseContent.setCourseId(faceCourseBasic.getFaceCourseId());
		// The content text is read from its attachment only when the course has a content
		// attachment id; otherwise the content bean holds just the course id.
		if (PropertyUtil.objectNotEmpty(faceCourseBasic.getContentAttaId())) {
			courseContent.setContentAttaId(faceCourseBasic.getContentAttaId());
			courseContent.setContentStr(attachmentService.readAttachmentToString(faceCourseBasic.getContentAttaId()));
		}
		model.addAttribute("courseContent",courseContent);
		
		// Resolves the classification id to a display name for the edit page.
		if(PropertyUtil.objectNotEmpty(faceCourseBasic.getClassifyId())){
			ClassifyDto classify = classifyService.findClassifyId(faceCourseBasic.getClassifyId());
			model.addAttribute("classifyName",classify.getClassifyName());
		}
		fillDict(model);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value="/updateCourseContent", method = {RequestMethod.POST})
	public String updateCourseContent(Model model,HttpServletRequest request,CourseContent courseContent) throws Exception {
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseContent.setModifyUserId(thisUser.getSwbUserId());
		courseContent.setModifyUserName(thisUser.getUserName());
		faceCourseBasicService.updateCourseContent(courseContent);
		return "";
		
	}
	@ModuleOperating(code = "faceCourse-manage", name = "启用/停用", type = OperatingType.Update)
	@RequestMapping(value="/updateActiveState", method = {RequestMethod.GET})
	public String updateActiveState(Model model,HttpServletRequest request,String[] faceCourseIds,Integer activeState) throws Exception {
		FaceCourseBasicBean faceCourseBasicBean = new FaceCourseBasicBean();
		if(faceCourseIds!=null && faceCourseIds.length>0){
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			faceCourseBasicBean.setFaceCourseIds(faceCourseIds);
			faceCourseBasicBean.setTeacherId(thisUser.getSwbUserId());
			faceCourseBasicBean.setTeacherName(thisUser.getUserName());
			faceCourseBasicBean.setActiveState(activeState);
			int updateNum = faceCourseBasicService.updateState(faceCourseBasicBean);
			// A count of zero gives only a warning and a zero count, with no success message.
			if(updateNum==0){
				ClientMessage.addClientMessage(model,"","选择的课程无法"+(1==activeState?"启用":"停用"),ClientMessage.severity_level.warning);
				model.addAttribute(updateNum);
				return "";
			}
			int totalLength = faceCourseIds.length;
			StringBuffer sb = new StringBuffer("课程:");
			// The total is shown only when some courses did not change. For 5 ids with 3 enabled,
			// the message reads "课程:共5条,本次成功启用3条"; when all 5 change it reads "课程:本次成功启用5条".
			if(updateNum!=faceCourseIds.length){
				sb.append("共"+totalLength+"条,");
			}
			sb.append("本次成功"+(1==activeState?"启用":"停用")+updateNum+"条");
			ClientMessage.addClientMessage(model,"",sb.toString(),ClientMessage.severity_level.success);
			model.addAttribute(updateNum);
		}
		return "";
	}
	@ClientSuccessMessage
	@RequestMapping(value="/deleteByCourseId")
	public String deleteByCourseId(String faceCourseId,HttpServletRequest request,Model model) {
		FaceCourseBasicBean faceCourseBasicBean = faceCourseBasicService.findFaceCourseBasicById(faceCourseId);
	    faceCourseBasicBean.setTeacherId("");
	    faceCourseBasicBean.setTeacherName("");
	    faceCourseBasicService.updateFaceCourseBasic(faceCourseBasicBean);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value="/updateImageField")
	public String updateImageField(Model model,HttpServletRequest request,FaceCourseBasicBean faceCourseBasicBean){

		if(PropertyUtil.objectNotEmpty(faceCourseBasicBean.getFaceCourseId())
				&&PropertyUtil.objectNotEmpty(faceCourseBasicBean.getDefaultImageId())){
			faceCourseBasicService.updateFaceCourseBasic(faceCourseBasicBean);
		}
		return "";
	}
}
