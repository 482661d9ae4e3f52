/*
 * Holds one user's login tally for a whole calendar year as a mutable record with getters and
 * setters and no logic of its own. On the bean form of this record, the login handler keeps the
 * same counters as in the monthly record: distinct login days, current run, longest run and the
 * time of the latest counted login.
 */
package org.solvera.components.statistic.loginuser.entity;

import java.util.Date;

public class LoginYearEntity {

	private String loginYearId;

	private String userId;

	private String loginYear;

	private Integer loginDays;

	private Integer seqMaxDay;

	/**
	 * Because the year record is keyed only by user and year, the handler can extend this run
	 * across a month boundary, which the monthly run cannot.
	 */
	private Integer seqDay;

	private Date lastLoginDate;

	public String getLoginYearId() {
		return loginYearId;
	}

	public void setLoginYearId(String loginYearId) {
		this.loginYearId = loginYearId;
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
