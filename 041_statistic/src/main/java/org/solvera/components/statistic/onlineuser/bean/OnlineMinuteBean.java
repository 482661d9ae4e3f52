/*
 * Wraps an OnlineMinuteEntity so that one minute's online-user figure can be read and set through
 * the bean. The fields are year, month, day, hour and minute as separate strings, plus a person
 * count and a date. Every accessor delegates to the wrapped entity, so the bean and the entity
 * always show the same values, and the bean adds no fields of its own.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.components.statistic.onlineuser.entity.OnlineMinuteEntity;

public class OnlineMinuteBean {
	private OnlineMinuteEntity onlineMinuteEntity;

	public OnlineMinuteBean() {
		onlineMinuteEntity = new OnlineMinuteEntity();
	}

	/**
	 * The supplied entity is kept by reference. Changes made through this bean appear in it, and a
	 * null entity makes every accessor throw NullPointerException.
	 */
	public OnlineMinuteBean(OnlineMinuteEntity onlineMinuteEntity) {
		this.onlineMinuteEntity = onlineMinuteEntity;
	}
	
	/**
	 * Hands back the wrapped instance itself, not a copy, so later setter calls on the bean still
	 * alter it.
	 */
	public OnlineMinuteEntity toEntity(){
		return onlineMinuteEntity;
	}

	public String getOnlineMinuteId() {
		return onlineMinuteEntity.getOnlineMinuteId();
	}

	public void setOnlineMinuteId(String onlineMinuteId) {
		this.onlineMinuteEntity.setOnlineMinuteId(onlineMinuteId);
	}

	public String getOnlineYear() {
		return onlineMinuteEntity.getOnlineYear();
	}

	public void setOnlineYear(String onlineYear) {
		this.onlineMinuteEntity.setOnlineYear(onlineYear);
	}

	public String getOnlineMonth() {
		return onlineMinuteEntity.getOnlineMonth();
	}

	public void setOnlineMonth(String onlineMonth) {
		this.onlineMinuteEntity.setOnlineMonth(onlineMonth);
	}

	public String getOnlineDay() {
		return onlineMinuteEntity.getOnlineDay();
	}

	public void setOnlineDay(String onlineDay) {
		this.onlineMinuteEntity.setOnlineDay(onlineDay);
	}

	/**
	 * Hour and minute are passed through as strings with no padding or range check. For example,
	 * "7" and "07" are stored as two different values.
	 */
	public String getOnlineHour() {
		return onlineMinuteEntity.getOnlineHour();
	}

	public void setOnlineHour(String onlineHour) {
		this.onlineMinuteEntity.setOnlineHour(onlineHour);
	}

	public String getOnlineMinute() {
		return onlineMinuteEntity.getOnlineMinute();
	}

	public void setOnlineMinute(String onlineMinute) {
		this.onlineMinuteEntity.setOnlineMinute(onlineMinute);
	}

	/**
	 * The count is an Integer, so null can be stored and is returned as is.
	 */
	public Integer getOnlinePerson() {
		return onlineMinuteEntity.getOnlinePerson();
	}

	public void setOnlinePerson(Integer onlinePerson) {
		this.onlineMinuteEntity.setOnlinePerson(onlinePerson);
	}

	public Date getOnlineDate() {
		return onlineMinuteEntity.getOnlineDate();
	}

	public void setOnlineDate(Date onlineDate) {
		this.onlineMinuteEntity.setOnlineDate(onlineDate);
	}

	

}
