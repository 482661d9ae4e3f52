package org.solvera.components.login.authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Chosen by request URI extension, with the "*" entry as fallback. Returning false lets other
 * matching authorities still be tried.
 */
public interface IAccessDecisionAction {

	/**访问权限鉴定
	 * @param resourceUrl 访问的资源URL
	 * @param authorizedDetails 已经授权的资源
	 * @param request request
	 * @param response response
	 * @return 是否允许访问
	 */
	public boolean doAccessDecision(String resourceUrl,AuthorizedDetails authorizedDetails,HttpServletRequest request,HttpServletResponse response);

}
