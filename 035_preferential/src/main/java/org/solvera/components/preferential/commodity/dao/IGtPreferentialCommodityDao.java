/*
 * MyBatis mapper contract for preferential-commodity rows. Writes take the bare entity, while list
 * lookups return beans, and the @Param names are the keys the mapping statements refer to.
 */
package org.solvera.components.preferential.commodity.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityBean;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityQuery;
import org.solvera.components.preferential.commodity.entity.GtPreferentialCommodityEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * This repository name matches the qualifier the service uses to inject the mapper.
 */
@MybatisRepository("org.solvera.components.preferential.commodity.dao.IGtPreferentialCommodityDao")
public interface IGtPreferentialCommodityDao {
	
	public void addGtPreferentialCommodity(GtPreferentialCommodityEntity gtPreferentialCommodityEntity);

	public void updateGtPreferentialCommodity(GtPreferentialCommodityEntity gtPreferentialCommodityEntity);
	
	/**
	 * Takes the whole id array under the key ids, so one call can remove several rows.
	 */
	public void deleteGtPreferentialCommodity(@Param("ids") String[] entityIDs);
	
	public GtPreferentialCommodityEntity findGtPreferentialCommodityById(@Param("id") String entityID);
	
	public List<GtPreferentialCommodityBean> findGtPreferentialCommodityListByPage(@Param("query") GtPreferentialCommodityQuery gtPreferentialCommodityQuery);

	public List<GtPreferentialCommodityBean> findListByPreferentialId(
			@Param("preferentialId") String preferentialId);
}
