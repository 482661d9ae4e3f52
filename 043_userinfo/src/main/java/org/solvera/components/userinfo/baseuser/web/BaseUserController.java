/*
 * Spring MVC handlers under /workbench/baseuser that list, add, update, delete and change the
 * state of registered users, and grant or revoke administrator rights for them. User data goes
 * through baseUserService, and the administrator records go through swbUserService. Each handler
 * returns an empty string and hands its output back through the model or through the bound query's
 * result list. The add and update posts need a token: preAdd generates the token that /addBaseUser
 * verifies, and findBaseUser generates the one that /updateBaseUser verifies, so each form must be
 * loaded before it is posted.
 */
package org.solvera.components.userinfo.baseuser.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientMessage.severity_level;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/baseuser")
@Controller("org.solvera.components.userinfo.baseuser.web.BaseUserController")
@ModuleResource(name="注册用户管理",code="baseuser")
public class BaseUserController {
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;
	
	/**
	 * Only the two administrator handlers at the end use this service.
	 */
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;

	/**
	 * The service result is stored back on the query object bound under the name "query", and that
	 * query is the handler's output; nothing else is added to the model.
	 */
	@RequestMapping("/findBaseUserList")
	@ModuleOperating(code="userlist-find",name="列表查询")
	public String findList(@ModelQuery("query") BaseUserQuery query,	HttpServletRequest request, Model model) throws Exception {
		List<BaseUserBean> resultList = baseUserService.findBaseUserList(query);
		query.setResultList(resultList);
		return "";
	}
	
	@RequestMapping("/findModelBaseUserList")
	public String findModelBaseUserList(@ModelQuery("query") BaseUserQuery query,	HttpServletRequest request, Model model)throws Exception {
		List<BaseUserBean> resultList = baseUserService.findBaseUserList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 模态加载所有未授予用户
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findUsersNotThose")
	public String findUsersNotThose(BaseUserQuery query,HttpServletRequest request,Model model)throws Exception{
		// The query is bound without @ModelQuery; which users are left out is decided entirely by
		// the service from the query's contents.
		List<BaseUserBean> resultList = baseUserService.findUsersNotThose(query);
		query.setResultList(resultList);
		return "";
	}
	
	@RequestMapping("/preAdd")
	@WebToken(handle=TokenHandleType.GENERATE,verifymethod="/addBaseUser")
	@SuppressWarnings("unused")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// The add form starts from an empty bean, and the token generated here is the one that
		// addInfo's VERIFY checks.
		BaseUserBean baseUser=new BaseUserBean();
		model.addAttribute(baseUser);
		return "";
	}
	
	/**
	 * 新增基础用户(注册用户)信息
	 * 
	 * @param baseUser 新增用户信息
	 * @param model 设置返回的页面或者其它参数
	 * @param request 请求
	 * @return 空字符串
	 * @throws Exception 
	 */
	@RequestMapping(value="/addBaseUser",method = RequestMethod.POST)
	@ModuleOperating(code="userlist-manage", name="新增", type=OperatingType.Save)
	@WebToken(handle=TokenHandleType.VERIFY)
	public String addInfo(@Valid BaseUserBean baseUser,Model model,HttpServletRequest request)throws Exception {
		// Stays null if the add fails, and in that case no user bean reaches the model.
		BaseUserBean result=null;
		try{
			// The bean returned by the service, not the posted one, is added to the model, so the
			// page sees whatever the service filled in.
			result = baseUserService.addBaseUser(baseUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", severity_level.success);
			model.addAttribute(result);
		} catch (Exception e){
			// Only a duplicate login name becomes an error message on the page; any other
			// exception is rethrown, so no success message is sent for it.
			if(e instanceof AccountExistedException){
				/* 检测用户名是否重复*/
				ClientMessage.addClientMessage(model, "错误", "您输入的登录名已被占用", severity_level.error);//主题和提示信息
			} else {
				throw e;
			}
		}
		return "";
	}
	
	/**
	 * 更新基础用户信息
	 * 
	 * @param baseUser 更新用户的信息
	 * @param model 设置返回的页面或者其它参数
	 * @param request 请求
	 * @return 空字符串
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/updateBaseUser",method = RequestMethod.POST)
	@WebToken(handle=TokenHandleType.VERIFY)
	@ModuleOperating(code="userlist-manage", name="更新", type=OperatingType.Update)
	public String updateInfo(@Valid BaseUserBean baseUser,Model model,HttpServletRequest request)throws Exception {
		// Unlike addInfo, only AccountExistedException is caught here, every other exception
		// propagates, and the updated bean is never put into the model.
		try{
			baseUserService.updateBaseUser(baseUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", severity_level.success);//主题和提示信息
		} catch (AccountExistedException e){
			/* 检测用户名是否重复*/
			ClientMessage.addClientMessage(model, "错误", "您输入的登录名已被占用", severity_level.error);//主题和提示信息
		} 
		return "";
	}
	
	/**
	 * if you doesn't offer any param, that will return success too.
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteBaseUserByIds")
	@ModuleOperating(code="userlist-manage", name="删除")
	public String deleteBaseUserByIds(HttpServletRequest request,Model model)throws Exception {
		// The ids come from repeated "ids" request parameters. When there are none, the delete is
		// skipped, but the handler still finishes normally.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			int delCol = baseUserService.deleteBaseUser(ids);
			// The deleted-row count goes in under Spring's default attribute name for an Integer,
			// "integer".
			model.addAttribute( delCol);
		}
		return "";
	}

	@RequestMapping("/findBaseUser")
	@WebToken(handle=TokenHandleType.GENERATE,verifymethod="/updateBaseUser")
	@ModuleOperating(code="userlist-find",name="查询")
	public String findBaseUser(Model model,String id,HttpServletRequest request)throws Exception {
		// If no user matches, the model stays empty, but the update token is still generated.
		BaseUserBean baseUser=baseUserService.findBaseUserById(id);
		if(baseUser!=null){
			model.addAttribute(baseUser);
		}
		return "";
	}
	
	/**
	 * 更新用户状态
	 * if you doesn't offer any param, that will return success too.
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateUserState")
	@ModuleOperating(code="userlist-manage", name="更新用户状态")
	public String updateUserState(Model model, HttpServletRequest request, String[] userIds) throws Exception{
		// Nothing happens unless both some userIds and a non-blank toState are given.
		if(PropertyUtil.objectNotEmpty(userIds)){
			String toState=request.getParameter("toState");
			if(userIds!=null&&toState!=null&&!"".equals(toState)){
				// toState must be numeric: a value of "2" updates every listed user to state 2,
				// while non-numeric text throws NumberFormatException out of the handler.
				baseUserService.updateUserState(userIds, Integer.parseInt(toState));
			}
		}
		
		return "";
	}
	
	/**
	 * 设置指定为系统管理员
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/addUserAdmin")
	@ModuleOperating(code="userlist-manage", name="设置用户为管理员")
	public String addUserAdmin(Model model,String userId,HttpServletRequest request)throws Exception {
		BaseUserBean baseUser = baseUserService.findBaseUserById(userId);
		SwbUserEntity swbUser = new SwbUserEntity();
		// The administrator's user name is the first login account if the user has any; for
		// example, logins [a, b] give "a". With no logins it falls back to the base user's
		// userName.
		List<AccountLoginBean> accountLoginList = baseUser.getUserAccount().getAccountLoginList();
		
		if(null != accountLoginList && !accountLoginList.isEmpty()){
			swbUser.setUserName(accountLoginList.get(0).getLoginAccount());
		} else {
			swbUser.setUserName(baseUser.getUserName());
		}
		swbUser.setDisplayName(baseUser.getName());
		// The password is copied straight from the user's account, and the administrator record
		// reuses the base user id as its own id.
		swbUser.setPassword(baseUser.getUserAccount().getPassword());
		swbUser.setSwbUserId(userId);
		swbUserService.addUserAdmin(swbUser);
		model.addAttribute( swbUser);
		return "";
	}
	
	/**
	 * 取消用户为管理员
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateUserAdminUnavailable")
	@ModuleOperating(code="userlist-manage", name="取消设置用户为管理员")
	public String updateUserAdminUnavailable(Model model,String userId,HttpServletRequest request)throws Exception {
		// Only the id is set on the entity, so the service must find the administrator record from
		// userId alone.
		SwbUserEntity swbUser = new SwbUserEntity();
		swbUser.setSwbUserId(userId);
		swbUserService.updateUserAdminUnavailable(swbUser);
		model.addAttribute( swbUser);
		return "";
	}
}
