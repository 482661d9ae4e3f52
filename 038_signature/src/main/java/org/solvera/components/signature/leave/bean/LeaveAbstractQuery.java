/*
 * Filter fields shared by leave queries, built on the generic Query of T. Each field is a plain
 * nullable property, and the leave service shown sets only the parent id, user id and apply date.
 */
package org.solvera.components.signature.leave.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public abstract class LeaveAbstractQuery<T> extends Query<T> {

	private String queryParentId;//上级组织id
	/**
	 * The setter stores the caller's array and the getter returns that same array, so later
	 * changes by the caller show up in the query.
	 */
	private String[] queryParentIds;//上级组织id
	private String queryChildId;//下级组织id
	private String queryUserId;//申请人id
	/**
	 * Leave date and apply date are separate filters; findLeaveListChild sets only the apply date.
	 */
	private Date queryLeaveDate;//请假日期
	private Date queryApplyDate;//申请时间
	private Integer queryState;//审核状态

	public String getQueryParentId() {
		return queryParentId;
	}

	public void setQueryParentId(String queryParentId) {
		this.queryParentId = queryParentId;
	}

	public String getQueryChildId() {
		return queryChildId;
	}

	public void setQueryChildId(String queryChildId) {
		this.queryChildId = queryChildId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Date getQueryLeaveDate() {
		return queryLeaveDate;
	}

	public void setQueryLeaveDate(Date queryLeaveDate) {
		this.queryLeaveDate = queryLeaveDate;
	}

	public Integer getQueryState() {
		return queryState;
	}

	public void setQueryState(Integer queryState) {
		this.queryState = queryState;
	}

	public String[] getQueryParentIds() {
		return queryParentIds;
	}

	public void setQueryParentIds(String[] queryParentIds) {
		this.queryParentIds = queryParentIds;
	}

	public Date getQueryApplyDate() {
		return queryApplyDate;
	}

	public void setQueryApplyDate(Date queryApplyDate) {
		this.queryApplyDate = queryApplyDate;
	}
}
