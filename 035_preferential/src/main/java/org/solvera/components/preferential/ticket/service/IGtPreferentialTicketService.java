/*
 * Service contract for preferential tickets that speaks in beans rather than entities, so callers
 * such as the controller never handle the persistence type. The implementation converts a bean to
 * an entity for writes and wraps DAO results for single-row reads. The list read returns beans
 * straight from the DAO.
 */
package org.solvera.components.preferential.ticket.service;

import java.util.List;

import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketBean;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketQuery;

public interface IGtPreferentialTicketService {
	public void addGtPreferentialTicket(GtPreferentialTicketBean gtPreferentialTicketBean);
	public void updateGtPreferentialTicket(GtPreferentialTicketBean gtPreferentialTicketBean);
	public void deleteGtPreferentialTicket(String[]  entityIDs);
	public List<GtPreferentialTicketBean> findGtPreferentialTicketList(GtPreferentialTicketQuery query);
	public GtPreferentialTicketBean findGtPreferentialTicketById(String entityID);
	//根据优惠id查找优惠卷
	public GtPreferentialTicketBean findTicketByPreferential(String preferentialId);
	
	public void updatePublish(String[]  preferentialId,Integer publishState);
}
