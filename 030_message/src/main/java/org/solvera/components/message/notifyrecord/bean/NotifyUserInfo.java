/*
 * Serializable bean describing one notification receiver by id, login name, display name, phone
 * and email, with plain accessors.
 */
package org.solvera.components.message.notifyrecord.bean;

import java.io.Serializable;

/**
 * 通知接收用户（后台用户或用户中心用户）
 */
public class NotifyUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String userName;
	private String displayName;
	private String mobilePhone;
	private String email;

	/**
	 * Leaves all fields null for setter-based filling.
	 */
	public NotifyUserInfo() {
	}

	/**
	 * All five parameters are Strings, in the order id, user name, display name, phone, email;
	 * swapping two still compiles, so check argument order at call sites.
	 */
	public NotifyUserInfo(String userId, String userName, String displayName, String mobilePhone, String email) {
		this.userId = userId;
		this.userName = userName;
		this.displayName = displayName;
		this.mobilePhone = mobilePhone;
		this.email = email;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
