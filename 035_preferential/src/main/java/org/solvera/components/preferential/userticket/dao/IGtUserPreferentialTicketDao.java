/*
 * MyBatis repository for user preferential ticket records. Add, update and single-row lookup use
 * the entity type, paged listing returns beans straight from the query object, and deletion takes
 * a batch of ids. Each @Param name is the key that the mapped statement reads.
 */
package org.solvera.components.preferential.userticket.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketBean;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketQuery;
import org.solvera.components.preferential.userticket.entity.GtUserPreferentialTicketEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.preferential.userticket.dao.IGtUserPreferentialTicketDao")
public interface IGtUserPreferentialTicketDao {
		public void addGtUserPreferentialTicket(GtUserPreferentialTicketEntity gtUserPreferentialTicketEntity);

		public void updateGtUserPreferentialTicket(GtUserPreferentialTicketEntity gtUserPreferentialTicketEntity);
		
		public void deleteGtUserPreferentialTicket(@Param("ids")String[] ids);
		
		public GtUserPreferentialTicketEntity findGtUserPreferentialTicketById(@Param("id")String id);
		
		public List<GtUserPreferentialTicketBean> findGtUserPreferentialTicketListByPage(@Param("query")GtUserPreferentialTicketQuery gtUserPreferentialTicketQuery);

	    /**
	     * Returns the int result of the mapped statement for one ticket id and a used flag; the
	     * flag is bound under the name is_used, not under a camel-case key.
	     */
	    public int countHandle(@Param("ticketId") String ticketId,@Param("is_used") Integer is_used);
}
