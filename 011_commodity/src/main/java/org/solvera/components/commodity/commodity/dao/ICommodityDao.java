/*
 * Declares the mapper for commodity rows and commodity-classification link rows, taking entities
 * in and returning beans. CommodityServiceImpl routes several kinds of partial change through
 * updateCommodity, passing entities with only some fields set. For example, addCommodity's second
 * call sets only the ID and the two group IDs. The int-returning methods report affected rows, but
 * the service returns that count only from updateCommodityAttaById. findCommodityListByPage binds
 * its argument under the name query for use in the mapper statement.
 */
package org.solvera.components.commodity.commodity.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.commodity.bean.ComClassifyRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.entity.ComClassifyRelEntity;
import org.solvera.components.commodity.commodity.entity.CommodityEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.commodity.commodity.dao.ICommodityDao")
public interface ICommodityDao {

    //新增商品信息
    public void addCommodity(CommodityEntity commodityEntity);

    //修改商品信息
    public void updateCommodity(CommodityEntity commodityEntity);

    //修改商品最后的购买时间
    public int updateCommodityBuyTime(String commodityId);

    //修改商品最后的标记时间
    public int updateCommodityMarkTime(String commodityId);

    //修改商品最后的取消标记时间
    public int updateCommodityUnMarkTime(String commodityId);

    //修改商品图片
    public int updateCommodityAttaById(CommodityEntity commodity);

    //根据商品ID删除商品信息
    public int deleteCommodityById(String commodityId);

    //根据条件查询商品信息
    public List<CommodityBean> findCommodityListByPage(@Param(value = "query") CommodityQuery commodityQuery);

    //根据商品ID查询商品属性集合
    public CommodityBean findCommodityAttrById(String commodityId);

    //根据商品ID查询商品信息
    public CommodityBean findCommodityById(String commodityId);

    //新增商品---分类关联信息
    public void addComClassifyRel(ComClassifyRelEntity comClassifyRelEntity);

    //根据商品ID删除商品对应的分类信息
    public int deleteClassifyRelByCommodityId(String commodityId);

    //根据商品ID修改商品---分类关联信息
    public void updateComClassifyRel(ComClassifyRelEntity comClassifyRelEntity);

    //根据分类ID查询商品分类信息
    public ComClassifyRelBean findComClassifyRelByClassifyId(String classifyId);

    //根据标签code查出所属标签的商品
    public List<CommodityBean> findCommodityListByLabelCode(String labelId);

}
