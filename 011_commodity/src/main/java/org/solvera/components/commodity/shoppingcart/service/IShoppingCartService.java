package org.solvera.components.commodity.shoppingcart.service;

import java.util.List;

import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;

/**
 * Cart operations for the commodity component. Update and delete return row counts from the
 * mapper. Lookups return beans directly. The single-result query takes a whole query object, and
 * which fields it matches on is decided by the mapper SQL.
 */
public interface IShoppingCartService {
    /**
     * </p>根据相关参数增加一个购物车信息</p>
     * @param shoppingCartBean
     * @return
     */
    public ShoppingCartBean addShoppingCart(ShoppingCartBean shoppingCartBean);

    /**
     * </p>根据相关信息修改一个购物车信息</p>
     * @param shoppingCartBean
     * @return
     */
    public int updateShoppingCart(ShoppingCartBean shoppingCartBean);

    /**
     * </p>根据购物车id集合删除购物车信息</p>
     * @param ids
     * @return
     */
    public int deleteShoppingCart(String[] ids);

    /**
     * 根据查询条件，分页查询购物车信息列表
     * @param shoppingCartQuery
     * @return
     */
    public List<ShoppingCartBean> findShoppingCartList(ShoppingCartQuery shoppingCartQuery);

    /**
     * 根据购物车id，查询购物车信息
     * @param id
     * @return
     */

    public ShoppingCartBean findShoppingCartById(String id);

    /**
     * 根据购物车id集合，查询购物车信息集合，用于创建订单
     * @param ids
     * @return
     */
    public List<ShoppingCartBean> findCreateOrderList(String[] ids);

    /**
     * 根据查询条件，查询购物车信息
     * @param shoppingCartQuery
     * @return
     */
    public  ShoppingCartBean findCartByCommodityIdOrUserId(ShoppingCartQuery shoppingCartQuery);
}
