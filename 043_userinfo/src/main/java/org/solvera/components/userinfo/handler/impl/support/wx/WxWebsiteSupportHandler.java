/*
 * Website-login variant of the shared WX OAuth flow: it uses its own app id and URL pattern, the
 * same callback domain as the MP handler, and hands the code-to-user exchange to a separate OAuth
 * service.
 */
package org.solvera.components.userinfo.handler.impl.support.wx;

import javax.servlet.http.HttpServletRequest;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.solvera.components.userinfo.login.AccessModel;
import org.solvera.components.weixin.website.oauth.service.IWxOauthService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.userinfo.handler.impl.support.wx.WxWebsiteSupportHandler")
public class WxWebsiteSupportHandler extends WxBaseSupportHandler {
    @Autowired
    @Qualifier("org.solvera.components.weixin.mp.oauth.service.impl.WxOauthServiceImpl")
    private IWxOauthService wxOauthService;

    /**
     * The whole exchange of the callback code for a user is left to the OAuth service.
     */
    protected WxMpUser getMpUser(String code) throws WxErrorException {
        return wxOauthService.oauth(code);
    }

    @Override
    protected boolean subSupport(String accessModel) {
        // Matches only the WEBSITE access model, so the controller tells this handler apart from
        // the MP one by access model alone.
        return AccessModel.WxAccessModel.WEBSITE.equals(accessModel);
    }

    @Override
    protected String getAppId() throws Exception {
        return getGtWxParameterService().getParameterValueInCache("GT_WX_WEBSITE_APP_ID");
    }

    @Override
    protected String getRedirectUrl(HttpServletRequest request) throws Exception {
        String domain = getGtWxParameterService().getParameterValueInCache("GT_WX_CALLBACK_DOMAIN_NAME");
        // Same callback path as the MP handler, distinguished only by the accessModel query value.
        return getReturnUrl(request, domain, "components/login/open/callback.do?platformCode=5&accessModel="+AccessModel.WxAccessModel.WEBSITE.toString());
    }

    @Override
    protected String getAccessBaseUrl() throws Exception {
        return getGtWxParameterService().getParameterValueInCache("GT_WX_WEBSITE_ACCESS_URL");
    }

    /**
     * Returns snsapi_login for both URLs, so unlike the MP handler the flag has no effect.
     */
    protected String getScope(boolean isAccessUserInfo) throws Exception {
        return "snsapi_login";
    }

    protected String getRedirectValidationUrl(HttpServletRequest request) throws Exception {
        String domain = getGtWxParameterService().getParameterValueInCache("GT_WX_CALLBACK_DOMAIN_NAME");
        return getReturnUrl(request, domain, "components/login/open/isAccountExisted.json?platformCode=5&accessModel="+AccessModel.WxAccessModel.WEBSITE.toString());
    }

}
