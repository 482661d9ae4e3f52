/*
 * Contract for the individual answers that make up a result: adding one or a batch, updating,
 * deleting by ids, lookup by id, a paged query, and the per-result and per-question lookups below.
 */
package org.solvera.components.interact.instanceperson.service;

import java.util.List;

import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.ResultDetailQuery;
import org.solvera.components.interact.instanceperson.bean.TotalScoreBean;

public interface IResultDetailService {

	public ResultDetailBean addResultDetail(ResultDetailBean resultDetail);
	
	/**
	 * Batch insert that the submit path calls once every detail has been judged and linked to its
	 * result.
	 */
	public void addResultDetail(List<ResultDetailBean> resultDetailList);
	
	public int updateResultDetail(ResultDetailBean resultDetail);
	
	public int deleteResultDetail(String[] resultDetailIds);
	
	public ResultDetailBean findResultDetailById(String resultDetailId);

	public List<ResultDetailBean> findResultDetailList(ResultDetailQuery query);
	
	/**
	 * 根据实例答案id获取答案列表
	 * @param
	 * String instanceResultId 实例答案id
	 * @return
	 */
	public List<ResultDetailBean> findResultDetailList(String instanceResultId);
	
	/**
	 * 获取某题的总成绩和有效提交答卷数
	 * @param
	 * String instanceQuestionId 实例问题id
	 * @return
	 */
	public TotalScoreBean findTotalScore(String instanceQuestionId);
}
