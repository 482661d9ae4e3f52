/*
 * One ticket held by one user. It records which ticket and whose, when it was received and used,
 * the period in which it is valid, and flags for used and deleted.
 */
package org.solvera.components.preferential.userticket.entity;

import java.util.Date;

/**
 * 用户持有的优惠券（表 gt_user_preferential_ticket）
 */
public class GtUserPreferentialTicketEntity {

	private String userTicketId; // 主键
	private String ticketId; // 优惠券ID
	private String userId; // 用户ID
	/**
	 * Stored beside userId as separate text, so it keeps whatever name was given when the row was
	 * set.
	 */
	private String userName; // 用户名
	/**
	 * Kept apart from useDate, so the flag and the date are set separately and nothing here keeps
	 * them in step.
	 */
	private Integer isUsed; // 是否已使用
	private Date handleDate; // 领取时间
	private Date useDate; // 使用时间
	/**
	 * Start and end are separate Date references, passed in and out as the same objects; the class
	 * does not check that start comes before end.
	 */
	private Date validDateStart; // 有效期开始
	private Date validDateEnd; // 有效期结束
	private Integer isDelete; // 是否删除

	public String getUserTicketId() {
		return userTicketId;
	}

	public void setUserTicketId(String userTicketId) {
		this.userTicketId = userTicketId;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(Integer isUsed) {
		this.isUsed = isUsed;
	}

	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public Date getUseDate() {
		return useDate;
	}

	public void setUseDate(Date useDate) {
		this.useDate = useDate;
	}

	public Date getValidDateStart() {
		return validDateStart;
	}

	public void setValidDateStart(Date validDateStart) {
		this.validDateStart = validDateStart;
	}

	public Date getValidDateEnd() {
		return validDateEnd;
	}

	public void setValidDateEnd(Date validDateEnd) {
		this.validDateEnd = validDateEnd;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

}
