/*
 * Registers each newly authenticated session with the session registry. Before that, it copies the
 * client value from the custom authentication details onto the custom user principal. A
 * CustomSessionRegistryImpl gets the whole authentication object, while any other registry gets
 * only the principal. The copy must come before registration so that the registered principal
 * already carries the client.
 */
package org.solvera.components.login.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.authentication.CustomUserDatails;
import org.solvera.components.login.authentication.CustomWebAuthenticationDetails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.web.authentication.session.SessionAuthenticationStrategy;
import org.springframework.util.Assert;

/**
 * Session注册的校验器,当成功登陆后,将session放入Session的注册器中
 * 
 * @see SessionAuthenticationStrategy
 */
public class CustomRegisterSessionAuthenticationStrategy implements SessionAuthenticationStrategy {
	//SpringSecurity提供的注册器
	private final SessionRegistry sessionRegistry;
	
	public CustomRegisterSessionAuthenticationStrategy(SessionRegistry sessionRegistry) {
		Assert.notNull(sessionRegistry, "The sessionRegistry cannot be null");
		this.sessionRegistry = sessionRegistry;
	}
	
	public void onAuthentication(Authentication authentication, HttpServletRequest request,
			HttpServletResponse response) {
		Object principal = authentication.getPrincipal();
		Object details = authentication.getDetails();
		// The copy happens only when the principal and the details both have the custom types;
		// otherwise the principal is left unchanged.
		if(principal instanceof CustomUserDatails&&details instanceof CustomWebAuthenticationDetails){
			((CustomUserDatails) principal).setClient(((CustomWebAuthenticationDetails) details).getClient());
		}
		// request.getSession() creates a session if none exists, so registration always has an id
		// to use.
		if(sessionRegistry instanceof CustomSessionRegistryImpl){
			((CustomSessionRegistryImpl) sessionRegistry).registerNewSession(request.getSession().getId(), authentication);	
		}else{
			// A standard registry keys the session by principal only.
			sessionRegistry.registerNewSession(request.getSession().getId(), authentication.getPrincipal());	
		}
	}
}
