package org.solvera.components.community.cache.service;

import java.util.List;

import org.solvera.components.community.forum.bean.ForumBean;

/**
 * Contract for forum lookups by forum type through a cache: a tree form, a flat list for pages,
 * and an explicit rebuild of both for one type.
 */
public interface ForumCacheService {
	public List<ForumBean> findTreeByForumType(Integer forumType);

	/**按版块类型查询所有版块，用于页面调用
	 * @param forumType
	 * @return
	 */
	public List<ForumBean> findForumByForumType(Integer forumType);
	/**
	 * 构建缓存
	 * @param forumType
	 */
	public void buildCache(Integer forumType);
}
