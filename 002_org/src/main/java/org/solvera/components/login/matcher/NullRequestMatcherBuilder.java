/*
 * Last builder in the chain: it ignores the string and returns a new empty list, so no request
 * counts as exempt.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.RequestMatcher;

public class NullRequestMatcherBuilder extends BuilderRequestMatcher {

	@Override
	public ArrayList<RequestMatcher> returnRequestMatcherClass(String urls) {
		return new ArrayList<RequestMatcher>();
	}
}
