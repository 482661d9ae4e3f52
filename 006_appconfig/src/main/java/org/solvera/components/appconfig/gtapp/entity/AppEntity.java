/*
 * Plain holder for a third-party application's ID, name, secret, origin and supported type, with
 * one getter and setter per field.
 */
package org.solvera.components.appconfig.gtapp.entity;

/**
 * 第三方应用，对应表 GT_3RD_APP（以第三方平台的 appId 为主键）。
 */
public class AppEntity {
	/**第三方平台分配的AppID(主键) */
	private String appId;
	/**应用名称 */
	private String appName;
	/**应用密钥 */
	private String appSecret;
	/**来源:wx、qq、sina */
	private String appOrigin;
	/**支持类型:AppSupport 中枚举的名称，如 MP、MINIPROGRAM */
	private String appTypeSupport;

	public String getAppId() {
		return appId;
	}
	/**
	 * The ID doubles as the key, so it must be set before the entity is stored or looked up.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppSecret() {
		return appSecret;
	}
	/**
	 * Kept exactly as given; nothing here masks or encodes the value.
	 */
	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
	public String getAppOrigin() {
		return appOrigin;
	}
	public void setAppOrigin(String appOrigin) {
		this.appOrigin = appOrigin;
	}
	public String getAppTypeSupport() {
		return appTypeSupport;
	}
	/**
	 * Stored as free text; nothing here checks that it matches an enum name.
	 */
	public void setAppTypeSupport(String appTypeSupport) {
		this.appTypeSupport = appTypeSupport;
	}
}
