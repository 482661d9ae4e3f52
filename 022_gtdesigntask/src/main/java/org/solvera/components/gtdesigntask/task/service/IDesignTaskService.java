/*
 * Defines the design task operations that callers use; its implementation forwards each call to
 * the mapper, returning the paged list inside the query object and one task per requirement
 * lookup.
 */
package org.solvera.components.gtdesigntask.task.service;

import org.solvera.components.gtdesigntask.task.bean.DesignTask;
import org.solvera.components.gtdesigntask.task.bean.DesignTaskQuery;

public interface IDesignTaskService {

    DesignTaskQuery designTaskList(DesignTaskQuery query);
    void addTask(DesignTask designTask);

    void updateState(Integer task_state, String design_task_id);

    DesignTask get(String design_task_id);

    void delete(String design_task_id);

    /**根据称重需求单Id和用户Id查询测重任务**/
    DesignTask getTaskByRequire(String requirement_id, String user_id);


}
