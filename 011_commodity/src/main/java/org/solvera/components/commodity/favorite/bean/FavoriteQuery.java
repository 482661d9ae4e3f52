/*
 * Holds the filter values for favorite lookups, and is passed whole to the DAO under the parameter
 * name query. Paging comes from the Query base class.
 */
package org.solvera.components.commodity.favorite.bean;

import org.solvera.core.service.Query;

public class FavoriteQuery extends Query<FavoriteBean>
{
    /**
     * This one lacks the query prefix that the other two filters use. Callers must set it through
     * setFavoriteId.
     */
    private String favoriteId;
    /**
     * Set this together with queryCommodityId to check whether one user has already favorited one
     * commodity.
     */
    private String queryFavoriteUserId;
    private String queryCommodityId;
    public String getQueryFavoriteUserId() {
        return queryFavoriteUserId;
    }
    public void setQueryFavoriteUserId(String queryFavoriteUserId) {
        this.queryFavoriteUserId = queryFavoriteUserId;
    }
    public String getFavoriteId() {
        return favoriteId;
    }
    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }
    public String getQueryCommodityId() {
        return queryCommodityId;
    }
    public void setQueryCommodityId(String queryCommodityId) {
        this.queryCommodityId = queryCommodityId;
    }
}
