/*
 * Decides which requests need security processing. On each match it reads the configured
 * exempt-URL setting and turns it into matchers through a chain: class name, then comma-separated
 * Ant patterns, then an empty list. It answers true unless one of those matchers accepts the
 * request.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.util.StringUtils;

public class NotRequiredSecurityRequestMatcher implements RequestMatcher{
	private RequestMatcherBeanBuilder builder = null;
	
	/**
	 * The chain order matters because a class name is tried before the string is read as a pattern
	 * list.
	 */
	public NotRequiredSecurityRequestMatcher() {
		this.builder = new RequestMatcherBeanBuilder();
		BuilderRequestMatcher stringRequestMatcherBuilder = new StringRequestMatcherBuilder();
		BuilderRequestMatcher nullRequestMatcherBuilder = new NullRequestMatcherBuilder();
		builder.setBuilder(stringRequestMatcherBuilder);
		stringRequestMatcherBuilder.setBuilder(nullRequestMatcherBuilder);
	}

	@Override
	public boolean matches(HttpServletRequest request) {
		ArrayList<RequestMatcher> notSecurityRequestMatcher = getNotRequiredSecurityRequestMatcher();
		if(notSecurityRequestMatcher != null){
			Iterator<RequestMatcher> it = notSecurityRequestMatcher.iterator();
			//遍历匹配不需要进行安全验证的地址
			while (it.hasNext()) {
				RequestMatcher pathMatcher = it.next();
				if(pathMatcher.matches(request)){
					// An exempt path was found, so the request does not need security.
					return false;
				}
			}
		}
		// Returning true here also covers a missing setting and an empty matcher list.
		return true;

	}
	
	/**
	 * 获取不需要进行安全检查的请求匹配器（通过组件配置）
	 * 
	 * @return ArrayList<RequestMatcher>
	 */
	private ArrayList<RequestMatcher> getNotRequiredSecurityRequestMatcher() {
		// The setting is read again on every request, so a change to it takes effect without
		// rebuilding this matcher.
		String urls = ConfigHolder.getConfigValue("org.solvera.components.login", 
						"plugins_login_notRequiredSecurityURL");
		if(StringUtils.isEmpty(urls)){
			return null;
		}
		return builder.returnRequestMatcherClass(urls);
	}
	
	
}
