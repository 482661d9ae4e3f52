package org.solvera.components.community.postevaluation.service;

import java.util.List;

import org.solvera.components.community.postevaluation.bean.PostEvaluationBean;
import org.solvera.components.community.postevaluation.bean.PostEvaluationQuery;

/**
 * Adding an evaluation also raises the post's counters, and the thread's too when the post is its
 * first. Updating and deleting leave all counters unchanged.
 */
public interface IPostEvaluationService{
	
	/**
	 * 保存评价，包括点赞和踩两种情况
	 * 
	 * @param postEvaluation
	 */
	public PostEvaluationBean addPostEvaluation(PostEvaluationBean postEvaluation);
	
	/**
	 * 更新评价
	 * 
	 * @param postEvaluation
	 * @return
	 */
	public int updatePostEvaluation(PostEvaluationBean postEvaluation);
	
	/**
	 * 根据ids批量删除评价。
	 * 
	 * @param postEvaluationIds
	 * @return
	 */
	public int deletePostEvaluation(String[] postEvaluationIds);
	
	/**
	 * 根据id查找评价
	 * 
	 * @param postEvaluationId
	 * @return
	 */
	public PostEvaluationBean findPostEvaluationById(String postEvaluationId);
	
	/**
	 * 分页查询评价
	 * 
	 * @param postEvaluationQuery
	 * @return
	 */
	public List<PostEvaluationBean> findPostEvaluationList(PostEvaluationQuery postEvaluationQuery);
}
