/*
 * Declares the MyBatis mapper for thread classes: one insert, one update, a batch delete by id
 * array, a list query and a single lookup by id. The service reaches it through the bean name
 * given below.
 */
package org.solvera.components.community.threadclass.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.threadclass.bean.ThreadclassBean;
import org.solvera.components.community.threadclass.bean.ThreadclassQuery;
import org.solvera.components.community.threadclass.entity.ThreadclassEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.community.threadclass.dao.IThreadclassDao")
public interface IThreadclassDao {
	/**
	 * 增加主题分类
	 * @param threadclassEntity
	 */
	public void addThreadclass(ThreadclassEntity threadclassEntity);

	/**
	 * 更新主题分类
	 * @param threadclassEntity
	 * @return
	 */
	public int updateThreadclass(ThreadclassEntity threadclassEntity);

	/**
	 * 删除主题分类
	 * @param threadclassIds
	 * @return
	 */
	public int deleteThreadclass(@Param("ids")String[] threadclassIds);

	/**
	 * 查询主题分类
	 * @param threadclassQuery
	 * @return
	 */
	public List<ThreadclassBean> findThreadclassListByPage(@Param("query")ThreadclassQuery threadclassQuery);

	/**
	 * 根据ID查询主题
	 * @param threadclassId
	 * @return
	 */
	public ThreadclassBean findThreadclassById(@Param("id")String threadclassId);
}
