/*
 * Spring MVC handlers under /workbench/classstu for the students enrolled in classes: listing,
 * adding, updating, deleting, Excel import and template download, and group settings. Most
 * handlers pass request data straight to IClassStuService and put the result on the Model or on
 * the query object. findList and addClassStu also build lists of organization ids by flattening
 * trees from IOrganizationService through fillOrgChildren. addClassStu checks the class's
 * enrollment deadline and review settings before it saves. The date binder registered in
 * initBinder applies to every handler here.
 */
package org.solvera.components.gtclasses.classstu.web;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuImportExcelBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.gtclasses.classstu.service.IClassStuExcelService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

/**
 * 班级学员信息 前端控制器
 */
@RequestMapping("/workbench/classstu")
@Controller("org.solvera.components.gtclasses.classstu.web.ClassStuController")
@ModuleResource(name="班级学员管理",code="classstu")
public class ClassStuController {

	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
	private IClassBasicInfoService classBasicInfoService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
	private IClassOrganationService classOrgService;

	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;

	/**
	 * Used only by importClassStu, which returns a success flag and message rather than writing to
	 * the response.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuExcelServiceImpl")
	private IClassStuExcelService classStuExcelService;

	/**
	 * Any Date parameter bound for these handlers is parsed as year-month-day separated by
	 * hyphens. The true flag lets an empty value bind as null instead of failing.
	 */
	@InitBinder
	public void initBinder(javax.servlet.http.HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Date 类型转换
		binder.registerCustomEditor(Date.class,new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * 查找班级学员列表
	 */
	@RequestMapping(value = "/findClassStuList")
	public String findList(@ModelQuery("query") ClassStuQuery query,HttpServletRequest request, Model model) throws Exception {
		//如果勾选查询下级组织
		if(PropertyUtil.objectNotEmpty(query.getQuerySubOrgFlag()) && "1".equals(query.getQuerySubOrgFlag())){
			//如果选择了组织
			if(PropertyUtil.objectNotEmpty(query.getQueryOrgIdList())){
				// The chosen org ids are replaced by the ids the organization service returns for
				// each, joined in input order with duplicates kept. For example, selecting X and Y
				// yields X's returned ids followed by Y's.
				List<String> queryOrgList = new ArrayList<String>();
				//循环oldOrgId查询出其子节点
				List<String> oldOrgIdList = query.getQueryOrgIdList();
				for(String oldOrgId:oldOrgIdList){
					List<String> dbOrgIdList = organizationService.findOnlyOrgChildrenId(oldOrgId);
					queryOrgList.addAll(dbOrgIdList);
				}
				query.setQueryOrgIdList(queryOrgList);
			}else{
				//获取管理员权限内组织信息
				String currentUserScope = OrgScopeSessionUtils.getCurrentScope(request);
				// With no scope in the session, no org filter is added and the query runs with
				// whatever org list it already has.
				if(PropertyUtil.objectNotEmpty(currentUserScope)){
					// Each tree root and then its descendants, depth first, go into one list. The
					// same list object is set on the query on every pass, so after the loop it
					// holds every id. If the tree is empty, the query is left unchanged.
					List<OrganizationBean> orgList = organizationService.findOrganizationTree(currentUserScope);
					List<String> orgIdList = new ArrayList<String>();
					for(OrganizationBean orgBean : orgList){
						orgIdList.add(orgBean.getOrganizationId());
						fillOrgChildren(orgBean.getChildren(),orgIdList);
						query.setQueryOrgIdList(orgIdList);
					}
				}
			}
		}
		// The results are stored back on the query object rather than added to the model as a
		// separate attribute.
		List<ClassStuBean> resultList = classStuService.findClassStuList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 预添加班级学员
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassStu")
	public String preAdd(Model model,HttpServletRequest request) throws Exception {
		ClassStuBean classStu = new ClassStuBean();
		// Added without a name, so Spring derives the attribute name from the class, giving
		// classStuBean.
		model.addAttribute(classStu);
		return "";
	}

	/**
	 * 新增班级学员
	 */
	@RequestMapping(value="/addClassStu",method = RequestMethod.POST)
	@ModuleOperating(code="classstu-manage",type= OperatingType.Save,name="新增")
	public String addClassStu(@RequestBody ClassStuBean classStu, Model model,HttpServletRequest request) throws Exception {
		//根据classId，获取classBasic
		ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classStu.getClassId());
		//获取管理员权限内组织信息
		String currentUserScope = OrgScopeSessionUtils.getCurrentScope(request);
		// The enrollment deadline check runs only when subClassAdd is "1" and the session has an
		// org scope; otherwise the student is saved without any deadline check.
		if(PropertyUtil.objectNotEmpty(classStu.getSubClassAdd()) &&"1".equals(classStu.getSubClassAdd())) {
			//判断是否在申请时间
			Date currentTime = new Date();
			if(PropertyUtil.objectNotEmpty(currentUserScope)){
				//获取classOrgBean（1.走完整流程根据用户、组织、班级获取classOrgId 2.页面拿参数获取classOrgBean）
				ClassOrganationBean classOrg = null;
				// With no classOrgId supplied, the link between the class and an organization is
				// found by searching every organization in the admin's scope tree.
				if(!PropertyUtil.objectNotEmpty(classStu.getClassOrgId())) {
					//查找管理员管理范围下的所有组织
					List<OrganizationBean> orgList = organizationService.findOrganizationTree(currentUserScope);
					List<String> orgIdList = new ArrayList<String>();
					for(OrganizationBean orgBean : orgList){
						orgIdList.add(orgBean.getOrganizationId());
						fillOrgChildren(orgBean.getChildren(),orgIdList);
					}
					ClassOrganationQuery classOrgQuery = new ClassOrganationQuery();
					classOrgQuery.setQueryClassId(classStu.getClassId());
					classOrgQuery.setQueryOrgIds(orgIdList);
					// The admin may manage several organizations linked to this class; only the
					// first returned link is used.
					List<ClassOrganationBean> classOrgBeanList = classOrgService.findClassOrgByClassAndOrg(classOrgQuery);
					if(classOrgBeanList == null || classOrgBeanList.isEmpty()){
						ClientMessage.addClientMessage(model, "错误", "当前班级未关联管理范围内的组织，如有疑问，请联系管理员", ClientMessage.severity_level.error);
						return "";
					}
					classOrg = classOrgBeanList.get(0);
					//设置classOrgId为classStu的一个属性，供前端使用
					classStu.setClassOrgId(classOrg.getClassOrgId());
				}else{
					classOrg = classOrgService.findClassOrganationById(classStu.getClassOrgId());
				}

				// Adding is refused only when both conditions hold: the class entry end time is
				// already past and the class-org overTimeFlag is 2. For example, an end time one
				// hour ago with flag 1 still lets the student in; the same time with flag 2
				// returns the error.
				if(!(classBasic.getEntryEndTime().getTime() < currentTime.getTime() && 2 == classOrg.getOverTimeFlag())){
				}else{
					ClientMessage.addClientMessage(model, "错误", "当前班级报名已截止，如有疑问，请联系管理员", ClientMessage.severity_level.error);
					return "";
				}
			}
		}
		//若后台设置的入学方式是学员信息提交后直接计入该班 || 是否审核为不需要审核 || 未设置是否审核
		if((PropertyUtil.objectNotEmpty(classBasic.getEntryMode())&& 2 == classBasic.getEntryMode()) ||
				(PropertyUtil.objectNotEmpty(classBasic.getEntryReview()) && 2 == classBasic.getEntryReview()) ||
				(!PropertyUtil.objectNotEmpty(classBasic.getEntryReview()))){
			classStu.setVerifyState(ClassConstant.VERIFY_STATE_YES);
		}else{
			// Reached only when entryMode is set and not 2, and entryReview is set and not 2, such
			// as entryMode 1 with entryReview 1. The student then waits for review. A null
			// entryReview always takes the branch above.
			classStu.setVerifyState(ClassConstant.VERIFY_STATE_NO);
		}
		//新建班级学员时将时间填充上
		classStu.setEntryTime(new Date());
		// Every new student starts as not passed; batchSetUserPassState changes this later.
		classStu.setPassState(ClassConstant.PASS_STATE_NO);
		classStuService.addClassStu(classStu);
		// The success message is added only after the service call returns, so an exception from
		// addClassStu leaves no success message.
		ClientMessage.addClientMessage(model, "", "班级学员添加成功", ClientMessage.severity_level.success);
		return "";
	}

	//递归找出全部子节点
	private void fillOrgChildren(List<OrganizationBean> children, List<String> orgIdList) {
		// A null or empty child list ends the recursion. Ids are appended in pre-order, so root A
		// with children B (which has child C) and D gives A, B, C, D. Recursion depth equals tree
		// depth.
		if(PropertyUtil.objectNotEmpty(children) && !children.isEmpty()){
			for(OrganizationBean orgBean : children){
				orgIdList.add(orgBean.getOrganizationId());
				fillOrgChildren(orgBean.getChildren(),orgIdList);
			}
		}
	}
	
	/**
	 * 修改班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateClassStu")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="修改")
	public String updateClassStu(ClassStuBean classStu, Model model,HttpServletRequest request
	) throws Exception {
		// The bean is bound from plain request parameters, not a JSON body as in addClassStu.
		classStuService.updateClassStu(classStu);
		return "";
	}

	/**
	 * 删除班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteClassStuByIds")
	public String deleteClassStuByIds(HttpServletRequest request,Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			if(ids.length == 1){
				// One parameter value is treated as a comma-joined list, so ids=a,b,c deletes
				// three records. Several separate ids values are used as they are, without
				// splitting.
				ids = ids[0].split(",");
			}
			int delCol = classStuService.deleteClassStu(ids);
			// The deleted row count from the service is added to the model under Spring's default
			// name for an Integer.
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 删除组织管理员管理范围下的班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateOrgStuCheckNum")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="删除")
	public String updateOrgStuCheckNum(HttpServletRequest request,Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			// Unlike deleteClassStuByIds, a single comma-joined value is not split here; the array
			// goes to the service as received.
			int delCol = classStuService.updateOrgStuCheckNum(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 删除班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteClassStu")
	public String deleteClassStu(ClassStuBean classStu, Model model,HttpServletRequest request) throws Exception {
		List<String> classStuIds = new ArrayList<String>();
		if(PropertyUtil.objectNotEmpty(classStu.getStuIds())){
			//判断用户是否是在该班级中id是组织企业
			for(String userId : classStu.getStuIds()){
				// Each student is looked up by class and user id. Users with no record, or whose
				// record belongs to a different classEnterpriseId than the request's, are skipped.
				ClassStuBean classStuBean = classStuService.findClassStu(classStu.getClassId(),userId);
				if(PropertyUtil.objectNotEmpty(classStuBean) && classStu.getClassEnterpriseId().equals(classStuBean.getClassEnterpriseId())){
					classStuIds.add(classStuBean.getClassStuId());
				}
			}
			// The delete call runs even when no student matched, with an empty array.
			classStuService.deleteClassStu(classStuIds.toArray(new String[0]));
		}
		return "";
	}
	
	/**
	 * 查找班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findClassStu")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateClassStu")
	public String findClassStu(Model model, String id,HttpServletRequest request) throws Exception {
		ClassStuBean classStu = classStuService.findClassStuById(id);
		// An unknown id adds nothing to the model rather than raising an error.
		if (classStu != null) {
			model.addAttribute(classStu);
		}
		return "";
	}

	/**
	 * 查找班级成员id集合
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findStuIdsByClass")
	public String findStuIdsByClass(Model model, String classId,HttpServletRequest request
	) throws Exception {
		List<String> ids = classStuService.findStuIdsByClass(classId);
		model.addAttribute(ids);
		return "";
	}

	@RequestMapping(value = "/findEpClassUserIds")
	public String findEpClassUserIds(String classId,String enterpriseId,Model model,HttpServletRequest request) throws Exception {
		// The service result is added under Spring's default attribute name for its type.
		model.addAttribute(classStuService.findClassStuId(classId,enterpriseId));
		return "";
	}
	
	/**
	 * 查找部门关联下班级成员id集合
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findStuIdsByClassOrg")
	public String findStuIdsByClassOrg(Model model, String classOrgId,HttpServletRequest request) throws Exception {
		List<String> ids = classStuService.findStuIdsByClassOrg(classOrgId);
		model.addAttribute(ids);
		return "";
	}
	
	/**
	 * 更新用户信息相关状态
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateStuInfoState",method = RequestMethod.POST)
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="更新状态")
	public String updateStuInfoState(ClassStuBean classStu, Model model,HttpServletRequest request) throws Exception {
		classStuService.updateStuInfoState(classStu);
		// The same bound bean is returned to the caller after the update call.
		model.addAttribute(classStu);
		return "";
	}
	
	/**
	 * 批量更新审核状态
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/batchUpdateStuState")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="更新审核状态")
	public String batchUpdateStuState(String[] ids,Integer verifyState, Model model,HttpServletRequest request){
		// A null ids array does nothing. Each id gets its own service call, with a fresh bean
		// carrying only the id and the new verifyState.
		if(ids!=null){
			for(String id : ids){
				ClassStuBean classStu = new ClassStuBean();
				classStu.setClassStuId(id);
				classStu.setVerifyState(verifyState);
				classStuService.updateStuInfoState(classStu);
			}
		}
		return "";
	}
	
	/**
	 * 批量更新是否通过状态及成绩
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/batchSetUserPassState")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="更新通过状态")
	public String batchSetUserPassState(String[] ids,Integer passState,Float endScore,Model model,HttpServletRequest request){
		// The same passState and endScore go to every id. This runs through updateClassStu, not
		// updateStuInfoState as in batchUpdateStuState.
		if(ids!=null){
			for(String id : ids){
				ClassStuBean classStu = new ClassStuBean();
				classStu.setClassStuId(id);
				classStu.setPassState(passState);
				classStu.setEndScore(endScore);
				classStuService.updateClassStu(classStu);
			}
		}
		return "";
	}


	/**
	 * 下载excel文件模板
	 */
	@RequestMapping(value="/fileModelDownload")
	public void fileDownload(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The template is read from the classpath and streamed into the response as an attachment
		// with a fixed file name.
		String fullPath = "/org/solvera/components/gtclasses/workbench/classinfodetail/";
		String fileName = "usertemplate.xlsx";
		response.setContentType("multipart/form-data");
		response.setHeader("Content-Disposition", "attachment;fileName="+fileName);
		// The stream is closed in the finally block, and the IOException is rethrown unchanged.
		InputStream is = getClass().getResourceAsStream(fullPath+fileName);
		try {
			IOUtils.copy(is, response.getOutputStream());
		} catch (IOException e) {
			throw e;
		}finally{
			is.close();
		}
	}

	/**
	 * 导入班级用户到班级
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/importClassUser")
	public String importClassUser(Model model,MultipartFile file,HttpServletRequest request,HttpServletResponse response) throws Exception {
		// Parsing, saving and any writes to the response are done by the service; this handler
		// only supplies the uploaded file's stream.
		classStuService.saveExcelUserList(file.getInputStream(),response);
		return "";
	}
	
	/**
	 * 查找是否使用部门组织
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findIsOrgClass")
	public String findIsOrgClass(Model model,HttpServletRequest request) throws Exception {
		// The setting is read from module configuration on every request and added to the model as
		// a String attribute.
		String OrgFlag = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base", "class_config_showorganization");
		model.addAttribute(OrgFlag);
		return "";
	}
	
	/**
	 * 查询所有发证的用户信息
	 */
	@RequestMapping(value = "/findUserIssueCertificateList")
	public String findUserIssueCertificateList(@ModelQuery("query")UserIssueCertifiterExtensionQuery query, HttpServletRequest request,Model model) throws Exception {
		// Follows the same pattern as findList: the results are stored on the query object.
		List<UserIssueCertifiterExtensionBean> userIssueList = classStuService.findUserIssueCertificateList(query);
		query.setResultList(userIssueList);
		return "";
	}

	/**
	 * 根据通过状态查找用户
	 */
	@RequestMapping(value = "/findUserIdListByPassState")
	public String findUserIdListByPassState(ClassStuBean classStuBean, HttpServletRequest request,Model model) {
		// Uses an explicit attribute name, unlike most handlers here, which rely on Spring's
		// default names.
		model.addAttribute("userIdList",classStuService.findUserIdListByPassState(classStuBean.getClassId(),classStuBean.getPassState()));
		return "";
	}
	/**
	 * 导入班级学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/importClassStu")
	public String importClassStu(Model model, MultipartFile file, String classId,HttpServletRequest request, HttpServletResponse response) throws Exception {
		InputStream inputStream = file.getInputStream();
		JsonObject json = new JsonObject();
		// The import result's flag and message are copied into a JsonObject, so a failed import is
		// reported through success=false instead of an exception.
		ClassStuImportExcelBean.ImportResult result = classStuExcelService.saveExcelClassStuList(inputStream,classId);
		json.setSuccess(result.isResult());
		json.setMessage(result.getMessage());
		model.addAttribute(json);
		return "";
	}

	/**
	 * 下载班级学员导入的excel文件模板
	 */
	@RequestMapping(value="/fileClassStuModelDownload")
	public void fileClassStuModelDownload(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Works like fileDownload but serves the class-student import template from a different
		// classpath folder.
		String fullPath = "/org/solvera/components/gtclasses/workbench/classinfostu/";
		String fileName = "classstuimportmodel.xlsx";
		response.setContentType("multipart/form-data");
		response.setHeader("Content-Disposition", "attachment;fileName="+fileName);
		InputStream is = getClass().getResourceAsStream(fullPath+fileName);
		try {
			IOUtils.copy(is, response.getOutputStream());
		} catch (IOException e) {
			throw e;
		}finally{
			is.close();
		}
	}

	/**
	 * 更新班级学员组长
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/setGroupLeader")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="更新是否为组长")
	public String setGroupLeader(String groupName,String classStuId, Model model,HttpServletRequest request){
		//设置组长信息
		if(PropertyUtil.objectNotEmpty(groupName)){
			// An empty group name leaves the record unchanged; when a name is given, both the name
			// and the classStuId are passed to the service.
			classStuService.updateGroupLeader(classStuId,groupName);
		}
		return "";
	}

	/**
	 * 设置组名信息
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateGroupName")
	@ModuleOperating(code="classstu-manage",type= OperatingType.Update,name="设置组名")
	public String updateGroupName(ClassStuBean classStu, Model model,HttpServletRequest request) throws Exception {
		// groupLeader is forced to 2 on every call, whatever value the request bound, before the
		// group name is saved.
		classStu.setGroupLeader(2);
		classStuService.updateGroupName(classStu);
		return "";
	}

}
