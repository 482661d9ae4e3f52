/*
 * Shared OAuth flow for the WX login handlers: subclasses supply the app id, scope, URL pattern,
 * redirect targets and the code-to-user exchange, while this class fills the pattern and checks
 * the returned state. One random state is kept per session and reused, so the validation URL and
 * the access URL carry the same value. getAuthUserInfo accepts a callback only when its state
 * equals that session value, so a URL builder must have run in the same session first.
 */
package org.solvera.components.userinfo.handler.impl.support.wx;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.handler.I3rdPlatformSupportHandler;
import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.utils.SpringBeanUtils;

public abstract class WxBaseSupportHandler implements I3rdPlatformSupportHandler {

    protected abstract String getAppId() throws Exception;

    protected abstract String getScope(boolean isAccessUserInfo) throws Exception;

    protected abstract String getRedirectUrl(HttpServletRequest request) throws Exception;

    protected abstract String getRedirectValidationUrl(HttpServletRequest request) throws Exception;

    protected abstract String getAccessBaseUrl() throws Exception;

    /**
     * Joins domain, context path and suffix with a single slash between each; domain d, context
     * path /app and suffix x.do give d/app/x.do, and an empty context path gives d/x.do.
     */
    protected String getReturnUrl(HttpServletRequest request,String domain,String suffixUrl){
        String path = "";
        String contextPath = request.getContextPath();
        if(!domain.endsWith("/")){
            path = domain + "/";
        } else {
            path = domain;
        }
        if(contextPath != null && !"".equals(contextPath)){
            path = path + (contextPath.startsWith("/") ? contextPath.substring(1) : contextPath) + "/";
        }
        return  path + suffixUrl;
    }

    /**
     * Reuses the session's state if it is a String, otherwise stores a new 32-character UUID
     * without dashes, so repeated calls in one session return the same value.
     */
    private String getValidationState(HttpServletRequest request){
        Object state = request.getSession().getAttribute("key_3rd_validation_session");
        if(state instanceof String){
            return (String) state;
        }
        String newState = UUID.randomUUID().toString().replace("-", "");
        request.getSession().setAttribute("key_3rd_validation_session",newState);
        return newState;
    }

    public String getAccessUrl(HttpServletRequest request) throws Exception {
        String state = getValidationState(request);
        String redirectUrl = getRedirectUrl(request);
        // Encoded because the redirect carries its own query string, whose ? and & would otherwise
        // split the outer URL's parameters.
        redirectUrl = URLEncoder.encode(redirectUrl, "utf-8");
        // The configured pattern receives app id as {0}, encoded redirect as {1}, scope as {2} and
        // state as {3}.
        return MessageFormat.format(getAccessBaseUrl(),getAppId(),redirectUrl,getScope(true),state);
    }

    public String getAccessValidationUrl(HttpServletRequest request) throws Exception {
        // 微信服务器防止跨域请求攻击的参数
        String state = getValidationState(request);
        String redirectUrl = getRedirectValidationUrl(request);
        redirectUrl = URLEncoder.encode(redirectUrl, "utf-8");
        return MessageFormat.format(getAccessBaseUrl(),getAppId(),redirectUrl,getScope(false),state);
    }

    public OuterPlatformUserInfo getAuthUserInfo(HttpServletRequest request) throws Exception {
        String code = request.getParameter("code");
        String state = request.getParameter("state");
        Object expectedState = request.getSession().getAttribute("key_3rd_validation_session");
        // A missing session state or a mismatched state parameter rejects the callback before the
        // code is exchanged.
        if(expectedState == null || !expectedState.equals(state)){
            throw new IllegalArgumentException("state param illegal!");
        }
        WxMpUser wxMpUser = getMpUser(code);
        // The union id becomes the uid the controller stores in the session and looks accounts up
        // by.
        return new OuterPlatformUserInfo(wxMpUser.getUnionId(),wxMpUser.getNickname(),wxMpUser.getSex(),wxMpUser.getHeadImgUrl());
    }

    protected abstract WxMpUser getMpUser(String code) throws WxErrorException;

    protected abstract boolean subSupport(String accessModel);

    public boolean support(String platformCode,String accessModel) {
        return UserInfoConstants.DIC_LOGIN_WAY_WX.equals(platformCode) && subSupport(accessModel);
    }

    /**
     * Looks the parameter service up by bean name on every call; subclasses read all their
     * configuration through it.
     */
    public IGtWxParameterService getGtWxParameterService(){
        return (IGtWxParameterService)SpringBeanUtils.getBean("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService");
    }
}
