/*
 * Carries the filters for a thread listing, which IThreadDao.findThreadListByPage receives under
 * the name query, and is typed through Query with ThreadBean as the row type. Most filters start
 * as null, but three start with values, so a new query already carries a deleted flag, a state of
 * 2 and a sort of 1 unless the caller replaces them.
 */
package org.solvera.components.community.thread.bean;

import org.solvera.components.community.CommunityConstants;
import org.solvera.core.service.Query;

public class ThreadQuery extends Query<ThreadBean>{
	
	/** 主题ID */
	private String queryThreadId;
	/** 版块ID */
	private String queryForumId;
	/** 主题标题 */
	private String queryThreadTitle;
	/** 主题分类*/
	private String queryThreadClass;
	/**搜索关键字**/
	private String querykeyWord;
	/**发表人Id*/
	private String queryPubUserId;
	/**回贴人*/
	private String queryPostUserId;
	/**精华*/
	private Integer queryMarrow;
	/** 主题状态(删除), 0:正常, 1:删除 */
	private Integer queryDeleted = CommunityConstants.DELETE_NO;
	/**主题状态(上线),0：草稿，1：下线，2：上线**/
	private Integer queryThreadState = new Integer(2);
	/**排序*/
	private Integer querySort = new Integer(1);
	
	
	/**
	 * Setters here store values as given, with no trimming or checking, and a null is kept as
	 * null.
	 */
	public String getQueryThreadId() {
		return queryThreadId;
	}
	public void setQueryThreadId(String queryThreadId) {
		this.queryThreadId = queryThreadId;
	}
	public String getQueryForumId() {
		return queryForumId;
	}
	public void setQueryForumId(String queryForumId) {
		this.queryForumId = queryForumId;
	}
	public String getQueryThreadTitle() {
		return queryThreadTitle;
	}
	public void setQueryThreadTitle(String queryThreadTitle) {
		this.queryThreadTitle = queryThreadTitle;
	}
	
	public Integer getQueryDeleted() {
		return queryDeleted;
	}
	/**
	 * Replaces the starting value CommunityConstants.DELETE_NO; passing null stores null.
	 */
	public void setQueryDeleted(Integer queryDeleted) {
		this.queryDeleted = queryDeleted;
	}
	public String getQueryThreadClass() {
		return queryThreadClass;
	}
	public void setQueryThreadClass(String queryThreadClass) {
		this.queryThreadClass = queryThreadClass;
	}
	public String getQuerykeyWord() {
		return querykeyWord;
	}
	public void setQuerykeyWord(String querykeyWord) {
		this.querykeyWord = querykeyWord;
	}
	
	public Integer getQueryMarrow() {
		return queryMarrow;
	}
	public void setQueryMarrow(Integer queryMarrow) {
		this.queryMarrow = queryMarrow;
	}
	public Integer getQuerySort() {
		return querySort;
	}
	/**
	 * Replaces the starting sort value of 1; this class does not check the number.
	 */
	public void setQuerySort(Integer querySort) {
		this.querySort = querySort;
	}
	
	public Integer getQueryThreadState() {
		return queryThreadState;
	}
	/**
	 * Replaces the starting state of 2, which the field comment lists as online; null is stored as
	 * given.
	 */
	public void setQueryThreadState(Integer queryThreadState) {
		this.queryThreadState = queryThreadState;
	}
	public String getQueryPubUserId() {
		return queryPubUserId;
	}
	public void setQueryPubUserId(String queryPubUserId) {
		this.queryPubUserId = queryPubUserId;
	}
	public String getQueryPostUserId() {
		return queryPostUserId;
	}
	public void setQueryPostUserId(String queryPostUserId) {
		this.queryPostUserId = queryPostUserId;
	}
	
}
