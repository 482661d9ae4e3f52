/*
 * Adds two search filters, task state and user id, to the generic Query over DesignTask; both are
 * reference types and stay null until set.
 */
package org.solvera.components.gtdesigntask.task.bean;

import org.solvera.core.service.Query;

public class DesignTaskQuery extends Query<DesignTask>{
    /**
     * 任务状态
     */
    private Integer search_task_state;
    /**
     * 用户id
     */
    private String search_user_id;

    public Integer getSearch_task_state() {
        return search_task_state;
    }

    public void setSearch_task_state(Integer search_task_state) {
        this.search_task_state = search_task_state;
    }

    public String getSearch_user_id() {
        return search_user_id;
    }

    public void setSearch_user_id(String search_user_id) {
        this.search_user_id = search_user_id;
    }
}
