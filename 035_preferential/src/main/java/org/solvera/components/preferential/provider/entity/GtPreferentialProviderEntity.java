/*
 * One provider entry of a preferential campaign, linked by preferentialId and ordered by orderNum,
 * with the provider and user kinds held as Integer codes.
 */
package org.solvera.components.preferential.provider.entity;

/**
 * 优惠供应商（表 gt_preferential_provider）
 */
public class GtPreferentialProviderEntity {

	private String providerId; // 主键
	/**
	 * Both type fields are boxed Integers, so an unset value is null, not 0.
	 */
	private Integer providerType; // 供应商类型
	private Integer userType; // 用户类型
	private String userId; // 用户ID
	/**
	 * Boxed order number that stays null until it is set.
	 */
	private Integer orderNum; // 排序号
	/**
	 * Matches GtPreferentialEntity.preferentialId for the campaign this provider belongs to.
	 */
	private String preferentialId; // 优惠ID

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public Integer getProviderType() {
		return providerType;
	}

	public void setProviderType(Integer providerType) {
		this.providerType = providerType;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public String getPreferentialId() {
		return preferentialId;
	}

	public void setPreferentialId(String preferentialId) {
		this.preferentialId = preferentialId;
	}

}
