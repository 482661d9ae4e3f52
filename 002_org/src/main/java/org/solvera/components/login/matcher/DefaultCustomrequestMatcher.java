/*
 * Supplies a fixed list holding one Ant-style matcher for "/test.jsp". The list can be returned
 * through the interface below and used to name requests that skip security checks.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

public class DefaultCustomrequestMatcher implements ICustomRequestMatcher{

	@Override
	public ArrayList<RequestMatcher> getNotRequiredSecurityRequestMatcher() {
		ArrayList<RequestMatcher> list = new ArrayList<RequestMatcher>();
		// Each call builds a new list and a new matcher.
		RequestMatcher pathMatcher = new AntPathRequestMatcher("/test.jsp");
		list.add(pathMatcher);
		return list;
	}

}
