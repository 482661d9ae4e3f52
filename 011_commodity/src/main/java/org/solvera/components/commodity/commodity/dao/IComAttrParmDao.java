/*
 * Declares the mapper operations for a commodity's attribute rows and parameter rows.
 * CommodityServiceImpl deletes every row for a commodity ID and then inserts the submitted set.
 * The delete methods return an int row count.
 */
package org.solvera.components.commodity.commodity.dao;

import org.solvera.components.commodity.commodity.entity.ComAttrEntity;
import org.solvera.components.commodity.commodity.entity.ComParmEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value="org.solvera.components.commodity.commodity.dao.IComAttrParmDao")
public interface IComAttrParmDao {
	//新增商品属性
	public void addComAttr(ComAttrEntity comAttrEntity);
	//修改商品属性
	public void updateComAttr(ComAttrEntity comAttrEntity);
	//根据商品ID删除商品属性信息
	public int deleteComAttrByCommodityId(String commodityId);
	
	//新增商品参数
	public void addComParm(ComParmEntity comParmEntity);
	//修改商品参数
	public void updateComParm(ComParmEntity comParmEntity);
	//根据商品ID删除商品参数信息
	public int deleteComParmByCommodityId(String commodityId);
}
