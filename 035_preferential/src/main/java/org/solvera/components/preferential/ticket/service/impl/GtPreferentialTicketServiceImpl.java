/*
 * Spring service that forwards each call to the MyBatis DAO with two small adjustments: inserts
 * get a handled count of 0, and the lookup by id turns a missing row into a null result. Add and
 * update pass bean.toEntity() to the DAO, list reads return the DAO's beans unchanged, and
 * single-row reads wrap the returned entity in a new bean.
 */
package org.solvera.components.preferential.ticket.service.impl;

import java.util.List;

import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketBean;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketQuery;
import org.solvera.components.preferential.ticket.dao.IGtPreferentialTicketDao;
import org.solvera.components.preferential.ticket.service.IGtPreferentialTicketService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.preferential.ticket.service.GtPreferentialTicketServiceImpl")
public class GtPreferentialTicketServiceImpl implements IGtPreferentialTicketService{
    @Autowired
    @Qualifier("org.solvera.components.preferential.ticket.dao.IGtPreferentialTicketDao")
    private IGtPreferentialTicketDao gtPreferentialTicketDao;


    public void addGtPreferentialTicket(GtPreferentialTicketBean gtPreferentialTicketBean) {
    	// Any handleNum the caller sent is replaced with 0 before the entity is handed to the DAO.
    	gtPreferentialTicketBean.setHandleNum(0);
    	gtPreferentialTicketDao.addGtPreferentialTicket(gtPreferentialTicketBean.toEntity());
    }

    public void updateGtPreferentialTicket(GtPreferentialTicketBean gtPreferentialTicketBean) {
    	gtPreferentialTicketDao.updateGtPreferentialTicket(gtPreferentialTicketBean.toEntity());
    }
    
    public void deleteGtPreferentialTicket(String[] entityIDs) {
    	gtPreferentialTicketDao.deleteGtPreferentialTicket(entityIDs);
    }
    
    public List<GtPreferentialTicketBean> findGtPreferentialTicketList(GtPreferentialTicketQuery query) {
        // No paging or filtering happens here; the query object is passed through as is.
        return gtPreferentialTicketDao.findGtPreferentialTicketListByPage(query);
    }

    public GtPreferentialTicketBean findGtPreferentialTicketById(String entityID) {
        // Returns null when the DAO finds no row, since the bean would otherwise wrap a null entity.
        GtPreferentialTicketBean bean = new GtPreferentialTicketBean(gtPreferentialTicketDao.findGtPreferentialTicketById(entityID));
        return bean.toEntity() == null ? null : bean;
    }
    
    //根据优惠id查找优惠卷
	public GtPreferentialTicketBean findTicketByPreferential(String preferentialId){
		// Unlike the lookup by id, this returns a new bean object even when the DAO finds no row,
		// so a miss cannot be detected by testing the result against null.
		return new GtPreferentialTicketBean(gtPreferentialTicketDao.findTicketByPreferential(preferentialId));
	}
	
	public void updatePublish(String[]  preferentialId,Integer publishState){
		// Forwards the array and state unchanged, so a null or empty array reaches the DAO as it
		// is.
		gtPreferentialTicketDao.updatePublish(preferentialId, publishState);
	}

}
