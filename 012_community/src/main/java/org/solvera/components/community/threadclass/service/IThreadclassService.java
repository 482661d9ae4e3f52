package org.solvera.components.community.threadclass.service;

import java.util.List;

import org.solvera.components.community.threadclass.bean.ThreadclassBean;
import org.solvera.components.community.threadclass.bean.ThreadclassQuery;

/**
 * Callers pass beans, not entities. The implementation converts each bean with toEntity() before a
 * write and returns the DAO's results unchanged.
 */
public interface IThreadclassService {
	/**
	 * 增加主题分类
	 * @param threadclassBean
	 * @return
	 */
	public ThreadclassBean addThreadclass(ThreadclassBean threadclassBean);
	
	/**
	 * 更新主题分类
	 * @param threadclassBean
	 * @return
	 */
	public int updateThreadclass(ThreadclassBean threadclassBean);
	
	/**
	 * 删除主题分类
	 * @param threadclassIds
	 * @return
	 */
	public int deleteThreadclass(String[] threadclassIds);
	
	/**
	 * 查询主题分类
	 * @param threadclassQuery
	 * @return
	 */
	public List<ThreadclassBean> findThreadclassList(ThreadclassQuery threadclassQuery);
	
	/**
	 * 根据ID查询主题
	 * @param threadclassId
	 * @return
	 */
	public ThreadclassBean findThreadclassById(String threadclassId);
}
