/*
 * Abstract paging query for message records that adds filters by dialogue, read state and receiver
 * to the framework Query. The type parameter fixes the row type, which MessageRecordQuery sets to
 * MessageRecordResult.
 */
package org.solvera.components.message.messagerecord.bean;

import org.solvera.core.service.Query;

public abstract class MessageRecordQueryBasic<T> extends Query<T>{

	private String queryDialogueId;
	private Integer queryMessageState;//1已读 2未读
	private String queryReceiverId;

	public String getQueryDialogueId() {
		return queryDialogueId;
	}

	public void setQueryDialogueId(String queryDialogueId) {
		this.queryDialogueId = queryDialogueId;
	}

	public Integer getQueryMessageState() {
		return queryMessageState;
	}

	public void setQueryMessageState(Integer queryMessageState) {
		this.queryMessageState = queryMessageState;
	}

	public String getQueryReceiverId() {
		return queryReceiverId;
	}

	public void setQueryReceiverId(String queryReceiverId) {
		this.queryReceiverId = queryReceiverId;
	}
}
