/*
 * Turns any exception escaping a handler into a JSON response rendered by its own JsonView. The
 * status comes from ClientErrorException or defaults to 500, and the body is a single error
 * ClientMessage. Only other exceptions are logged with a stack trace, so 400 and 403 rejections
 * stay out of the error log.
 */
package org.solvera.core.web.view;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * 处理过程中的异常返回 JSON 错误提示 {"clientMessage":{...,"severity":"error"}}：
 * ClientErrorException 用其状态码，其余 500。
 */
public class JsonExceptionResolver implements HandlerExceptionResolver, Ordered {

	private static final Log log = LogFactory.getLog(JsonExceptionResolver.class);

	private final JsonView jsonView = new JsonView();

	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler,
			Exception ex) {
		int status = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		if (ex instanceof ClientErrorException) {
			status = ((ClientErrorException) ex).getStatus();
		} else {
			log.error("处理请求出错: " + request.getRequestURI(), ex);
		}
		response.setStatus(status);
		ClientMessage msg = new ClientMessage();
		msg.setMessage_title("错误");
		// Falls back to toString, e.g. a NullPointerException with no message shows its class
		// name.
		msg.setMessage_text(ex.getMessage() != null ? ex.getMessage() : ex.toString());
		msg.setSeverity(ClientMessage.severity_level.error);
		// The JsonView instance ignores the view resolvers, so the error is JSON even when the
		// handler would have rendered a JSP.
		return new ModelAndView(jsonView, ClientMessage.MODEL_KEY, msg);
	}

	@Override
	public int getOrder() {
		// Because a ModelAndView is always returned, resolvers ordered after this one never see an
		// exception.
		return Ordered.HIGHEST_PRECEDENCE;
	}
}
