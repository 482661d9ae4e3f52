/*
 * Query subclass typed to OnlineMonthBean results that adds only the two date bounds, with no
 * defaults or checks, so a bound left unset stays null.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * Filter for month-level online counts: the begin/end pair of ONLINE_DATE.
 */
public class OnlineMonthQuery extends Query<OnlineMonthBean>{

	/**
	 * Both bounds are mutable Dates stored as given, not copied.
	 */
	private Date queryBeginDate;
	private Date queryEndDate;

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
