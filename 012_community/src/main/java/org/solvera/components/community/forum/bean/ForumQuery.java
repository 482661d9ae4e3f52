/*
 * Carries filter values and a count setting for paged forum queries, on top of the generic Query
 * base typed to ForumBean. Filters that are not set stay null. queryDeleted starts as
 * CommunityConstants.DELETE_NO instead of null, so it always has a value unless a caller clears
 * it.
 */
package org.solvera.components.community.forum.bean;

import org.solvera.components.community.CommunityConstants;
import org.solvera.core.service.Query;

public class ForumQuery extends Query<ForumBean>{
	private String queryForumId;//分页语句使用参数
	private Integer queryForumType;//分页语句使用参数
	private String queryForumCode;//分页语句使用参数
	private String queryForumName;//分页语句使用参数
	/**
	 * Starts as DELETE_NO, which is 0. Set it to null or to another code to change what the paging
	 * statement receives.
	 */
	private Integer queryDeleted=CommunityConstants.DELETE_NO;//分页语句使用参数
	private String queryParentForumId;//分页语句使用参数
	/**
	 * Defaults to 3. Unlike the fields above, it is not marked as a paging parameter, and nothing
	 * here limits its range.
	 */
	private Integer hotNews=new Integer(3);

	public String getQueryForumId() {
		return queryForumId;
	}
	public void setQueryForumId(String queryForumId) {
		this.queryForumId = queryForumId;
	}
	public Integer getQueryForumType() {
		return queryForumType;
	}
	public void setQueryForumType(Integer queryForumType) {
		this.queryForumType = queryForumType;
	}
	public String getQueryForumCode() {
		return queryForumCode;
	}
	public void setQueryForumCode(String queryForumCode) {
		this.queryForumCode = queryForumCode;
	}
	public String getQueryForumName() {
		return queryForumName;
	}
	public void setQueryForumName(String queryForumName) {
		this.queryForumName = queryForumName;
	}

	public Integer getHotNews() {
		return hotNews;
	}
	public void setHotNews(Integer hotNews) {
		this.hotNews = hotNews;
	}
	public Integer getQueryDeleted() {
		return queryDeleted;
	}
	public void setQueryDeleted(Integer queryDeleted) {
		this.queryDeleted = queryDeleted;
	}
	public String getQueryParentForumId() {
		return queryParentForumId;
	}
	public void setQueryParentForumId(String queryParentForumId) {
		this.queryParentForumId = queryParentForumId;
	}

}
