/*
 * Matches every request except "/main.jsp". A new Ant matcher is built on each call, so no state
 * is kept between requests.
 */
package org.solvera.components.login.matcher;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

public class ParameterRequestMatcher implements RequestMatcher {

	@Override
	public boolean matches(HttpServletRequest request) {
		RequestMatcher pathMatcher = new AntPathRequestMatcher("/main.jsp");
		return !pathMatcher.matches(request);
	}

}
