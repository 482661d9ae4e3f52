/*
 * Contract for a third-party login provider: support says whether it serves an app type and key,
 * and the other methods build the login URL and resolve the user from the app's configuration.
 */
package org.solvera.components.applogin.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.applogin.IAccessConfig;
import org.solvera.components.applogin.bean.AccessUser;

public interface IAccessHandler {

    String getAccessUrl(HttpServletRequest request, String appId)throws Exception;

    AccessUser getAuthUserInfo(HttpServletRequest request, String appId)throws Exception;

    IAccessConfig getAccessConfig(String appId);

    boolean support(String appType, String appKey);
}
