/*
 * Wraps an OnlineMonthEntity to expose one month's online-user figures through the bean: year and
 * month strings, a person count and a date. Every getter and setter delegates to the wrapped
 * entity, so the bean itself holds no separate copy of these values.
 */
package org.solvera.components.statistic.onlineuser.bean;

import java.util.Date;

import org.solvera.components.statistic.onlineuser.entity.OnlineMonthEntity;

public class OnlineMonthBean {
	private OnlineMonthEntity onlineMonthEntity;

	public OnlineMonthBean() {
		onlineMonthEntity = new OnlineMonthEntity();
	}

	/**
	 * The entity is kept by reference, not copied. If it is null, every later accessor throws
	 * NullPointerException.
	 */
	public OnlineMonthBean(OnlineMonthEntity onlineMonthEntity) {
		this.onlineMonthEntity = onlineMonthEntity;
	}
	
	/**
	 * Returns the wrapped instance the setters write into, so values set on the bean afterwards
	 * are also seen through this entity.
	 */
	public OnlineMonthEntity toEntity(){
		return onlineMonthEntity;
	}

	public String getOnlineMonthId() {
		return onlineMonthEntity.getOnlineMonthId();
	}

	public void setOnlineMonthId(String onlineMonthId) {
		this.onlineMonthEntity.setOnlineMonthId(onlineMonthId);
	}

	public String getOnlineYear() {
		return onlineMonthEntity.getOnlineYear();
	}

	public void setOnlineYear(String onlineYear) {
		this.onlineMonthEntity.setOnlineYear(onlineYear);
	}

	public String getOnlineMonth() {
		return onlineMonthEntity.getOnlineMonth();
	}

	public void setOnlineMonth(String onlineMonth) {
		this.onlineMonthEntity.setOnlineMonth(onlineMonth);
	}

	public Integer getOnlinePerson() {
		return onlineMonthEntity.getOnlinePerson();
	}

	public void setOnlinePerson(Integer onlinePerson) {
		this.onlineMonthEntity.setOnlinePerson(onlinePerson);
	}

	public Date getOnlineDate() {
		return onlineMonthEntity.getOnlineDate();
	}

	public void setOnlineDate(Date onlineDate) {
		this.onlineMonthEntity.setOnlineDate(onlineDate);
	}

	

}
