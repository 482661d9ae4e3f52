/*
 * Makes Spring's details source produce CustomWebAuthenticationDetails, so each authentication
 * carries the request's client type.
 */
package org.solvera.components.login.authentication;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;

/**
 * 自定义web数据源类
 *
 */
public class CustomWebAuthenticationDetailsSource extends WebAuthenticationDetailsSource {
	
	@Override
	public WebAuthenticationDetails buildDetails(HttpServletRequest context) {
		// Called per request; the result still holds the standard web details through its
		// superclass.
		return new CustomWebAuthenticationDetails(context);
	}	

}
