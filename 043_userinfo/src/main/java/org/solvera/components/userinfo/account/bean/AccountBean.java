/*
 * Wraps an AccountEntity so account columns are read and written straight through to it, while
 * nickname, head image, registration way and login methods live only on the bean. toEntity hands
 * back that same entity, so the bean-only fields are left out of it.
 */
package org.solvera.components.userinfo.account.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.userinfo.account.entity.AccountEntity;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;

/**
 * 账户Bean，包装账户实体
 */
public class AccountBean{
	/**
	 * Every delegating accessor dereferences this, so a bean built with a null entity throws
	 * NullPointerException on them.
	 */
	private AccountEntity accountEntity;
	//一个账户可以有多种登录方式
	private List<AccountLoginBean> accountLoginList;	
	/**
	 * Held on the bean only; toEntity does not carry it.
	 */
	private String nickName;
	private String headImage;
	//注册来源
	private String registWay;		

	/**
	 * Creates the list on first add, so getAccountLoginList returns null until an add or set.
	 */
	public void addAccountLoginList(AccountLoginBean accountLoginBean){
		if(accountLoginList==null)
			accountLoginList=new ArrayList<AccountLoginBean>();
		accountLoginList.add(accountLoginBean);
	}
	/**
	 * Returns the wrapped instance itself, not a copy; later setter calls on the bean show up in
	 * it.
	 */
	public AccountEntity toEntity() {
		return accountEntity;
	}
	public AccountBean() {
		accountEntity = new AccountEntity();
	}
	/**
	 * Keeps the caller's entity by reference without a null check.
	 */
	public AccountBean(AccountEntity accountEntity) {
		this.accountEntity=accountEntity;
	}
	public String getAccountId() {
		return accountEntity.getAccountId();
	}

	public void setAccountId(String accountId) {
		accountEntity.setAccountId(accountId);
	}

	public  String getPassword() {
		return accountEntity.getPassword();
	}

	public void setPassword(String password) {
		accountEntity.setPassword(password);
	}
 
	public String getUserName() {
		return accountEntity.getUserName();
	}

	public void setUserName(String userName) {
		accountEntity.setUserName(userName);
	}

	public Integer getAccountState() {
		return accountEntity.getAccountState();
	}

	public void setAccountState(Integer accountState) {
		accountEntity.setAccountState(accountState);
	}

	public String getActiveCode() {
		return accountEntity.getActiveCode();
	}

	public void setActiveCode(String activeCode) {
		accountEntity.setActiveCode(activeCode);
	}

	public String getInviteCode() {
		return accountEntity.getInviteCode();
	}

	public void setInviteCode(String inviteCode) {
		accountEntity.setInviteCode(inviteCode);
	}

	public Date getRegistTime() {
		return accountEntity.getRegistTime();
	}

	public void setRegistTime(Date registTime) {
		accountEntity.setRegistTime(registTime);
	}

	public Date getLastLoginTime() {
		return accountEntity.getLastLoginTime();
	}

	public void setLastLoginTime(Date lastLoginTime) {
		accountEntity.setLastLoginTime(lastLoginTime);
	}
	public List<AccountLoginBean> getAccountLoginList() {
		return accountLoginList;
	}

	/**
	 * Stores the caller's list as is; setting null makes the next add start a new list.
	 */
	public void setAccountLoginList(List<AccountLoginBean> accountLoginList) {
		this.accountLoginList = accountLoginList;
	}
	public String getRegistWay() {
		return registWay;
	}

	public void setRegistWay(String registWay) {
		this.registWay = registWay;
	}
	public String getNickName() {
		return nickName;
	}
	

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadImage() {
	    return headImage;
	}
	public void setHeadImage(String headImage) {
	    this.headImage = headImage;
	}
}
