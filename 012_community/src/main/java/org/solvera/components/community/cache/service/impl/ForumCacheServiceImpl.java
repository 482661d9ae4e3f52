/*
 * Serves forum lists per forum type from the shared cache and loads them through the forum DAO on
 * a miss. Each finder reads its own cache entry. When the type is absent it calls buildCache,
 * re-reads the entry and returns a new ArrayList copy, so callers can add or remove items without
 * changing the cached list. All three methods are synchronized on the bean, so within one instance
 * a rebuild and a read cannot run at the same time.
 */
package org.solvera.components.community.cache.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.solvera.components.community.cache.service.ForumCacheService;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.dao.IForumDao;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Keeps forums in the shared SolveRaCache under two keys: the tree per type, and the flat list per
 * type.
 */
@Service("org.solvera.components.community.cache.service.impl.ForumCacheServiceImpl")
public class ForumCacheServiceImpl implements ForumCacheService {

	private static final String FORUMCACHEKEY = "FORUMCACHEKEY";
	private static final String FORUMTYPECACHEKEY = "FORUMTYPECACHEKEY";

	@Resource
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;

	@Resource
	@Qualifier("org.solvera.components.community.forum.dao.IForumDao")
	IForumDao forumDao;

	@SuppressWarnings("unchecked")
	public synchronized List<ForumBean> findTreeByForumType(Integer forumType){
		Map<Integer, List<ForumBean>> cacheMap = (Map<Integer, List<ForumBean>>) solveRaCache.get(FORUMCACHEKEY);
		// A miss on either key rebuilds both keys, not just the one being read.
		if (cacheMap == null || cacheMap.get(forumType) == null) {
			buildCache(forumType);
			cacheMap = (Map<Integer, List<ForumBean>>) solveRaCache.get(FORUMCACHEKEY);
		}
		List<ForumBean> list = new ArrayList<>();
		list.addAll(cacheMap.get(forumType));
		return list;
	}

	/**按版块类型查询所有版块，用于页面调用
	 * @param forumType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public synchronized List<ForumBean> findForumByForumType(Integer forumType){
		Map<Integer, List<ForumBean>> cacheMap = (Map<Integer, List<ForumBean>>) solveRaCache.get(FORUMTYPECACHEKEY);
		if (cacheMap == null || cacheMap.get(forumType) == null) {
			buildCache(forumType);
			cacheMap = (Map<Integer, List<ForumBean>>) solveRaCache.get(FORUMTYPECACHEKEY);
		}
		List<ForumBean> list = new ArrayList<>();
		list.addAll(cacheMap.get(forumType));
		return list;
	}

	public synchronized void buildCache(Integer forumType){
		// Each rebuild stores new single-entry maps, replacing whatever was cached before. Only
		// the most recently built type stays cached under each key, so asking for type 1 and then
		// type 2 reloads each time.
		Map<Integer, List<ForumBean>> cacheMap = new HashMap<Integer, List<ForumBean>>();
		cacheMap.put(forumType,  forumDao.findTreeByCalType(forumType));
		solveRaCache.put(FORUMCACHEKEY, cacheMap);

		Map<Integer, List<ForumBean>> typeCacheMap = new HashMap<Integer, List<ForumBean>>();
		List<ForumBean> forumList = forumDao.findAllByForumType(forumType);
		// 无版块时按查询类型缓存空列表
		Integer typeKey = forumList.isEmpty() ? forumType : forumList.get(0).getForumType();
		typeCacheMap.put(typeKey, forumList);
		solveRaCache.put(FORUMTYPECACHEKEY, typeCacheMap);
	}
}
