/*
 * Hook run after a successful login; it gets the request and the response so an implementation can
 * do follow-up work.
 */
package org.solvera.components.login.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IPostHandlerAction {

	/**
	 * 登陆之后的后续处理
	 * 根据项目实际情况,判断是否需要此类参与实现方法
	 */
	public void loginPostHandler(HttpServletRequest httpRequest,HttpServletResponse response);
}
