/*
 * MyBatis mapper for preferential tickets. Writes take the entity, the paged read returns beans,
 * and single-row reads return the entity, which the service then wraps in a bean. The @Param names
 * are how the mapped statements refer to each argument, so renaming one means changing every
 * statement that uses it.
 */
package org.solvera.components.preferential.ticket.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketBean;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketQuery;
import org.solvera.components.preferential.ticket.entity.GtPreferentialTicketEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.preferential.ticket.dao.IGtPreferentialTicketDao")
public interface IGtPreferentialTicketDao {
	public void addGtPreferentialTicket(GtPreferentialTicketEntity gtPreferentialTicket);
	public void updateGtPreferentialTicket(GtPreferentialTicketEntity gtPreferentialTicket);
	/**
	 * Takes the whole id array under the name ids, so several rows are passed in one call.
	 */
	public void deleteGtPreferentialTicket(@Param(value = "ids")String[]  entityIDs);
	public GtPreferentialTicketEntity findGtPreferentialTicketById(@Param(value = "id")String  entityID);
	public List<GtPreferentialTicketBean> findGtPreferentialTicketListByPage(@Param(value = "query")GtPreferentialTicketQuery query);
	//根据优惠id查找优惠卷
	public GtPreferentialTicketEntity findTicketByPreferential(@Param(value = "preferentialId") String preferentialId);
	
	/**
	 * Passes one publishState together with the whole array of preferential ids in a single call.
	 */
	public void updatePublish(@Param(value = "preferentialId") String[] preferentialId,@Param(value = "publishState")Integer publishState);
		
}
