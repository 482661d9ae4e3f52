/*
 * Wraps one day-row entity so callers can read and set its fields through the bean, and adds a
 * display text for the client type that lives only in the bean. Every field accessor except the
 * client type text delegates to the wrapped entity. toEntity hands back that same instance, so the
 * service and DAO work on whatever was set through the bean.
 */
package org.solvera.components.statistic.pv.bean;

import org.solvera.components.statistic.pv.entity.PvDayEntity;

public class PvDayBean {

	private PvDayEntity pvDayEntity;

	/**
	 * Not part of the entity, so toEntity and the DAO writes never carry it.
	 */
	private String clientTypeText;

	public PvDayEntity toEntity(){
		return this.pvDayEntity;
	}

	public PvDayBean() {
		this.pvDayEntity = new PvDayEntity();

	}

	public PvDayBean(PvDayEntity pvDayEntity) {
		this.pvDayEntity = pvDayEntity;
	}

	public String getPvDayId(){
		return pvDayEntity.getPvDayId();
	}

	public void setPvDayId(String pvDayId){
		this.pvDayEntity.setPvDayId(pvDayId);
	}

	public String getPvYear(){
		return pvDayEntity.getPvYear();
	}

	public void setPvYear(String pvYear){
		this.pvDayEntity.setPvYear(pvYear);
	}

	public String getPvMonth(){
		return pvDayEntity.getPvMonth();
	}

	public void setPvMonth(String pvMonth){
		this.pvDayEntity.setPvMonth(pvMonth);
	}

	public String getPvDay(){
		return pvDayEntity.getPvDay();
	}

	public void setPvDay(String pvDay){
		this.pvDayEntity.setPvDay(pvDay);
	}

	public String getClientType(){
		return pvDayEntity.getClientType();
	}

	public void setClientType(String clientType){
		this.pvDayEntity.setClientType(clientType);
	}

	public String getPvType(){
		return pvDayEntity.getPvType();
	}

	public void setPvType(String pvType){
		this.pvDayEntity.setPvType(pvType);
	}

	public Integer getPvNumber(){
		return pvDayEntity.getPvNumber();
	}

	public void setPvNumber(Integer pvNumber){
		this.pvDayEntity.setPvNumber(pvNumber);
	}

	public String getClientTypeText() {
		return clientTypeText;
	}

	public void setClientTypeText(String clientTypeText) {
		this.clientTypeText = clientTypeText;
	}
}
