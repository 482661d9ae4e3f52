/*
 * Adds owner user id and source id filters to the generic Query. The issue service sets both to
 * check whether a user already holds that source's certificate.
 */
package org.solvera.components.certificate.stu.bean;

import org.solvera.core.service.Query;

/**
 * 颁发证书查询类
 */
public class CertificateStuQuery extends Query<CertificateStuBean>{
	/**
	 *查询条件 （证书的拥有者）
	 */
	private String queryUserId;
	
	private String querySrcId;

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public String getQuerySrcId() {
		return querySrcId;
	}

	public void setQuerySrcId(String querySrcId) {
		this.querySrcId = querySrcId;
	}
	
	
	
}
