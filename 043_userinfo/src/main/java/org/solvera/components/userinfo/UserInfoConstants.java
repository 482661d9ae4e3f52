/*
 * Holds the shared codes of the user component: account and user states, login-way dictionary
 * codes, phone-binding flags, extension-field types and the keys used for session, config and
 * field lookups.
 */
package org.solvera.components.userinfo;

public class UserInfoConstants {
	/* ************* 用户组件常量	 	START	************* */
	public static final String KEY_3RD_VALIDATION_SESSION = "key_3rd_validation_session";
	public static final String REGIST_WAY_MOBILEPHONE = "mobilePhone";

	//账户状态包括：1：已激活  2：待激活/启用 3:锁定 4：注销
	public static final int ACCOUNT_STATE_ACTIVED = 1;
	public static final int ACCOUNT_STATE_WAITING_ACTIVE=2;
	public static final int ACCOUNT_STATE_LOCKED=3;
	/**
	 * Account states run 1 to 4, so invalid here is 4, unlike USER_STATE_INVALID, which is 2.
	 */
	public static final int ACCOUNT_STATE_INVALID=4;
	//用户状态
	public static final int USER_STATE_ACTIVE=1;
	public static final int USER_STATE_INVALID=2;
	// 字典中登录方式
	public static final String DIC_LOGIN_WAY_USERNAME = "1";
	/**
	 * Login-way codes are strings, so compare them with equals and not against the int state
	 * codes.
	 */
	public static final String DIC_LOGIN_WAY_MOBILE = "2";
	public static final String DIC_LOGIN_WAY_EMAIL = "3";
	public static final String DIC_LOGIN_WAY_QQ = "4";
	public static final String DIC_LOGIN_WAY_WX = "5";
	public static final String DIC_LOGIN_WAY_WEIBO_SINA = "6";
	// 用户是否绑定手机
	public static final int PHONE_IS_BIND_YES = 1;
	/**
	 * Not bound is 2, not 0.
	 */
	public static final int PHONE_IS_BIND_NO = 2;
	// 用户配置code
	public static final String CONFIG_CODE = "org.solvera.components.userinfo.account.service.impl";

	//用户类型
	public static final String USER_TYPE = "user_type";
	/**
	 * 用户登录类型
	 */
	public static final String LOGIN_WAY = "loginWay";
	/**
	 *  用户扩展字段类型
	 */
	public static final Integer USER_EXT_FIELD_TEXT = 1;
	/**
	 * Field types are boxed Integer, so compare them with equals rather than ==.
	 */
	public static final Integer USER_EXT_FIELD_NUMBER = 2;
	public static final Integer USER_EXT_FIELD_DATE = 3;
	public static final Integer USER_EXT_FIELD_BOOLEAN = 4;

    /**
     * 用户完善信息的扩展字段
     */
    public static final String USER_FIELD_CONFIG = "USER_FIELD_CONFIG";

	/* ************* 用户组件常量		END	************* */

}
