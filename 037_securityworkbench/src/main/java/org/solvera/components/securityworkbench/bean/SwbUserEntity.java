/*
 * Row holder for a workbench administrator account, read and written by ISwbUserDao; SwbUserQuery
 * filters lists of these by activeState and by id.
 */
package org.solvera.components.securityworkbench.bean;

import java.util.Date;

/**
 * 工作台管理员（表 gt_swb_user），activeState 1启用 2停用
 */
public class SwbUserEntity {

	private String swbUserId;

	private String userName;

	private String displayName;

	/**
	 * Holds whatever value the DAO stores and loads; this class neither hashes nor checks it.
	 */
	private String password;

	/**
	 * Boxed, so this is null when unset, and unboxing it directly then throws
	 * NullPointerException.
	 */
	private Integer activeState;

	/**
	 * Date is mutable and the getter returns the stored instance, so changing the returned Date
	 * changes this entity.
	 */
	private Date createTimeStamp;

	private String mobilePhone;

	private String email;

	private String headPhoneId;

	private String headPhoneLink;

	public String getSwbUserId() {
		return swbUserId;
	}

	public void setSwbUserId(String swbUserId) {
		this.swbUserId = swbUserId;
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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Date getCreateTimeStamp() {
		return createTimeStamp;
	}

	public void setCreateTimeStamp(Date createTimeStamp) {
		this.createTimeStamp = createTimeStamp;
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

	public String getHeadPhoneId() {
		return headPhoneId;
	}

	public void setHeadPhoneId(String headPhoneId) {
		this.headPhoneId = headPhoneId;
	}

	public String getHeadPhoneLink() {
		return headPhoneLink;
	}

	public void setHeadPhoneLink(String headPhoneLink) {
		this.headPhoneLink = headPhoneLink;
	}
}
