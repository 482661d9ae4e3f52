package org.solvera.components.userinfo.accountlogin.bean;

import org.solvera.components.userinfo.accountlogin.entity.AccountLoginEntity;

/**
 * Wraps one AccountLoginEntity and holds no state of its own. Every getter and setter reads or
 * writes that entity, so a bean and its entity always agree.
 */
public class AccountLoginBean {
	
	private AccountLoginEntity accountLoginEntity;
	
	/**
	 * Returns the wrapped entity itself, not a copy, so later changes through either object show
	 * up in both.
	 */
	public AccountLoginEntity toEntity(){
		return accountLoginEntity;
	}
	
	public AccountLoginBean(){
		this.accountLoginEntity = new AccountLoginEntity();
	}
	
	/**
	 * The entity must not be null, because every accessor dereferences it.
	 */
	public AccountLoginBean(AccountLoginEntity entity){
		this.accountLoginEntity = entity;
	}
	
	/**
	 * accountLoginId and accountId stay null until they are set.
	 */
	public AccountLoginBean(String loginWay,String account){
		this.accountLoginEntity = new AccountLoginEntity();
		this.accountLoginEntity.setLoginWay(loginWay);
		this.accountLoginEntity.setLoginAccount(account);
	}

	/**
	 * @return the accountLoginId
	 */
	public String getAccountLoginId() {
		return accountLoginEntity.getAccountLoginId();
	}

	/**
	 * @param accountLoginId the accountLoginId to set
	 */
	public void setAccountLoginId(String accountLoginId) {
		this.accountLoginEntity.setAccountLoginId(accountLoginId);
	}

	/**
	 * @return the loginWay
	 */
	public String getLoginWay() {
		return accountLoginEntity.getLoginWay();
	}

	/**
	 * @param loginWay the loginWay to set
	 */
	public void setLoginWay(String loginWay) {
		this.accountLoginEntity.setLoginWay(loginWay);
	}

	/**
	 * @return the loginAccount
	 */
	public String getLoginAccount() {
		return accountLoginEntity.getLoginAccount();
	}

	/**
	 * @param loginAccount the loginAccount to set
	 */
	public void setLoginAccount(String loginAccount) {
		this.accountLoginEntity.setLoginAccount(loginAccount);
	}

	/**
	 * @return the accountId
	 */
	public String getAccountId() {
		return accountLoginEntity.getAccountId();
	}

	/**
	 * @param accountId the accountId to set
	 */
	public void setAccountId(String accountId) {
		this.accountLoginEntity.setAccountId(accountId);
	}

}
