/*
 * Implements the evaluation-config service by passing each call to the DAO bean injected by its
 * qualified name. It converts between bean and entity only on add and update. Reads return the
 * DAO's results unchanged, except the code lookup that yields a single bean, which keeps only the
 * first match.
 */
package org.solvera.components.evaluates.evaluateconfig.service.impl;

import java.util.List;

import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigQuery;
import org.solvera.components.evaluates.evaluateconfig.dao.IEvaluateConfigDao;
import org.solvera.components.evaluates.evaluateconfig.entity.EvaluateConfigEntity;
import org.solvera.components.evaluates.evaluateconfig.service.IEvaluateConfigService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.evaluates.evaluateconfig.service.impl.EvaluateConfigServiceImpl")
public class EvaluateConfigServiceImpl implements IEvaluateConfigService{
	
	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluateconfig.dao.IEvaluateConfigDao")
	private IEvaluateConfigDao evaluateConfigDao;
	
	@Override
	public EvaluateConfigBean addEvaluateConfig(EvaluateConfigBean evaluateConfig)
	{
		// The returned bean is built from this same entity after the DAO add call, so it reflects
		// whatever the DAO set on the entity during the insert.
		EvaluateConfigEntity evaluateConfigEntity = evaluateConfig.toEntity();
		evaluateConfigDao.addEvaluateConfig(evaluateConfigEntity);
		return new EvaluateConfigBean(evaluateConfigEntity);
	}

	@Override
	public int updateEvaluateConfig(EvaluateConfigBean evaluateConfig)
	{
		return evaluateConfigDao.updateEvaluateConfig(evaluateConfig.toEntity());
	}

	@Override
	public int deleteEvaluateConfig(
			EvaluateConfigQuery evaluateConfigQuery) {
		return evaluateConfigDao.deleteEvaluateConfig(evaluateConfigQuery);
	}

	@Override
	public List<EvaluateConfigBean> findEvaluateConfigList(
			EvaluateConfigQuery query) {
		// Uses the DAO's paged list method rather than a plain list method, with the query passed
		// through unchanged.
		return evaluateConfigDao.findEvaluateConfigListByPage(query);
	}

	@Override
	public EvaluateConfigBean findEvaluateConfigById(String entityID) {
		return evaluateConfigDao.findEvaluateConfigById(entityID);
	}

	@Override
	public List<EvaluateConfigBean> findEvaluateConfigByCode(String configCode) {
		return evaluateConfigDao.findEvaluateConfigByCode(configCode);
	}

	@Override
	public EvaluateConfigBean findEvaluateConfigBeanByCode(String configCode) {
		// Starting from an empty bean means a code with no match yields a blank bean rather than
		// null; when several rows share the code, only the first one in DAO order is returned.
		EvaluateConfigBean evaluateConfigBean = new EvaluateConfigBean();
		List<EvaluateConfigBean> list = evaluateConfigDao.findEvaluateConfigByCode(configCode);
		if(PropertyUtil.objectNotEmpty(list)){
			evaluateConfigBean = list.get(0);
		}
		return evaluateConfigBean;
	}

}
