/*
 * Implements the service by passing each call to the injected MyBatis mapper. Writes unwrap the
 * bean with toEntity, list lookups return the mapper's beans as they are, and the id lookup wraps
 * the returned entity in a new bean.
 */
package org.solvera.components.preferential.commodity.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityBean;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityQuery;
import org.solvera.components.preferential.commodity.dao.IGtPreferentialCommodityDao;
import org.solvera.components.preferential.commodity.service.IGtPreferentialCommodityService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.preferential.commodity.service.GtPreferentialCommodityServiceImpl")
public class GtPreferentialCommodityServiceImpl implements
		IGtPreferentialCommodityService {

	/**
	 * The qualifier must equal the name in the mapper's MybatisRepository annotation, or Spring
	 * cannot resolve this dependency.
	 */
	@Autowired
	@Qualifier("org.solvera.components.preferential.commodity.dao.IGtPreferentialCommodityDao")
	private IGtPreferentialCommodityDao	gtPreferentialCommodityDao;

	@Override
	public void addGtPreferentialCommodity(
			GtPreferentialCommodityBean gtPreferentialCommodity) {
		// The mapper gets the bean's own entity instance, so any values the insert writes back to
		// it would be visible through the bean too.
		gtPreferentialCommodityDao.addGtPreferentialCommodity( gtPreferentialCommodity.toEntity());

	}

	@Override
	public void updateGtPreferentialCommodity(
			GtPreferentialCommodityBean gtPreferentialCommodity) {
		gtPreferentialCommodityDao.updateGtPreferentialCommodity( gtPreferentialCommodity.toEntity());
	}


	@Override
	public void deleteGtPreferentialCommodity(
			String[] entityIDs) {
		// The array is passed on unchanged; the controller only calls this when it holds at least
		// one id.
		gtPreferentialCommodityDao.deleteGtPreferentialCommodity(entityIDs);
		
	}

	@Override
	public List<GtPreferentialCommodityBean> findGtPreferentialCommodityList(
			GtPreferentialCommodityQuery gtPreferentialCommodityQuery) {
		
		// Any paging or filtering is left to the mapper statement; the query is passed through
		// untouched.
		return gtPreferentialCommodityDao.findGtPreferentialCommodityListByPage(gtPreferentialCommodityQuery);
		
		
	}

	@Override
	public GtPreferentialCommodityBean findGtPreferentialCommodityById(
			String entityID) {
		// Returns null when no row matches, since the bean would otherwise wrap a null entity.
		GtPreferentialCommodityBean bean = new GtPreferentialCommodityBean(gtPreferentialCommodityDao.findGtPreferentialCommodityById(entityID));
		return bean.toEntity() == null ? null : bean;
	}
	
	//查询某优惠下的所有商品关系
	@Override
	public List<GtPreferentialCommodityBean> findListByPreferentialId(
			String preferentialId) {
		List<GtPreferentialCommodityBean> list = new ArrayList<GtPreferentialCommodityBean>();
		list = gtPreferentialCommodityDao.findListByPreferentialId(preferentialId);
		return list;
	}

}
