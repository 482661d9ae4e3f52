/*
 * Handles the admin-user pages of the workbench: filtered and paged user lists, add and edit
 * guarded by a form token, bulk enable or disable, and linking roles to a user. Query endpoints
 * store their results in the bound query object. The other endpoints put their result on the Model
 * and leave the view name empty. A save is verified against a token issued by preadduser or
 * viewSwbUser. Role links are written through the role service, and the role cache is rebuilt
 * right after.
 */
package org.solvera.components.securityworkbench.web;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserQuery;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.securityworkbench.web.SwbUserManageController")
@RequestMapping("/workbench/swbuser")
@ModuleResource(name="管理员管理",code="swbuser")
public class SwbUserManageController {

	/**
	 * Used only by updateActiveState, to record the exception it catches.
	 */
	Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Backs the user reads and writes: paged and filtered lists, lookup by id, insert, update and
	 * active-state changes.
	 */
	@Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;
	
	/**
	 * Lists all roles, lists one user's roles, and stores a user's role links.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	IRoleService roleService;
	
	/**
	 * Rebuilt after each role-link write in addRoleUserList.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
	RoleCacheService roleCacheService;
	/**
     * 获取管理员
     */
    @ModuleOperating(code="swbuser-find",name="列表",needAuth=true)
    @RequestMapping(value="/queryUserList",method = RequestMethod.GET)
    public String queryUserList(HttpServletRequest rquest,Model model,SwbUserQuery userQuery){
    	// The query is an unannotated bound argument, which Spring MVC adds to the model, so
    	// storing the rows in it exposes them without an explicit addAttribute.
    	List<SwbUserEntity> list = swbUserService.listSwbUserByPage(userQuery);
    	userQuery.setResultList(list);
    	return "";
    }
    
    @RequestMapping("/listUsesNotThose")
    public String listUsesNotThose(HttpServletRequest rquest,Model model,SwbUserQuery userQuery) throws Exception{
    	// Same pattern as queryUserList; the service decides from the query fields which users are
    	// left out.
    	List<SwbUserEntity> list = swbUserService.listUsesNotThose(userQuery);
    	userQuery.setResultList(list);
    	return "";
    }
    
    /**
     * 打开添加页面前的token校验
     */
    @WebToken(handle = TokenHandleType.GENERATE,verifymethod = "/workbench/swbuser/saveSwbUser")
    @RequestMapping("/preadduser")
    public String preAddUser(Model model) {
    	// The annotation generates a token bound to saveSwbUser, which carries VERIFY, so the add
    	// form is expected to open through this call before it submits.
    	return "";
    }
    
    /**
     * 保存管理员
     */
    @WebToken(handle = TokenHandleType.VERIFY)
    @ModuleOperating(code="swbuser-manage",name="新增/修改",needAuth=true)
    @ClientSuccessMessage
    @RequestMapping(value="/saveSwbUser",method = RequestMethod.POST)
    public String saveSwbUser(HttpServletRequest rquest,Model model,@RequestBody SwbUserEntity swbUser){
    	// Only a non-null, non-empty id selects update; anything else inserts, e.g. an id of ""
    	// goes to saveSwbUser exactly as null does.
    	if(swbUser.getSwbUserId() != null && !"".equals(swbUser.getSwbUserId())) {
    		swbUserService.updateSwbUser(swbUser);
    	}else {
    		swbUserService.saveSwbUser(swbUser);
    	}
    	return "";
    }
    
    /**
     * 获取管理员详情
     */
    @ModuleOperating(code="swbuser-find",name="详情",needAuth=true)
    @WebToken(handle = TokenHandleType.GENERATE,verifymethod = "/workbench/swbuser/saveSwbUser")
    @RequestMapping("/viewSwbUser")
    public String viewSwbUser(HttpServletRequest rquest,Model model,String swbUserId){
    	// The entity is added under a name derived from its type; this call also issues a save
    	// token, so the edit form can submit to saveSwbUser.
    	model.addAttribute(swbUserService.findSwbUserById(swbUserId));
    	return "";
    }
    
    @ModuleOperating(code="swbuser-manage",name="启用/停用",needAuth=true)
    @RequestMapping("/updateSwbUser")
    public String updateActiveState(HttpServletRequest request,Model model,String[] ids){
    	JsonObject jsonResult = new JsonObject();
    	// Starts as failure, so an empty id array or any exception leaves success false.
    	jsonResult.setSuccess(false);
		try {
			if(PropertyUtil.objectNotEmpty(ids)){
				// The state is read from the raw request parameter, e.g. activeState=1 reaches the
				// service as the integer 1; a value parseInt rejects throws and is handled by the
				// catch below.
				String activeState = request.getParameter("activeState");
				swbUserService.updateActiveState(ids, Integer.parseInt(activeState));
				jsonResult.setSuccess(true);
			}
		}catch (Exception e) {
			logger.error("系统错误！",e);
			jsonResult.setMessage("系统错误！");
		}
		// Added on every path, so the client always gets a JsonObject, carrying a message only
		// after an exception.
		model.addAttribute(jsonResult);
		return "";
    }
    
    
    @ModuleOperating(code="swbuser-find",name="列表",needAuth=true)
    @RequestMapping(value="/findRoleAllList",method = RequestMethod.GET)
    public String findRoleAllList(Model model,String userId){
    	// No fields are set on this dto before the full role list is requested.
    	AuthRoleDto authRoleDto = new AuthRoleDto();
    	//用来查询所有角色的列表
    	model.addAttribute("roleList", roleService.findAllRoleList(authRoleDto));
    	//用来查询当前用户下的所有角色列表，主要用作已关联的展示
    	model.addAttribute("roleUserList", roleService.findRoleListByUserId(userId));
    	return "";
    }
    
    @ModuleOperating(code="swbuser-manage",name="关联",needAuth=true)
    @RequestMapping(value="/addRoleUserList",method = RequestMethod.POST)
    public String addRoleUserList(@RequestBody SwbAuthUser swbAuthUser,HttpSession session,Model model) throws Exception{
    	// The logged-in workbench user, read from the session, supplies the operator name and id
    	// stamped on each new link row.
    	SwbAuthUser thisUser = (SwbAuthUser)session.getAttribute("_$CURRENT_SWB_USER$_");
    	
    	List<AuthRoleUserPo> roleUserList = new ArrayList<AuthRoleUserPo>();
    	// Created once so every row in this batch carries the same update time.
    	Date date = new Date();
    	// One link row per submitted role id; an empty id list produces an empty batch.
    	for (String roleId : swbAuthUser.getRoleIdList()) {
    		AuthRoleUserPo bean = new AuthRoleUserPo();
    		bean.setUserId(swbAuthUser.getSwbUserId());
    		bean.setRoleId(roleId);
    		bean.setOperator(thisUser.getUserName());
    		bean.setOperatorId(thisUser.getSwbUserId());
    		bean.setUpdateTime(date);
    		roleUserList.add(bean);
		}
    	// The user id is passed with the whole batch in a single call rather than row by row.
    	roleService.addRoleUserByUser(swbAuthUser.getSwbUserId(), roleUserList);
		// Runs after the write, so the rebuild sees the newly stored links.
		roleCacheService.buildCache();
		
		// Puts the standard success message on the model for the client.
		ClientMessage.addOptSuccessClientMessage(model);
		
		return "";
    }
}
