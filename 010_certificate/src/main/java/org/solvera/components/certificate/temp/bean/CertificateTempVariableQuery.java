/*
 * Holds the filters for template-variable searches, by owning template id and by variable name.
 */
package org.solvera.components.certificate.temp.bean;

import org.solvera.core.service.Query;

public class CertificateTempVariableQuery extends Query<CertificateTempVariableBean> {
	
	private String queryTempId;
	
	private String queryTempVariableName;

	public String getQueryTempVariableName() {
		return queryTempVariableName;
	}

	public void setQueryTempVariableName(String queryTempVariableName) {
		this.queryTempVariableName = queryTempVariableName;
	}

	public String getQueryTempId() {
		return queryTempId;
	}

	public void setQueryTempId(String queryTempId) {
		this.queryTempId = queryTempId;
	}

}
