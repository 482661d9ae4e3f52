/*
 * Adds a success ClientMessage to the model after an annotated handler returns, unless the model
 * already holds one. Spring skips postHandle when the handler throws, so a failure never gets a
 * success message.
 */
package org.solvera.core.web.json;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * @ClientSuccessMessage：处理方法正常返回后，若 Model 中没有 ClientMessage，则放入一条成功提示。
 */
public class ClientSuccessMessageInterceptor extends HandlerInterceptorAdapter {

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) {
		// With no ModelAndView, e.g. for a response written directly, there is no model to add to.
		if (modelAndView == null || !(handler instanceof HandlerMethod)) {
			return;
		}
		ClientSuccessMessage success = ((HandlerMethod) handler).getMethodAnnotation(ClientSuccessMessage.class);
		if (success == null) {
			return;
		}
		// Checks values by type rather than by the MODEL_KEY name, so a ClientMessage stored under
		// any key suppresses the default.
		for (Object value : modelAndView.getModel().values()) {
			if (value instanceof ClientMessage) {
				return;
			}
		}
		ClientMessage msg = new ClientMessage();
		msg.setMessage_title(ClientSuccessMessage.DEFAULT_TITLE);
		msg.setMessage_text(success.text());
		msg.setSeverity(ClientMessage.severity_level.success);
		modelAndView.addObject(ClientMessage.MODEL_KEY, msg);
	}
}
