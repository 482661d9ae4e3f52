/*
 * Runs WeChat web OAuth2 login. getAccessConfig builds a WxAccessConfig from the app record held
 * by AppConfigHolder and its parameter list. getAccessUrl stores a random state in the session and
 * fills the configured authorize URL template. After the callback, getAuthUserInfo exchanges the
 * code for a token through the Spring-managed IOAuth2Service, refreshing it when expiresIn is -1,
 * fetches the user info and maps it into an AccessUser. The request's state is copied onto that
 * user.
 */
package org.solvera.components.applogin.handler.impl;

import com.alibaba.fastjson.JSON;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.appconfig.AppConfigHolder;
import org.solvera.components.appconfig.AppSupport;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.applogin.AppAccessConstants;
import org.solvera.components.applogin.IAccessConfig;
import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.bean.WxAccessConfig;
import org.solvera.components.applogin.bean.WxMpUser;
import org.solvera.components.applogin.handler.IAccessHandler;
import org.solvera.components.applogin.sdk.oauth2.api.IOAuth2Service;
import org.solvera.components.applogin.sdk.oauth2.bean.OAuth2AccessToken;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.applogin.handler.impl.WxBaseAccessHandler")
public class WxBaseAccessHandler implements IAccessHandler {

    @Override
    public IAccessConfig getAccessConfig(String appId) {
        AppBean app = AppConfigHolder.getAppConfigResult(appId);
        WxAccessConfig config = new WxAccessConfig();
        // When the list is null, the scope, access URL and callback URL stay unset, and only the
        // secret, id and origin are filled.
        List<AppParameterBean> parameterList =app.getParameterList();

        if(parameterList != null){
            for(AppParameterBean parameter : parameterList){
                // Keys must match exactly, and a repeated key overwrites the earlier value because
                // later entries win.
                if(AppAccessConstants.APP_PARAMETER_KEY_SCOPE.equals(parameter.getParameterKey())){
                    config.setScope(parameter.getParameterValue());
                }else if(AppAccessConstants.APP_PARAMETER_KEY_ACCESSURL.equals(parameter.getParameterKey())){
                    config.setAccessUrl(parameter.getParameterValue());
                }else if (AppAccessConstants.APP_PARAMETER_KEY_REDIRECTURL.equals(parameter.getParameterKey())){
                    config.setCallbackUrl(parameter.getParameterValue());
                }
            }
        }
        config.setAppSecret(app.getAppSecret());
        config.setAppId(appId);
        config.setAppOrigin(app.getAppOrigin());
        return config;
    }

    protected AccessUser getAccessUser(String responseText){
        // Parsed with fastjson, and the user's uid comes from the union id rather than the open
        // id.
        WxMpUser wxUser = JSON.parseObject(responseText, WxMpUser.class);
        return new AccessUser(wxUser.getUnionId(), wxUser.getNickname(), wxUser.getSex(), wxUser.getHeadImgUrl());
    }
    //获取微信授权连接
    @Override
    public String getAccessUrl(HttpServletRequest request, String appId) throws Exception {
        // The random UUID without dashes gives a 32-character hex state token.
        String state = UUID.randomUUID().toString().replace("-", "");
        //存入验证信息到Session当中
        request.getSession().setAttribute(AppAccessConstants.KEY_VALIDATION_SESSION, state);
        WxAccessConfig accessConfig = (WxAccessConfig) getAccessConfig(appId);
        String redirectSuffix = request.getParameter(AppAccessConstants.PARAM_REDIRECTSUFFIX);
       String redirectUrl = accessConfig.getCallbackUrl();
       redirectUrl=MessageFormat.format(redirectUrl,appId);
       if(PropertyUtil.objectNotEmpty(redirectSuffix)){
           redirectUrl = redirectUrl+redirectSuffix;
       }
       // Encoded so the whole callback can sit as one query value inside the authorize URL.
       redirectUrl = URLEncoder.encode(redirectUrl, "utf-8");
        // Authorize template placeholders are {0} app id, {1} encoded redirect, {2} scope and {3}
        // state.
        return MessageFormat.format(accessConfig.getAccessUrl(), appId,redirectUrl,accessConfig.getScope(),state);
    }
    @Override
    public AccessUser getAuthUserInfo(HttpServletRequest request, String appId) throws Exception {
        String code = request.getParameter("code");
        String state = request.getParameter("state");
        AccessUser oAuth2User = getOAuth2User(code,appId);
        oAuth2User.setState(state);
        return oAuth2User;
    }

    @Override
    public boolean support(String appType, String appKey) {
        if ("wx".equals(appType)) {
            AppSupport.WxSupportType supportType = AppSupport.WxSupportType.valueOf(appKey);
            // Accepts every WeChat support type except MINIPROGRAM, which the mini-program handler
            // covers.
            return !supportType.equals(AppSupport.WxSupportType.MINIPROGRAM);
        }
        return false;
    }

    //获取微信OAuth2用户
    private AccessUser getOAuth2User(String code,String appId) throws Exception {
        //获取accessToken
        IAccessConfig accessConfig = getAccessConfig(appId);
        OAuth2AccessToken accessToken = getOAuth2Service().oauth2getAccessToken(AppAccessConstants.WX_ACCESS_TOKEN_URL, appId, accessConfig.getAppSecret(), code);
        // An expiresIn of -1 triggers one refresh using the refresh token before user info is
        // requested.
        if(accessToken.getExpiresIn() == -1){
            //刷新accessToken
            accessToken = getOAuth2Service().oauth2refreshAccessToken(AppAccessConstants.WX_REFRESH_TOKEN_URL,appId, accessToken.getRefreshToken());
        }
        //获取用户信息
        String responseText = getOAuth2Service().oauth2getUserInfo(AppAccessConstants.WX_ACCESS_USERINFO_URL,accessToken.getAccessToken(), accessToken.getOpenId());
        AccessUser accessUser = getAccessUser(responseText);
        // The access type comes from the app's configured origin, whereas the mini-program handler
        // always sets "wx".
        accessUser.setAccessType(accessConfig.getAppOrigin());
        return accessUser;
    }


    private IOAuth2Service getOAuth2Service(){
        // Looked up from Spring by bean name on each call.
        return (IOAuth2Service)SpringBeanUtils.getBean("org.solvera.components.applogin.sdk.oauth2.api.impl.OAuth2ServiceImpl");
    }
}
