/*
 * Extension point for a class whose name is configured: it returns the matchers for requests that
 * need no security check.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.RequestMatcher;

public interface ICustomRequestMatcher {
	/**
	 * 获取不需要进行安全检查的请求匹配器
	 * @return
	 */
	ArrayList<RequestMatcher> getNotRequiredSecurityRequestMatcher();
}
