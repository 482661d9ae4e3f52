/*
 * Holds one day row: a visit count for one year, month, day, client type and PV type, with a text
 * id.
 */
package org.solvera.components.statistic.pv.entity;

public class PvDayEntity {

	private String pvDayId;

	private String pvYear;

	/**
	 * The interceptor fills this from Calendar, adding one to its zero-based month, so January is
	 * "1".
	 */
	private String pvMonth;

	private String pvDay;

	/**
	 * The interceptor sets this to a key of the CLIENT_TYPE dictionary, and pvType to a key of
	 * PV_TYPE.
	 */
	private String clientType;

	private String pvType;

	/**
	 * Boxed, so it may be null; addPvDay adds a null count to an existing row as 0.
	 */
	private Integer pvNumber;

	public String getPvDayId(){
		return pvDayId;
	}

	public void setPvDayId(String pvDayId){
		this.pvDayId=pvDayId;
	}

	public String getPvYear(){
		return pvYear;
	}

	public void setPvYear(String pvYear){
		this.pvYear=pvYear;
	}

	public String getPvMonth(){
		return pvMonth;
	}

	public void setPvMonth(String pvMonth){
		this.pvMonth=pvMonth;
	}

	public String getPvDay(){
		return pvDay;
	}

	public void setPvDay(String pvDay){
		this.pvDay=pvDay;
	}

	public String getClientType(){
		return clientType;
	}

	public void setClientType(String clientType){
		this.clientType=clientType;
	}

	public String getPvType(){
		return pvType;
	}

	public void setPvType(String pvType){
		this.pvType=pvType;
	}

	public Integer getPvNumber(){
		return pvNumber;
	}

	public void setPvNumber(Integer pvNumber){
		this.pvNumber=pvNumber;
	}

}
