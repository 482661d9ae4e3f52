/*
 * Declares the MyBatis mapper for threads: the insert and update take a ThreadEntity, the reads
 * return ThreadBean rows, and the listing takes a ThreadQuery. The @Param names are the names the
 * mapped statements use to reach each argument.
 */
package org.solvera.components.community.thread.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.thread.bean.ThreadBean;
import org.solvera.components.community.thread.bean.ThreadQuery;
import org.solvera.components.community.thread.entity.ThreadEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.community.thread.dao.IThreadDao")
public interface IThreadDao {

	public void addThread(ThreadEntity threadEntity);

	public int updateThread(ThreadEntity threadEntity);

	int deleteThread(@Param("ids") String[] ids);

	public ThreadBean findThreadById(@Param("id") String id);

	public List<ThreadBean> findThreadListByPage(@Param("query") ThreadQuery query);
	
	public int addNumber(@Param("threadId") String threadId,@Param("columnAlias") Integer columnAlias);
	
	/**
	 * The second argument reaches the statement as columnAliasNum, not under its Java name
	 * columnAlias.
	 */
	public int updateNumber(@Param("threadIdNum") String threadIdNum,@Param("columnAliasNum") Integer columnAlias);




}
