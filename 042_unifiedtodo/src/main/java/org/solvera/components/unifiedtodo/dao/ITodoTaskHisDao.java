package org.solvera.components.unifiedtodo.dao;

import java.util.List;

import org.solvera.components.unifiedtodo.bean.TodoTaskHis;
import org.solvera.components.unifiedtodo.bean.TodoTaskHisQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.unifiedtodo.dao.ITodoTaskHisDao")
public interface ITodoTaskHisDao {
	
	/**
	 * 插入代办任务历史
	 * @param todoTaskHis 代办任务历史
	 */
	public void insert(TodoTaskHis todoTaskHis);
	
	/**
	 * 删除代办任务历史
	 * @param todoTaskHisId 代办任务历史id
	 */
	public void delete(String todoTaskHisId);
	
	/**
	 * 更新代办任务历史
	 * @param todoTaskHis 代办任务历史
	 */
	public void update(TodoTaskHis todoTaskHis);
	
	/**
	 * 查找单个代办任务历史
	 * @param todoTaskHisId 代办任务历史id
	 */
	public TodoTaskHis find(String todoTaskHisId);
	
	/**
	 * 查找代办任务历史列表
	 * @param todoTaskHisQuery 代办任务历史查询条件
	 */
	public List<TodoTaskHis> listTodoTaskHisByPage(TodoTaskHisQuery todoTaskHisQuery);
}
