/*
 * Holds the filter values for looking up OnlineDayBean records. These are a single date, year,
 * month and day strings, and a begin and an end date, added to whatever the Query base class
 * carries.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class OnlineDayQuery extends Query<OnlineDayBean>{
	
	/**
	 * Each filter starts as null, and the setters store values exactly as given. Nothing here
	 * parses the strings or checks that the begin date comes before the end date.
	 */
	private Date queryOnlineDate;
	private String queryOnlineYear;
	private String queryOnlineMonth;
	private String queryOnlineDay;
	private Date queryBeginDate;
	private Date queryEndDate;

	public Date getQueryOnlineDate() {
		return queryOnlineDate;
	}

	public void setQueryOnlineDate(Date queryOnlineDate) {
		this.queryOnlineDate = queryOnlineDate;
	}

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

	
}
