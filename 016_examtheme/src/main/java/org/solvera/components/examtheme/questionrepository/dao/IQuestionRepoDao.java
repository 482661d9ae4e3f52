/*
 * MyBatis mapper interface for question repository rows. It covers adding and updating rows,
 * changing state or deleting by an id array, finding one row by id, filtered and paged searches,
 * and a count per classify id. Each @Param name is the name the mapper SQL must use for that
 * argument.
 */
package org.solvera.components.examtheme.questionrepository.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoQuery;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.examtheme.questionrepository.dao.IQuestionRepoDao")
public interface IQuestionRepoDao {

	/**
	* 新增试题
	*/
	public void addQuestionRepo(QuestionRepoResult questionRepo);

	/**
	* 修改试题
	*/
	public int updateQuestionRepo(QuestionRepoResult questionRepo);

	/**
	* 根据id数组修改试题状态
	*/
	public int updateQuestionRepoState(@Param("bean") QuestionRepoResult questionRepo, @Param("ids") String[] ids);

	/**
	* 根据id数组删除试题
	*/
	public int deleteQuestionRepo(@Param("ids") String[] ids);

	/**
	* 根据ID查找试题对象
	*/
	public QuestionRepoResult findQuestionRepoById(@Param("id") String id);

	/**
	* 根据查询条件查询试题
	*/
	public List<QuestionRepoResult> findQuestionRepo(@Param("query") QuestionRepoQuery questionRepoQuery);

	/**
	* 根据查询条件分页查询试题
	*/
	public List<QuestionRepoResult> findQuestionRepoListByPage(@Param("query") QuestionRepoQuery questionRepoQuery);

	/**
	 * Returns the number of repository rows with the given classify id, as a long.
	 */
	public long findCountByClassifyId(@Param("classifyId") String classifyId);

}
