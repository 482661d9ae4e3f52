/*
 * Backs the workbench pages for managing organization users: listing, picking, moving, adding,
 * editing, deleting, enabling or disabling, importing from a spreadsheet, downloading the import
 * template and resetting passwords. Each handler reads request data or a bound bean, calls one or
 * more injected services and puts results either into the query object's result list or into the
 * model. Each handler returns an empty view name. The admin's scope code from the session limits
 * list queries, and organization trees are flattened into id lists by the recursive fillOrgList
 * overloads. Form tokens pair preAdd with addOrgUser and findOrgUser with updateOrgUser, so an
 * edit form must be loaded before it can be saved.
 */
package org.solvera.components.organization.orguser.web;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.organization.OrganizationException;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationTreeBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserExcelBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.service.IOrgUserImportService;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldBean;
import org.solvera.components.userinfo.userfield.bean.UserExtFieldQuery;
import org.solvera.components.userinfo.userfield.service.IUserExtFieldService;
import org.solvera.components.utils.BeanTransforUtil;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 机构人员管理 controller
 */
@RequestMapping("/workbench/orguser")
@Controller(value ="org.solvera.components.organization.orguser.web.OrgUserController" )
@ModuleResource( name="机构用户管理",code="orguser")
public class OrgUserController
{
	/**
	 * Logger for this controller; it is not written to by any handler here.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Each service below is injected by its qualified bean name, so renaming an implementation
	 * bean requires changing the matching qualifier.
	 */
	@Autowired
	@Qualifier(value="org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;

	@Autowired
	@Qualifier(value="org.solvera.components.organization.orguser.service.impl.OrgUserImportServiceImpl")
	private IOrgUserImportService orgUserImpService;
	
	@Autowired
	@Qualifier(value="org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;
	
	@Autowired
	@Qualifier(value="org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	
	@Autowired
	@Qualifier(value="org.solvera.components.userinfo.userfield.service.impl.UserExtFieldServiceImpl")
	private IUserExtFieldService userExtFieldService;

	@Autowired
	@Qualifier(value="org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;

	/**
	 * Used only by resetPassword to text the default password to the user's mobile phone.
	 */
	@Autowired
	@Qualifier(value="org.solvera.components.sms.send.service.impl.SendSmsManager")
	private ISendSms sendSms;
	
	/**
	 * 自定义日期类型绑定
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 查询机构人员
	 * @param query 机构人员查询条件对象
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findOrgUserList")
	@ModuleOperating(code="orguserlist-find",name="列表",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") OrgUserQuery query,HttpServletRequest request,
						   Model model) throws Exception {
		//取用户管理员范围
		query.setQueryScopeCode(OrgScopeSessionUtils.getCurrentScope(request));
		//如果选择了机构并且包含子机构哪要要查出选中机构的 域编码
		if(query.getQueryChilderOrg() && PropertyUtil.objectNotEmpty(query.getQueryOrganizationId()))
			query.setQueryScopeCode(organizationService.findOrganizationById(query.getQueryOrganizationId()).getScopeCode());
		else if(PropertyUtil.objectNotEmpty(query.getQueryOrganizationId()))
			query.setQueryScopeCode(null);
		// A query id of "organization_public" selects the public-user query; any other value,
		// including none, uses the normal list query.
		List<OrgUserBean> orgUserList = new ArrayList<>();
        if("organization_public".equals(query.getQueryOrganizationId())){
            orgUserList=orgUserService.findOrgUserListPublic(query);
        }else{
            orgUserList=orgUserService.findOrgUserList(query);
		}
		// The result list goes back on the query object itself rather than into the model.
		query.setResultList(orgUserList);
		return "";
	}
	
	/**
	 * 人员调动
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/moveOrgUser")
	@ModuleOperating(code="orguserlist-manage",name="人员调动",type=OperatingType.Update)
	public String moveOrgUser(HttpServletRequest request,Model model) throws Exception{
		// userIds arrives as one comma-separated string, for example "u1,u2", which is split into
		// a list before the move.
		String userIds = request.getParameter("userIds");
		String organizationId = request.getParameter("organizationId");
		// The logged-in user is read from the session under this fixed key, and their user name is
		// passed along as the person who made the move.
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute( "_$CURRENT_SWB_USER$_");
		if(PropertyUtil.objectNotEmpty(userIds)){
			orgUserService.addUserMove(Arrays.asList(userIds.split(",")),organizationId,thisUser.getUserName());
		}
		return "";
	}
	
	/**
	 * 选择人员使用的列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findModelOrgUserList")
	public String findModelOrgUserList(OrgUserQuery query,HttpServletRequest request,
									   Model model) throws Exception{
		//取用户管理员范围
		String currentUserScope = OrgScopeSessionUtils.getCurrentScope(request);
		// A requested scope is kept only when the admin has no scope or the requested scope starts
		// with the admin's. For example, admin "001" with request "001002" searches "001002",
		// while a request of "002" is forced back to "001".
		if(PropertyUtil.objectNotEmpty(query.getQueryScopeCode())) {
			if(!PropertyUtil.objectNotEmpty(currentUserScope) || query.getQueryScopeCode().startsWith(currentUserScope))
				currentUserScope = query.getQueryScopeCode();
			else
				query.setQueryScopeCode(currentUserScope);
		}
		// Organization ids are gathered only when some scope applies; with no scope at all the
		// query goes to the service unchanged.
		if(PropertyUtil.objectNotEmpty(currentUserScope)) {
		    //传入的机构加上子机构
			List<String> oldOrgList = query.getQueryOrgIds();
			
			// The collected ids replace whatever ids the caller sent, and the list stays empty
			// when no branch below adds any.
			List<String> orgIdList = new ArrayList<>();
			//如果选择了机构id 就查询机构及子机构
			if (PropertyUtil.objectNotEmpty(query.getQueryOrganizationId())) {
				// With one organization chosen, its subtree is converted to OrganizationBean.
				// Name, id and children properties are matched through objMap, and the whole
				// subtree is flattened into the id list.
				OrganizationTreeBean orgTree = organizationService.getOrgTreeById(query.getQueryOrganizationId());
				Map<String, String> objMap = new HashMap<>();
				objMap.put("organizationName", "orgName");
				objMap.put("organizationId", "orgId");
				objMap.put("children", "children");
				OrganizationBean orgBean = new OrganizationBean();
				BeanTransforUtil.transforObject(orgTree, orgBean,
						objMap,
						true,
						OrganizationBean.class);
				this.fillOrgList(orgIdList, orgBean);
				// The single-organization filter is cleared so that the collected subtree ids do
				// the filtering instead.
				query.setQueryOrganizationId(null);
			}else{
				// With no single organization chosen, the full tree within the effective scope is
				// loaded and pruned by the caller's id list or by the query type.
				List<OrganizationBean> orgList = organizationService.findOrganizationTree(currentUserScope);
				if(PropertyUtil.objectNotEmpty(oldOrgList)){
				    for(OrganizationBean orgBean:orgList)
				    	this.fillOrgList(orgIdList,orgBean, oldOrgList);
				}else if (PropertyUtil.objectNotEmpty(query.getQueryType()) && 1 == query.getQueryType()) {
					// For query type 1, a null sub-organization flag adds nothing. Otherwise each
					// top-level organization is added, together with all its descendants when the
					// flag is true.
					Boolean hasSubOrgFlag = query.isQuerySubOrgFlag();
					
					if (null != hasSubOrgFlag) {
						for(OrganizationBean orgBean:orgList)
							this.fillOrgList(orgIdList,orgBean, hasSubOrgFlag.booleanValue());
					}
				}
			}
			query.setQueryOrgIds(orgIdList);
		}
		// Unlike findList, this picker never uses the public-user query.
		List<OrgUserBean> resultList = orgUserService.findOrgUserList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * Walks the tree until it reaches an organization whose id is in oldOrgList, then adds that
	 * organization and its whole subtree. For tree A{B{C}, D} with oldOrgList [B], the result is
	 * [B, C].
	 */
	private void fillOrgList(List<String> orgIdList,OrganizationBean orgBean,List<String> oldOrgList){
		if(oldOrgList.contains(orgBean.getOrganizationId())){
		    this.fillOrgList(orgIdList,orgBean);
		}else{
		    if(PropertyUtil.objectNotEmpty(orgBean.getChildren())){
		        List<OrganizationBean> orgChildrenList = orgBean.getChildren();
		        for(OrganizationBean childOrg:orgChildrenList)
		        	this.fillOrgList(orgIdList,childOrg,oldOrgList);
		    }
		}
	}
	
	/**
	 * A true flag adds the organization and all its descendants; a false flag adds only this
	 * organization's own id.
	 */
	private void fillOrgList(List<String> orgIdList,OrganizationBean orgBean,boolean hasSubOrgFlag){
		if (hasSubOrgFlag) {
			this.fillOrgList(orgIdList, orgBean);
		} else {
			orgIdList.add(orgBean.getOrganizationId());
		}
	}
	
	/**
	 * Depth-first, parent before children: for A{B{C}, D} it adds A, B, C, D in that order.
	 */
	private void fillOrgList(List<String> orgIdList,OrganizationBean orgBean){
		orgIdList.add(orgBean.getOrganizationId());
	    if(PropertyUtil.objectNotEmpty(orgBean.getChildren())){
	        List<OrganizationBean> orgChildrenList = orgBean.getChildren();
	        for(OrganizationBean childOrg:orgChildrenList)
		        this.fillOrgList(orgIdList,childOrg);
		}
	}
	
	/**
	 * 新增用户预处理
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/addOrgUser")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// Loads the extension field definitions, setting page size to -1 before the call, the same
		// way findOrgUser does.
		UserExtFieldQuery query = new UserExtFieldQuery();
		query.setPageSize(-1);
		List<UserExtFieldBean> extField = userExtFieldService.findUserExtFieldList(query);
		OrgUserBean orgUserBean = new OrgUserBean();
		// A new user has no stored values, so every field starts empty and boolean fields default
		// to "1".
		orgUserBean.setUserExtList(this.getUserExtField(new ArrayList<UserExtBean>(), extField));
		model.addAttribute(orgUserBean);
		return "";
	}
	
	/**
	 * 新增用户信息
	 * @param orgUser
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/addOrgUser",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="orguserlist-manage",name="新增",type=OperatingType.Save)
	public String addInfo(@Valid OrgUserBean orgUser, Model model,HttpServletRequest request) throws Exception{
		// Only OrganizationException becomes an error message; any other exception propagates out
		// of the handler.
		try {
			orgUserService.addOrgUser(orgUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", ClientMessage.severity_level.success);
		} catch (OrganizationException e) {
			ClientMessage.addClientMessage(model, "错误", e.getMessage(), ClientMessage.severity_level.error);
		}
		return "";
	}
	
	/**
	 * 修改用户信息
	 * @param orgUser
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/updateOrgUser",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="orguserlist-manage",name="修改",type=OperatingType.Update)
	public String updateInfo(@Valid OrgUserBean orgUser, Model model,HttpServletRequest request) throws Exception{
		// Only AccountExistedException is caught, and it is always shown as a taken login name
		// whatever its own message says.
		try{
			orgUserService.updateOrgUser(orgUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", ClientMessage.severity_level.success);
		}catch (AccountExistedException e) {
			ClientMessage.addClientMessage(model, "错误", "您输入的登录名已被占用", ClientMessage.severity_level.error);
		}
		return "";
	}

	/**
	 * 根据用户id删除用户信息
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteOrgUserByIds")
	@ModuleOperating(code="orguserlist-manage",name="删除",type=OperatingType.Delete)
	public String deleteOrgUserByIds(HttpServletRequest request,Model model) throws Exception {
		// Ids arrive as repeated "ids" parameters, and the service's returned delete count is
		// added to the model.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0){
			int delCol = orgUserService.deleteOrgUser(ids);
			model.addAttribute(delCol);
	    }
		return "";
	}
	
	/**
	 * 根据用户id查找用户信息
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findOrgUser")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/updateOrgUser")
	@ModuleOperating(code="orguserlist-find",name="详情",type=OperatingType.Find)
	public String findOrgUser(Model model,String id,HttpServletRequest request) throws Exception {
		// Stored extension values are merged onto the current field definitions, so fields added
		// after the user was saved still appear in the form.
		OrgUserBean orgUser = orgUserService.findOrgUserById(id);
		UserExtFieldQuery query = new UserExtFieldQuery();
		query.setPageSize(-1);
		List<UserExtFieldBean> extField = userExtFieldService.findUserExtFieldList(query);
		orgUser.setUserExtList(this.getUserExtField(orgUser.getUserExtList(), extField));
		model.addAttribute(orgUser);
		return "";
	}
	
	/**
	 * 用户扩展信息
	 * @param userExtList
	 * @param extField
	 * @return
	 */
	private List<UserExtBean> getUserExtField(List<UserExtBean> userExtList,List<UserExtFieldBean> extField){
		// Builds one entry per field definition, in definition order, and fills in the user's
		// value from the entry with the same code. If several entries share a code, the last one
		// wins, and values whose code has no definition are dropped.
		List<UserExtBean> newExtList = new ArrayList<UserExtBean>();
		for(UserExtFieldBean userExt : extField){
			UserExtBean userExtBean = new UserExtBean();
			userExtBean.setColCode(userExt.getFieldCode());
			userExtBean.setColDisName(userExt.getFieldName());
			userExtBean.setFieldType(userExt.getFieldType());
			for(UserExtBean bean : userExtList){
				if(userExt.getFieldCode().equals(bean.getColCode())){
					userExtBean.setColValue(bean.getColValue());
				}
			}
			// An empty value on a boolean field defaults to "1". For example, a boolean field with
			// no stored entry comes out as "1", while a text field stays empty.
			if(!PropertyUtil.objectNotEmpty(userExtBean.getColValue())){
				if(userExtBean.getFieldType() == UserInfoConstants.USER_EXT_FIELD_BOOLEAN){
					userExtBean.setColValue("1");
				}
			}
			newExtList.add(userExtBean);
		}
		return newExtList;
	}
	
	/**
	 * 设置机构用户为机构管理员
	 * @param model
	 * @param userId
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/adminSetting")
	@ModuleOperating(code="orguserlist-manage",name="修改",type=OperatingType.Update)
	public String adminSetting(Model model,String userId,HttpServletRequest request) throws Exception {
		// One call toggles the user's admin status, adding the setting if it is absent and
		// removing it if it is present.
		orgUserService.addOrRemoveAdminSetting(userId);
		return "";
	}
	
	/**
	 * 修改用户的状态
	 * @param model
	 * @param userIds
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateUserState")
	@ModuleOperating(code="orguserlist-manage",name="启用/停用",type=OperatingType.Update)
	public String updateUserState(Model model,String[] userIds,HttpServletRequest request) throws Exception {
		if(PropertyUtil.objectNotEmpty(userIds)) {
			// A missing or empty toState leaves state unchanged, and a non-numeric value makes
			// Integer.parseInt throw.
			String toState = request.getParameter("toState");
			if(userIds == null || toState ==null || "".equals(toState))
				return "";
			baseUserService.updateUserState(userIds, Integer.parseInt(toState));
		}
		return "";
	}
	
	/**
	 * Passes the uploaded spreadsheet stream to the import service and returns its success flag
	 * and message as a JsonObject in the model.
	 */
	@ClientSuccessMessage
	@RequestMapping("/importOrgUser")
	public String importOrgUser( Model model ,MultipartFile file, HttpServletRequest request) throws Exception {
		JsonObject json = new JsonObject();
		InputStream inputStream = file.getInputStream();
		OrgUserExcelBean.ImportResult result =  orgUserImpService.saveExcelUserList(inputStream);
		json.setSuccess(result.isResult());
		json.setMessage(result.getMessage());
		model.addAttribute(json);
		return "";
	}
	
	/**
	 * 用户信息模板下载
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping("/fileModelDownload")
	public void fileDownload(HttpServletRequest request,HttpServletResponse response) throws IOException{
		// The template is loaded from the classpath at this path, not from the file system.
		String fullPath = "/org/solvera/components/organization/workbench/orguserimport/";
		String fileName = "usertemplate"+".xlsx";

		response.setContentType("multipart/form-data");
		response.setHeader("Content-Disposition", "attachment;fileName="+ fileName);
		
		// The stream is closed in finally whether or not the copy to the response succeeds.
		InputStream is = this.getClass().getResourceAsStream(fullPath+fileName);
		try {
			IOUtils.copy(is,response.getOutputStream());
		} catch (IOException e) {
			throw e;
		} finally{
			is.close();
		}
	}

	/**
	 * 重置密码
	 * @param model
	 * @param accountId
	 * @param request
	 * @return
	 */
	@RequestMapping("/resetPassword")
    @ModuleOperating(code="orguserlist-manage",name="重置密码")
	public String resetPassword(Model model,String accountId,HttpServletRequest request) throws Exception {
		// Resets the account's password through the service with a null new password and a true
		// flag.
		accountService.updateAccountPwd(accountId,null, true);
		BaseUserBean userBean = baseUserService.findBaseUserByAccountId(accountId);
		// The password shown and texted is read from configuration; the value the service actually
		// stored is not read back here.
		String password = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl","pulgin_defaultPassword");
		// An SMS is sent only when the user has a mobile number, with the password passed as the
		// "password" template parameter.
		if(PropertyUtil.objectNotEmpty(userBean.getMobilePhone())) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("password", password);
			sendSms.addSMS(userBean.getMobilePhone(), "5",paramMap);
		}
		model.addAttribute("userBean", userBean);
		model.addAttribute("password",password);
		return "";
	}

}
