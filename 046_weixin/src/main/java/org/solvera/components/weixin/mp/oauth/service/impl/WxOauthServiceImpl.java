/*
 * Turns an authorization code into a user profile with two calls on the website app's WxMpService:
 * the code is exchanged for an access token, then the token for user info. The service is fetched
 * from the factory on every call, so runInit must have succeeded first; before that,
 * getWxMpService returns null.
 */
package org.solvera.components.weixin.mp.oauth.service.impl;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.solvera.components.weixin.website.access.service.IGtWxWebsiteServiceFactory;
import org.solvera.components.weixin.website.oauth.service.IWxOauthService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 微信网站应用oauth2认证service实现：使用网站应用的WxMpService（GT_WX_WEBSITE_APP_ID）
 */
@Service("org.solvera.components.weixin.mp.oauth.service.impl.WxOauthServiceImpl")
public class WxOauthServiceImpl implements IWxOauthService {

	@Autowired
	@Qualifier("org.solvera.components.weixin.website.access.service.impl.GtWxWebsiteServiceFactory")
	private IGtWxWebsiteServiceFactory gtWxWebsiteServiceFactory;

	@Override
	public WxMpUser oauth(String code) throws WxErrorException {
		WxMpService wxMpService = gtWxWebsiteServiceFactory.getWxMpService();
		WxMpOAuth2AccessToken accessToken = wxMpService.oauth2getAccessToken(code);
		// "zh_CN" asks for localized fields such as city and province in Chinese.
		return wxMpService.oauth2getUserInfo(accessToken, "zh_CN");
	}
}
