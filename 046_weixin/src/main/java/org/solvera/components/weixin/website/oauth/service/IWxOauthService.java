package org.solvera.components.weixin.website.oauth.service;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

/**
 * 微信网站应用（扫码登录）oauth2认证service
 */
public interface IWxOauthService {

	/**
	 * 功能描述：用授权回调带回的code换取access token，再获取微信用户信息
	 * @param code 微信授权回调的code
	 * @return 微信用户信息
	 * @throws WxErrorException
	 */
	public WxMpUser oauth(String code) throws WxErrorException;
}
