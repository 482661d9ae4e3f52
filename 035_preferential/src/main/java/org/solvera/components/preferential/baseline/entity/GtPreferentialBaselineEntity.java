/*
 * Plain data holder for one preferential baseline row, linking a baseline to its preferential
 * record by preferentialId. Amounts use BigDecimal so decimal values stay exact, and type and
 * order use Integer so either may be null. GtPreferentialBaselineBean wraps an instance and
 * delegates to it, and the DAO reads and writes it directly.
 */
package org.solvera.components.preferential.baseline.entity;

import java.math.BigDecimal;

/**
 * 优惠基线 Entity
 */
public class GtPreferentialBaselineEntity{
    //优惠基线id
	private String baselineId;

    //优惠id
	private String preferentialId;

    //基线值
	private BigDecimal baselineValue;

    //优惠值
	private BigDecimal preferentialValue;

    //优惠类型
	private Integer preferentialType;

    //排序号
	private Integer orderNum;

	public String getBaselineId() {
		return baselineId;
	}

	public void setBaselineId(String baselineId) {
		this.baselineId = baselineId;
	}

	public String getPreferentialId() {
		return preferentialId;
	}

	public void setPreferentialId(String preferentialId) {
		this.preferentialId = preferentialId;
	}

	/**
	 * No scale or rounding is applied here, so the stored amount is exactly the value the caller
	 * set.
	 */
	public BigDecimal getBaselineValue() {
		return baselineValue;
	}

	public void setBaselineValue(BigDecimal baselineValue) {
		this.baselineValue = baselineValue;
	}

	public BigDecimal getPreferentialValue() {
		return preferentialValue;
	}

	public void setPreferentialValue(BigDecimal preferentialValue) {
		this.preferentialValue = preferentialValue;
	}

	/**
	 * Plain Integer without a range check; any value, including null, is kept as given.
	 */
	public Integer getPreferentialType() {
		return preferentialType;
	}

	public void setPreferentialType(Integer preferentialType) {
		this.preferentialType = preferentialType;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
}
