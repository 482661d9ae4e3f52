/*
 * Contract for writing the JSON response to login success, login failure and logout success.
 * Implementations write directly to the response, and IOException from the writer propagates to
 * the caller.
 */
package org.solvera.components.login.web;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ILoginJsonRender {
    /**********************************************************
     * 登录成功时候返回json数据
     *
     * @param request
     * @param response
     */
    public void loginSuccess(HttpServletRequest request, HttpServletResponse response) throws IOException;

    /**********************************************************
     * 登录失败时候返回json数据
     *
     * @param request
     * @param response
     */
    public void loginFailure(HttpServletRequest request, HttpServletResponse response) throws IOException;

    /**********************************************************
     * 登出成功返回json数据
     *
     * @param request
     * @param response
     */
    public void logoutSuccess(HttpServletRequest request, HttpServletResponse response) throws IOException;
}
