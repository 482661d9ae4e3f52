/*
 * Holds one user's login tally for a single calendar month as a mutable record with getters and
 * setters and no logic of its own. On the bean form of this record, the login handler keeps
 * loginDays as the count of distinct days with a login, seqDay as the current run of consecutive
 * days, seqMaxDay as the longest run so far, and lastLoginDate as the moment of the latest counted
 * login.
 */
package org.solvera.components.statistic.loginuser.entity;

import java.util.Date;

public class LoginMonthEntity {

	private String loginMonthId;

	private String userId;

	private String loginYear;

	/**
	 * Month number kept as text; the login handler builds it 1-based with no zero padding, so
	 * March is "3".
	 */
	private String loginMonth;

	private Integer loginDays;

	private Integer seqMaxDay;

	private Integer seqDay;

	private Date lastLoginDate;

	public String getLoginMonthId() {
		return loginMonthId;
	}

	public void setLoginMonthId(String loginMonthId) {
		this.loginMonthId = loginMonthId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginYear() {
		return loginYear;
	}

	public void setLoginYear(String loginYear) {
		this.loginYear = loginYear;
	}

	public String getLoginMonth() {
		return loginMonth;
	}

	public void setLoginMonth(String loginMonth) {
		this.loginMonth = loginMonth;
	}

	public Integer getLoginDays() {
		return loginDays;
	}

	public void setLoginDays(Integer loginDays) {
		this.loginDays = loginDays;
	}

	public Integer getSeqMaxDay() {
		return seqMaxDay;
	}

	public void setSeqMaxDay(Integer seqMaxDay) {
		this.seqMaxDay = seqMaxDay;
	}

	public Integer getSeqDay() {
		return seqDay;
	}

	public void setSeqDay(Integer seqDay) {
		this.seqDay = seqDay;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

}
