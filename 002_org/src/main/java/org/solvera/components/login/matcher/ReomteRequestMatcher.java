/*
 * Matches only requests that lack the "SolveRa-Remote-Call" header; any value, even an empty one,
 * makes it return false.
 */
package org.solvera.components.login.matcher;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.util.matcher.RequestMatcher;

public class ReomteRequestMatcher implements RequestMatcher {

	@Override
	public boolean matches(HttpServletRequest request) {
		String header = request.getHeader("SolveRa-Remote-Call");
		return header == null;
	}

}
