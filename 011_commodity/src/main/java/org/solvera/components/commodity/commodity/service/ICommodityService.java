package org.solvera.components.commodity.commodity.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.commodity.commodity.bean.ComClassifyRelBean;
import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;

/**
 * Commodity operations. On add, an id is generated when the bean has none. Updates replace all
 * attributes and parameters with the given lists. updatePublishResByCommodity reads the keys
 * "commodityId", "commodityNum" and "userId" from each map. It notifies listeners once with the
 * whole list.
 */
public interface ICommodityService {

	/**
	 * 保存商品Service方法
	 * @param commodity 商品信息
	 * @throws Exception
	 */
	public void addCommodity(CommodityBean commodity) throws Exception;

	/**
	 * 更新商品 包括商品信息,属性,参数
	 * @param commodity 商品信息
	 * @throws Exception
	 */
	public void updateCommodity(CommodityBean commodity) throws Exception;



	/**
	 * 根据商品ID更新商品图片排序及商品描述
	 * @param commodity 商品信息
	 * @throws Exception
	 */
	public void updateCommodityByInfo(CommodityBean commodity) throws Exception ;

	/**
	 *根据条件查询商品集合信息
	 * @param commodityQuery 查询条件
	 * @return 返回商品集合信息
	 */
	public List<CommodityBean> findCommodityList(CommodityQuery commodityQuery);

	/**
	 * 根据商品id查询商品属性,分类信息集合
	 * @param commodityId 商品ID
	 * @return 返回查询到的商品
	 */
	public CommodityBean findCommodityAttrById(String commodityId);

	/**
	 * 根据商品ID查询商品信息
	 * @param commodityId 商品ID
	 * @return 返回查询到的商品
	 */
	public CommodityBean findCommodityById(String commodityId);

	/**
	 * 根据传入的商品信息更新商品
	 * @param commodity  商品信息
	 */
	public void updatePublish(CommodityBean commodity);

	/**
	 * 根据商品ID删除商品
	 * @param commodity 商品信息
	 */
	public void deleteIs(CommodityBean commodity);

	/**
	 * 根据分类ID查询商品分类信息
	 * @param classifyId  分类ID
	 */
	public ComClassifyRelBean findComClassifyRelByClassifyId(String classifyId);

	/**
	 * 保存商品与资源的映射关系
	 * @param comResRel  商品与资源映射信息
	 */
	public void addComResRel(ComResRelBean comResRel);

	/**
	 * 根据商品ID查询商品与资源的关联信息
	 * @param commodityId  商品ID
	 */
	public List<ComResRelBean> findComResRelListByCommodityId(String commodityId);

	/**
	 * 根据商品ID修改商品最后一次购买时间
	 * @param commodityId  商品ID
	 */
	public void updateCommodityBuyTime(String commodityId);

	/**
	 * 根据商品ID修改商品最后一次标记时间
	 * @param commodityId  商品ID
	 */
	public void updateCommodityMarkTime(String commodityId);

	/**
	 * 根据商品ID修改商品最后一次取消标记时间
	 * @param commodityId  商品ID
	 */
	public void updateCommodityUnMarkTime(String commodityId);

	/**
	 * 根据标签code查出所属标签的商品
	 * @param labelCode  标签code
	 */
	public List<CommodityBean> findCommodityListByLabelCode(String labelCode);

	/**
	 * 根据商品ID修改商品轮播图
	 * @param commodity  商品信息
	 */
	public int updateCommodityAttaById(CommodityBean commodity);

	/**
	 * 根据商品ID修改商品基本信息
	 * @param commodity  商品信息
	 */
	public void updateCommodityBasic(CommodityBean commodity) throws Exception;

	/**
	 * 更新所购商品的最后购买时间，并将商品与资源信息通知给监听者
	 * @param commodityList  商品信息集合(commodityId, commodityNum, userId)
	 */
	public void updatePublishResByCommodity(List<Map<String, String>> commodityList);
}
