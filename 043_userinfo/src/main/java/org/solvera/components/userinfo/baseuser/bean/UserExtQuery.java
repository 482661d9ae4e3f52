/*
 * Carries filter values for looking up users' extension fields, on the generic Query base typed to
 * UserExtBean. The four query-prefixed fields stand for extension id, column code, column value
 * and owning user, while userExtId is a separate plain id. Each is stored without checks, and null
 * means unset.
 */
package org.solvera.components.userinfo.baseuser.bean;

import org.solvera.core.service.Query;

/**
 * 扩展字段查询创建
 */
public class UserExtQuery extends Query<UserExtBean>{
	
	/**
	 * Set and read independently of queryUserExtId; neither value is copied into the other.
	 */
	private String userExtId;

	//查询的扩展字段id
	private String queryUserExtId;
	
	//查询的扩张字段code
	private String queryColCode;
	
	//查询的扩展字段value
	private String queryColValue;
	
	//扩展字段对应的用户id
	private String queryUserId;

	public String getQueryUserExtId() {
		return queryUserExtId;
	}

	public void setQueryUserExtId(String queryUserExtId) {
		this.queryUserExtId = queryUserExtId;
	}

	public String getQueryColCode() {
		return queryColCode;
	}

	public void setQueryColCode(String queryColCode) {
		this.queryColCode = queryColCode;
	}

	public String getQueryColValue() {
		return queryColValue;
	}

	public void setQueryColValue(String queryColValue) {
		this.queryColValue = queryColValue;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public String getUserExtId() {
		return userExtId;
	}

	public void setUserExtId(String userExtId) {
		this.userExtId = userExtId;
	}
}
