/*
 * Query for preferential tickets that adds a ticketId filter to the inherited Query settings.
 */
package org.solvera.components.preferential.ticket.bean;

import org.solvera.core.service.Query;

/**
 * 优惠券 Query
 */
public class GtPreferentialTicketQuery extends Query<GtPreferentialTicketBean> {

	private String ticketId;

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}
}
