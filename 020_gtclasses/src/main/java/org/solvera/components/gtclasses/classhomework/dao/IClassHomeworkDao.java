/*
 * MyBatis mapper interface for class homework rows: inserts and updates take the entity, while
 * every lookup returns beans. Each @Param value is the name the mapped statements use for that
 * argument, so renaming one here must be matched in its statement.
 */
package org.solvera.components.gtclasses.classhomework.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkBean;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkQuery;
import org.solvera.components.gtclasses.classhomework.entity.ClassHomeworkEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * DAO - 班级作业
 */
@MybatisRepository("org.solvera.components.gtclasses.classhomework.dao.IClassHomeworkDao")
public interface IClassHomeworkDao {

    /**
     * 增加 班级作业
     *
     * @param classHomework
     */
    public void addClassHomework(ClassHomeworkEntity classHomework);

    /**
     * 更新 班级作业
     *
     * @param classHomework
     * @return
     */
    public int updateClassHomework(ClassHomeworkEntity classHomework);

    /**
     * 根据ID删除 班级作业
     *
     * @param classHomeworkId
     * @return
     */
    public int deleteClassHomework(@Param("ids") String[] classHomeworkId);

    /**
     * 根据ID查询 班级作业
     *
     * @param classHomeworkId
     * @return
     */
    public ClassHomeworkBean findClassHomeworkById(@Param("id") String classHomeworkId);

    /**
     * 根据查询条件和分页信息查询 班级作业 列表
     *
     * @param classHomeworkQuery
     * @return
     */
    public List<ClassHomeworkBean> findClassHomeworkListByPage(@Param("query") ClassHomeworkQuery classHomeworkQuery);

    /**
     * Both of these paged lookups take the same query type as the plain list search and return
     * beans, so they differ only in the statements they run.
     */
    public List<ClassHomeworkBean> findPortalClassJobByPage(@Param("query") ClassHomeworkQuery classJobQuery);

    public List<ClassHomeworkBean> findManagerJobByPage(@Param("query") ClassHomeworkQuery classJobQuery);

    /**
     * Returns a single count; the service fills only the class id and user id of the query it
     * passes.
     */
    int findUnsubmitHomeworkNum(@Param("query") ClassHomeworkQuery classJobQuery);

}
