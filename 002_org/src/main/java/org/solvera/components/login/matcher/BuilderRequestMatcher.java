/*
 * Abstract link in a chain of builders that turn one configured string into request matchers. A
 * subclass either builds the list itself or hands the same string to the next builder set with
 * setBuilder.
 */
package org.solvera.components.login.matcher;

import java.util.ArrayList;

import org.springframework.security.web.util.matcher.RequestMatcher;

public abstract class BuilderRequestMatcher {

	/**
	 * 下一个Builder对象
	 */
	private BuilderRequestMatcher builder;
	
	public abstract ArrayList<RequestMatcher> returnRequestMatcherClass(String urls);

	/**
	 * 获取下一个Builder对象
	 * @return
	 */
	public BuilderRequestMatcher getBuilder() {
		return builder;
	}

	/**
	 * 设置下一个Builder对象
	 * @param builder
	 */
	public void setBuilder(BuilderRequestMatcher builder) {
		this.builder = builder;
	}
}
