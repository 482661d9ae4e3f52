/*
 * String keys and addresses shared by the login handlers: a request parameter name, the session
 * attribute that holds the login state token, the WeChat OAuth2 token, refresh and user-info
 * endpoints, and the parameter keys that WxBaseAccessHandler.getAccessConfig matches in an app's
 * parameter list.
 */
package org.solvera.components.applogin;

public class AppAccessConstants {

    /**
     * Name of the optional request parameter whose value is appended to the callback URL before it
     * is URL-encoded.
     */
    public static final String PARAM_REDIRECTSUFFIX = "redirectSuffix";
    /**
     * 组件配置相关key
     */
    public static final String CONFIG_KEY = "org.solvera.components.applogin.service.impl";

    /**
     * 微信认证session key
     */
    public static final String KEY_VALIDATION_SESSION = "key_validation_session";

    /**
     * 微信相关常量
     */
    //微信授权地址
    public static final String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    //微信刷新token地址
    public static final String WX_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    //微信用户信息获取地址
    public static final String WX_ACCESS_USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * APP连接配置参数常量
     */
    //授权访问链接
    public static final String APP_PARAMETER_KEY_ACCESSURL = "accessurl";
    //回调URL
    public static final String APP_PARAMETER_KEY_REDIRECTURL = "redirecturl";
    //授权方式：snsapi_userinfo（弹出授权页）、snsapi_base（静默）
    public static final String APP_PARAMETER_KEY_SCOPE = "scope";

}
