/*
 * Implements the shopping cart service by passing each call straight to one method of the MyBatis
 * cart DAO, with no checks of its own. Writes first turn the incoming bean into an entity through
 * toEntity, since the DAO only accepts entities. Reads hand back the DAO's beans and lists
 * unchanged.
 */
package org.solvera.components.commodity.shoppingcart.service.impl;

import java.util.List;

import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartBean;
import org.solvera.components.commodity.shoppingcart.bean.ShoppingCartQuery;
import org.solvera.components.commodity.shoppingcart.dao.IShoppingCartDao;
import org.solvera.components.commodity.shoppingcart.entity.ShoppingCartEntity;
import org.solvera.components.commodity.shoppingcart.service.IShoppingCartService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.commodity.shoppingcart.service.impl.ShoppingCartServiceImpl")
public class ShoppingCartServiceImpl implements IShoppingCartService {

    @Autowired
    @Qualifier(value = "org.solvera.components.commodity.shoppingcart.dao.IShoppingCartDao")
    private IShoppingCartDao shoppingCartDao;

    @Override
    public ShoppingCartBean addShoppingCart(ShoppingCartBean shoppingCart) {
        ShoppingCartEntity shoppingCartEntity=shoppingCart.toEntity();
        shoppingCartDao.addShoppingCart(shoppingCartEntity);
        // The returned bean is built from the same entity object handed to the insert, so it
        // reflects whatever that entity holds after the DAO call rather than the caller's original
        // bean.
        return new ShoppingCartBean(shoppingCartEntity);
    }

    @Override
    public int updateShoppingCart(ShoppingCartBean shoppingCart) {
        return shoppingCartDao.updateShoppingCart(shoppingCart.toEntity());
    }

    @Override
    public int deleteShoppingCart(String[] shoppingCartIds) {
        return shoppingCartDao.deleteShoppingCart(shoppingCartIds);
    }

    @Override
    public List<ShoppingCartBean> findShoppingCartList(ShoppingCartQuery shoppingCartQuery) {
        return shoppingCartDao.findShoppingCartListByPage(shoppingCartQuery);
    }

    @Override
    public ShoppingCartBean findShoppingCartById(String id) {
        return shoppingCartDao.findShoppingCartById(id);
    }

    @Override
    public List<ShoppingCartBean> findCreateOrderList(String[] ids) {
        return shoppingCartDao.findCreateOrderList(ids);
    }

    @Override
    public ShoppingCartBean findCartByCommodityIdOrUserId(ShoppingCartQuery shoppingCartQuery) {
        return shoppingCartDao.findCartByCommodityIdOrUserId(shoppingCartQuery);
    }
}
