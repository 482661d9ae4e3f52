/*
 * Stores the current request in a static ThreadLocal before the handler runs and removes it after
 * completion, so code on the same thread can reach it through RequestHolder.getRequest.
 */
package org.solvera.core.web.interceptor.handler.impl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 把当前请求放入线程变量，请求结束时清除。
 */
public class RequestHolderHandler extends HandlerInterceptorAdapter {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		RequestHolder.REQUEST.set(request);
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Servlet threads are pooled, so without this removal the next request on that thread
		// would see a stale request.
		RequestHolder.REQUEST.remove();
	}

	public static class RequestHolder {

		private static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<HttpServletRequest>();

		/**
		 * Null on any thread whose request did not pass through this interceptor.
		 */
		public static HttpServletRequest getRequest() {
			return REQUEST.get();
		}
	}
}
