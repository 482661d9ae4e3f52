/*
 * Answers three auth-data queries for the workbench front end by delegating to the
 * IAuthDataService that SwbUtils resolves. The first two check for a session user first and fall
 * back to false and an empty org map when nobody is logged in. findAuthDataMenu calls the service
 * with no login check.
 */
package org.solvera.components.securityworkbench.web;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller(value = "org.solvera.components.securityworkbench.web.AuthDataController")
@RequestMapping("/workbench/authData")
public class AuthDataController {

	@RequestMapping("/findIsAuthData")
	public String findIsAuthData(Model model, HttpServletRequest request) {
		// Stays false when there is no session user, so the service is only consulted for a
		// logged-in request.
		boolean flag = false;
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		if (PropertyUtil.objectNotEmpty(authUser)) {
			flag = SwbUtils.findAuthDataService().findIsAuthData();
		}
		model.addAttribute("isAuthData", flag);
		return "";
	}

	@RequestMapping("/findAllOrgMap")
	public String findAllOrg(Model model, HttpServletRequest request) {
		boolean flag = false;
		// 为了方便前台处理，未登录时默认返回空的机构集合
		Map<String, Object> map = new HashMap<String, Object>();
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		if (PropertyUtil.objectNotEmpty(authUser)) {
			IAuthDataService authDataService = SwbUtils.findAuthDataService();
			flag = authDataService.findIsAuthData();
			// The service result replaces the empty default map, so a logged-in request returns
			// whatever map the service builds.
			map = authDataService.findAllOrgMap();
		}
		model.addAttribute("isAuthData", flag);
		model.addAttribute("allOrgMap", map);
		return "";
	}

	@RequestMapping("/findAuthDataMenu")
	public String findAuthDataMenu(Model model, HttpServletRequest request) {
		model.addAttribute("authDataMenu", SwbUtils.findAuthDataService().findAuthDataMenu());
		return "";
	}

}
