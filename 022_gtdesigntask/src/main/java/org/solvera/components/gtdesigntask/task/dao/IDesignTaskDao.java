/*
 * Declares design task persistence as a MyBatis mapper with no SQL of its own; each method runs
 * the statement bound to its name, reading arguments by their @Param keys.
 */
package org.solvera.components.gtdesigntask.task.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtdesigntask.task.bean.DesignTask;
import org.solvera.components.gtdesigntask.task.bean.DesignTaskQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtdesigntask.task.dao.IDesignTaskDao")
public interface IDesignTaskDao {
    void add(DesignTask designTask);

    void update(DesignTask designTask);

    void delete(@Param("design_task_id") String design_task_id);

    DesignTask get(@Param("design_task_id") String design_task_id);

    /**
     * The whole query object is bound as query, so the statement reads its fields through that
     * prefix.
     */
    List<DesignTask> getListByPage(@Param("query") DesignTaskQuery query);

    void updateState(@Param("task_state") Integer task_state,@Param("design_task_id") String design_task_id);

    List<DesignTask> getTaskByRequire(@Param("requirement_id") String requirement_id,@Param("user_id")  String user_id);
}
