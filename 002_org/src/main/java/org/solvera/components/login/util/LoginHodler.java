/*
 * Returns the logged-in user for the current thread. It reads the user first from the security
 * context's principal, and otherwise from the HTTP session of the request held for this thread.
 */
package org.solvera.components.login.util;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.login.authentication.CustomUserDatails;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.core.web.interceptor.handler.impl.RequestHolderHandler;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/************************************************************
 * 登录用户持有者，线程隔离所以可以获取当前登录用户
 */
@Deprecated
public class LoginHodler {
	public static IAuthenticatedUser getCurrentAuthenticatedUser() {
		IAuthenticatedUser authenticatedUser;
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if(authentication != null) {
			// Assumes the principal is a CustomUserDatails; the user is that principal's extended
			// account info, cast to IAuthenticatedUser.
			CustomUserDatails customUserDatails = (CustomUserDatails) authentication.getPrincipal();
			authenticatedUser = (IAuthenticatedUser) customUserDatails.getExtendAccountInfo();
		} else {
			// With no authentication, the user comes from the session attribute
			// LOGIN_PLUGIN_SESSION_NAME, and is null when that attribute is unset.
			HttpServletRequest request = RequestHolderHandler.RequestHolder.getRequest();
			authenticatedUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
		}
		return authenticatedUser;
	}
}
