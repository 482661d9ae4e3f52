/*
 * Holds one stored configuration parameter (id, key, value, display name and description) as a
 * serializable bean. It also defines string constants for the keys under which the WeChat settings
 * are stored, plus a cache key for the parameter set. Each KEY_ constant's value equals its own
 * name without the KEY_ prefix, so KEY_GT_WX_MP_APP_ID holds "GT_WX_MP_APP_ID". The bean has no
 * logic: every accessor reads or writes its field directly.
 */
package org.solvera.components.weixin.common.parameter.bean;

import java.io.Serializable;

/**
 * 微信参数实体类
 *
 */
public class GtWxParameter implements Serializable{

    /**
     * The fixed serialVersionUID keeps serialized instances readable after recompiling; changing
     * it makes previously serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -729545106528083283L;

    /**
     * 自定义参数键值，用于根据key值获取对应参数
     */
    //公众号后台管理页面开关
     public static final String KEY_GT_WX_MP_SUPPORT_SWITCH = "GT_WX_MP_SUPPORT_SWITCH";
    //微信企业后台管理页面开关
     public static final String KEY_GT_WX_CP_SUPPORT_SWITCH = "GT_WX_CP_SUPPORT_SWITCH";
    //微信公众号关注事件开关
     public static final String KEY_GT_WX_MP_SUBSCRIBER_EVENT_SWITCH = "GT_WX_MP_SUBSCRIBER_EVENT_SWITCH";
    //微信公众号AppId
     public static final String KEY_GT_WX_MP_APP_ID = "GT_WX_MP_APP_ID";
    //微信公众号AppSecret
     public static final String KEY_GT_WX_MP_APP_SECRET = "GT_WX_MP_APP_SECRET";
    //微信公众号token
     public static final String KEY_GT_WX_MP_APP_TOKEN = "GT_WX_MP_APP_TOKEN";
    //微信公众号aesKey(消息加解密密钥)
     public static final String KEY_GT_WX_MP_APP_AESKEY = "GT_WX_MP_APP_AESKEY";
    //企业号corpId(企业微信)
     public static final String KEY_GT_WX_CP_CORP_ID = "GT_WX_CP_CORP_ID";
    //微信网站AppId
     public static final String KEY_GT_WX_WEBSITE_APP_ID = "GT_WX_WEBSITE_APP_ID";
    //微信网站AppSecret
     public static final String KEY_GT_WX_WEBSITE_APP_SECRET = "GT_WX_WEBSITE_APP_SECRET";
    //公众号访问URL
     public static final String KEY_GT_WX_MP_ACCESS_URL = "GT_WX_MP_ACCESS_URL";
    //网站访问URL
     public static final String KEY_GT_WX_WEBSITE_ACCESS_URL = "GT_WX_WEBSITE_ACCESS_URL";
    //微信回调域名
     public static final String KEY_GT_WX_CALLBACK_DOMAIN_NAME = "GT_WX_CALLBACK_DOMAIN_NAME";

     /**
      * 参数缓存KEY
      */
     public static final String PARAMETER_CAHCE_KEY = "gt_wx_parameter_cahce_key";

    /**
     * 主键ID
     */
    private String parameter_id;
    /**
     * 参数key
     */
    private String parameter_key;
    /**
     * 参数值
     */
    private String parameter_value;
    /**
     * 参数名称
     */
    private String parameter_name;
    /**
     * 参数描述
     */
    private String parameter_description;


    public String getParameter_id() {
        return parameter_id;
    }

    public void setParameter_id(String parameter_id) {
        this.parameter_id = parameter_id;
    }

    public String getParameter_key() {
        return parameter_key;
    }

    /**
     * Any string is accepted, including null or a key that matches none of the KEY_ constants; no
     * check is made here.
     */
    public void setParameter_key(String parameter_key) {
        this.parameter_key = parameter_key;
    }

    /**
     * Every value is stored as text, switches and URLs alike, so converting a switch value to a
     * boolean or number is left to the caller.
     */
    public String getParameter_value() {
        return parameter_value;
    }

    public void setParameter_value(String parameter_value) {
        this.parameter_value = parameter_value;
    }

    public String getParameter_name() {
        return parameter_name;
    }

    public void setParameter_name(String parameter_name) {
        this.parameter_name = parameter_name;
    }

    public String getParameter_description() {
        return parameter_description;
    }

    public void setParameter_description(String parameter_description) {
        this.parameter_description = parameter_description;
    }
}
