/*
 * Exposes HTTP handlers under /workbench/accountlogin for listing, reading, adding, updating and
 * deleting login-account records, each forwarding to the service. Handlers return an empty string
 * and hand their results back through the model or the query object. Form tokens tie the steps
 * together: preAdd issues a token checked by addAccountLogin, and findAccountLogin issues one
 * checked by updateAccountLogin, so each write must follow its matching preparing call.
 */
package org.solvera.components.userinfo.accountlogin.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/workbench/accountlogin")
@Controller("org.solvera.components.userinfo.accountlogin.web.AccountLoginController")
@ModuleResource(name="账户登录方式管理",code="accountlogin")
public class AccountLoginController {

	Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Resolved by the service's registered name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl")
	private IAccountLoginService accountLoginService;
	
	/**
	 * 获取到查询对象query中查询结果，转为Json传到前端
	 * 
	 * <pre>
	 * 把查询结果放入Query的resultList中返回
	 * </pre>
	 * 
	 * @param query
	 *            查询条件
	 * @param req
	 *            HttpServletRequest格式的请求
	 * @param model
	 *            Model模型
	 * @return 空字符串
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findAccountLoginList")
	public String findList(@ModelQuery(value="query") AccountLoginQuery query,HttpServletRequest req,Model model)throws Exception{		
		List<AccountLoginBean> resultList = accountLoginService.findAccountLoginList(query);
		// Results are stored on the query itself rather than in the model.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 新增前准备
	 * 
	 * <pre>
	 * 向model中添加了一个空的accountLogin对象，并生成新增时校验用的令牌
	 * </pre>
	 * 
	 * @param model
	 *            Model模型
	 * @param req
	 *            HttpServletRequest格式的请求
	 * @return 空字符串
	 */
	@RequestMapping(value="/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addAccountLogin")
	public String preAdd(Model model,HttpServletRequest req) throws Exception{
		// The no-argument constructor gives the bean a fresh empty entity, so its getters return
		// null rather than failing.
		AccountLoginBean accountLogin = new AccountLoginBean();
		// Added without a name, so Spring derives one from the class, accountLoginBean.
		model.addAttribute(accountLogin);
		return "";
	}

	/**
	 * 把页面新增的登录账号传入到json对象accountLogin中，通过AccountLoginService把accountLogin保存到数据库中，并加入到model中
	 * 
	 * <pre>
	 * 通过AccountLoginService把accountLogin保存到数据库中，并加入到Model对象中，到httpMessageConverter中转成json传到前端
	 * </pre>
	 * 
	 * @param accountLogin
	 *            从用户界面传来的登录账号对象
	 * @param model
	 *            Model模型
	 * @param req
	 *            HttpServletRequest 请求
	 * @return 空字符串
	 */
	@RequestMapping(value="/addAccountLogin", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String  addInfo(@RequestBody AccountLoginBean accountLogin,Model model,HttpServletRequest req) throws Exception{	
		// The returned bean wraps the same entity as the request bean, so it carries whatever the
		// insert left in it.
		AccountLoginBean result = accountLoginService.addAccountLogin(accountLogin);
		model.addAttribute(result);
		ClientMessage.addOptSuccessClientMessage(model);
		return "";
	}
	
	/**
	 * 修改登录账号对象
	 * 
	 * <pre>
	 * 调用AccountLoginService的updateAccountLogin来修改特定ID的登录账号信息
	 * </pre>
	 * 
	 * @param accountLogin
	 *            接受参数，实体对象
	 * @param model
	 *            Model模型
	 * @param req
	 *            HttpServletRequest格式的请求
	 * @return 空字符串
	 */
	@RequestMapping(value="/updateAccountLogin", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String updateInfo(@RequestBody AccountLoginBean accountLogin,Model model,HttpServletRequest req)throws Exception{
		// The updated row count is discarded, so the success message is added even when no row
		// matched.
		accountLoginService.updateAccountLogin(accountLogin);
		ClientMessage.addOptSuccessClientMessage(model);
		return "";
	}
	
	/**
	 *根据登录账号ID删除登录账号对象
	 * 
	 * <pre>
	 * 调用AccountLoginService的deleteAccountLogin来删除指定ID的登录账号信息
	 * </pre>
	 * 
	 * @param req
	 *            HttpServletRequest格式的请求
	 * @param model
	 *            Model模型
	 * @return 空字符串
	 */
	@RequestMapping(value="/deleteAccountLoginByIds")
	public String deleteAccountLoginByIds(HttpServletRequest req,Model model)throws Exception{
		// ids comes from repeated request parameters, for example ids=a&ids=b gives two ids.
		String [] ids = req.getParameterValues("ids");
		// With no ids nothing is deleted and no success message is added, yet the handler still
		// returns normally.
		if(ids!=null && ids.length>0){
			int delCol = accountLoginService.deleteAccountLogin(ids);
			// The deleted-row count is added unnamed, so Spring stores it under the name integer.
			model.addAttribute(delCol);
			ClientMessage.addOptSuccessClientMessage(model);
		}
		return "";
	}
	
	
	/**
	 *根据登录账号ID查找登录账号对象
	 * 
	 * <pre>
	 * 调用AccountLoginService的findAccountLoginById来查找指定ID的登录账号信息
	 * </pre>
	 * 
	 * @param id
	 *            需要查找的登录账号ID
	 * @return 空字符串
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/findAccountLogin")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE , verifymethod = "/updateAccountLogin")
	public String findAccountLogin(Model model,String id,HttpServletRequest req) throws Exception {
		// id is bound from the request parameter of the same name.
		AccountLoginBean accountLogin = accountLoginService.findAccountLoginById(id);
		// Spring's addAttribute rejects a null value, so an unknown id leaves the model without a
		// record rather than failing.
		if(accountLogin != null){
			model.addAttribute(accountLogin);
		}
		return "";
	}

}
