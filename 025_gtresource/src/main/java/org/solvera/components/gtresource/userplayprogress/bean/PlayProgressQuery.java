/*
 * Query criteria for play-progress records, typed to return UserPlayProgressBean; it carries only
 * a user ID and a resource ID, both null until a setter is called.
 */
package org.solvera.components.gtresource.userplayprogress.bean;

import org.solvera.core.service.Query;

/**
 * 用户播放进度查询（按当前用户与资源）
 */
public class PlayProgressQuery extends Query<UserPlayProgressBean> {
	private static final long serialVersionUID = 1L;
	private String queryUserId;
	private String queryResourceId;

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public String getQueryResourceId() {
		return queryResourceId;
	}

	public void setQueryResourceId(String queryResourceId) {
		this.queryResourceId = queryResourceId;
	}

}
