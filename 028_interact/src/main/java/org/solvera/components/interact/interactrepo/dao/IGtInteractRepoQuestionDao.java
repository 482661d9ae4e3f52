/*
 * Declares the MyBatis data-access calls for repository questions, which the question service
 * uses. Writes take an entity, reads return beans, and update and delete return the int count that
 * MyBatis reports.
 */
package org.solvera.components.interact.interactrepo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionQuery;
import org.solvera.components.interact.interactrepo.entity.GtInteractRepoQuestionEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.interactrepo.dao.IGtInteractRepoQuestionDao")
public interface IGtInteractRepoQuestionDao {
    public void addGtInteractRepoQuestion(GtInteractRepoQuestionEntity gtInteractRepoQuestionEntity);

    public int updateGtInteractRepoQuestion(GtInteractRepoQuestionEntity gtInteractRepoQuestionEntity);

    /**
     * The ids array is bound under the name ids for the mapped delete statement.
     */
    public int deleteGtInteractRepoQuestion(@Param("ids") String[] gtInteractRepoQuestionIds);

    public GtInteractRepoQuestionBean findGtInteractRepoQuestionById(@Param("id") String gtInteractRepoQuestionId);

    /**
     * The query bean is bound under the name query, so the statement reads its properties through
     * that prefix.
     */
    public List<GtInteractRepoQuestionBean> findGtInteractRepoQuestionListByPage(@Param("query") GtInteractRepoQuestionQuery gtInteractRepoQuestionQuery);
}
