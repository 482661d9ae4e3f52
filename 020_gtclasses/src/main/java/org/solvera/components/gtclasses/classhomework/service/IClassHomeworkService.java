package org.solvera.components.gtclasses.classhomework.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkBean;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkQuery;

/**
 * Service - 班级作业
 */
public interface IClassHomeworkService {

    /**
     * 增加 班级作业
     *
     * @param classHomework
     */
    public ClassHomeworkBean addClassHomework(ClassHomeworkBean classHomework);

    /**
     * 更新 班级作业
     *
     * @param classHomework
     * @return
     */
    public int updateClassHomework(ClassHomeworkBean classHomework);

    /**
     * 根据ID删除 班级作业
     *
     * @param classHomeworkId
     * @return
     */
    public int deleteClassHomework(String[] classHomeworkId);

    /**
     * 根据ID查询 班级作业
     *
     * @param classHomeworkId
     * @return
     */
    public ClassHomeworkBean findClassHomeworkById(String classHomeworkId);

    /**
     * 根据查询条件和分页信息查询 班级作业 列表
     *
     * @param classHomeworkQuery
     * @return
     */
    public List<ClassHomeworkBean> findClassHomeworkList(ClassHomeworkQuery classHomeworkQuery);

    /**
     * Takes the same query type as the other finders.
     */
    List<ClassHomeworkBean> findPortalClassJobList(ClassHomeworkQuery classJobQuery);

    /**
     * Takes plain class and user ids instead of a query object; the implementation builds the
     * query from them.
     */
    int findUnsubmitHomeworkNum(String classId,String userId);

    List<ClassHomeworkBean> findManagerJobList(@Param("query") ClassHomeworkQuery classJobQuery);
}
