/*
 * Filter object for the paged app lookup, passed to IAppDao.findAppListByPage as the query
 * parameter. Paging, such as the page size, comes from the Query base class, and buildAppCache
 * sets that size to -1.
 */
package org.solvera.components.appconfig.gtapp.bean;

import org.solvera.core.service.Query;

public class AppQuery extends Query<AppBean> {

	private String appId;
	
	private String queryAppId;
	
	private String queryAppOrigin;
	
	private String queryAppTypeSupport;

	public String getQueryAppId() {
		return queryAppId;
	}

	public void setQueryAppId(String queryAppId) {
		this.queryAppId = queryAppId;
	}

	public String getQueryAppOrigin() {
		return queryAppOrigin;
	}

	public void setQueryAppOrigin(String queryAppOrigin) {
		this.queryAppOrigin = queryAppOrigin;
	}

	public String getQueryAppTypeSupport() {
		return queryAppTypeSupport;
	}

	public void setQueryAppTypeSupport(String queryAppTypeSupport) {
		this.queryAppTypeSupport = queryAppTypeSupport;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
