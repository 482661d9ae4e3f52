/*
 * Carries an enterprise account between requests, services and storage as a mutable bean. Besides
 * the stored columns it holds two values used only per request: the registering user's id, and an
 * array of enterprise ids for a bulk state change.
 */
package org.solvera.components.enterprise.enterprise.extension;

import java.util.Date;

/**
 * 企业：企业账号（同时是其工作台用户，工作台用户id即企业id）
 */
public class EnterpriseResult {
	private String enterpriseId;//主键
	private String username;//用户账号
	private String password;//密码（md5）
	private String title;//单位名称
	private String mobilePhone;//联系人手机
	/**
	 * The property name follows the spelling ativeState; the request parameter of the state change
	 * is activeState and is read by the controller itself.
	 */
	private Integer ativeState;//状态 1启用 2停用
	private Date createDate;//创建时间
	private Date lastUpdateTime;//最后更新时间
	private String lastUpdateUser;//最后更新人
	private String userId;//注册企业的用户id（不保存）
	private String[] updateEnterpriseIds;//批量更新状态的企业id

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * Getter and setter keep the ativeState spelling, so bean binding and any property mapping see
	 * a property named ativeState. A request value sent as activeState does not fill it through
	 * these accessors.
	 */
	public Integer getAtiveState() {
		return ativeState;
	}

	public void setAtiveState(Integer ativeState) {
		this.ativeState = ativeState;
	}

	/**
	 * createDate and lastUpdateTime are java.util.Date, a mutable type. Their getters hand out the
	 * stored instance, so a caller that changes it changes this bean.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateUser() {
		return lastUpdateUser;
	}

	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the stored array itself, not a copy, so edits by the caller show in this bean. It is
	 * null until the setter has been called.
	 */
	public String[] getUpdateEnterpriseIds() {
		return updateEnterpriseIds;
	}

	public void setUpdateEnterpriseIds(String[] updateEnterpriseIds) {
		this.updateEnterpriseIds = updateEnterpriseIds;
	}
}
