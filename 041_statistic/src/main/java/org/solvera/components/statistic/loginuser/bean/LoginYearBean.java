/*
 * Yearly counterpart of the month wrapper, with no month field. It delegates user, year,
 * loginDays, seqMaxDay, seqDay and last login date to a LoginYearEntity and holds a separate
 * BaseUserBean.
 */
package org.solvera.components.statistic.loginuser.bean;

import java.util.Date;

import org.solvera.components.statistic.loginuser.entity.LoginYearEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class LoginYearBean {
	private LoginYearEntity loginYearEntity;
	/**
	 * Hands back the same entity instance, so later setter calls on this bean change what a DAO
	 * already holds.
	 */
	public LoginYearEntity toEntity() {
		return loginYearEntity;
	}
	/**
	 * The no-arg constructor starts from an empty entity so the setters have a target.
	 */
	public LoginYearBean() {
		loginYearEntity = new LoginYearEntity();
	}
	
	/**
	 * Uses the entity passed in without copying; with null, every delegating accessor throws
	 * NullPointerException.
	 */
	public LoginYearBean(LoginYearEntity loginYearEntity) {
		this.loginYearEntity = loginYearEntity;
	}


	public String getLoginYearId() {
		return loginYearEntity.getLoginYearId();
	}
	public void setLoginYearId(String loginYearId) {
		loginYearEntity.setLoginYearId(loginYearId);
	}
	public String getUserId() {
		return loginYearEntity.getUserId();
	}
	public void setUserId(String userId) {
		loginYearEntity.setUserId(userId);
	}
	public String getLoginYear() {
		return loginYearEntity.getLoginYear();
	}
	public void setLoginYear(String loginYear) {
		loginYearEntity.setLoginYear(loginYear);
	}
	public Integer getLoginDays() {
		return loginYearEntity.getLoginDays();
	}
	public void setLoginDays(Integer loginDays) {
		loginYearEntity.setLoginDays(loginDays);
	}
	public Integer getSeqMaxDay() {
		return loginYearEntity.getSeqMaxDay();
	}
	public void setSeqMaxDay(Integer seqMaxDay) {
		loginYearEntity.setSeqMaxDay(seqMaxDay);
	}
	public Integer getSeqDay() {
		return loginYearEntity.getSeqDay();
	}
	public void setSeqDay(Integer seqDay) {
		loginYearEntity.setSeqDay(seqDay);
	}
	public Date getLastLoginDate() {
		return loginYearEntity.getLastLoginDate();
	}
	public void setLastLoginDate(Date lastLoginDate) {
		loginYearEntity.setLastLoginDate(lastLoginDate);
	}

	/**
	 * Stored only on the bean, so toEntity leaves it out, and insert or update through
	 * ILoginYearDao never sees it.
	 */
	private BaseUserBean baseUser;
	public BaseUserBean getBaseUser() {
		return baseUser;
	}
	public void setBaseUser(BaseUserBean baseUser) {
		this.baseUser = baseUser;
	}
}
