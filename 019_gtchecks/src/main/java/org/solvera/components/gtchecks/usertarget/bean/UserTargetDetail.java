/*
 * Plain holder for one target requirement within a check, joining the target's name, unit,
 * required values and its relation to the next target. UserCheckController reads the name,
 * currentRequireValue, unit and relation from a list of these to write a requirement summary. All
 * fields start as null.
 */
package org.solvera.components.gtchecks.usertarget.bean;

public class UserTargetDetail {
	
	private Integer targetId;
	
	private Integer checkId;
	
	/**
	 * Printed first in each summary item, with no separator before the value.
	 */
	private String targetServiceName;
	
	private String targetServiceCode;
	
	private String targetRangeCode;
	
	private String targetRangeName;
	
	/**
	 * Appended straight after the value in the summary, for example "h" in "Hours12.5h".
	 */
	private String targetRequireUnit;
	
	private String targetRequiredCode;
	
	/**
	 * A Long, while currentRequireValue is a Float; the summary uses only currentRequireValue.
	 */
	private Long targetRequireValue;
	
	/**
	 * Joins this target to the next one in a list: 1 or null means "and" (且), and any other value
	 * means "or" (或). It has no effect on the last item.
	 */
	private Integer targetRelation;
	
	/**
	 * Value shown in the summary; null is shown as 0.0.
	 */
	private Float currentRequireValue;

	public UserTargetDetail(){
		super();
	}
	
	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public String getTargetServiceName() {
		return targetServiceName;
	}

	public void setTargetServiceName(String targetServiceName) {
		this.targetServiceName = targetServiceName;
	}

	public String getTargetServiceCode() {
		return targetServiceCode;
	}

	public void setTargetServiceCode(String targetServiceCode) {
		this.targetServiceCode = targetServiceCode;
	}

	public String getTargetRangeCode() {
		return targetRangeCode;
	}

	public void setTargetRangeCode(String targetRangeCode) {
		this.targetRangeCode = targetRangeCode;
	}

	public String getTargetRangeName() {
		return targetRangeName;
	}

	public void setTargetRangeName(String targetRangeName) {
		this.targetRangeName = targetRangeName;
	}

	public Long getTargetRequireValue() {
		return targetRequireValue;
	}

	public void setTargetRequireValue(Long targetRequireValue) {
		this.targetRequireValue = targetRequireValue;
	}

	public Integer getTargetRelation() {
		return targetRelation;
	}

	public void setTargetRelation(Integer targetRelation) {
		this.targetRelation = targetRelation;
	}

	public Float getCurrentRequireValue() {
		return currentRequireValue;
	}

	public void setCurrentRequireValue(Float currentRequireValue) {
		this.currentRequireValue = currentRequireValue;
	}

	public String getTargetRequireUnit() {
		return targetRequireUnit;
	}

	public void setTargetRequireUnit(String targetRequireUnit) {
		this.targetRequireUnit = targetRequireUnit;
	}

	public String getTargetRequiredCode() {
		return targetRequiredCode;
	}

	public void setTargetRequiredCode(String targetRequiredCode) {
		this.targetRequiredCode = targetRequiredCode;
	}
	
	
}
