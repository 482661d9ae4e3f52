/*
 * Holds the three string identifiers of one condition row as a plain mutable object. The DAO reads
 * and writes it, and the condition bean wraps it and forwards every accessor to it.
 */
package org.solvera.components.preferential.condition.entity;

/**
 * 
 * @Description:优惠条件 实体类
 *
 */
public class GtPreferentialConditionEntity {
	
	/**
	 * 条件ID
	 */
	private String conditionId;
	/**
	 * 商品ID
	 */
	private String commodityId;
	/**
	 * 优惠ID
	 */
	private String preferentialId;
	
	
	public String getConditionId(){
		return this.conditionId;
	}
	
	public void setConditionId(String conditionId){
		this.conditionId=conditionId;
	}
	
	public String getCommodityId(){
		return this.commodityId;
	}
	
	public void setCommodityId(String commodityId){
		this.commodityId=commodityId;
	}
	
	public String getPreferentialId(){
		return this.preferentialId;
	}
	
	public void setPreferentialId(String preferentialId){
		this.preferentialId=preferentialId;
	}
	
}
