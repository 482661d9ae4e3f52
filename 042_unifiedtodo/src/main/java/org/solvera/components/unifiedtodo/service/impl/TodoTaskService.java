/*
 * Keeps a to-do task and its two attached user lists, handlers and agents, in step across the live
 * and history tables, handing every read and write to four MyBatis-backed DAOs. Inserting writes
 * the task, then each user stamped with the task's id. Updating replaces both user lists
 * wholesale. Archiving copies the task and its users into history and only then removes the live
 * rows.
 */
package org.solvera.components.unifiedtodo.service.impl;

import java.util.Calendar;
import java.util.List;

import org.solvera.components.unifiedtodo.bean.AgentUser;
import org.solvera.components.unifiedtodo.bean.AppSystem;
import org.solvera.components.unifiedtodo.bean.TaskUser;
import org.solvera.components.unifiedtodo.bean.TodoTask;
import org.solvera.components.unifiedtodo.bean.TodoTaskHis;
import org.solvera.components.unifiedtodo.bean.TodoTaskQuery;
import org.solvera.components.unifiedtodo.dao.IAppSystemDao;
import org.solvera.components.unifiedtodo.dao.ITaskUserAndAgentUserDao;
import org.solvera.components.unifiedtodo.dao.ITodoTaskDao;
import org.solvera.components.unifiedtodo.dao.ITodoTaskHisDao;
import org.solvera.components.unifiedtodo.service.ITodoTaskService;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.unifiedtodo.service.impl.TodoTaskService")
public class TodoTaskService implements ITodoTaskService {

    @Autowired
    @Qualifier("org.solvera.components.unifiedtodo.dao.ITodoTaskDao")
    private ITodoTaskDao todoTaskDao;
    @Autowired
    @Qualifier("org.solvera.components.unifiedtodo.dao.ITodoTaskHisDao")
    private ITodoTaskHisDao todoTaskHisDao;
    @Autowired
    @Qualifier("org.solvera.components.unifiedtodo.dao.ITaskUserAndAgentUserDao")
    private ITaskUserAndAgentUserDao taskUserAndAgentUserDao;
    @Autowired
    @Qualifier("org.solvera.components.unifiedtodo.dao.IAppSystemDao")
    private IAppSystemDao appSystemDao;


    @Override
    public void insertTodoTask(TodoTask todoTask) {
        todoTaskDao.insert(todoTask);
        List<TaskUser> taskUserList = todoTask.getTaskUserList();
        // A null or empty list is skipped, so a task can be stored with no handlers or agents.
        if (taskUserList != null && taskUserList.size() > 0) {
            //保存办理人
            for (TaskUser taskUser : taskUserList) {
                taskUser.setTodotask_id(todoTask.getTodotask_id());
                taskUserAndAgentUserDao.insertTaskUser(taskUser);
            }
        }
        List<AgentUser> agentUserList = todoTask.getAgentUserList();
        if (agentUserList != null && agentUserList.size() > 0) {
            //保存代办人
            for (AgentUser agentUser : agentUserList) {
                agentUser.setTodotask_id(todoTask.getTodotask_id());
                taskUserAndAgentUserDao.insertAgentUser(agentUser);
            }
        }
    }

    @Override
    public void updateTodoTask(TodoTask todoTask) {
        todoTaskDao.update(todoTask);
        taskUserAndAgentUserDao.deleteTaskUserByTodoTaskId(todoTask.getTodotask_id());
        taskUserAndAgentUserDao.deleteAgentUserByTodoTaskId(todoTask.getTodotask_id());
        //重新保存办理人和代办人
        if (todoTask.getTaskUserList() != null) {
            for (TaskUser taskUser : todoTask.getTaskUserList()) {
                taskUser.setTodotask_id(todoTask.getTodotask_id());
                taskUserAndAgentUserDao.insertTaskUser(taskUser);
            }
        }
        // As with handlers, a null agent list after the deletes above leaves the task with no
        // agents at all.
        if (todoTask.getAgentUserList() != null) {
            for (AgentUser agentUser : todoTask.getAgentUserList()) {
                agentUser.setTodotask_id(todoTask.getTodotask_id());
                taskUserAndAgentUserDao.insertAgentUser(agentUser);
            }
        }
    }

    @Override
    public List<TodoTask> findList(TodoTaskQuery todoTaskQuery) {
        // Returns the DAO's list unchanged.
        return todoTaskDao.listTodoTaskByPage(todoTaskQuery);
    }

    /**
     * 归档代办任务
     *
     * @param system_id
     * @param todoTaskIndex
     * @param taskState       任务办理状态
     * @param operateUserId
     * @param operateUserName
     */
    @Override
    public void historyArchiving(String system_id, String todoTaskIndex, Integer taskState, String operateUserId, String operateUserName) {
        //根据系统id和业务idx，查找代办任务
        TodoTaskQuery todoTaskQuery = new TodoTaskQuery();
        // Only system id and business index are set as filters on the query.
        todoTaskQuery.setSearch_system_id(system_id);
        todoTaskQuery.setSearch_todotask_index(todoTaskIndex);
        List<TodoTask> todoTaskList = todoTaskDao.listTodoTaskByPage(todoTaskQuery);
        // No match makes the call a silent no-op: nothing is archived and no error is raised.
        if (todoTaskList != null && todoTaskList.size() > 0) {
            // When several tasks match, only the first one returned is archived.
            TodoTask todoTask = todoTaskList.get(0);

            //将代办任务复制到历史
            TodoTaskHis todoTaskHis = new TodoTaskHis();
            // Copies same-named properties from the live task; the operate fields and task_state
            // set below then overwrite whatever came across.
            BeanUtils.copyProperties(todoTask, todoTaskHis);
            // Operate time is stored as epoch milliseconds from the current clock.
            todoTaskHis.setOperate_time(Calendar.getInstance().getTimeInMillis());
            todoTaskHis.setOperate_user_id(operateUserId);
            todoTaskHis.setOperate_user_name(operateUserName);
            todoTaskHis.setTask_state(taskState);
            // The history row goes in first, and the user copies after it read by the live task
            // id, so all copying must finish before the deletes below remove those rows.
            todoTaskHisDao.insert(todoTaskHis);

            //将代办人复制到历史
            taskUserAndAgentUserDao.copyAgentUserToHis(todoTask.getTodotask_id());
            //将办理人复制到历史
            taskUserAndAgentUserDao.copyTaskUserToHis(todoTask.getTodotask_id());
            //删除表中数据
            taskUserAndAgentUserDao.deleteTaskUserByTodoTaskId(todoTask.getTodotask_id());
            taskUserAndAgentUserDao.deleteAgentUserByTodoTaskId(todoTask.getTodotask_id());
            // The task row is removed last, after its handler and agent rows.
            todoTaskDao.delete(todoTask.getTodotask_id());
        }
    }

    @Override
    public void insertAppSystem(AppSystem appSystem) {
        // Adds an app system row directly, with no other step tied to it.
        appSystemDao.insert(appSystem);
    }
}
