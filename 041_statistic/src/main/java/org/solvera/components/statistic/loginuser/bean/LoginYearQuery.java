/*
 * Filters for yearly login lookups: a year and a user id as strings, on the Query base typed to
 * LoginYearBean. ILoginYearDao.findLoginYear takes it as its MyBatis parameter named query.
 */
package org.solvera.components.statistic.loginuser.bean;

import org.solvera.core.service.Query;

public class LoginYearQuery extends Query<LoginYearBean> {
	/**
	 * 年份
	 */
	private String queryLoginYear;
	/**
	 * 用户
	 */
	private String queryUserId;
	
	public String getQueryLoginYear() {
		return queryLoginYear;
	}
	public void setQueryLoginYear(String queryLoginYear) {
		this.queryLoginYear = queryLoginYear;
	}
	public String getQueryUserId() {
		return queryUserId;
	}
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}
}
