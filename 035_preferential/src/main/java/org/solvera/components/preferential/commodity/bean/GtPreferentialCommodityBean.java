/*
 * Wraps one preferential-commodity entity and exposes its six properties through getters and
 * setters that delegate to it. Callers and request binding work with the bean, while the DAO layer
 * receives the wrapped entity through toEntity. Every read and write goes straight to that single
 * entity instance.
 */
package org.solvera.components.preferential.commodity.bean;

import org.solvera.components.preferential.commodity.entity.GtPreferentialCommodityEntity;

public class GtPreferentialCommodityBean {
	
	/**
	 * The wrapped entity. Every accessor below dereferences it, so a bean built around null throws
	 * NullPointerException on any getter or setter.
	 */
	private GtPreferentialCommodityEntity gtPreferentialCommodityEntity;
	
	/**
	 * Returns the wrapped instance itself, so later setter calls on the bean still change the
	 * entity already handed out.
	 */
	public GtPreferentialCommodityEntity toEntity(){
		return gtPreferentialCommodityEntity;
	}
	
	/**
	 * The field is always null at this point, so a fresh empty entity is always created.
	 */
	public GtPreferentialCommodityBean(){
		if(gtPreferentialCommodityEntity == null)
			gtPreferentialCommodityEntity = new GtPreferentialCommodityEntity();
	}
	
	public GtPreferentialCommodityBean(GtPreferentialCommodityEntity gtPreferentialCommodityEntity){
		this.gtPreferentialCommodityEntity = gtPreferentialCommodityEntity;
	}
	
    public String getPreferentialCommodityId(){
    	return gtPreferentialCommodityEntity.getPreferentialCommodityId();
    }

    public void setPreferentialCommodityId(String preferentialCommodityId){
    	gtPreferentialCommodityEntity.setPreferentialCommodityId(preferentialCommodityId);
    }

    public String getCommodityCategory(){
    	return gtPreferentialCommodityEntity.getCommodityCategory();
    }

    public void setCommodityCategory(String commodityCategory){
    	gtPreferentialCommodityEntity.setCommodityCategory(commodityCategory);
    }

    public String getCommodityId(){
    	return gtPreferentialCommodityEntity.getCommodityId();
    }

    public void setCommodityId(String commodityId){
    	gtPreferentialCommodityEntity.setCommodityId(commodityId);
    }

    public String getPreferentialCommodityRule(){
    	return gtPreferentialCommodityEntity.getPreferentialCommodityRule();
    }

    public void setPreferentialCommodityRule(String preferentialCommodityRule){
    	gtPreferentialCommodityEntity.setPreferentialCommodityRule(preferentialCommodityRule);
    }

    public Integer getOrderNum(){
    	return gtPreferentialCommodityEntity.getOrderNum();
    }

    public void setOrderNum(Integer orderNum){
    	gtPreferentialCommodityEntity.setOrderNum(orderNum);
    }

    public String getPreferentialId(){
    	return gtPreferentialCommodityEntity.getPreferentialId();
    }

    public void setPreferentialId(String preferentialId){
    	gtPreferentialCommodityEntity.setPreferentialId(preferentialId);
    }

}
