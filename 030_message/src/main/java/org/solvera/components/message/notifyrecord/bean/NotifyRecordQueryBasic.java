/*
 * Holds the optional filters for querying notify records, on top of the generic Query base. Each
 * private field is one criterion with a plain getter and setter, and a null field means that
 * criterion was not set. Visibility, send state and receiver read state are integers; sender,
 * receiver, model and sender-code filters are strings. The DAO's paged list lookup takes a
 * concrete subclass of this as its query argument.
 */
package org.solvera.components.message.notifyrecord.bean;

import org.solvera.core.service.Query;

/**
 * Abstract and generic so that a concrete query can fix T to its result type, as NotifyRecordQuery
 * does with NotifyRecordResult.
 */
public abstract class NotifyRecordQueryBasic<T> extends Query<T> {
	// 查询是否可见
	private Integer queryVisible;
	// 查询发送配置号
	private String queryNotifySenderCode;
	// 查询消息模型
	private String queryModelId;

	// 发送方Id
	private String querySenderId;
	// 发送方昵称
	private String querySenderName;
	// 发送状态
	private Integer queryState;

	// 接收方Id
	private String queryReceiverId;
	// 接收是否已阅
	private Integer queryReceiverState;

	// 查询消息模型描述
	private String queryModelDesc;
	
	

	public Integer getQueryVisible() {
		return queryVisible;
	}

	public void setQueryVisible(Integer queryVisible) {
		this.queryVisible = queryVisible;
	}

	public String getQueryNotifySenderCode() {
		return queryNotifySenderCode;
	}

	public void setQueryNotifySenderCode(String queryNotifySenderCode) {
		this.queryNotifySenderCode = queryNotifySenderCode;
	}

	public String getQueryModelId() {
		return queryModelId;
	}

	public void setQueryModelId(String queryModelId) {
		this.queryModelId = queryModelId;
	}

	public String getQuerySenderId() {
		return querySenderId;
	}

	public void setQuerySenderId(String querySenderId) {
		this.querySenderId = querySenderId;
	}

	public String getQuerySenderName() {
		return querySenderName;
	}

	public void setQuerySenderName(String querySenderName) {
		this.querySenderName = querySenderName;
	}

	public Integer getQueryState() {
		return queryState;
	}

	public void setQueryState(Integer queryState) {
		this.queryState = queryState;
	}

	public String getQueryReceiverId() {
		return queryReceiverId;
	}

	public void setQueryReceiverId(String queryReceiverId) {
		this.queryReceiverId = queryReceiverId;
	}

	/**
	 * Filters on whether the receiver has read the record, which is separate from queryState, the
	 * send-status filter.
	 */
	public Integer getQueryReceiverState() {
		return queryReceiverState;
	}

	public void setQueryReceiverState(Integer queryReceiverState) {
		this.queryReceiverState = queryReceiverState;
	}

	public String getQueryModelDesc() {
		return queryModelDesc;
	}

	public void setQueryModelDesc(String queryModelDesc) {
		this.queryModelDesc = queryModelDesc;
	}

}
