package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

public class StringRequestMatcherBuilder extends BuilderRequestMatcher {

	@Override
	public ArrayList<RequestMatcher> returnRequestMatcherClass(String urls) {
		ArrayList<RequestMatcher> matcherList = new ArrayList<RequestMatcher>();
		String notSecurityURL[] = urls.split(",");
		// String.split drops trailing empty strings, so a value made only of commas (",,") has
		// length 0 and goes to the next builder.
		if(notSecurityURL.length > 0){
			for(int i =0; i< notSecurityURL.length; i++){
				matcherList.add(new AntPathRequestMatcher(notSecurityURL[i].trim()));
			}
			return matcherList;
		}
		return getBuilder().returnRequestMatcherClass(urls);
	}

}
