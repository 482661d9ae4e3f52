/*
 * Spring service that forwards each ticket operation to the DAO. It converts beans to entities on
 * add and update, and wraps the looked-up entity in a bean on find. It holds no state beyond the
 * injected DAO. List and delete pass their arguments through unchanged, so paging and empty-array
 * handling fall to the DAO and to callers.
 */
package org.solvera.components.preferential.userticket.service.impl;

import java.util.List;

import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketBean;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketQuery;
import org.solvera.components.preferential.userticket.dao.IGtUserPreferentialTicketDao;
import org.solvera.components.preferential.userticket.service.IGtUserPreferentialTicketService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.preferential.userticket.service.GtUserPreferentialTicketServiceImpl")
public class GtUserPreferentialTicketServiceImpl implements IGtUserPreferentialTicketService{

	@Autowired
	@Qualifier("org.solvera.components.preferential.userticket.dao.IGtUserPreferentialTicketDao")
	private IGtUserPreferentialTicketDao gtUserPreferentialTicketDao;
	
	@Override
	public void addGtUserPreferentialTicket(
			GtUserPreferentialTicketBean gtUserPreferentialTicket) {
		gtUserPreferentialTicketDao.addGtUserPreferentialTicket(gtUserPreferentialTicket.toEntity());
	}

	@Override
	public void updateGtUserPreferentialTicket(
			GtUserPreferentialTicketBean gtUserPreferentialTicket) {
		gtUserPreferentialTicketDao.updateGtUserPreferentialTicket(gtUserPreferentialTicket.toEntity());
	}

	@Override
	public void deleteGtUserPreferentialTicket(String[] entityIDs) {
		gtUserPreferentialTicketDao.deleteGtUserPreferentialTicket(entityIDs);
	}

	@Override
	public List<GtUserPreferentialTicketBean> findGtUserPreferentialTicketList(GtUserPreferentialTicketQuery gtUserPreferentialTicketQuery) {
		// The DAO already returns beans, so the list needs no conversion; paging settings travel
		// inside the query object.
		return gtUserPreferentialTicketDao.findGtUserPreferentialTicketListByPage(gtUserPreferentialTicketQuery);
	}

	@Override
	public GtUserPreferentialTicketBean findGtUserPreferentialTicketById(String entityID) {
		// The DAO returns an entity, and each call wraps it in a new bean, so callers never
		// receive the entity itself; no row gives null.
		GtUserPreferentialTicketBean bean = new GtUserPreferentialTicketBean(gtUserPreferentialTicketDao.findGtUserPreferentialTicketById(entityID));
		// The bean is built even from a null entity, so this check on its entity form is what
		// turns a missing row into null.
		return bean.toEntity() == null ? null : bean;
	}

    @Override
    public int countHandle(String ticketId, Integer is_used) {
		int count = 0;
		// The DAO result always replaces the zero set above, so that zero is never what callers
		// see.
		count =	gtUserPreferentialTicketDao.countHandle(ticketId,is_used);
        return count;
    }
}
