/*
 * Implements the condition service by passing each call to the injected MyBatis DAO and converting
 * between bean and entity at the boundary. Add and update unwrap the bean with toEntity(), and
 * delete passes the id array through unchanged. The list query returns the DAO's beans as they
 * are, and the id lookup wraps the returned entity in a new bean.
 */
package org.solvera.components.preferential.condition.service.impl;

import java.util.List;

import org.solvera.components.preferential.condition.bean.GtPreferentialConditionBean;
import org.solvera.components.preferential.condition.bean.GtPreferentialConditionQuery;
import org.solvera.components.preferential.condition.dao.IGtPreferentialConditionDao;
import org.solvera.components.preferential.condition.service.IGtPreferentialConditionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * @Description:service实现
 *
 */
@Service("org.solvera.components.preferential.condition.service.GtPreferentialConditionServiceImpl")
public class GtPreferentialConditionServiceImpl implements IGtPreferentialConditionService {

	/**
	 * Resolved by a qualifier that matches the name in the DAO interface's repository annotation;
	 * the service holds no other state.
	 */
	@Autowired
	@Qualifier("org.solvera.components.preferential.condition.dao.IGtPreferentialConditionDao")
	private IGtPreferentialConditionDao gtPreferentialConditionDao;
	@Override
	public void addGtPreferentialCondition(
			GtPreferentialConditionBean gtPreferentialCondition) {
		// Because the bean shares its entity, every value set on the bean reaches the DAO here
		// without any copying step.
		gtPreferentialConditionDao.addGtPreferentialCondition(gtPreferentialCondition.toEntity());
	}

	@Override
	public void updateGtPreferentialCondition(
			GtPreferentialConditionBean gtPreferentialCondition) {
		gtPreferentialConditionDao.updateGtPreferentialCondition(gtPreferentialCondition.toEntity());
	}

	@Override
	public void deleteGtPreferentialCondition(String[] entityIDs) {
		gtPreferentialConditionDao.deleteGtPreferentialCondition(entityIDs);
	}

	@Override
	public List<GtPreferentialConditionBean> findGtPreferentialConditionList(
			GtPreferentialConditionQuery query) {
		// No conversion happens here: the DAO's paging query already yields beans, so the list is
		// returned as received.
		return gtPreferentialConditionDao.findGtPreferentialConditionListByPage(query);
	}

	@Override
	public GtPreferentialConditionBean findGtPreferentialConditionById(
			String entityID) {
		// The result is wrapped only when a row matches; otherwise null is returned.
		GtPreferentialConditionBean bean = new GtPreferentialConditionBean(gtPreferentialConditionDao.findGtPreferentialConditionById(entityID));
		return bean.toEntity() == null ? null : bean;
	}
	
}
