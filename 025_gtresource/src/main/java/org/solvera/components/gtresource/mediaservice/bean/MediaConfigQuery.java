/*
 * Extends the core Query typed on MultMediaConfigBean rows and adds one filter, a media
 * configuration name, which stays null until set.
 */
package org.solvera.components.gtresource.mediaservice.bean;

import org.solvera.core.service.Query;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;

/**
 * 媒体配置查询
 */
public class MediaConfigQuery extends Query<MultMediaConfigBean> {
	private static final long serialVersionUID = 1L;
	private String queryMediaConfigName;

	public String getQueryMediaConfigName() {
		return queryMediaConfigName;
	}

	public void setQueryMediaConfigName(String queryMediaConfigName) {
		this.queryMediaConfigName = queryMediaConfigName;
	}

}
