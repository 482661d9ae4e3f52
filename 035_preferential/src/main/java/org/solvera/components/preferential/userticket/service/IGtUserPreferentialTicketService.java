/*
 * Service contract for user preferential tickets that speaks only in beans; the implementation
 * converts them to entities for writes and wraps lookups back into beans.
 */
package org.solvera.components.preferential.userticket.service;

import java.util.List;

import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketBean;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketQuery;

public interface IGtUserPreferentialTicketService {
	public void addGtUserPreferentialTicket(GtUserPreferentialTicketBean gtUserPreferentialTicket);

	public void updateGtUserPreferentialTicket(GtUserPreferentialTicketBean gtUserPreferentialTicket);
	
	public void deleteGtUserPreferentialTicket(String[] entityIDs);
	
	/**
	 * Gives null, not an empty bean, when no record matches the id.
	 */
	public GtUserPreferentialTicketBean findGtUserPreferentialTicketById(String entityID);
	
	public List<GtUserPreferentialTicketBean> findGtUserPreferentialTicketList(GtUserPreferentialTicketQuery gtUserPreferentialTicketQuery);

	public int countHandle(String ticketId, Integer is_used);
}
