package org.solvera.components.preferential.condition.service;

import java.util.List;

import org.solvera.components.preferential.condition.bean.GtPreferentialConditionBean;
import org.solvera.components.preferential.condition.bean.GtPreferentialConditionQuery;

/**
 * 
 * @Description:service接口
 *
 */
public interface IGtPreferentialConditionService {
	
	/**
	 * 
	 * @Description:添加
	 * @param gtPreferentialCondition
	 */
	public void addGtPreferentialCondition(GtPreferentialConditionBean gtPreferentialCondition);
	/**
	 * 
	 * @Description:修改
	 * @param gtPreferentialCondition
	 */
	public void updateGtPreferentialCondition(GtPreferentialConditionBean gtPreferentialCondition);
	/**
	 * 
	 * @Description:删除
	 * @param entityIDs
	 */
	public void deleteGtPreferentialCondition(String[] entityIDs);
	/**
	 * 
	 * @Description:分页查询
	 * @param query
	 * @return
	 */
	public List<GtPreferentialConditionBean> findGtPreferentialConditionList(GtPreferentialConditionQuery query);
	/**
	 * 
	 * @Description:主键查询
	 * @param entityID
	 * @return
	 */
	public GtPreferentialConditionBean findGtPreferentialConditionById(String entityID);
	
}
