package org.solvera.components.userinfo.accountlogin.entity;

/**
 * Every field starts null. AccountLoginBean forwards all of its accessors to this class, so a
 * field added here is reachable through the bean only if matching accessors are added there.
 */
public class AccountLoginEntity {
	
	private String accountLoginId;
	
	private String loginWay;
	
	private String loginAccount;
	
	private String accountId;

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
	 * @return the loginWay
	 */
	public String getLoginWay() {
		return loginWay;
	}

	/**
	 * @param loginWay the loginWay to set
	 */
	public void setLoginWay(String loginWay) {
		this.loginWay = loginWay;
	}

	/**
	 * @return the loginAccount
	 */
	public String getLoginAccount() {
		return loginAccount;
	}

	/**
	 * @param loginAccount the loginAccount to set
	 */
	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	/**
	 * @return the accountId
	 */
	public String getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId the accountId to set
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	

}
