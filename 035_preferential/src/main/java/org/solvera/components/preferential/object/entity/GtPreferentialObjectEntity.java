/*
 * One target of a preferential campaign, tied to the campaign by preferentialId and ordered within
 * it by orderNum.
 */
package org.solvera.components.preferential.object.entity;

/**
 * 优惠对象（表 gt_preferential_object）
 */
public class GtPreferentialObjectEntity {

	private String objectId; // 主键
	/**
	 * Kept as a String, while the provider entity holds its type codes as Integers.
	 */
	private String objectType; // 对象类型
	private String userId; // 用户ID
	private String objectSearchRange; // 对象查找范围
	/**
	 * Boxed, so an unset order reads as null, and any sorting by it has to handle null.
	 */
	private Integer orderNum; // 排序号
	/**
	 * Refers to the campaign's preferentialId; nothing here stops several object rows from sharing
	 * one campaign.
	 */
	private String preferentialId; // 优惠ID

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getObjectSearchRange() {
		return objectSearchRange;
	}

	public void setObjectSearchRange(String objectSearchRange) {
		this.objectSearchRange = objectSearchRange;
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
