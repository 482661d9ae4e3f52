/*
 * Supplies a map from request matchers to the security attributes that each matching request
 * requires.
 */
package org.solvera.components.login.authentication;

import java.util.Collection;
import java.util.Map;

import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.web.util.matcher.RequestMatcher;

/**请求及对应资源映射表
 */
public interface IRequestMapService {
	public  Map<RequestMatcher,Collection<ConfigAttribute>> getRequestMap();
}
