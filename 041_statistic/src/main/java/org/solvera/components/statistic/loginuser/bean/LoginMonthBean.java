/*
 * Wraps a LoginMonthEntity and exposes its user, year, month, loginDays, seqMaxDay, seqDay and
 * last login date through getters and setters that delegate to it. It also holds a BaseUserBean
 * that the entity does not carry.
 */
package org.solvera.components.statistic.loginuser.bean;

import java.util.Date;

import org.solvera.components.statistic.loginuser.entity.LoginMonthEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class LoginMonthBean {
	private LoginMonthEntity loginMonthEntity;
	/**
	 * Returns the wrapped object itself rather than a copy, so setter calls made on the bean later
	 * still show in an entity already handed to a DAO.
	 */
	public LoginMonthEntity toEntity() {
		return loginMonthEntity;
	}
	/**
	 * Creating an empty entity here keeps the delegating setters from hitting a null target.
	 */
	public LoginMonthBean() {
		loginMonthEntity = new LoginMonthEntity();
	}
	
	/**
	 * Wraps the given entity as is; a null argument makes every delegating getter and setter throw
	 * NullPointerException.
	 */
	public LoginMonthBean(LoginMonthEntity loginMonthEntity) {
		this.loginMonthEntity = loginMonthEntity;
	}

	public String getLoginMonthId() {
		return loginMonthEntity.getLoginMonthId();
	}
	public void setLoginMonthId(String loginMonthId) {
		loginMonthEntity.setLoginMonthId(loginMonthId);
	}
	public String getUserId() {
		return loginMonthEntity.getUserId();
	}
	public void setUserId(String userId) {
		loginMonthEntity.setUserId(userId);
	}
	public String getLoginYear() {
		return loginMonthEntity.getLoginYear();
	}
	public void setLoginYear(String loginYear) {
		loginMonthEntity.setLoginYear(loginYear);
	}
	public String getLoginMonth() {
		return loginMonthEntity.getLoginMonth();
	}
	public void setLoginMonth(String loginMonth) {
		loginMonthEntity.setLoginMonth(loginMonth);
	}
	public Integer getLoginDays() {
		return loginMonthEntity.getLoginDays();
	}
	public void setLoginDays(Integer loginDays) {
		loginMonthEntity.setLoginDays(loginDays);
	}
	public Integer getSeqMaxDay() {
		return loginMonthEntity.getSeqMaxDay();
	}
	public void setSeqMaxDay(Integer seqMaxDay) {
		loginMonthEntity.setSeqMaxDay(seqMaxDay);
	}
	public Integer getSeqDay() {
		return loginMonthEntity.getSeqDay();
	}
	public void setSeqDay(Integer seqDay) {
		loginMonthEntity.setSeqDay(seqDay);
	}
	public Date getLastLoginDate() {
		return loginMonthEntity.getLastLoginDate();
	}
	public void setLastLoginDate(Date lastLoginDate) {
		loginMonthEntity.setLastLoginDate(lastLoginDate);
	}

	/**
	 * Kept on the bean, not the entity, so toEntity leaves it out and addLoginMonth or
	 * updateLoginMonth never receive it; it stays null until setBaseUser is called.
	 */
	private BaseUserBean baseUser;
	public BaseUserBean getBaseUser() {
		return baseUser;
	}
	public void setBaseUser(BaseUserBean baseUser) {
		this.baseUser = baseUser;
	}
}
