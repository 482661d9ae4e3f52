package org.solvera.components.applogin.bean;

/**
 * 微信网页授权用户信息（/sns/userinfo 的返回，由 fastjson 解析），成员同 weixin-java-mp 的 WxMpUser。
 */
public class WxMpUser extends me.chanjar.weixin.mp.bean.result.WxMpUser {
    private static final long serialVersionUID = 1L;
}
