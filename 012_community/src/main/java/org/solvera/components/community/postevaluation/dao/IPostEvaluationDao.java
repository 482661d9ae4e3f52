/*
 * Declares the MyBatis mapper for evaluation rows: inserts and updates take the bare entity, while
 * lookups return beans. The @Param names ids, id and query are the names the mapped SQL must use,
 * so renaming one breaks its statement.
 */
package org.solvera.components.community.postevaluation.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.postevaluation.bean.PostEvaluationBean;
import org.solvera.components.community.postevaluation.bean.PostEvaluationQuery;
import org.solvera.components.community.postevaluation.entity.PostEvaluationEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.community.postevaluation.dao.IPostEvaluationDao")
public interface IPostEvaluationDao {
	
	/**
	 * 保存评价，包括点赞和踩两种情况
	 * 
	 * @param postEvaluation
	 */
	public void addPostEvaluation(PostEvaluationEntity postEvaluation);
	
	/**
	 * 更新评价
	 * 
	 * @param postEvaluation
	 * @return
	 */
	public int updatePostEvaluation(PostEvaluationEntity postEvaluation);
	
	/**
	 * 根据id数组批量删除评价
	 * 
	 * @param postEvaluationIds
	 * @return
	 */
	public int deletePostEvaluation(@Param("ids") String[]postEvaluationIds);
	
	/**
	 * 根据id查找评价
	 * 
	 * @param postEvaluationId
	 * @return
	 */
	public PostEvaluationBean findPostEvaluationById(@Param("id") String postEvaluationId);
	
	/**
	 * 分页查询评价
	 * 
	 * @param postEvaluationQuery
	 * @return
	 */
	public List<PostEvaluationBean> findPostEvaluationListByPage(@Param("query") PostEvaluationQuery postEvaluationQuery);

}
