package org.solvera.components.unifiedtodo.service;

import org.solvera.components.unifiedtodo.bean.TodoTask;

/**
 * pushTodoTask reports success by whether the task has an id after insert, not by its handling
 * state.
 */
public interface IUnifiedTodoService {
	/**
	 * 推送代办任务
	 *
	 * @param todoTask
	 * @return boolean true：调用成功，办理未完成 false：调用失败
	 */
	boolean pushTodoTask(TodoTask todoTask);

	/**
	 * 推送代办任务完成
	 *
	 * @param systemId
	 * @param todoTaskIndex
	 * @param taskState
	 * @param operateUserId
	 * @param operateUserName
	 * @return
	 */
	boolean pushTodoTaskComplete(String systemId, String todoTaskIndex, Integer taskState, String operateUserId, String operateUserName);
}
