package org.solvera.components.unifiedtodo.service;

import java.util.List;

import org.solvera.components.unifiedtodo.bean.AppSystem;
import org.solvera.components.unifiedtodo.bean.TodoTask;
import org.solvera.components.unifiedtodo.bean.TodoTaskQuery;

/**
 * historyArchiving takes system id, task index, state, user id and user name in that order, which
 * differs from its javadoc order, so callers pass the state third.
 */
public interface ITodoTaskService {

	/**
	 * 插入代办任务
	 *
	 * @param todoTask
	 */
	void insertTodoTask(TodoTask todoTask);

	/**
	 * 更新代办任务
	 *
	 * @param todoTask
	 */
	void updateTodoTask(TodoTask todoTask);

	/**
	 * 查看代办任务列表
	 *
	 * @param todoTaskQuery
	 * @return
	 */
	List<TodoTask> findList(TodoTaskQuery todoTaskQuery);

	/**
	 * 归档代办任务
	 *
	 * @param taskState  任务办理状态
	 * @param system_id
	 * @param todoTaskIndex
	 * @param operateUserId
	 * @param operateUserName
	 */
	void historyArchiving(String system_id, String todoTaskIndex, Integer taskState, String operateUserId, String operateUserName);

	/**
	 * 插入应用系统
	 *
	 * @param appSystem
	 */
	void insertAppSystem(AppSystem appSystem);
}
