/*
 * Calls three WeChat web-authorization endpoints over HTTP GET: exchanging a code for a token,
 * refreshing a token, and fetching user info. Each method appends URL-encoded query parameters to
 * the base URL it is given and sends the request through get. get rejects any response whose
 * errcode is not zero. Token responses are parsed with the weixin-java-mp parser and copied into
 * OAuth2AccessToken; user info comes back as raw JSON text.
 */
package org.solvera.components.applogin.sdk.oauth2.api.impl;

import java.net.URLEncoder;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.solvera.components.applogin.sdk.oauth2.api.IOAuth2Service;
import org.solvera.components.applogin.sdk.oauth2.bean.OAuth2AccessToken;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import com.alibaba.fastjson.JSONObject;

import me.chanjar.weixin.common.util.http.Utf8ResponseHandler;
import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;

/**
 * OAuth2 (微信网页授权) 调用: 参数次序按 WxBaseAccessHandler 的调用
 * (url, appId, appSecret, code) / (url, appId, refreshToken) / (url, accessToken, openId)。
 * 微信返回 errcode 非0时抛出异常。
 */
@Service(value = "org.solvera.components.applogin.sdk.oauth2.api.impl.OAuth2ServiceImpl")
public class OAuth2ServiceImpl implements IOAuth2Service {

	@Override
	public OAuth2AccessToken oauth2getAccessToken(String accessTokenUrl, String appId, String appSecret, String code) throws Exception {
		// grant_type is fixed, so this method only performs the code exchange.
		String url = accessTokenUrl + "?appid=" + enc(appId) + "&secret=" + enc(appSecret) + "&code=" + enc(code)
				+ "&grant_type=authorization_code";
		return toAccessToken(get(url));
	}

	@Override
	public OAuth2AccessToken oauth2refreshAccessToken(String refreshTokenUrl, String appId, String refreshToken) throws Exception {
		String url = refreshTokenUrl + "?appid=" + enc(appId) + "&grant_type=refresh_token&refresh_token=" + enc(refreshToken);
		return toAccessToken(get(url));
	}

	@Override
	public String oauth2getUserInfo(String getUserInfoUrl, String accessToken, String openId) throws Exception {
		// lang is fixed, so names and regions in the response are localized in Chinese.
		String url = getUserInfoUrl + "?access_token=" + enc(accessToken) + "&openid=" + enc(openId) + "&lang=zh_CN";
		return get(url);
	}

	private OAuth2AccessToken toAccessToken(String responseText) {
		OAuth2AccessToken token = new OAuth2AccessToken();
		// copyProperties matches getters and setters by name; because OAuth2AccessToken extends
		// the parsed type, every inherited property is copied.
		BeanUtils.copyProperties(WxMpOAuth2AccessToken.fromJson(responseText), token);
		return token;
	}

	private String get(String url) throws Exception {
		// A new client is created for each call, and try-with-resources closes the response first
		// and then the client, even when an exception is thrown.
		try (CloseableHttpClient httpclient = HttpClients.createDefault();
				CloseableHttpResponse response = httpclient.execute(new HttpGet(url))) {
			String responseText = Utf8ResponseHandler.INSTANCE.handleResponse(response);
			JSONObject json = JSONObject.parseObject(responseText);
			// getIntValue returns 0 when errcode is absent, so successful responses without that
			// field pass; a null parse result, such as an empty body, also passes.
			if (json != null && json.getIntValue("errcode") != 0) {
				throw new RuntimeException("微信OAuth2调用失败: " + responseText);
			}
			return responseText;
		}
	}

	private static String enc(String value) throws Exception {
		// A null value becomes an empty parameter; encoding is form-style, so "a b&c" becomes
		// "a+b%26c".
		return value == null ? "" : URLEncoder.encode(value, "UTF-8");
	}
}
