/*
 * Holds the filter values for shopping cart lookups: a cart id, a buyer and a commodity. Paging
 * comes from the Query base class.
 */
package org.solvera.components.commodity.shoppingcart.bean;

import org.solvera.core.service.Query;

public class ShoppingCartQuery extends Query<ShoppingCartBean>
{
    /**
     * This one lacks the query prefix that the other two filters use. Callers must set it through
     * setShoppingCartId.
     */
    private String shoppingCartId;
    /**
     * Set this together with queryCommodityId to find one buyer's cart line for one commodity.
     */
    private String queryBuyUserId;
    private String queryCommodityId;

    public String getQueryBuyUserId() {
		return queryBuyUserId;
	}
	public void setQueryBuyUserId(String queryBuyUserId) {
		this.queryBuyUserId = queryBuyUserId;
	}
	public String getShoppingCartId() {
        return shoppingCartId;
    }
    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }
    public String getQueryCommodityId() {
        return queryCommodityId;
    }
    public void setQueryCommodityId(String queryCommodityId) {
        this.queryCommodityId = queryCommodityId;
    }
}
