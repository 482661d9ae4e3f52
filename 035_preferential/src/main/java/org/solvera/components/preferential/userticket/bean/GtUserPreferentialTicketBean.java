/*
 * View-side wrapper around one user ticket entity. Every property getter and setter reads or
 * writes the wrapped entity, and toEntity returns that same object rather than a copy, so changes
 * made through either side show on the other. Two extra string properties present the handle and
 * use dates as formatted text. A bean built from a null entity throws on any delegating accessor.
 */
package org.solvera.components.preferential.userticket.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvera.components.preferential.userticket.entity.GtUserPreferentialTicketEntity;

public class GtUserPreferentialTicketBean {

	private GtUserPreferentialTicketEntity gtUserPreferentialTicketEntity;

    private String handleDate_time;
    private String useDate_time;
    /**
     * Each bean has its own formatter. The pattern gives a four-digit year, a two-digit month and
     * day, then 24-hour hours, minutes and seconds.
     */
    private SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String getHandleDate_time() {
        // Refreshes the cached text from the entity's handle date on every read. When that date is
        // null, the value last set through setHandleDate_time is returned instead, or null if none
        // was set.
        if(this.getHandleDate()!=null){
            this.handleDate_time =sdf.format(this.getHandleDate());
        }
        return handleDate_time;
    }
    public void setHandleDate_time(String handleDate_time) {
        // A value set here is replaced on the next read whenever the entity has a handle date.
        this.handleDate_time = handleDate_time;
    }
    public String getUseDate_time() {
        // Same rule as the handle date: the text is formatted from the entity's use date when
        // present, otherwise the stored string is returned.
        if(this.getUseDate()!=null){
            this.useDate_time =sdf.format(this.getUseDate());
        }
        return useDate_time;
    }
    public void setUseDate_time(String useDate_time) {
        this.useDate_time = useDate_time;
    }
    public GtUserPreferentialTicketEntity toEntity() {
		return gtUserPreferentialTicketEntity;
	}

	public GtUserPreferentialTicketBean() {
		// The field has no initializer, so this test is always true here and a bean made with no
		// arguments always gets a fresh entity.
		if (gtUserPreferentialTicketEntity == null) {
			gtUserPreferentialTicketEntity = new GtUserPreferentialTicketEntity();
		}
	}

	public GtUserPreferentialTicketBean(GtUserPreferentialTicketEntity gtUserPreferentialTicketEntity) {
		// Stores the given entity as is; passing null makes every delegating accessor throw
		// NullPointerException.
		this.gtUserPreferentialTicketEntity = gtUserPreferentialTicketEntity;
	}

	
	public String getUserTicketId() {
		return gtUserPreferentialTicketEntity.getUserTicketId();
	}

	public void setUserTicketId(String userTicketId) {
		gtUserPreferentialTicketEntity.setUserTicketId(userTicketId);
	}

	public String getUserId() {
		return gtUserPreferentialTicketEntity.getUserId();
	}

	public void setUserId(String userId) {
		gtUserPreferentialTicketEntity.setUserId(userId);
	}

	public String getUserName() {
		return gtUserPreferentialTicketEntity.getUserName();
	}

	public void setUserName(String userName) {
		gtUserPreferentialTicketEntity.setUserName(userName);
	}

	public Integer getIsUsed() {
		return gtUserPreferentialTicketEntity.getIsUsed();
	}

	public void setIsUsed(Integer isUsed) {
		gtUserPreferentialTicketEntity.setIsUsed(isUsed);
	}

	public Date getHandleDate() {
		return gtUserPreferentialTicketEntity.getHandleDate();
	}

	public void setHandleDate(Date handleDate) {
		gtUserPreferentialTicketEntity.setHandleDate(handleDate);
	}

	public Date getUseDate() {
		return gtUserPreferentialTicketEntity.getUseDate();
	}

	public void setUseDate(Date useDate) {
		gtUserPreferentialTicketEntity.setUseDate(useDate);
	}

	public Date getValidDateStart() {
		return gtUserPreferentialTicketEntity.getValidDateStart();
	}

	public void setValidDateStart(Date validDateStart) {
		gtUserPreferentialTicketEntity.setValidDateStart(validDateStart);
	}

	public Date getValidDateEnd() {
		return gtUserPreferentialTicketEntity.getValidDateEnd();
	}

	public void setValidDateEnd(Date validDateEnd) {
		gtUserPreferentialTicketEntity.setValidDateEnd(validDateEnd);
	}

	public Integer getIsDelete() {
		return gtUserPreferentialTicketEntity.getIsDelete();
	}

	public void setIsDelete(Integer isDelete) {
		gtUserPreferentialTicketEntity.setIsDelete(isDelete);
	}

	public String getTicketId() {
		return gtUserPreferentialTicketEntity.getTicketId();
	}

	public void setTicketId(String ticketId) {
		gtUserPreferentialTicketEntity.setTicketId(ticketId);
	}
	
}
