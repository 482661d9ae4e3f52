/*
 * Declares the MyBatis mapper for design manuscripts: insert, update, delete and lookup by
 * manuscript id, a pass state change, and a list query by task id and manuscript type. Each @Param
 * name binds its argument to the placeholder of the same name in the mapped SQL.
 */
package org.solvera.components.gtdesigntask.manuscript.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtdesigntask.manuscript.bean.DesignManuscript;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtdesigntask.manuscript.dao.IDesignManuscriptDao")
public interface IDesignManuscriptDao {

    /**
     *  新增设计稿件信息
     * @param designManuscript
     */
    void add(DesignManuscript designManuscript);


    /**
     *  修改设计稿件信息
     * @param designManuscript
     */
    void update(DesignManuscript designManuscript);

    /**
     *  删除稿件
     * @param manuscript_id
     */
    void delete(@Param("manuscript_id") String manuscript_id);

    /**
     * 根据id获取设计稿件信息
     * @param manuscript_id
     * @return
     */
    DesignManuscript get(@Param("manuscript_id") String manuscript_id);

    /**
     *  更改设计稿件是否通过审核
     * @param manuscript_id
     */
    void updatePassState(@Param("manuscript_id") String manuscript_id,@Param("whether_check_pass") Integer whether_check_pass);


    /**
     *  根据设计任务id获取稿件列表
     * @param design_task_id
     * @return
     */
    List<DesignManuscript> getListByTask(@Param("design_task_id") String design_task_id,@Param("manuscript_type") Integer manuscript_type);

}
