/*
 * Converts evaluation beans to entities for writes and passes reads straight to the evaluation
 * DAO, whose query methods already return beans. The single add builds its result from the same
 * entity object that was handed to the DAO, so any value the DAO sets on that entity during the
 * insert appears in the returned bean. The list add inserts beans one DAO call at a time, in list
 * order. Every query method forwards its argument unchanged and returns the DAO's result as is.
 */
package org.solvera.components.evaluates.evaluate.service.impl;

import java.util.List;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.dao.IEvaluateDao;
import org.solvera.components.evaluates.evaluate.entity.EvaluateEntity;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.evaluates.evaluateconfig.dao.IEvaluateConfigDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
public class EvaluateServiceImpl implements IEvaluateService {

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.dao.IEvaluateDao")
	private IEvaluateDao evaluateDao;

	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluateconfig.dao.IEvaluateConfigDao")
	private IEvaluateConfigDao evaluateConfigDao;

	@Override
	public EvaluateBean addEvaluate(EvaluateBean evaluate) {
		// The entity is kept in a local so the result below is built from the very object the DAO
		// received.
		EvaluateEntity evaluateEntity = evaluate.toEntity();
		evaluateDao.addEvaluate(evaluateEntity);

		return new EvaluateBean(evaluateEntity);
	}

	@Override
	public void addEvaluate(List<EvaluateBean> evaluate) {
		// An empty list makes no DAO calls; if one insert throws, the loop stops and the remaining
		// beans are never passed to the DAO.
		for (EvaluateBean bean : evaluate) {
			evaluateDao.addEvaluate(bean.toEntity());
		}
	}

	@Override
	public int updateEvaluate(EvaluateBean evaluate) {
		// Returns the DAO's count unchanged; the caller decides what zero means.
		return evaluateDao.updateEvaluate(evaluate.toEntity());
	}

	@Override
	public int deleteEvaluate(String[] entityIDs) {
		return evaluateDao.deleteEvaluate(entityIDs);
	}

	@Override
	public List<EvaluateBean> findEvaluateList(EvaluateQuery query) {
		return evaluateDao.findEvaluateListByPage(query);
	}

	@Override
	public EvaluateBean findEvaluateById(String entityID) {
		return evaluateDao.findEvaluateById(entityID);
	}

	@Override
	public List<EvaluateBean> findEvaluateByOrgId(EvaluateQuery query) {
		// Despite the method name, the whole query object is passed to the paged org lookup, not a
		// bare org id.
		return evaluateDao.findEvaluateOrgByPage(query);
	}

	/*
	 * find Evaluate by evaluateConfigId
	 */
	@Override
	public List<EvaluateBean> findEvaluateByConfigId(String evaluateConfigId) {
		return evaluateDao.findEvaluateByConfigId(evaluateConfigId);
	}

	@Override
	public List<EvaluateBean> findEvaluateByConfigAndOrg(String configCode, String orgId) {
		return evaluateDao.findEvaluateByConfigAndOrg(configCode, orgId);
	}

	@Override
	public List<EvaluateBean> findUserEvaluateInfoByConfigCode(EvaluateQuery evaluateQuery) {
		return evaluateDao.findUserEvaluateInfoByPage(evaluateQuery);
	}

	@Override
	public double findEvaluateCount(EvaluateQuery evaluateQuery) {
		// The DAO's double is returned without rounding or conversion.
		return evaluateDao.findEvaluateCount(evaluateQuery);
	}
}
