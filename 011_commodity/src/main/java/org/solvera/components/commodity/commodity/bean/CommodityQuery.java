/*
 * Carries the filter and sort criteria for listing commodities, with CommodityBean as the type
 * argument of Query. CommodityServiceImpl.findCommodityList passes an instance unchanged to
 * ICommodityDao.findCommodityListByPage. That method binds it under the name query, so mapper
 * statements read these properties as query.commodityId, query.queryCommodityName and so on. Each
 * field is an independent mutable property, and no setter validates or derives another.
 */
package org.solvera.components.commodity.commodity.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.service.Query;

public class CommodityQuery extends Query<CommodityBean> {
	
	//商品ID
	private String commodityId;
	//商品IDs
	private String[] commodityIds;
	//商品所属的分类的ID
	private String queryClassifyId;
	//商品名称
	private String queryCommodityName;
	//商品状态
	private Integer queryCommodityState;
	//是否新品|热销
	private Integer newHot;
	//查询商品最小价格
	private Double queryCommodityMinPrice;
	//查询商品最大价格
	private Double queryCommodityMaxPrice;
	//查询商品属性列表
	private List<ComAttrBean> queryCommodityAttr = new ArrayList<ComAttrBean>();
	//查询商品属性集合
	private String queryCommodityAttrStr;
	//查询商品属性集合中属性的数量
	private Integer queryCommodityAttrStrCount;
	//商品价格排序字段
	private Integer commodityPriceSort;
	
	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public String getQueryClassifyId() {
		return queryClassifyId;
	}
	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}
	/**
	 * The minimum and maximum price bounds are separate nullable values, and their order is not
	 * checked here.
	 */
	public Double getQueryCommodityMinPrice() {
		return queryCommodityMinPrice;
	}
	public void setQueryCommodityMinPrice(Double queryCommodityMinPrice) {
		this.queryCommodityMinPrice = queryCommodityMinPrice;
	}
	public Double getQueryCommodityMaxPrice() {
		return queryCommodityMaxPrice;
	}
	public void setQueryCommodityMaxPrice(Double queryCommodityMaxPrice) {
		this.queryCommodityMaxPrice = queryCommodityMaxPrice;
	}
	/**
	 * Returns the field itself rather than a copy, so attributes added to the returned list become
	 * part of this query. The list starts empty, so it is only null if a caller sets null.
	 */
	public List<ComAttrBean> getQueryCommodityAttr() {
		return queryCommodityAttr;
	}
	public void setQueryCommodityAttr(List<ComAttrBean> queryCommodityAttr) {
		this.queryCommodityAttr = queryCommodityAttr;
	}
	public String getQueryCommodityName() {
		return queryCommodityName;
	}
	public void setQueryCommodityName(String queryCommodityName) {
		this.queryCommodityName = queryCommodityName;
	}
	public Integer getQueryCommodityState() {
		return queryCommodityState;
	}
	public void setQueryCommodityState(Integer queryCommodityState) {
		this.queryCommodityState = queryCommodityState;
	}
	public Integer getNewHot() {
		return newHot;
	}
	public void setNewHot(Integer newHot) {
		this.newHot = newHot;
	}
	public String getQueryCommodityAttrStr() {
		return queryCommodityAttrStr;
	}
	public void setQueryCommodityAttrStr(String queryCommodityAttrStr) {
		this.queryCommodityAttrStr = queryCommodityAttrStr;
	}
	/**
	 * Returns the stored array reference, so changing its elements changes this query.
	 */
	public String[] getCommodityIds() {
		return commodityIds;
	}
	public void setCommodityIds(String[] commodityIds) {
		this.commodityIds = commodityIds;
	}
	public Integer getQueryCommodityAttrStrCount() {
		return queryCommodityAttrStrCount;
	}
	/**
	 * The count is set independently of queryCommodityAttrStr and is not computed from the string,
	 * so callers must keep the two consistent.
	 */
	public void setQueryCommodityAttrStrCount(Integer queryCommodityAttrStrCount) {
		this.queryCommodityAttrStrCount = queryCommodityAttrStrCount;
	}
	public Integer getCommodityPriceSort() {
		return commodityPriceSort;
	}
	public void setCommodityPriceSort(Integer commodityPriceSort) {
		this.commodityPriceSort = commodityPriceSort;
	}
	

}
