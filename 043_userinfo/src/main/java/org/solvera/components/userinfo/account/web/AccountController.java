/*
 * Exposes account list, create, update, delete, detail and password-reset endpoints under
 * /workbench/account, each passing request data to IAccountService and putting results into the
 * model or the query object. Each handler returns an empty view name, so output depends on what it
 * places in the model. Token annotations pair pages with their submits: preAdd generates the token
 * that addAccount verifies, and findAccount generates the one updateAccount verifies.
 * resetPassword also looks up the base user so it can text the password to a stored mobile number.
 */
package org.solvera.components.userinfo.account.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.bean.AccountQuery;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 类功能说明 : 账号信息controller
 */
@RequestMapping("/workbench/account")
@Controller("org.solvera.components.userinfo.account.web.AccountController")
@ModuleResource(name="账户管理", code="account")
public class AccountController {

	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	@Autowired
	@Qualifier("org.solvera.components.sms.send.service.impl.SendSmsManager")
	private ISendSms sendSms;

	
	/**
	 * 方法功能说明：查询账户列表展示
	 * @参数：@param query
	 * @参数：@param request
	 * @参数：@param model
	 * @参数：@return
	 * @参数：@throws Exception 
	 * @return String
	 * @throw
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAccountList")
	@ModuleOperating(code="accountlist-find",name="列表")
    public String findList(@ModelQuery("query")AccountQuery query,HttpServletRequest request, Model model) throws Exception {
		//账户列表查询
		List<AccountBean> resultList = accountService.findAccountList(query);
		// The result list is carried back inside the query object rather than added to the model
		// separately.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 方法功能说明：新增页面跳转
	 * @参数：@param model
	 * @参数：@param request
	 * @参数：@return
	 * @参数：@throws Exception 
	 * @return String
	 * @throw
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/addAccount")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// An empty bean is placed in the model for the add form; the token generated here is for
		// the later addAccount post.
		AccountBean account = new AccountBean();
		model.addAttribute(account);
		return "";
	}
	
	/**
	 * 方法功能说明：新增账户
	 * @参数：@param account
	 * @参数：@param model
	 * @参数：@param request
	 * @参数：@return 
	 * @return String
	 * @throw
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/addAccount",method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="accountlist-manage",name="新增")
	public String addInfo(AccountBean account,Model model,HttpServletRequest request) throws Exception{
		// AccountExistedException from a duplicate name is not caught here and leaves the handler.
		AccountBean result = accountService.addAccount(account);
		model.addAttribute(result);
		return "";
	}
	
	/**
	 * 方法功能说明：更新账户
	 * @参数：@param account
	 * @参数：@param model
	 * @参数：@param request
	 * @参数：@return 
	 * @return String
	 * @throw
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateAccount",method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="accountlist-manage",name="修改")
	public String updateInfo(AccountBean account,Model model, HttpServletRequest request) throws Exception{
		// The update count is not placed in the model.
		accountService.updateAccount(account);
		return "";
	}
	
	/**
	 * 方法功能说明：根据ID批量删除账户
	 * @参数：@param request
	 * @参数：@param model
	 * @参数：@return 
	 * @return String
	 * @throw
	 */
	@ClientSuccessMessage
    @RequestMapping("/deleteAccountByIds")
    @ModuleOperating(code="accountlist-manage",name="删除")
	public String deleteAccountByIds(HttpServletRequest request, Model model) throws Exception {
		// Ids arrive as a repeated ids parameter; with none present nothing is deleted and no
		// count is added.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			int delCol = accountService.deleteAccount(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 方法功能说明：根据ID查询账户详情
	 * @参数：@param model
	 * @参数：@param id
	 * @参数：@param request
	 * @参数：@return 
	 * @return String
	 * @throw
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAccount")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/updateAccount")
	@ModuleOperating(code="accountlist-find",name="详情")
    public String findAccount(Model model,String id, HttpServletRequest request) throws Exception {
		// A missing account leaves the model without an account attribute instead of adding null.
		AccountBean account = accountService.findAccountById(id);
		if(account != null){
			model.addAttribute(account);
		}
		return "";
	}

	/**
	 * 方法功能说明：重置密码
	 * @参数：@param model
	 * @参数：@param accountId
	 * @参数：@param request
	 * @参数：@return
	 * @参数：@throws Exception 
	 * @return String
	 * @throw
	 */
    @RequestMapping("/resetPassword")
	@ModuleOperating(code="accountlist-manage",name="重置密码")
    public String resetPassword(Model model,String accountId, HttpServletRequest request) throws Exception {
		// Reset mode uses the configured password generator, so this throws when no generator is
		// configured.
		accountService.updateAccountPwd(accountId, null, true);
		BaseUserBean userBean = baseUserService.findBaseUserByAccountId(accountId);
		// The literal is AccountServiceImpl's package name, so this reads the same
		// default-password key that service registers in initConfig.
		String password = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_defaultPassword");

		//手机号发送短信
		if(userBean != null && PropertyUtil.objectNotEmpty(userBean.getMobilePhone())){
			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("password", password);
			sendSms.addSMS(userBean.getMobilePhone(),"5",paramMap);
		}
		// Both attributes are added even when no base user is found, in which case userBean is
		// null.
		model.addAttribute("userBean",userBean);
		model.addAttribute("password",password);
		return "";
	}
	
	/**
	 * 把用户的密码都重置成平台默认配置的密码
	 * @param model
	 * @param accountIds
	 * @param request
	 * @return
	 * @throws Exception
	 */
    @ClientSuccessMessage
    @RequestMapping("/resetUserPassword")
	@ModuleOperating(code="accountlist-manage",name="重置密码")
    public String resetUserPassword(Model model, String []accountIds, HttpServletRequest request) throws Exception {
    	// Null or empty id arrays skip the service call, which would otherwise iterate over them.
    	if (PropertyUtil.objectNotEmpty(accountIds) && accountIds.length>0)
    	{
    		accountService.updateUserPassword(accountIds);
    	}
		return "";
	}
}
