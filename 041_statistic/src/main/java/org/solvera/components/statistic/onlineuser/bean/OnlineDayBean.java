/*
 * Wraps an OnlineDayEntity so that callers read and set one day's online-user figures through the
 * bean: year, month and day strings, a person count and a date. Each getter and setter forwards
 * straight to the wrapped entity, so the bean keeps no values of its own.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.components.statistic.onlineuser.entity.OnlineDayEntity;

public class OnlineDayBean {
	private OnlineDayEntity onlineDayEntity;

	public OnlineDayBean() {
		onlineDayEntity = new OnlineDayEntity();
	}

	/**
	 * The given entity is stored as is, not copied. Passing null makes every later getter, setter
	 * or use of the returned entity fail with NullPointerException.
	 */
	public OnlineDayBean(OnlineDayEntity onlineDayEntity) {
		this.onlineDayEntity = onlineDayEntity;
	}
	
	/**
	 * Returns the same instance the setters write into, so setter calls made after this still
	 * change the returned entity.
	 */
	public OnlineDayEntity toEntity(){
		return onlineDayEntity;
	}

	public String getOnlineDayId() {
		return onlineDayEntity.getOnlineDayId();
	}

	public void setOnlineDayId(String onlineDayId) {
		this.onlineDayEntity.setOnlineDayId(onlineDayId);
	}

	public String getOnlineYear() {
		return onlineDayEntity.getOnlineYear();
	}

	public void setOnlineYear(String onlineYear) {
		this.onlineDayEntity.setOnlineYear(onlineYear);
	}

	public String getOnlineMonth() {
		return onlineDayEntity.getOnlineMonth();
	}

	public void setOnlineMonth(String onlineMonth) {
		this.onlineDayEntity.setOnlineMonth(onlineMonth);
	}

	public String getOnlineDay() {
		return onlineDayEntity.getOnlineDay();
	}

	public void setOnlineDay(String onlineDay) {
		this.onlineDayEntity.setOnlineDay(onlineDay);
	}

	public Integer getOnlinePerson() {
		return onlineDayEntity.getOnlinePerson();
	}

	public void setOnlinePerson(Integer onlinePerson) {
		this.onlineDayEntity.setOnlinePerson(onlinePerson);
	}

	public Date getOnlineDate() {
		return onlineDayEntity.getOnlineDate();
	}

	public void setOnlineDate(Date onlineDate) {
		this.onlineDayEntity.setOnlineDate(onlineDate);
	}

	

}
