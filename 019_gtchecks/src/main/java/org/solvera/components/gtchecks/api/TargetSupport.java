/*
 * Holds a range code and a range name with a free-form map of extra range values. The getters and
 * setters store and return references as given, without copying or validation.
 */
package org.solvera.components.gtchecks.api;

import java.util.Map;

public class TargetSupport {

	private String rangeCode;
	private String rangeName;
	private Map<String,Object> rangeMap;

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public String getRangeName() {
		return rangeName;
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}

	public Map<String,Object> getRangeMap() {
		return rangeMap;
	}

	public void setRangeMap(Map<String,Object> rangeMap) {
		this.rangeMap = rangeMap;
	}
}
