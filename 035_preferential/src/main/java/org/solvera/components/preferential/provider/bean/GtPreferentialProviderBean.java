/*
 * Wraps one GtPreferentialProviderEntity that links a preferential policy to a provider and a
 * user, with getters and setters that read and write the entity directly. The no-arg constructor
 * supplies an empty entity to fill in, the other adopts an existing one by reference, and toEntity
 * returns that same instance.
 */
package org.solvera.components.preferential.provider.bean;

import org.solvera.components.preferential.provider.entity.GtPreferentialProviderEntity;

/** 
 * 优惠政策提供者中间表
*/
public class GtPreferentialProviderBean {

	/**
	 * The only state. Every accessor goes through it, so a bean constructed with a null entity
	 * fails on any getter or setter.
	 */
	private GtPreferentialProviderEntity gtPreferentialProviderEntity;
	
	/**
	 * Bean 转换成 Entity
	 * @return
	 */
	public GtPreferentialProviderEntity toEntity(){
		return this.gtPreferentialProviderEntity;
	}
	
	/**
	 * 实体化一个实体对象
	 */
	public GtPreferentialProviderBean() {
		if(gtPreferentialProviderEntity == null){
			gtPreferentialProviderEntity = new GtPreferentialProviderEntity();
		}
	}
	
	/*
	 * Entity 转换成 Bean
	 * @param gtPreferentialProviderEntity
	 */
	public GtPreferentialProviderBean(
			GtPreferentialProviderEntity gtPreferentialProviderEntity) {
		// No copy is made, so later setter calls change the caller's entity too.
		this.gtPreferentialProviderEntity = gtPreferentialProviderEntity;
	}

	/**
	 * 优惠提供者id
	 * @return
	 */
	public String getProviderId() {
		return gtPreferentialProviderEntity.getProviderId();
	}

	/**
	 * 优惠提供者id
	 */
	public void setProviderId(String providerId) {
		gtPreferentialProviderEntity.setProviderId(providerId);
	}

	/**
	 * 提供者类型
	 * @return
	 */
	public Integer getProviderType() {
		// Provider and user types are Integers, unlike the String object type in
		// GtPreferentialObjectBean.
		return gtPreferentialProviderEntity.getProviderType();
	}

	/**
	 * 提供者类型
	 */
	public void setProviderType(Integer providerType) {
		gtPreferentialProviderEntity.setProviderType(providerType);
	}

	/**
	 * 用户类型
	 * @return
	 */
	public Integer getUserType() {
		return gtPreferentialProviderEntity.getUserType();
	}

	/**
	 * 用户类型
	 */
	public void setUserType(Integer userType) {
		gtPreferentialProviderEntity.setUserType(userType);
	}

	/**
	 * 用户id
	 * @return
	 */
	public String getUserId() {
		return gtPreferentialProviderEntity.getUserId();
	}

	/**
	 * 用户id
	 */
	public void setUserId(String userId) {
		gtPreferentialProviderEntity.setUserId(userId);
	}

	/**
	 * 排列顺序
	 * @return
	 */
	public Integer getOrderNum() {
		return gtPreferentialProviderEntity.getOrderNum();
	}

	/**
	 * 排列顺序
	 */
	public void setOrderNum(Integer orderNum) {
		gtPreferentialProviderEntity.setOrderNum(orderNum);
	}

	/**
	 * 优惠政策 id
	 * @return
	 */
	public String getPreferentialId() {
		return gtPreferentialProviderEntity.getPreferentialId();
	}

	/**
	 * 优惠政策 id
	 */
	public void setPreferentialId(String preferentialId) {
		gtPreferentialProviderEntity.setPreferentialId(preferentialId);
	}
	
	
	
}
