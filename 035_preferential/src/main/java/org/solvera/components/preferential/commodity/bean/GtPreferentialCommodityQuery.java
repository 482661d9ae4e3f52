/*
 * Query parameters for the list lookup: it adds one id filter to the inherited Query state, whose
 * result list the controller sets after the lookup.
 */
package org.solvera.components.preferential.commodity.bean;

import org.solvera.core.service.Query;

public class GtPreferentialCommodityQuery extends Query<GtPreferentialCommodityBean>{
	private String preferentialCommodityId;

	public String getPreferentialCommodityId() {
		return preferentialCommodityId;
	}

	public void setPreferentialCommodityId(String preferentialCommodityId) {
		this.preferentialCommodityId = preferentialCommodityId;
	}
}
