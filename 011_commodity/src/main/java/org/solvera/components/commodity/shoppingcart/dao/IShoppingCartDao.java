/*
 * Declares the MyBatis mapper for shopping cart rows: the insert and the update take a
 * ShoppingCartEntity, lookups return ShoppingCartBean or lists of them, and groups of ids are
 * passed as String arrays.
 */
package org.solvera.components.commodity.shoppingcart.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;
import org.solvera.components.commodity.shoppingcart.entity.ShoppingCartEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value ="org.solvera.components.commodity.shoppingcart.dao.IShoppingCartDao")
public interface IShoppingCartDao {

    public void addShoppingCart(ShoppingCartEntity shoppingCart);

    public int updateShoppingCart(ShoppingCartEntity shoppingCart);

    public int deleteShoppingCart(@Param(value = "ids") String[] ids);

    public ShoppingCartBean findShoppingCartById(@Param(value = "id") String id);

    public ShoppingCartBean findCartByCommodityIdOrUserId(@Param(value = "query") ShoppingCartQuery shoppingCartQuery);

    public List<ShoppingCartBean> findShoppingCartListByPage(@Param(value = "query") ShoppingCartQuery shoppingCartQuery);
    public List<ShoppingCartBean> findCreateOrderList(@Param(value = "ids") String[] ids);
}
