/*
 * Holds the base information of one check: its id and name, its begin and end times, several state
 * flags, the last editor and edit time, and a scope code. The accessors only copy references in
 * and out. Nothing here checks that the begin time comes before the end time or that the flag
 * values fall in any range.
 */
package org.solvera.components.gtchecks.checks.entity;

import java.util.Date;

public class CheckBaseInfoEntity {

	private Integer checkId;
	private String checkName;
	/**
	 * The Dates are held by reference, so mutating a returned Date alters this entity.
	 */
	private Date checkBeginTime;
	private Date checkEndTime;
	/**
	 * activeState, publishState, isCertificate and isTime are boxed Integers, not booleans. They
	 * are null until set, so callers must handle null before unboxing or comparing them.
	 */
	private Integer activeState;
	private Integer publishState;
	private String editor;
	private Date editTime;
	private Integer isCertificate;
	private Integer isTime;
	private String scopeCode;

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public Date getCheckBeginTime() {
		return checkBeginTime;
	}

	public void setCheckBeginTime(Date checkBeginTime) {
		this.checkBeginTime = checkBeginTime;
	}

	public Date getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(Date checkEndTime) {
		this.checkEndTime = checkEndTime;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	public Integer getIsCertificate() {
		return isCertificate;
	}

	public void setIsCertificate(Integer isCertificate) {
		this.isCertificate = isCertificate;
	}

	public Integer getIsTime() {
		return isTime;
	}

	public void setIsTime(Integer isTime) {
		this.isTime = isTime;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}
}
