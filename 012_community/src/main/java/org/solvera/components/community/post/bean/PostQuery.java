package org.solvera.components.community.post.bean;

import org.solvera.components.community.CommunityConstants;
import org.solvera.core.service.Query;

/**
 * 帖子查询条件；DAO以参数名"query"传给语句
 */
public class PostQuery extends Query<PostBean> {

	private String queryPostId;//帖子ID
	private String queryThreadId;//主题ID
	private String queryPostUserId;//发帖人ID
	private Integer queryIsFirstPost;//是否首帖
	private Integer queryDeleted = CommunityConstants.DELETE_NO;//是否删除, 0:正常, 1:删除

	public String getQueryPostId() {
		return queryPostId;
	}

	public void setQueryPostId(String queryPostId) {
		this.queryPostId = queryPostId;
	}

	public String getQueryThreadId() {
		return queryThreadId;
	}

	public void setQueryThreadId(String queryThreadId) {
		this.queryThreadId = queryThreadId;
	}

	public String getQueryPostUserId() {
		return queryPostUserId;
	}

	public void setQueryPostUserId(String queryPostUserId) {
		this.queryPostUserId = queryPostUserId;
	}

	public Integer getQueryIsFirstPost() {
		return queryIsFirstPost;
	}

	public void setQueryIsFirstPost(Integer queryIsFirstPost) {
		this.queryIsFirstPost = queryIsFirstPost;
	}

	public Integer getQueryDeleted() {
		return queryDeleted;
	}

	public void setQueryDeleted(Integer queryDeleted) {
		this.queryDeleted = queryDeleted;
	}
}
