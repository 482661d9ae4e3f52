/*
 * Shares one JsonView across all requests; returning null for any other name lets later resolvers
 * try it.
 */
package org.solvera.core.web.view;

import java.util.Locale;

import org.springframework.core.Ordered;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.ViewResolver;

/**
 * 视图名 "" 解析为 JsonView，其余交给后面的解析器（.jsp、redirect:）。
 */
public class JsonViewResolver implements ViewResolver, Ordered {

	private final View jsonView = new JsonView();

	@Override
	public View resolveViewName(String viewName, Locale locale) {
		return "".equals(viewName) ? jsonView : null;
	}

	@Override
	public int getOrder() {
		// Order 0 runs before resolvers with higher order values, so the empty name is claimed
		// before a JSP resolver could map it.
		return 0;
	}
}
