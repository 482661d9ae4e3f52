/*
 * Wraps a condition entity and exposes its three string fields through delegating accessors. Every
 * setter writes straight into the wrapped entity, and toEntity() hands that same object to the DAO
 * layer.
 */
package org.solvera.components.preferential.condition.bean;

import org.solvera.components.preferential.condition.entity.GtPreferentialConditionEntity;

/**
 * 
 * @Description:优惠条件 Bean类
 *
 */
public class GtPreferentialConditionBean {
	
	private GtPreferentialConditionEntity gtPreferentialConditionEntity;
	
	public GtPreferentialConditionEntity toEntity(){
		return gtPreferentialConditionEntity;
	}
	
	/**
	 * The wrapped field is always null when a new object reaches this point, so every bean built
	 * this way gets its own empty entity for the setters below to write into.
	 */
	public GtPreferentialConditionBean(){
		if(gtPreferentialConditionEntity==null){
			gtPreferentialConditionEntity=new GtPreferentialConditionEntity();
		}
	}
	
	/**
	 * The bean shares the given entity rather than copying it. A null argument makes every
	 * accessor below throw NullPointerException, and the service's lookup relies on toEntity()
	 * returning that null.
	 */
	public GtPreferentialConditionBean(GtPreferentialConditionEntity gtPreferentialConditionEntity){
		this.gtPreferentialConditionEntity=gtPreferentialConditionEntity;
	}
	
	
	public String getConditionId(){
		return gtPreferentialConditionEntity.getConditionId();
	}
	
	public void setConditionId(String conditionId){
		gtPreferentialConditionEntity.setConditionId(conditionId);
	}
	
	public String getCommodityId(){
		return gtPreferentialConditionEntity.getCommodityId();
	}
	
	public void setCommodityId(String commodityId){
		gtPreferentialConditionEntity.setCommodityId(commodityId);
	}
	
	public String getPreferentialId(){
		return gtPreferentialConditionEntity.getPreferentialId();
	}
	
	public void setPreferentialId(String preferentialId){
		gtPreferentialConditionEntity.setPreferentialId(preferentialId);
	}
	
}
