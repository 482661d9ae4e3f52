/*
 * MyBatis mapper for paper cache rows, each linking a paper id to one cache code; rows are listed
 * and bulk deleted by paper id, and fetched, updated or removed singly by row id.
 */
package org.solvera.components.examtheme.papercache.dao;

import java.util.List;

import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 试卷缓存Dao接口
 */
@MybatisRepository(value = "org.solvera.components.examtheme.papercache.dao.IPaperCacheDao")
public interface IPaperCacheDao
{
	public void savePaperCache(PaperCache paperCache);
	
	public void deleteByPaperId(String paperId);
	
	public void delete(String paperCacheId);
	
	public int updatePaperCache(PaperCache paperCache);
	
	public PaperCache find(String paperCacheId);
	
	public List<PaperCache> findList(String paperId);
	
}
