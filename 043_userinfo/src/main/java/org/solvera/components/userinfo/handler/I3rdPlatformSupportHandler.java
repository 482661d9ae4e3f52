/*
 * Contract for third-party login handlers: each says whether it serves a platform code and access
 * model, builds authorization URLs, and reads user info from a callback request.
 */
package org.solvera.components.userinfo.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;

public interface I3rdPlatformSupportHandler {

    public OuterPlatformUserInfo getAuthUserInfo(HttpServletRequest request) throws Exception;

    public boolean support(String platformCode, String accessModel);

    public String getAccessValidationUrl(HttpServletRequest request) throws Exception;

    public String getAccessUrl(HttpServletRequest request) throws Exception;

}
