/*
 * Holds the filter values for template searches and extends the shared Query type with
 * CertificateTempBean as its result type. Only the name and the two state filters carry the query
 * prefix; tempId stands without it.
 */
package org.solvera.components.certificate.temp.bean;

import org.solvera.core.service.Query;

public class CertificateTempQuery extends Query<CertificateTempBean> {

	private String tempId;
	
	private String queryTempName;
	
	private Integer queryPublishState;
	
	private Integer queryActiveState;

	public String getQueryTempName() {
		return queryTempName;
	}

	public void setQueryTempName(String queryTempName) {
		this.queryTempName = queryTempName;
	}

	public String getTempId() {
		return tempId;
	}

	public void setTempId(String tempId) {
		this.tempId = tempId;
	}

	public Integer getQueryPublishState() {
		return queryPublishState;
	}

	public void setQueryPublishState(Integer queryPublishState) {
		this.queryPublishState = queryPublishState;
	}

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}
	
	
}
