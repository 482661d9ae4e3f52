/*
 * Holds the settings for a WeChat login: four getters required by IAccessConfig, plus two URL
 * templates that only this concrete type exposes.
 */
package org.solvera.components.applogin.bean;

import org.solvera.components.applogin.IAccessConfig;

/**
 * 微信登录配置：应用信息加上应用参数中的授权地址（accessurl）与回调地址（redirecturl）。
 */
public class WxAccessConfig implements IAccessConfig {

    private String appId;

    private String appSecret;

    private String scope;

    private String appOrigin;

    //授权地址模板：{0}=appId，{1}=回调地址，{2}=scope，{3}=state
    private String accessUrl;

    //回调地址模板：{0}=appId
    private String callbackUrl;

    /**
     * Returns the field set through setAppId; nothing here checks that it is present.
     */
    @Override
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String getAppOrigin() {
        return appOrigin;
    }

    public void setAppOrigin(String appOrigin) {
        this.appOrigin = appOrigin;
    }

    /**
     * Not part of IAccessConfig, so callers need this concrete type; the placeholders are filled
     * in order with MessageFormat-style indexes.
     */
    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    /**
     * Also outside the interface; only placeholder {0} is expected, so a template with more
     * indexes leaves them unfilled.
     */
    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
