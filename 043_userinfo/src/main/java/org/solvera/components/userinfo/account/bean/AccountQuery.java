/*
 * Carries the filter values for account list searches, typed through Query to AccountBean results;
 * IAccountDao.findAccountListByPage receives it under the name query. Every field starts null and
 * changes only through its setter.
 */
package org.solvera.components.userinfo.account.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class AccountQuery extends Query<AccountBean> {

	//主键ID
	private String accountId;
	// 主键列表
	private String[] queryAccountIds;
	
	//账户Id
	private String queryAccountId;

	//用户名(登录账号)
	private String queryUserName;

	//账号状态
	private Integer queryAccountState;

	//激活码
	private String queryActiveCode;

	//注册时间
	private Date queryRegistTime;

	//最后一次登录时间
	private Date queryLastLoginTime;

	public String getQueryAccountId() {
		return queryAccountId;
	}

	public void setQueryAccountId(String queryAccountId) {
		this.queryAccountId = queryAccountId;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}

	public Integer getQueryAccountState() {
		return queryAccountState;
	}

	public void setQueryAccountState(Integer queryAccountState) {
		this.queryAccountState = queryAccountState;
	}

	public String getQueryActiveCode() {
		return queryActiveCode;
	}

	public void setQueryActiveCode(String queryActiveCode) {
		this.queryActiveCode = queryActiveCode;
	}

	public Date getQueryRegistTime() {
		return queryRegistTime;
	}

	/**
	 * The Date is kept by reference, so mutating it afterwards changes this filter too.
	 */
	public void setQueryRegistTime(Date queryRegistTime) {
		this.queryRegistTime = queryRegistTime;
	}

	public Date getQueryLastLoginTime() {
		return queryLastLoginTime;
	}

	public void setQueryLastLoginTime(Date queryLastLoginTime) {
		this.queryLastLoginTime = queryLastLoginTime;
	}

	/**
	 * accountId and queryAccountId are separate fields; nothing here copies one into the other.
	 */
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String[] getQueryAccountIds() {
		return queryAccountIds;
	}

	/**
	 * The array is kept by reference, so later changes by the caller show up in the query.
	 */
	public void setQueryAccountIds(String[] queryAccountIds) {
		this.queryAccountIds = queryAccountIds;
	}

}
