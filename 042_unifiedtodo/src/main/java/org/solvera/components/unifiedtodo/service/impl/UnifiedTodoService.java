/*
 * Exposes the push entry points, which report the outcome as a boolean and pass the work to the
 * to-do task service. Pushing a task stores it with its users. Pushing completion archives the
 * matching task into history and turns any failure into false.
 */
package org.solvera.components.unifiedtodo.service.impl;

import org.solvera.components.unifiedtodo.bean.TodoTask;
import org.solvera.components.unifiedtodo.service.ITodoTaskService;
import org.solvera.components.unifiedtodo.service.IUnifiedTodoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("org.solvera.components.unifiedtodo.service.impl.UnifiedTodoService")
public class UnifiedTodoService implements IUnifiedTodoService {

    @Autowired
    @Qualifier("org.solvera.components.unifiedtodo.service.impl.TodoTaskService")
    private ITodoTaskService todoTaskService;

    /**
     * 推送代办任务
     *
     * @param todoTask
     * @return boolean true：调用成功，办理未完成 false：调用失败
     */
    @Override
    public boolean pushTodoTask(TodoTask todoTask) {
        // Success is judged only by the task's id after the insert: true when it is non-null and
        // non-empty, false otherwise. An exception from the insert propagates instead of yielding
        // false.
        todoTaskService.insertTodoTask(todoTask);
        if (todoTask.getTodotask_id() != null && !"".equals(todoTask.getTodotask_id())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 推送代办任务完成
     *
     * @param system_id
     * @param todoTaskIndex
     * @param taskState       任务办理状态
     * @param operateUserId
     * @param operateUserName
     * @return boolean true：调用成功，办理已完成 false：调用失败
     */
    @Override
    public boolean pushTodoTaskComplete(String system_id, String todoTaskIndex, Integer taskState, String operateUserId, String operateUserName) {
        // Starts true and becomes false only in the catch below.
        boolean result = true;
        try {
            todoTaskService.historyArchiving(system_id,todoTaskIndex,taskState,operateUserId,operateUserName);
        } catch (Exception e) {
            // Any exception from archiving is caught here, printed to stderr and reported as
            // false.
            e.printStackTrace();
            // 归档已标记回滚：本事务也只回滚（不再提交），才能返回 false 而不是抛出 UnexpectedRollbackException
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result = false;
        }
        return result;
    }
}
