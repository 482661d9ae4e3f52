/*
 * Holds the filter values that the DAO's find methods receive under the parameter name query; each
 * field matches one key column of a day row, and the row id has no filter.
 */
package org.solvera.components.statistic.pv.bean;

import org.solvera.core.service.Query;

/**
 * Filter for day rows by year, month, day, client type and PV type; empty fields do not filter.
 */
public class PvDayQuery extends Query<PvDayBean>{

	private String queryPvYear;

	private String queryPvMonth;

	/**
	 * The interceptor writes months and days as unpadded numbers in text, such as "3" for March.
	 */
	private String queryPvDay;

	private String queryClientType;

	private String queryPvType;

	public String getQueryPvYear() {
		return queryPvYear;
	}

	public void setQueryPvYear(String queryPvYear) {
		this.queryPvYear = queryPvYear;
	}

	public String getQueryPvMonth() {
		return queryPvMonth;
	}

	public void setQueryPvMonth(String queryPvMonth) {
		this.queryPvMonth = queryPvMonth;
	}

	public String getQueryPvDay() {
		return queryPvDay;
	}

	public void setQueryPvDay(String queryPvDay) {
		this.queryPvDay = queryPvDay;
	}

	public String getQueryClientType() {
		return queryClientType;
	}

	public void setQueryClientType(String queryClientType) {
		this.queryClientType = queryClientType;
	}

	public String getQueryPvType() {
		return queryPvType;
	}

	public void setQueryPvType(String queryPvType) {
		this.queryPvType = queryPvType;
	}
}
