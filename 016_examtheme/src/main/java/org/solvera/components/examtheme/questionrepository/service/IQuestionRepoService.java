/*
 * Declares the storage operations for question-bank entries, addressed by entry id, id arrays,
 * classify id or a query object, which the Excel importer uses for duplicate checks and saving.
 */
package org.solvera.components.examtheme.questionrepository.service;

import java.util.List;

import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoQuery;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;

public interface IQuestionRepoService {

    /**
     * 新增试题存储
     * @param questionRepo
     * @return
     */
    QuestionRepoResult addQuestionRepo(QuestionRepoResult questionRepo);

    /**
     * 根据实体更新题库试题
     * @param questionRepo 更新实体
     * @return
     */
    int updateQuestionRepo(QuestionRepoResult questionRepo);


    /**
     * Applies the given entity to every listed id in one update; the implementation throws
     * QuestionException when the id array is empty.
     */
    int updateQuestionRepoState(QuestionRepoResult questionRepo, String[] ids) throws QuestionException;

    /**
     * 删除题库题目
     * @param questionRepoIds
     * @return
     */
    int deleteQuestionRepo(String[] questionRepoIds);

    /**
     * 根据Id查找题库试题
     * @param questionRepoId
     * @return
     */
    QuestionRepoResult findQuestionRepoById(String questionRepoId);


    /**
     * Returns the first entry with this classify id and description, or null when none matches;
     * the importer treats non-null as a duplicate.
     */
    QuestionRepoResult findQuestionRepo(String classifyId,String description);


    /**
     * 根据条件查询题库试题
     * @param questionRepoQuery
     * @return
     */
    List<QuestionRepoResult> findQuestionRepoList(QuestionRepoQuery questionRepoQuery);

    /**
     * 根据试题ID查试题
     * @param questionIds
     * @return
     */
    List<QuestionRepoResult> findQuestionRepoList(String[] questionIds);

    /**
     * Counts the entries stored under one classify id.
     */
    long findCountByClassifyId(String classifyId);
}
