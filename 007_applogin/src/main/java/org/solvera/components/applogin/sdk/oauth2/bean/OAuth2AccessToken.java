/*
 * Subclass that adds no members, so tokens keep the inherited fields and parsing.
 */
package org.solvera.components.applogin.sdk.oauth2.bean;

import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;

/**
 * 微信网页授权 access_token（/sns/oauth2/access_token 的返回），成员同 weixin-java-mp 的 WxMpOAuth2AccessToken。
 */
public class OAuth2AccessToken extends WxMpOAuth2AccessToken {
    private static final long serialVersionUID = 1L;
}
