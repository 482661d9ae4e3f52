/*
 * Builds Spring MVC view names, e.g. sendRedirect("user/list") returns "redirect:/user/list".
 */
package org.solvera.core.web;

/**
 * 处理方法返回的跳转视图名。
 */
public class GoTo {

	/** 重定向到相对于应用上下文的 url */
	public String sendRedirect(String url) {
		return "redirect:/" + url;
	}
}
