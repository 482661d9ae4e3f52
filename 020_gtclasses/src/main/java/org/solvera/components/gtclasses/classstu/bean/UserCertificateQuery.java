/*
 * Holds the two filters, a user ID and a class ID, used when looking up a user's class
 * certificates.
 */
package org.solvera.components.gtclasses.classstu.bean;

/**
 * @Description: 用户班级证书查询条件
 */
public class UserCertificateQuery {
	private String queryUserId;
	private String queryClassId;
	public String getQueryUserId() {
		return queryUserId;
	}
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}
	public String getQueryClassId() {
		return queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
}
