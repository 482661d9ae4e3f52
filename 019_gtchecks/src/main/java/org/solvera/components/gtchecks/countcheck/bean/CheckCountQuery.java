/*
 * Carries the filter criteria for check statistics queries, typed to CheckDetailBean results
 * through the Query base class. Every field is a nullable boxed or reference type with plain
 * accessors only. Which criteria apply, and how a null is treated, is decided by whatever consumes
 * the query, not here.
 */
package org.solvera.components.gtchecks.countcheck.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**  
 * 描述：管理  业务查询对象
 */
public class CheckCountQuery extends Query<CheckDetailBean> {
    /**
     * The check id is an Integer, the same type CheckDetailBean exposes for its check id.
     */
    private Integer queryCheckId;
    private String queryCheckName;
    /**
     * A date can be given both as these Date fields and as the text in queryCheckDateStr; nothing
     * in this class converts one into the other.
     */
    private Date queryBeginDate;
    private Date queryEndDate;
    private Date queryThisDate;
    private String queryUserId;
    /**
     * The state and is-child criteria are boxed Integers, so a null (not set) stays distinct from
     * 0.
     */
    private Integer queryCheckState;
    private Integer queryIsChild;
    private String queryScopeCode;
    private String queryCheckDateStr;

	public String getQueryCheckName() {
		return queryCheckName;
	}

	public void setQueryCheckName(String queryCheckName) {
		this.queryCheckName = queryCheckName;
	}

	public Date getQueryBeginDate() {
		return queryBeginDate;
	}

	public void setQueryBeginDate(Date queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}

	public Date getQueryEndDate() {
		return queryEndDate;
	}

	public void setQueryEndDate(Date queryEndDate) {
		this.queryEndDate = queryEndDate;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Integer getQueryCheckState() {
		return queryCheckState;
	}

	public void setQueryCheckState(Integer queryCheckState) {
		this.queryCheckState = queryCheckState;
	}

	public Date getQueryThisDate() {
		return queryThisDate;
	}

	public void setQueryThisDate(Date queryThisDate) {
		this.queryThisDate = queryThisDate;
	}

	public Integer getQueryIsChild() {
		return queryIsChild;
	}

	public void setQueryIsChild(Integer queryIsChild) {
		this.queryIsChild = queryIsChild;
	}

	public String getQueryScopeCode() {
		return queryScopeCode;
	}

	public void setQueryScopeCode(String queryScopeCode) {
		this.queryScopeCode = queryScopeCode;
	}

	public Integer getQueryCheckId() {
		return queryCheckId;
	}

	public void setQueryCheckId(Integer queryCheckId) {
		this.queryCheckId = queryCheckId;
	}

	/**
	 * Returns the date text as stored, unparsed.
	 */
	public String getQueryCheckDateStr() {
		return queryCheckDateStr;
	}

	public void setQueryCheckDateStr(String queryCheckDateStr) {
		this.queryCheckDateStr = queryCheckDateStr;
	}
}
