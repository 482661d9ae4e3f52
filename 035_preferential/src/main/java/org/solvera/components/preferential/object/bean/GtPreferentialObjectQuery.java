/*
 * Query for preferential objects that adds only an objectId filter to the inherited Query
 * settings.
 */
package org.solvera.components.preferential.object.bean;

import org.solvera.core.service.Query;

/**
 * 优惠对象 Query
 */
public class GtPreferentialObjectQuery extends Query<GtPreferentialObjectBean> {

	private String objectId;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
}
