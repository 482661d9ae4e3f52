package org.solvera.components.applogin.sdk.oauth2.api;

import org.solvera.components.applogin.sdk.oauth2.bean.OAuth2AccessToken;

/**
 * oauth2业务抽象接口
 *
 */
public interface IOAuth2Service {
    /**
     * oauth2 认证方式获取 access token
     * @param accessTokenUrl
     * @param appId
     * @param appSecret
     * @param code
     * @return
     * @throws Exception
     */
    public OAuth2AccessToken oauth2getAccessToken( String accessTokenUrl,String appId,String appSecret,String code) throws Exception;


    /**
     * Unlike the code exchange, the caller passes the refresh endpoint itself, and only the client
     * id and refresh token are sent, without a client secret.
     */
    public OAuth2AccessToken oauth2refreshAccessToken(String refreshTokenUrl, String clientId,String refreshToken) throws Exception;

    /**
     *
     * @param getUserInfoUrl
     * @param accessToken
     * @param openId
     * @return
     */
    public String    oauth2getUserInfo(String getUserInfoUrl, String accessToken,String openId) throws Exception;
}
