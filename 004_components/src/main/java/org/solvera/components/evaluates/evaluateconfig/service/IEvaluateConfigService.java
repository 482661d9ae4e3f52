package org.solvera.components.evaluates.evaluateconfig.service;

import java.util.List;

import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigQuery;

/**
 * Service for evaluation configs. A config code can match several rows. findEvaluateConfigByCode
 * returns all of them, and findEvaluateConfigBeanByCode reduces them to a single bean.
 */
public interface IEvaluateConfigService {
	
	/**
	 * 添加评价配置
	 * @param evaluateConfig
	 * @return
	 */
	public EvaluateConfigBean addEvaluateConfig(EvaluateConfigBean evaluateConfig);
	
	/**
	 * 更新评价配置
	 * @param evaluateConfig
	 * @return
	 */
	public int updateEvaluateConfig(EvaluateConfigBean evaluateConfig);
	
	/**
	 * 删除评价配置
	 * @param evaluateConfigQuery
	 * @return
	 */
	public int deleteEvaluateConfig(EvaluateConfigQuery evaluateConfigQuery);
	
	/**
	 * 根据条件查询评价配置
	 * @param query
	 * @return
	 */
	public List<EvaluateConfigBean> findEvaluateConfigList(EvaluateConfigQuery query);
	
	/**
	 * 根据实体Id查询评价配置
	 * @param entityID
	 * @return
	 */
	public EvaluateConfigBean findEvaluateConfigById(String entityID);
	/**
	 * 根据CONFIGCODE评价配置
	 * @param configCode
	 * @return
	 */
    public List<EvaluateConfigBean> findEvaluateConfigByCode(String configCode);
	/**
	 * 根据CONFIGCODE查询返回bean
	 * @param configCode
	 * @return
	 */
    public EvaluateConfigBean findEvaluateConfigBeanByCode(String configCode);
}
