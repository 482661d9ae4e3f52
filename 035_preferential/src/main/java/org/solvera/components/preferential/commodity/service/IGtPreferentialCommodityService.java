/*
 * Service contract for preferential-commodity records: create, update, bulk delete by an id array,
 * and lookups by query, by id and by preferential id, all working in bean form.
 */
package org.solvera.components.preferential.commodity.service;

import java.util.List;

import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityBean;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityQuery;

public interface IGtPreferentialCommodityService {
	/**
	 * description: 增加信息
	 */
	public void addGtPreferentialCommodity(GtPreferentialCommodityBean gtPreferentialCommodity);
	/**
	 * description: 修改信息
	 */
	public void updateGtPreferentialCommodity(GtPreferentialCommodityBean gtPreferentialCommodity);
	/**
	 * description: 删除信息
	 */
	public void deleteGtPreferentialCommodity (String[] preferentialCommodityId);
	/**
	 * description: 查询list信息
	 */
	public List<GtPreferentialCommodityBean> findGtPreferentialCommodityList (GtPreferentialCommodityQuery gtPreferentialCommodityQuery);
	
	/**
	 * description: 查询信息
	 */
	public GtPreferentialCommodityBean findGtPreferentialCommodityById(String entityID);

	/**
	 * Returns the commodity relations recorded under one preferential id, as beans, with no query
	 * object involved.
	 */
	public List<GtPreferentialCommodityBean> findListByPreferentialId(String preferentialId);
}
