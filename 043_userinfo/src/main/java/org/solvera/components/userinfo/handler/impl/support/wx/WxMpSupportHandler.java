/*
 * WX official-account variant of the shared OAuth flow: it reads its app id, URL pattern and
 * callback domain from cached parameters and exchanges the callback code through the library's MP
 * service. The access URL returns to callback.do and the validation URL to isAccountExisted.json,
 * both tagged with this handler's access model so the controller routes the callback back here.
 */
package org.solvera.components.userinfo.handler.impl.support.wx;

import javax.servlet.http.HttpServletRequest;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.solvera.components.userinfo.login.AccessModel;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.userinfo.handler.impl.support.wx.WxMpSupportHandler")
public class WxMpSupportHandler extends WxBaseSupportHandler {

    /**
     * Supplies the configured MP service used for the two-step code exchange.
     */
    @Autowired
    @Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
    private IGtWxMpServiceFactory wxMpServiceFactory;

    @Autowired
    @Qualifier("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService")
    private IGtWxParameterService gtWxParameterService;

    protected WxMpUser getMpUser(String code) throws WxErrorException {
        WxMpService wxMpService = wxMpServiceFactory.getWxMpService();
        // The code is first traded for an OAuth access token, which then fetches the user profile
        // in the zh_CN language.
        WxMpOAuth2AccessToken accessToken = wxMpService.oauth2getAccessToken(code);
        return wxMpService.oauth2getUserInfo(accessToken,"zh_CN");
    }

    @Override
    protected boolean subSupport(String accessModel) {
        // Selects this handler only for the MP access model; the platform code is checked by the
        // base class.
        return  AccessModel.WxAccessModel.MP.equals(accessModel);
    }

    @Override
    protected String getAppId() throws Exception {
        return getGtWxParameterService().getParameterValueInCache("GT_WX_MP_APP_ID");
    }

    @Override
    protected String getRedirectUrl(HttpServletRequest request) throws Exception {
        String domain = getGtWxParameterService().getParameterValueInCache("GT_WX_CALLBACK_DOMAIN_NAME");
        // The accessModel query value must match what subSupport accepts, or the callback finds no
        // handler.
        return getReturnUrl(request, domain, "components/login/open/callback.do?platformCode=5&accessModel="+AccessModel.WxAccessModel.MP.toString());

    }

    @Override
    protected String getAccessBaseUrl() throws Exception {
        return getGtWxParameterService().getParameterValueInCache("GT_WX_MP_ACCESS_URL");
    }

    protected String getScope(boolean isAccessUserInfo) throws Exception {
        // True comes from getAccessUrl and asks for profile access; false comes from
        // getAccessValidationUrl and asks only for the base scope.
        if(isAccessUserInfo){
            return "snsapi_userinfo";
        }
        return "snsapi_base";
    }

    protected String getRedirectValidationUrl(HttpServletRequest request) throws Exception {
        String domain = getGtWxParameterService().getParameterValueInCache("GT_WX_CALLBACK_DOMAIN_NAME");
        return getReturnUrl(request,domain,"components/login/open/isAccountExisted.json?platformCode=5&accessModel="+AccessModel.WxAccessModel.MP.toString());
    }

}
