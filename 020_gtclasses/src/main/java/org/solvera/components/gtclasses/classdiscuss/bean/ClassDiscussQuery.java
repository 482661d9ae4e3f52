/*
 * Filter object for listing class discussions by class, verify state, discussion type and event,
 * plus a single discussion ID. The inherited Query base carries the result list.
 */
package org.solvera.components.gtclasses.classdiscuss.bean;

import org.solvera.core.service.Query;

/**
 * @Description:  班级讨论查询的Bean对象
 */
public class ClassDiscussQuery extends Query<ClassDiscussBean>{
	private String discussId;
	private String queryClassId;
	/**
	 * Primitive ints, unlike the String filters: when unset they read as 0 rather than null, so a
	 * query cannot tell a filter that was not given from an explicit 0.
	 */
	private int queryVerifyState;
	private int queryDiscussType;
	private String queryEventId;

	public String getDiscussId() {
		return discussId;
	}

	public void setDiscussId(String discussId) {
		this.discussId = discussId;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public int getQueryVerifyState() {
		return queryVerifyState;
	}

	public void setQueryVerifyState(int queryVerifyState) {
		this.queryVerifyState = queryVerifyState;
	}

	public String getQueryEventId() {
		return queryEventId;
	}

	public void setQueryEventId(String queryEventId) {
		this.queryEventId = queryEventId;
	}

	public int getQueryDiscussType() {
		return queryDiscussType;
	}

	public void setQueryDiscussType(int queryDiscussType) {
		this.queryDiscussType = queryDiscussType;
	}
}
