/*
 * Holds the filter and ordering values for note list and count lookups, extending the framework
 * Query typed to NoteBean results. INoteDao receives it under the name query for
 * findNoteListByPage, and as the sole unnamed parameter for the portal list, count and user list
 * lookups. Every field starts null, and nothing here validates or defaults them.
 */
package org.solvera.components.notes.note.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class NoteQuery extends Query<NoteBean> {
	
	
	private String queryOrgFieldId;
	
	private String queryOrgFieldParentId;
	
	private String queryOrgCode;
	
	/**
	 * The publish state filter is a String, while NoteEntity stores publishState as an Integer.
	 */
	private String queryPublishState;
	
	/**
	 * The share state filter keeps the entity's Integer type.
	 */
	private Integer queryShareState;
	
	private Date queryEditTime;
	
	/**
	 * Stays null unless set, so callers that iterate it need a null check.
	 */
	private String [] optIds;
	
	private String userId;
	
	private String orderType;
	
	/**
	 * An Integer rather than a boolean, so it can stay null when unset.
	 */
	private Integer queryMyself;
	
	

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getQueryOrgFieldId() {
		return queryOrgFieldId;
	}

	public void setQueryOrgFieldId(String queryOrgFieldId) {
		this.queryOrgFieldId = queryOrgFieldId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getQueryOrgCode() {
		return queryOrgCode;
	}

	public void setQueryOrgCode(String queryOrgCode) {
		this.queryOrgCode = queryOrgCode;
	}

	public String getQueryPublishState() {
		return queryPublishState;
	}

	public void setQueryPublishState(String queryPublishState) {
		this.queryPublishState = queryPublishState;
	}

	

	public Date getQueryEditTime() {
		return queryEditTime;
	}

	public void setQueryEditTime(Date queryEditTime) {
		this.queryEditTime = queryEditTime;
	}

	public String[] getOptIds() {
		return optIds;
	}

	public void setOptIds(String[] optIds) {
		this.optIds = optIds;
	}

	public Integer getQueryShareState() {
		return queryShareState;
	}

	public void setQueryShareState(Integer queryShareState) {
		this.queryShareState = queryShareState;
	}

	public Integer getQueryMyself() {
		return queryMyself;
	}

	public void setQueryMyself(Integer queryMyself) {
		this.queryMyself = queryMyself;
	}

	public String getQueryOrgFieldParentId() {
		return queryOrgFieldParentId;
	}

	public void setQueryOrgFieldParentId(String queryOrgFieldParentId) {
		this.queryOrgFieldParentId = queryOrgFieldParentId;
	}
	
	
}
