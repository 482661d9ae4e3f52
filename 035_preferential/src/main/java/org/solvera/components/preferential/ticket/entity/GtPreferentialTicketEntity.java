/*
 * Plain mutable holder for one preferential ticket row, with no logic beyond getters and setters.
 * The DAO reads and writes it, and the service builds it from a bean through toEntity. On insert,
 * handleNum is 0 because the service sets it before every add.
 */
package org.solvera.components.preferential.ticket.entity;

import java.math.BigDecimal;
import java.util.Date;

public class GtPreferentialTicketEntity {

	private String ticketId;
	/**
	 * The amounts are BigDecimal, so they keep exact decimal digits rather than binary
	 * floating-point approximations.
	 */
	private BigDecimal parValue;
	private BigDecimal baselineValue;
	private Integer ticketNum;
	/**
	 * Any pair of dates is accepted, nulls included; nothing here orders start before end.
	 */
	private Date handleStartDate;
	private Date handleEndDate;
	private Integer publishState;

	private String preferentialId;
	/**
	 * This is a wrapper Integer, so an unset count is null rather than 0 until the service or a
	 * caller sets it.
	 */
	private Integer handleNum;	
	
	public String getTicketId() {
		return ticketId;
	}
	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}
	public BigDecimal getParValue() {
		return parValue;
	}
	public void setParValue(BigDecimal parValue) {
		this.parValue = parValue;
	}
	public BigDecimal getBaselineValue() {
		return baselineValue;
	}
	public void setBaselineValue(BigDecimal baselineValue) {
		this.baselineValue = baselineValue;
	}
	public Integer getTicketNum() {
		return ticketNum;
	}
	public void setTicketNum(Integer ticketNum) {
		this.ticketNum = ticketNum;
	}
	public Date getHandleStartDate() {
		return handleStartDate;
	}
	public void setHandleStartDate(Date handleStartDate) {
		this.handleStartDate = handleStartDate;
	}
	public Date getHandleEndDate() {
		return handleEndDate;
	}
	public void setHandleEndDate(Date handleEndDate) {
		this.handleEndDate = handleEndDate;
	}
	public Integer getPublishState() {
		return publishState;
	}
	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}
	public String getPreferentialId() {
		return preferentialId;
	}
	public void setPreferentialId(String preferentialId) {
		this.preferentialId = preferentialId;
	}
	public Integer getHandleNum() {
		return handleNum;
	}
	public void setHandleNum(Integer handleNum) {
		this.handleNum = handleNum;
	}
	
	
	
}
