/*
 * Mutable holder for one product: its identity, three prices, attachment references, a state code,
 * two time counters, two group IDs, and who changed it last and when. Plain getters and setters
 * without checks; the numeric fields are boxed, so each can be null.
 */
package org.solvera.components.commodity.commodity.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品（GT_COMMODITY_COMMODITY）
 */
public class CommodityEntity {

	private String commodityId;
	private String commodityName;
	private String commodityCode;
	/**
	 * BigDecimal keeps prices exact; note that 19.90 and 19.9 are not equal by equals, because the
	 * scale differs, while compareTo returns 0, so price comparisons should use compareTo.
	 */
	private BigDecimal costPrice;
	private BigDecimal marketPrice;
	/**
	 * Stored independently of the other two prices; nothing enforces any order between cost,
	 * market and selling price.
	 */
	private BigDecimal commodityPrice;
	/**
	 * An identifier only; the attached content is loaded elsewhere.
	 */
	private String descAttaId;
	private String attaCode;
	/**
	 * Integer, so an unset state is null; switching on it, or unboxing it, without a null check
	 * throws.
	 */
	private Integer commodityState;
	private String operationName;
	private String operationId;
	/**
	 * Stores the given Date reference, so later changes to that Date object show up here.
	 */
	private Date updateTime;
	/**
	 * Another attachment identifier, kept apart from descAttaId; nothing here requires either to
	 * be set.
	 */
	private String defaultAttaId;
	/**
	 * Boxed count with no range check; zero, negative values and null are all accepted.
	 */
	private Integer buyTime;
	/**
	 * Same rules as buyTime: boxed, unchecked and possibly null.
	 */
	private Integer markTime;
	/**
	 * A group identifier that may refer to several attachments; nothing here checks that it
	 * exists.
	 */
	private String attachGroupId;
	/**
	 * Set independently of attachGroupId; the two may hold the same or different values.
	 */
	private String videoGroupId;

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public BigDecimal getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(BigDecimal commodityPrice) {
		// Accepts any scale and any sign; rounding, or rejecting negative prices, is up to
		// callers.
		this.commodityPrice = commodityPrice;
	}

	public String getDescAttaId() {
		return descAttaId;
	}

	public void setDescAttaId(String descAttaId) {
		this.descAttaId = descAttaId;
	}

	public String getAttaCode() {
		return attaCode;
	}

	public void setAttaCode(String attaCode) {
		this.attaCode = attaCode;
	}

	public Integer getCommodityState() {
		return commodityState;
	}

	public void setCommodityState(Integer commodityState) {
		this.commodityState = commodityState;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getDefaultAttaId() {
		return defaultAttaId;
	}

	public void setDefaultAttaId(String defaultAttaId) {
		this.defaultAttaId = defaultAttaId;
	}

	public Integer getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(Integer buyTime) {
		this.buyTime = buyTime;
	}

	public Integer getMarkTime() {
		return markTime;
	}

	public void setMarkTime(Integer markTime) {
		this.markTime = markTime;
	}

	public String getAttachGroupId() {
		return attachGroupId;
	}

	public void setAttachGroupId(String attachGroupId) {
		this.attachGroupId = attachGroupId;
	}

	public String getVideoGroupId() {
		return videoGroupId;
	}

	public void setVideoGroupId(String videoGroupId) {
		this.videoGroupId = videoGroupId;
	}

}
