package org.solvera.components.community.forummember.bean;

import org.solvera.core.service.Query;

/**
 * 版块成员查询条件；DAO以参数名"query"传给语句
 */
public class ForumMemberQuery extends Query<ForumMemberBean> {

	private String queryForumId;//版块ID
	private String queryUserId;//用户ID
	private String queryUserName;//用户名
	private Integer queryIsModerator;//是否版主

	public String getQueryForumId() {
		return queryForumId;
	}

	public void setQueryForumId(String queryForumId) {
		this.queryForumId = queryForumId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}

	public Integer getQueryIsModerator() {
		return queryIsModerator;
	}

	public void setQueryIsModerator(Integer queryIsModerator) {
		this.queryIsModerator = queryIsModerator;
	}
}
