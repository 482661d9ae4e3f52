/*
 * Spring MVC controller for teacher records under /workbench/teachers, covering list queries,
 * add/edit, enable/disable, delete, photo upload, role lookup and the current user's own teacher
 * record. List handlers put the service result into the bound query object, and the other handlers
 * put their results and messages into the Model. Each handler returns an empty string, so results
 * travel only through the model and query. The editor opened by preAdd or findTeachers generates a
 * web token that saveOrUpdateTeachers verifies, so a save is expected to follow one of those two
 * calls. Handlers that need the operator read it from the session attribute
 * "_$CURRENT_SWB_USER$_".
 */
package org.solvera.components.gtteachers.teacher.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtteachers.base.CustomTeacherException;
import org.solvera.components.gtteachers.base.TeacherConstant;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.securityworkbench.bean.CustomSwbUserException;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.IDictCacheService;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * The bean is registered under its full class name, which matches the qualifier style used for the
 * injected services. The ModuleResource code "teachers" is the prefix of the operation codes
 * teachers.find and teachers.manage declared on the handlers below.
 */
@Controller(value="org.solvera.components.gtteachers.teacher.web.TeachersController")
@RequestMapping(value="/workbench/teachers")
@ModuleResource(name="师资管理",code="teachers")
public class TeachersController {

	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teacher.service.impl.TeachersServiceImpl")
	private ITeachersService teachersService;
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl")
	private IDictCacheService dictCacheService;
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	IRoleService roleService;
	
	@InitBinder
	public void initBinder(HttpServletRequest request,ServletRequestDataBinder binder) throws Exception{
		// Every Date field bound by this controller is parsed with the yyyy-MM-dd pattern
		// (four-digit year, then month, then day). Because allowEmpty is true, an empty request
		// value binds as null rather than failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * 查询老师列表
	 * @param query 老师查询类
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/findTeachersList")
	@ModuleOperating(code="teachers.find",name="列表",type=OperatingType.FindList)
	public String findList(@ModelQuery("query")TeachersQuery query, HttpServletRequest request, Model model)throws Exception
	{
		//查询老师类型字典
		List<DictDto> teacherTypeDictList = dictCacheService.findListDictByCode("teacher_type");
		//查询授课领域字典
		List<DictDto> skillFieldDictList = dictCacheService.findListDictByCode("skill_field");
		// The two dictionary lists (teacher types and skill fields) go to the model for the page's
		// filters, while the teacher rows go back inside the query object itself.
		List<TeachersBean> resultList=teachersService.findTeachersList(query);
		query.setResultList(resultList);
		model.addAttribute("teacherTypeList", teacherTypeDictList);
		model.addAttribute("skillFieldList", skillFieldDictList);
		return "";
	}
	
	/**
	 * 查询全部老师列表(不分页)
	 * @param query 老师查询类
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/findAllTeachersList")
	public String findAllTeachersList(@ModelQuery("query")TeachersQuery query, HttpServletRequest request, Model model)throws Exception
	{
		// The page size is forced to -1 before the same service call findList uses, which the
		// method's doc ties to returning every matching teacher unpaged. No dictionaries are added
		// here.
		query.setPageSize(-1);
		List<TeachersBean> resultList = teachersService.findTeachersList(query);
		query.setResultList(resultList);
		return "";
	}
	
	
	/**
	 * 模拟班级设置老师-查询所有老师
	 * @param query 老师
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/findListChoose")
	public String findListChoose(@ModelQuery("query")TeachersQuery query, HttpServletRequest request, Model model)throws Exception
	{

		// Like findThoseTeacherList below, this returns its rows only through query.setResultList
		// and adds nothing else to the model.
		List<TeachersBean> resultList=teachersService.findTeacherListNotThose(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 班级设置老师已选
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/findThoseTeacherList")
	public String findThoseTeacherList(@ModelQuery("query")TeachersQuery query, HttpServletRequest request, Model model)throws Exception
	{
		List<TeachersBean> resultList=teachersService.findThoseTeacherList(query);
		query.setResultList(resultList);
		return "";
	}
	
	
	/**
	 * 预添加
	 * @param model 数据模型
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateTeachers")
	public String preAdd(Model model,HttpServletRequest request)throws Exception{
		// The empty bean is added under Spring's type-derived name (teachersBean). The GENERATE
		// token here is what the VERIFY on saveOrUpdateTeachers checks.
		TeachersBean teachers = new TeachersBean();
		model.addAttribute(teachers);
		return "";
	}
	
	/**
	 * 新增/编辑
	 * @param teachers
	 * @param model 数据模型
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/saveOrUpdateTeachers",method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="teachers.manage",name="新增/修改",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true)TeachersBean teachers,Model model, HttpServletRequest request)throws Exception{
		// Requires a logged-in user stored in the session under the key read below, because its
		// name is dereferenced without a check.
		try {
			//设置操作人
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			// The editor's display name (getName) is recorded here, while uploadUserImg records
			// getUserName instead.
			teachers.setModifyUser(thisUser.getName());
			teachers.setModifyTime(new Date());
			String teachersId=teachers.getTeacherId();
			// A null, empty or whitespace-only ID (for example "  ", which trims to "") means a
			// new teacher. Any other value updates the existing record.
			if(teachersId==null|| "".equals(teachersId.trim())){//添加数据
				// New teachers always start in the enabled state; changeTeacherState is the only
				// handler here that changes it afterwards.
				teachers.setTeacherState(TeacherConstant.TEACHER_STATE_YES);//设置老师启用状态
				TeachersBean result=teachersService.addTeachers(teachers);
				model.addAttribute(result);
			}else{//更新数据
				// The update sends a null head photo, so this form never supplies the photo value;
				// photos are set through uploadUserImg.
				teachers.setTeacherHeadPhoto(null);
				teachersService.updateTeachers(teachers);
			}
		} catch (CustomTeacherException customException) {
			// Each handled exception returns early with its own error message, so the success
			// message at the end is added only when neither is thrown. Any other exception
			// propagates out of the method.
			ClientMessage.addClientMessage(model, "", "当前教师对应的账号已存在，请修改账号", ClientMessage.severity_level.error);
			return "";
		}catch (CustomSwbUserException e) {
			ClientMessage.addClientMessage(model, "", "当前教师对应的教务人员账户已存在，请修改账号", ClientMessage.severity_level.error);
			return "";
		}
		ClientMessage.addOptSuccessClientMessage(model);
		return "";
	}
	
	/**
	 * 教师启用/禁用状态
	 * @param teachers
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/changeTeacherState",method = RequestMethod.POST)
	@ModuleOperating(code="teachers.manage",name="启用/停用",type=OperatingType.Update)
	public String changeTeacherState(TeachersBean teachers,Model model, HttpServletRequest request)throws Exception
	{
		// The bound bean goes straight to updateTeachers. Unlike saveOrUpdateInfo, there is no
		// validation or token here, and no modify user or time is set.
		teachersService.updateTeachers(teachers);
		return "";
	}
	
	/**
	 * 删除师资信息(支持批量删除)
	 * @param request 当前请求
	 * @param model 数据模型
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/deleteTeachersByIds")
	@ModuleOperating(code="teachers.manage",name="删除",type=OperatingType.Delete)
	public String deleteTeachersByIds(HttpServletRequest request,Model model)throws Exception{
		// "ids" may repeat in the request to delete several teachers at once. If it is missing or
		// empty, nothing is deleted and no count is put in the model.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0) {
			int delCol = teachersService.deleteTeachers(ids);
			// The deleted-row count returned by the service is added under Spring's type-derived
			// name for an Integer.
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 查看老师详情
	 * @param model 数据模型
	 * @param id 主键ID
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/findTeachers")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateTeachers")
	@ModuleOperating(code="teachers.find",name="详情",type=OperatingType.Find)
	public String findTeachers(Model model,String id,HttpServletRequest request)throws Exception{
		TeachersBean teachers = teachersService.findTeachersById(id);
		// The default account password is read from configuration under the account service's
		// namespace and returned with the teacher's details.
		String password=ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl","pulgin_defaultPassword");
		teachers.setDefaultPwd(password);
		model.addAttribute(teachers);
		return "";
	}
	
	/**
	 * 教师信息上传图片
	 * @param file 教师图片文件
	 * @param model
	 * @param request
	 * @param teacherId 老师ID
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/uploadUserImg")
	public String uploadUserImg(@RequestParam("file") MultipartFile file,Model model,HttpServletRequest request,@RequestParam("teacherId")String teacherId)throws Exception
    {
		// An empty upload is logged and rejected with an exception before the session or service
		// is touched.
		if (file.isEmpty()){
			logger.info("教师图片上传文件为空");
			throw new Exception("教师图片上传文件为空");
		}
		//获取当前用户
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// A fresh bean carrying only the teacher ID and the modifying user is passed to the
		// service together with the file; the same bean is then exposed in the model.
		TeachersBean teacherImg=new TeachersBean();
		teacherImg.setModifyUser(thisUser.getUserName());
		teacherImg.setTeacherId(teacherId);
		teachersService.updateTeacherImg(teacherImg,file);
		model.addAttribute(teacherImg);
		return "";
    }
	
	@ClientSuccessMessage
	@RequestMapping(value = "/findRoleAllList", method = RequestMethod.GET)
	public String findRoleAllList(Model model, String accountId) {
		AuthRoleDto authRoleDto = new AuthRoleDto();
		// The full role list and hasRole=true are always added. The user's current roles are added
		// only when an account ID is given, by first resolving the account to its base user.
		model.addAttribute("roleList", roleService.findAllRoleList(authRoleDto));
		// 根据账号id查询用户的角色
		if (PropertyUtil.objectNotEmpty(accountId)) {
			BaseUserBean baseUser = baseUserService.findBaseUserByAccountId(accountId);
			model.addAttribute("roleUserList", roleService.findRoleListByUserId(baseUser.getUserId()));
		}
		model.addAttribute("hasRole", true);
		return "";
	}
	
	
	/**
	 * 查询当前登录用户对应的老师信息
	 * @param model
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/findCurrentTeacher")
	public String findCurrentTeacher(Model model,HttpServletRequest request)
	{	
		//获取当前用户
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// The teacher is looked up by the session user's security-workbench user ID. When none is
		// found, the model simply lacks the teacher attribute.
		TeachersBean teacherBean = teachersService.findCurrentTeacher(thisUser.getSwbUserId());
		if(PropertyUtil.objectNotEmpty(teacherBean))
		{
			model.addAttribute(teacherBean);
		}
		return "";
	}
}
