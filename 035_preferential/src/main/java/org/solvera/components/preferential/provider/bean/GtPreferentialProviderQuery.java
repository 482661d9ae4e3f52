/*
 * Query for preferential providers that adds a providerId filter to the inherited Query settings.
 */
package org.solvera.components.preferential.provider.bean;

import org.solvera.core.service.Query;

/**
 * 优惠供应商 Query
 */
public class GtPreferentialProviderQuery extends Query<GtPreferentialProviderBean> {

	private String providerId;

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
}
