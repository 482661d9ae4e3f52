/*
 * Holds one range attached to a target: it is keyed by rangeId, linked through targetId, and has a
 * display name, a name code and an integer value.
 */
package org.solvera.components.gtchecks.targetrange.entity;

public class CheckTargetRangeEntity {

	private Integer rangeId;
	private Integer targetId;
	private String rangeName;
	private String rangeNameCode;
	/**
	 * rangeValue is a boxed Integer, so it is null until set, and unboxing it without a check
	 * throws NullPointerException.
	 */
	private Integer rangeValue;

	public Integer getRangeId() {
		return rangeId;
	}

	public void setRangeId(Integer rangeId) {
		this.rangeId = rangeId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public String getRangeName() {
		return rangeName;
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}

	public String getRangeNameCode() {
		return rangeNameCode;
	}

	public void setRangeNameCode(String rangeNameCode) {
		this.rangeNameCode = rangeNameCode;
	}

	public Integer getRangeValue() {
		return rangeValue;
	}

	public void setRangeValue(Integer rangeValue) {
		this.rangeValue = rangeValue;
	}
}
