/*
 * Bean that wraps a GtPreferentialTicketEntity and forwards each ticket property to it, adding two
 * formatted date strings and two counters held only on the bean. toEntity returns the wrapped
 * instance itself, so changes made through the bean's setters are visible on the entity handed to
 * persistence. The no-argument constructor creates an empty entity; the other stores the given one
 * as is, and the delegated getters and setters need it to be non-null.
 */
package org.solvera.components.preferential.ticket.bean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvera.components.preferential.ticket.entity.GtPreferentialTicketEntity;

/**
 * 抵用券实体bean
 */
public class GtPreferentialTicketBean{
	private GtPreferentialTicketEntity gtPreferentialTicketEntity;
	private String handleStartDate_time;
	private String handleEndDate_time;

	/**
	 * Shared by both _time getters; the pattern gives a 19-character string of year, month, day,
	 * hours, minutes and seconds, with hours from 00 to 23.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Kept only on the bean; toEntity does not carry this or countHandle, so neither is written
	 * through the entity.
	 */
	private int countUsed;

	private int countHandle;

	public int getCountUsed() {
		return countUsed;
	}

	public void setCountUsed(int countUsed) {
		this.countUsed = countUsed;
	}

	public int getCountHandle() {
		return countHandle;
	}

	public void setCountHandle(int countHandle) {
		this.countHandle = countHandle;
	}

	public String getHandleStartDate_time() {
		// When the entity has a start date, the formatted value overwrites the stored string;
		// otherwise the string last set or formatted is returned, which is null if neither has
		// happened.
		if(getHandleStartDate()!=null){
			handleStartDate_time=sdf.format(getHandleStartDate());
		}
		return handleStartDate_time;
	}

	public void setHandleStartDate_time(String handleStartDate_time) {
		this.handleStartDate_time = handleStartDate_time;
	}

	public String getHandleEndDate_time() {
		// Same rule as the start string: an end date on the entity replaces any value given
		// through the setter.
		if(getHandleEndDate()!=null){
			handleEndDate_time=sdf.format(getHandleEndDate());
		}
		return handleEndDate_time;
	}

	public void setHandleEndDate_time(String handleEndDate_time) {
		this.handleEndDate_time = handleEndDate_time;
	}

	public GtPreferentialTicketEntity toEntity() {
		return gtPreferentialTicketEntity;
	}

	public GtPreferentialTicketBean() {
		if (this.gtPreferentialTicketEntity == null) {
			this.gtPreferentialTicketEntity = new GtPreferentialTicketEntity();
		}
	}

	/**
	 * A null entity here makes every delegated accessor throw NullPointerException, and toEntity
	 * then returns null.
	 */
	public GtPreferentialTicketBean(GtPreferentialTicketEntity gtPreferentialTicketEntity) {
		this.gtPreferentialTicketEntity = gtPreferentialTicketEntity;
	}

		public String getTicketId() {
			return gtPreferentialTicketEntity.getTicketId();
		}

		public void setTicketId(String ticketId) {
			gtPreferentialTicketEntity.setTicketId(ticketId);
		}

		public BigDecimal getParValue() {
			return gtPreferentialTicketEntity.getParValue();
		}

		public void setParValue(BigDecimal parValue) {
			gtPreferentialTicketEntity.setParValue(parValue);
		}

		public BigDecimal getBaselineValue() {
			return gtPreferentialTicketEntity.getBaselineValue();
		}

		public void setBaselineValue(BigDecimal baselineValue) {
			gtPreferentialTicketEntity.setBaselineValue(baselineValue);
		}

		public Integer getTicketNum() {
			return gtPreferentialTicketEntity.getTicketNum();
		}

		public void setTicketNum(Integer ticketNum) {
			gtPreferentialTicketEntity.setTicketNum(ticketNum);
		}

		public Date getHandleStartDate() {
			return gtPreferentialTicketEntity.getHandleStartDate();
		}

		public void setHandleStartDate(Date handleStartDate) {
			gtPreferentialTicketEntity.setHandleStartDate(handleStartDate);
		}

		public Date getHandleEndDate() {
			return gtPreferentialTicketEntity.getHandleEndDate();
		}

		public void setHandleEndDate(Date handleEndDate) {
			gtPreferentialTicketEntity.setHandleEndDate(handleEndDate);
		}

		public Integer getPublishState() {
			return gtPreferentialTicketEntity.getPublishState();
		}

		public void setPublishState(Integer publishState) {
			gtPreferentialTicketEntity.setPublishState(publishState);
		}

		public String getPreferentialId() {
			return gtPreferentialTicketEntity.getPreferentialId();
		}

		public void setPreferentialId(String preferentialId) {
			gtPreferentialTicketEntity.setPreferentialId(preferentialId);
		}

	public Integer getHandleNum() {
		return gtPreferentialTicketEntity.getHandleNum();
	}

	public void setHandleNum(Integer handleNum) {
		gtPreferentialTicketEntity.setHandleNum(handleNum);
	}
}
