/*
 * Service contract for evaluation records that follows IEvaluateDao but works with EvaluateBean
 * instead of EvaluateEntity on the write side. Beyond the DAO's single insert it adds a batch add.
 * Update and delete return int values, as the DAO methods do, and the count is a double, as in the
 * DAO.
 */
package org.solvera.components.evaluates.evaluate.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;

public interface IEvaluateService {
	
	/**
	 * The single add returns an EvaluateBean, while the batch overload below returns nothing.
	 */
	public EvaluateBean addEvaluate(EvaluateBean evaluateBean);
	
	/**
	 * 批量添加评价
	 * @param evaluateList
	 */
	public void addEvaluate(List<EvaluateBean> evaluateList);
	
	public int updateEvaluate(EvaluateBean evaluateBean);
	
	/**
	 * Takes an array of ids, like the DAO's deleteEvaluate, and returns an int in the same way.
	 */
	public int deleteEvaluate(String[] ids);
	
	/**
	 * The DAO counterpart, findEvaluateById, binds its id argument under the parameter name id.
	 */
	public EvaluateBean findEvaluateById(String evaluateId);
	
	public List<EvaluateBean> findEvaluateList(EvaluateQuery query);
	
	/**
	 * 根据评价目标查询评价目标所在组织机构中的评价
	 * @param query
	 * @return
	 */
	public List<EvaluateBean> findEvaluateByOrgId(EvaluateQuery query);
	
	/**
	 * 根据评价配置ID查询评价记录表
	 * @param configId
	 * @return
	 */
	public List<EvaluateBean> findEvaluateByConfigId(String configId);
	
	/**
	 * 根据评价配置ID,组织机构ID查询评价记录表
	 * @param configId 评价配置ID
	 * @param orgId 组织机构ID
	 * @return
	 */
	public List<EvaluateBean> findEvaluateByConfigAndOrg(String configId,String orgId);
	
	/**
	 * 根据评价配置code查询用户的评价信息
	 * @param query
	 * @return
	 */
	public List<EvaluateBean> findUserEvaluateInfoByConfigCode(EvaluateQuery query);
	
	/**
	 * 根据条件查询评价数量
	 * @return
	 */
	public double findEvaluateCount(@Param("query")EvaluateQuery query);
}
