package org.solvera.components.unifiedtodo.dao;

import java.util.List;

import org.solvera.components.unifiedtodo.bean.TodoTask;
import org.solvera.components.unifiedtodo.bean.TodoTaskQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.unifiedtodo.dao.ITodoTaskDao")
public interface ITodoTaskDao {
	
	/**
	 * 新增代办任务
	 * @param todoTask 代办任务
	 */
	public void insert(TodoTask todoTask);
	
	/**
	 * 删除待办任务
	 * @param todoTaskId 待办代办任务id
	 */
	public void delete(String todoTaskId);
	
	/**
	 * 更新代办任务
	 * @param todoTask 代办任务
	 */
	public void update(TodoTask todoTask);
	
	/**
	 * 查找单个代办任务
	 * @param todoTaskId 代办任务id
	 */
	public TodoTask find(String todoTaskId);
	
	/**
	 * 查找代办任务列表
	 * @param todoTaskQuery 代办任务查询条件
	 */
	public List<TodoTask> listTodoTaskByPage(TodoTaskQuery todoTaskQuery);
}
