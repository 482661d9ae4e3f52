/*
 * Search criteria for user preferential tickets, built on the shared Query base and typed with
 * GtUserPreferentialTicketBean. The search_-prefixed fields and the two Date fields are plain
 * values with getters and setters and no validation. A null field carries no value, and how each
 * is used as a filter is decided by whatever reads the query.
 */
package org.solvera.components.preferential.userticket.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class GtUserPreferentialTicketQuery extends Query<GtUserPreferentialTicketBean> {
    
	private String userTicketId;
	/**
	 * This is an Integer rather than an int, so leaving it unset gives null instead of 0.
	 */
	private Integer search_isUsed;
	private String search_ticketId;
	private String search_userName;
	private String search_userId;
	private Date datetime;
	private Date unUseddatetime;
	public String getUserTicketId() {
		return userTicketId;
	}

	public void setUserTicketId(String userTicketId) {
		this.userTicketId = userTicketId;
	}

	public Integer getSearch_isUsed() {
		return search_isUsed;
	}

	public void setSearch_isUsed(Integer search_isUsed) {
		this.search_isUsed = search_isUsed;
	}

	public String getSearch_ticketId() {
		return search_ticketId;
	}

	public void setSearch_ticketId(String search_ticketId) {
		this.search_ticketId = search_ticketId;
	}

	public String getSearch_userName() {
		return search_userName;
	}

	public void setSearch_userName(String search_userName) {
		this.search_userName = search_userName;
	}

	public String getSearch_userId() {
		return search_userId;
	}

	public void setSearch_userId(String search_userId) {
		this.search_userId = search_userId;
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public Date getUnUseddatetime() {
		return unUseddatetime;
	}

	public void setUnUseddatetime(Date unUseddatetime) {
		this.unUseddatetime = unUseddatetime;
	}
   
    
}
