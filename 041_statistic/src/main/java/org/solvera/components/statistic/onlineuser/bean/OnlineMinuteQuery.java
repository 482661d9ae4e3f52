/*
 * Holds the filter values for looking up OnlineMinuteBean records: year, month and day strings, a
 * begin and an end date, and an integer showWay. These sit on top of the fields of the Query base
 * class.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class OnlineMinuteQuery extends Query<OnlineMinuteBean>{
	
	private String queryOnlineYear;
	private String queryOnlineMonth;
	private String queryOnlineDay;
	private Date queryBeginDate;
	private Date queryEndDate;
	/**
	 * Like the other filters here, it starts as null and is stored as given, with no range check
	 * in this class.
	 */
	private Integer showWay;

	public String getQueryOnlineYear() {
		return queryOnlineYear;
	}

	public void setQueryOnlineYear(String queryOnlineYear) {
		this.queryOnlineYear = queryOnlineYear;
	}

	public String getQueryOnlineMonth() {
		return queryOnlineMonth;
	}

	public void setQueryOnlineMonth(String queryOnlineMonth) {
		this.queryOnlineMonth = queryOnlineMonth;
	}

	public String getQueryOnlineDay() {
		return queryOnlineDay;
	}

	public void setQueryOnlineDay(String queryOnlineDay) {
		this.queryOnlineDay = queryOnlineDay;
	}

	public Date getQueryBeginDate() {
		return queryBeginDate;
	}

	public void setQueryBeginDate(Date queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}

	public Date getQueryEndDate() {
		return queryEndDate;
	}

	public void setQueryEndDate(Date queryEndDate) {
		this.queryEndDate = queryEndDate;
	}

	public Integer getShowWay() {
		return showWay;
	}

	public void setShowWay(Integer showWay) {
		this.showWay = showWay;
	}

	
}
