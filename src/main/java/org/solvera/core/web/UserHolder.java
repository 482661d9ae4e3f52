/*
 * Reads the current user from the HTTP session of the request bound to the calling thread, without
 * creating a session.
 */
package org.solvera.core.web;

import javax.servlet.http.HttpSession;

import org.solvera.api.IUser;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的用户：工作台用户优先，其次前台登录用户，否则 null。
 */
public class UserHolder {

	private static final String SWB_USER = "_$CURRENT_SWB_USER$_";

	private static final String LOGIN_USER = "LOGIN_PLUGIN_SESSION_NAME";

	public static IUser getUser() {
		// Null on threads that Spring has not bound to a request, so the method returns null
		// there.
		ServletRequestAttributes attrs = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		if (attrs == null) {
			return null;
		}
		// Passing false keeps an anonymous request from creating a session just to be read.
		HttpSession session = attrs.getRequest().getSession(false);
		if (session == null) {
			return null;
		}
		Object user = session.getAttribute(SWB_USER);
		if (user == null) {
			user = session.getAttribute(LOGIN_USER);
		}
		// The cast throws ClassCastException if the attribute holds something other than an IUser.
		return (IUser) user;
	}
}
