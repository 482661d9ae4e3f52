/*
 * Plain data holder for one account row: an ID, the login user name, password and state code, plus
 * activation and invite codes and the registration and last login times. Each field has a getter
 * and setter that copy the value straight in or out with no checks, so null is stored as given.
 * Because accountState is an Integer and not a primitive, it can be null.
 */
package org.solvera.components.userinfo.account.entity;

import java.util.Date;

/**
 * 账户实体（表GT_ACCOUNT），由AccountBean包装
 */
public class AccountEntity {

	//主键
	private String accountId;
	//用户名(登录账号)
	private String userName;
	//密码(md5)
	private String password;
	//账户状态 1：已激活  2：待激活/启用 3:锁定 4：注销
	private Integer accountState;
	//激活码
	private String activeCode;
	//邀请码
	private String inviteCode;
	//注册时间
	private Date registTime;
	//最后一次登录时间
	private Date lastLoginTime;

	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Integer getAccountState() {
		return accountState;
	}
	/**
	 * No range check is made: any Integer is kept, including null, not only the codes 1 to 4
	 * listed on the field.
	 */
	public void setAccountState(Integer accountState) {
		this.accountState = accountState;
	}
	public String getActiveCode() {
		return activeCode;
	}
	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public Date getRegistTime() {
		return registTime;
	}
	public void setRegistTime(Date registTime) {
		this.registTime = registTime;
	}
	public Date getLastLoginTime() {
		return lastLoginTime;
	}
	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
}
