/*
 * First builder in the chain. It treats the string as a fully qualified class name, loads the
 * class and creates it with its no-arg constructor. If the result implements
 * ICustomRequestMatcher, its matchers are returned.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.RequestMatcher;

public class RequestMatcherBeanBuilder extends BuilderRequestMatcher {

	@Override
	public ArrayList<RequestMatcher> returnRequestMatcherClass(String urls) {
		ArrayList<RequestMatcher> matcherList = new ArrayList<RequestMatcher>();
		try{
			Class<?> requestMatcherClass = Class.forName(urls);
			Object newInstance = requestMatcherClass.newInstance();
			if(newInstance instanceof ICustomRequestMatcher){
				ICustomRequestMatcher customRequestMatcher = (ICustomRequestMatcher)newInstance;
				matcherList.addAll(customRequestMatcher.getNotRequiredSecurityRequestMatcher());
				return matcherList;
			}
			// The class loaded, but it does not implement the interface, so the string goes to the
			// next builder.
			return getBuilder().returnRequestMatcherClass(urls);
		}catch(Exception e){
			// This also catches a missing class or a failed construction, so a comma-separated
			// pattern list ends up here.
			return getBuilder().returnRequestMatcherClass(urls);
		}
	}
}
