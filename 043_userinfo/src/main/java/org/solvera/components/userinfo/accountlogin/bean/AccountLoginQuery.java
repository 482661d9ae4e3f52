package org.solvera.components.userinfo.accountlogin.bean;

import org.solvera.core.service.Query;

/**
 * Filter for the account login list. The Query base also carries resultList, which the controller
 * fills with the results.
 */
public class AccountLoginQuery extends Query<AccountLoginBean>{

	/**
	 * 查询登录账户
	 */
	private String accountLoginId;
	
	/**
	 * 查询用户关联基本账户ID
	 */
	private String queryAccountId;
	
	/**
	 * 登录名称
	 */
	private String queryLoginAccont;
	
	/**
	 * 登录方式
	 */
	private String queryLoginWay;
	
	
	/**
	 * @return the queryAccountId
	 */
	public String getQueryAccountId() {
		return queryAccountId;
	}

	/**
	 * @param queryAccountId the queryAccountId to set
	 */
	public void setQueryAccountId(String queryAccountId) {
		this.queryAccountId = queryAccountId;
	}

	/**
	 * @return the accountLoginId
	 */
	public String getAccountLoginId() {
		return accountLoginId;
	}

	/**
	 * @param accountLoginId the accountLoginId to set
	 */
	public void setAccountLoginId(String accountLoginId) {
		this.accountLoginId = accountLoginId;
	}

	/**
	 * @return the queryLoginAccont
	 */
	public String getQueryLoginAccont() {
		// These accessor names follow the field name queryLoginAccont as it stands.
		// LoginAccountUniqueValidator calls setQueryLoginAccont, so a rename must change it too.
		return queryLoginAccont;
	}

	/**
	 * @param queryLoginAccont the queryLoginAccont to set
	 */
	public void setQueryLoginAccont(String queryLoginAccont) {
		this.queryLoginAccont = queryLoginAccont;
	}

	/**
	 * @return the queryLoginWay
	 */
	public String getQueryLoginWay() {
		return queryLoginWay;
	}

	/**
	 * @param queryLoginWay the queryLoginWay to set
	 */
	public void setQueryLoginWay(String queryLoginWay) {
		this.queryLoginWay = queryLoginWay;
	}
	
	
	
}
