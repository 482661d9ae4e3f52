/*
 * Plain entity for one preferential campaign row, grouping classification codes, a validity
 * window, a usage limit, audit fields for the creator and last modifier, and state flags. Most
 * codes are boxed Integers, so any left unset read as null rather than zero. The class stores
 * values exactly as given and checks none of them.
 */
package org.solvera.components.preferential.gtpreferential.entity;

import java.util.Date;

/**
 * 优惠活动（表 gt_preferential）
 */
public class GtPreferentialEntity {

	/**
	 * String key, assigned by whatever creates the row; nothing in this class generates it.
	 */
	private String preferentialId; // 主键
	private String preferentialName; // 优惠名称
	private Integer pushScope; // 推送范围
	private Integer preferentialType; // 优惠类型
	private Integer preferentialStyle; // 优惠方式
	private Integer isMutex; // 是否互斥
	/**
	 * Stored and returned as the same Date object; the class does not check that beginDate comes
	 * before endDate.
	 */
	private Date beginDate; // 生效日期
	private Date endDate; // 失效日期
	/**
	 * Boxed, so null is distinct from a limit of 0; no range is enforced here.
	 */
	private Integer restrictionNumber; // 限制数量
	private String serialNumber; // 编号
	/**
	 * The creator's name is a separate string from the ID, so it keeps the value it was given even
	 * if the user's name changes elsewhere.
	 */
	private String createUserId; // 创建人ID
	private String createUserName; // 创建人
	private Date createDate; // 创建时间
	private Integer preferentialSettle; // 结算方式
	/**
	 * activeState and isDelete are independent fields, so a row can be marked deleted while still
	 * holding any activeState value.
	 */
	private Integer activeState; // 启用状态
	private Integer isDelete; // 是否删除
	private Integer objectRange; // 对象范围
	private Integer commodityRange; // 商品范围
	private Integer providerRange; // 供应商范围
	/**
	 * The last-modifier fields are separate from the creator fields, so updating them leaves the
	 * creator data untouched.
	 */
	private String lastModifyUserId; // 最后修改人ID
	private String lastModifyUserName; // 最后修改人
	private Date lastModifyDate; // 最后修改时间
	private Integer preferentialCategory; // 优惠分类
	/**
	 * Held as a String, unlike Integer flags such as isMutex, so its values compare as text, not
	 * as numbers.
	 */
	private String isCoexist; // 是否共存
	/**
	 * Also a String, while objectRange, commodityRange and providerRange are Integers.
	 */
	private String preferentialRange; // 优惠范围

	public String getPreferentialId() {
		return preferentialId;
	}

	public void setPreferentialId(String preferentialId) {
		this.preferentialId = preferentialId;
	}

	public String getPreferentialName() {
		return preferentialName;
	}

	public void setPreferentialName(String preferentialName) {
		this.preferentialName = preferentialName;
	}

	public Integer getPushScope() {
		return pushScope;
	}

	public void setPushScope(Integer pushScope) {
		this.pushScope = pushScope;
	}

	public Integer getPreferentialType() {
		return preferentialType;
	}

	public void setPreferentialType(Integer preferentialType) {
		this.preferentialType = preferentialType;
	}

	public Integer getPreferentialStyle() {
		return preferentialStyle;
	}

	public void setPreferentialStyle(Integer preferentialStyle) {
		this.preferentialStyle = preferentialStyle;
	}

	public Integer getIsMutex() {
		return isMutex;
	}

	public void setIsMutex(Integer isMutex) {
		this.isMutex = isMutex;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getRestrictionNumber() {
		return restrictionNumber;
	}

	public void setRestrictionNumber(Integer restrictionNumber) {
		this.restrictionNumber = restrictionNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getPreferentialSettle() {
		return preferentialSettle;
	}

	public void setPreferentialSettle(Integer preferentialSettle) {
		this.preferentialSettle = preferentialSettle;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getObjectRange() {
		return objectRange;
	}

	public void setObjectRange(Integer objectRange) {
		this.objectRange = objectRange;
	}

	public Integer getCommodityRange() {
		return commodityRange;
	}

	public void setCommodityRange(Integer commodityRange) {
		this.commodityRange = commodityRange;
	}

	public Integer getProviderRange() {
		return providerRange;
	}

	public void setProviderRange(Integer providerRange) {
		this.providerRange = providerRange;
	}

	public String getLastModifyUserId() {
		return lastModifyUserId;
	}

	public void setLastModifyUserId(String lastModifyUserId) {
		this.lastModifyUserId = lastModifyUserId;
	}

	public String getLastModifyUserName() {
		return lastModifyUserName;
	}

	public void setLastModifyUserName(String lastModifyUserName) {
		this.lastModifyUserName = lastModifyUserName;
	}

	public Date getLastModifyDate() {
		return lastModifyDate;
	}

	public void setLastModifyDate(Date lastModifyDate) {
		this.lastModifyDate = lastModifyDate;
	}

	public Integer getPreferentialCategory() {
		return preferentialCategory;
	}

	public void setPreferentialCategory(Integer preferentialCategory) {
		this.preferentialCategory = preferentialCategory;
	}

	public String getIsCoexist() {
		return isCoexist;
	}

	public void setIsCoexist(String isCoexist) {
		this.isCoexist = isCoexist;
	}

	public String getPreferentialRange() {
		return preferentialRange;
	}

	public void setPreferentialRange(String preferentialRange) {
		this.preferentialRange = preferentialRange;
	}

}
