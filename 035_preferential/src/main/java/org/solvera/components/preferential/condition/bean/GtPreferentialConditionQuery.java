/*
 * Query for preferential conditions that adds a single conditionId filter to the inherited Query
 * settings.
 */
package org.solvera.components.preferential.condition.bean;

import org.solvera.core.service.Query;

/**
 * 优惠条件 Query
 */
public class GtPreferentialConditionQuery extends Query<GtPreferentialConditionBean> {

	private String conditionId;

	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String conditionId) {
		this.conditionId = conditionId;
	}
}
