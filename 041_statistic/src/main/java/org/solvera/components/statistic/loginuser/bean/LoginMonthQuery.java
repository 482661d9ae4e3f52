/*
 * Filter values for monthly login lookups: year, month and user id, all as strings. They are
 * carried on the Query base typed to LoginMonthBean. ILoginMonthDao.findLoginMonth receives an
 * instance as its MyBatis parameter named query.
 */
package org.solvera.components.statistic.loginuser.bean;

import org.solvera.core.service.Query;

public class LoginMonthQuery extends Query<LoginMonthBean> {
	/**
	 * 年份
	 */
	private String queryLoginYear;
	/**
	 * 月
	 */
	private String queryLoginMonth;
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
	public String getQueryLoginMonth() {
		return queryLoginMonth;
	}
	public void setQueryLoginMonth(String queryLoginMonth) {
		this.queryLoginMonth = queryLoginMonth;
	}
	public String getQueryUserId() {
		return queryUserId;
	}
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}
}
