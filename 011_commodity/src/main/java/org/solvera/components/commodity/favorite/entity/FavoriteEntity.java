/*
 * Plain persistent record of one favorite: its id, the user who made it, the time it was made, and
 * the commodity.
 */
package org.solvera.components.commodity.favorite.entity;

import java.util.Date;

/**
 * Every field starts as null. Nothing here fills in the id or the time, so callers or the mapper
 * must do it.
 */
public class FavoriteEntity
{
    /**
     * 描述：标识
     */
    private  String favoriteId;
    /**
     * 描述：收藏用户
     */
    private  String favoriteUserId;
    /**
     * 描述：收藏时间
     */
    private  Date favoriteTime;
    /**
     * 描述：收藏商品
     */
    private  String commodityId;
    
    public String getFavoriteId() {
        return favoriteId;
    }
    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }
    public String getFavoriteUserId() {
        return favoriteUserId;
    }
    public void setFavoriteUserId(String favoriteUserId) {
        this.favoriteUserId = favoriteUserId;
    }
    public Date getFavoriteTime() {
        return favoriteTime;
    }
    public void setFavoriteTime(Date favoriteTime) {
        this.favoriteTime = favoriteTime;
    }
    public String getCommodityId() {
        return commodityId;
    }
    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
