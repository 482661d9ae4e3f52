/*
 * Keeps the logged-in workbench user in the HTTP session under one fixed attribute key, so login,
 * lookup and logout all read and write the same slot.
 */
package org.solvera.components.securityworkbench.login;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;

/**
 * 工作台登录用户的session存取
 */
public class SwbSessionUtils {

	/**
	 * Code that reads the attribute directly instead of through these methods must use this exact
	 * string.
	 */
	public static final String SWB_USER_SESSION_KEY = "_$CURRENT_SWB_USER$_";

	/**
	 * getSession() creates a session if none exists. The method returns null when no user is
	 * stored.
	 */
	public static SwbAuthUser getAuthUser(HttpServletRequest request) {
		return (SwbAuthUser) request.getSession().getAttribute(SWB_USER_SESSION_KEY);
	}

	public static void setAuthUser(HttpServletRequest request, SwbAuthUser authUser) {
		request.getSession().setAttribute(SWB_USER_SESSION_KEY, authUser);
	}

	public static void removeAuthUser(HttpServletRequest request) {
		request.getSession().removeAttribute(SWB_USER_SESSION_KEY);
	}
}
