/*
 * Maps commodity-to-resource links. CommodityServiceImpl.addComResRel clears a commodity's links
 * before inserting new ones, and updatePublishResByCommodity reads them to build one notification
 * record per resource.
 */
package org.solvera.components.commodity.commodity.dao;

import java.util.List;

import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.entity.ComResRelEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.commodity.commodity.dao.IComResRelDao")
public interface IComResRelDao {

    void addComResRel(ComResRelEntity comResRelEntity);

    List<ComResRelBean> findComResRelListByCommodityId(String commodityId);

    void deleteComResRelByCommodityId(String commodityId);
}
