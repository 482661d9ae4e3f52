/*
 * Runs a JSON-based third-party login flow. getAccessUrl returns the authorization URL from
 * ILoginService. callback loads the authorized AccessUser and stores it in the HTTP session under
 * "key_validation_session". autoRegist registers that stored user as a third-party account. It
 * proceeds only if an AccessUser is already in that session attribute and the posted uid matches
 * it. Each handler puts a JsonObject carrying a success flag into the model and returns an empty
 * view name.
 */
package org.solvera.components.applogin.web;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.service.ILoginService;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.validator.Valid;
import org.solvera.core.web.xss.XssEscapeType;
import org.solvera.core.web.xss.XssFilter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/components/applogin/open")
@Controller("org.solvera.components.applogin.web.LoginController")
@ModuleResource(code = "applogin")
public class LoginController{
	/**
	 * The field is private, so WxAppLoginController injects its own reference to the same named
	 * bean.
	 */
	@Autowired
	@Qualifier(value = "org.solvera.components.applogin.service.impl.LoginServiceImpl")
	private ILoginService loginService;
	
	@RequestMapping("/getAccessUrl")
	public @XssFilter(escape = XssEscapeType.NONE)String getAccessUrl(String appId,HttpServletRequest request,HttpServletResponse response,Model model) throws Exception {
		JsonObject result = new JsonObject();
		// Success starts false, so every path that skips the success branch reports failure
		// without further setup.
		result.setSuccess(false);
		String accessUrl = loginService.getAccessUrl(request, appId);
		// A null URL and an empty URL both count as failure, and the data stays unset.
		if(accessUrl != null && !"".equals(accessUrl)){
			result.setData(accessUrl);
			result.setSuccess(true);
		}
		model.addAttribute(result);
		return "";
	}
	
	@RequestMapping("/callback")
	public @XssFilter(escape = XssEscapeType.NONE)String loginCallback(String appId,HttpServletRequest request,HttpServletResponse response,Model model) throws Exception {
		JsonObject result = new JsonObject();
		result.setSuccess(false);
		Map<String,Object> resultMap = new HashMap<String,Object>();
		// The flag defaults to false, so it is always present in the data whenever a user is
		// found.
		resultMap.put("existed", false);
		AccessUser accessUser = loginService.getAuthUserInfo(request, appId);
		if(accessUser != null){
			// The user is stored before the existence check, so a later autoRegist in the same
			// session can compare against it even when the account already exists.
			request.getSession().setAttribute("key_validation_session", accessUser);
			boolean isExisted = loginService.getAccountExtService().isAccountExisted(accessUser.getUid());
			if(isExisted){
				resultMap.put("existed", true);
			}
			resultMap.put("userInfo", accessUser);
			result.setData(resultMap);
			result.setSuccess(true);
		}
		model.addAttribute(result);
		return "";
	}
	
	@RequestMapping("/autoRegist")
	public String autoRegist(@Valid(throwException=false) AccessUser accessUser,HttpServletRequest request,HttpServletResponse response,Model model) throws Exception{
		JsonObject result = new JsonObject();
		result.setSuccess(false);
		Object sessionUser = request.getSession().getAttribute("key_validation_session");
		// The request is rejected when the session holds no AccessUser (instanceof also covers
		// null), when no user was bound, or when the session uid is null or differs from the
		// posted uid; for example, session uid "a1" against posted "b2" fails.
		if(!(sessionUser instanceof AccessUser) || accessUser == null
				|| ((AccessUser)sessionUser).getUid() == null
				|| !((AccessUser)sessionUser).getUid().equals(accessUser.getUid())){
			result.setMessage("获取微信用户信息失败！");
			model.addAttribute(result);
			return "";
		}
		try{
			result.setData(accessUser);
			// For an existing uid the result is failure with a message, but the data still carries
			// the posted user.
			if(loginService.getAccountExtService().isAccountExisted(accessUser.getUid())){
				result.setMessage("该微信用户已存在");
			}else{
				loginService.getAccountExtService().save3rdAccount(accessUser);
				result.setSuccess(true);
			}
		}catch(Exception e){
			result.setMessage(e.getMessage());
		}
	    model.addAttribute(result);
		return "";
	}
	
	@RequestMapping("/isAccountExisted")
	public String isAccountExisted(String account,Model model){
		JsonObject result = new JsonObject();
		// Success true means the given account is not yet known; an existing account gives false
		// with a message.
		if(loginService.getAccountExtService().isAccountExisted(account)){
			result.setMessage("该微信用户已存在");
			result.setSuccess(false);
		}else{
			result.setSuccess(true);
		}
	    model.addAttribute(result);
		return "";
	}
}
