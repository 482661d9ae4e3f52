/*
 * Enforces one-time form tokens per session. Each session key is SESSION_PREFIX plus a path built
 * from the controller's first mapped path and either a method path or ANY_PATH. preHandle and
 * postHandle share only these session attributes, so a GENERATE handler must have run in the same
 * session before a matching VERIFY request can pass.
 */
package org.solvera.core.web.token;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.solvera.core.web.view.ClientErrorException;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.util.WebUtils;

/**
 * @WebToken：VERIFY 在处理方法前从请求参数（或请求头）webToken 取令牌，与会话中为本处理路径签发的令牌比对，
 * 一致则消耗，否则 403 且处理方法不执行；GENERATE 在处理方法后为 verifymethod 中的每个路径签发同一个新令牌，
 * 放入会话与 Model（webToken）。未写 verifymethod 的令牌对本控制器的所有 VERIFY 有效。
 */
public class WebTokenInterceptor extends HandlerInterceptorAdapter {

	private static final String SESSION_PREFIX = "_$WEB_TOKEN$_";

	/** 未写 verifymethod 时，令牌在控制器映射下的键 */
	private static final String ANY_PATH = "/*";

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		WebToken webToken = webToken(handler);
		if (webToken == null || webToken.handle() != WebToken.TokenHandleType.VERIFY) {
			return true;
		}
		HandlerMethod method = (HandlerMethod) handler;
		// When both are sent, the request parameter wins over the header.
		String token = request.getParameter(WebToken.TOKEN_NAME);
		if (token == null) {
			token = request.getHeader(WebToken.TOKEN_NAME);
		}
		HttpSession session = request.getSession(false);
		// A missing token or a missing session falls through to the 403 below, and
		// getSession(false) keeps a tokenless request from creating a session.
		if (token != null && session != null) {
			String typePath = firstPath(method.getBeanType());
			String[] keys = { SESSION_PREFIX + typePath + firstPath(method.getMethod()),
					SESSION_PREFIX + typePath + ANY_PATH };
			// The session mutex makes check-and-remove atomic, so two concurrent submits with the
			// same token cannot both pass.
			synchronized (WebUtils.getSessionMutex(session)) {
				for (String key : keys) {
					if (token.equals(session.getAttribute(key))) {
						// Removing the key consumes the token, so a resubmit finds nothing and
						// gets 403.
						session.removeAttribute(key);
						return true;
					}
				}
			}
		}
		throw new ClientErrorException(HttpServletResponse.SC_FORBIDDEN, "页面已过期或重复提交，请重新打开页面后再提交");
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) {
		WebToken webToken = webToken(handler);
		if (webToken == null || webToken.handle() != WebToken.TokenHandleType.GENERATE) {
			return;
		}
		String typePath = firstPath(((HandlerMethod) handler).getBeanType());
		List<String> paths = new ArrayList<String>();
		for (String path : webToken.verifymethod()) {
			path = slash(path);
			// With controller path /user, "save" becomes /user/save, "/user/save" is kept as is,
			// and "/other" becomes /user/other.
			paths.add(!typePath.isEmpty() && path.startsWith(typePath + "/") ? path : typePath + path);
		}
		if (paths.isEmpty()) {
			paths.add(typePath + ANY_PATH);
		}
		// All listed paths share one token, and verifying one path removes only that path's key,
		// so the others stay valid until a new token overwrites them.
		String token = UUID.randomUUID().toString();
		// Creates the session if needed so the token has somewhere to live.
		HttpSession session = request.getSession();
		for (String path : paths) {
			session.setAttribute(SESSION_PREFIX + path, token);
		}
		// Without a ModelAndView the token exists only in the session and never reaches the page
		// through the model.
		if (modelAndView != null) {
			modelAndView.addObject(WebToken.TOKEN_NAME, token);
		}
	}

	private static WebToken webToken(Object handler) {
		return handler instanceof HandlerMethod ? ((HandlerMethod) handler).getMethodAnnotation(WebToken.class) : null;
	}

	private static String firstPath(java.lang.reflect.AnnotatedElement element) {
		RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(element, RequestMapping.class);
		// With no mapping or no path the prefix is empty, and keys use the method path alone.
		if (mapping == null || mapping.path().length == 0) {
			return "";
		}
		// Only the first of several mapped paths counts, so a request through another alias still
		// uses the first path's key.
		return slash(mapping.path()[0]);
	}

	private static String slash(String path) {
		// Adds a leading slash when missing, e.g. "save" becomes "/save".
		return path.isEmpty() || path.startsWith("/") ? path : "/" + path;
	}
}
