/*
 * Wraps a favorite entity in a bean that also carries the related commodity, so the DAO can return
 * both in one object. Each favorite getter and setter reads or writes the wrapped entity directly,
 * and toEntity hands that same instance back. The service relies on this to insert the entity
 * without any copying.
 */
package org.solvera.components.commodity.favorite.bean;

import java.util.Date;

import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.favorite.entity.FavoriteEntity;

public class FavoriteBean
{
    /**
     * 包含的收藏实体
     */
    private FavoriteEntity favoriteEntity;
    /**
     * 描述：对应商品
     */
    private CommodityBean commodity = new CommodityBean();
    
    public CommodityBean getCommodity() {
		return commodity;
	}
	public void setCommodity(CommodityBean commodity) {
		this.commodity = commodity;
	}
	/**
	 * Returns the wrapped entity itself, not a copy. Changes made through this bean's setters
	 * after the call still show up in the returned entity, and the other way round.
	 */
	public FavoriteEntity toEntity(){
        return this.favoriteEntity;
    }
    /**
     * Starts with an empty entity so the setters can be called right away, which is how a new
     * favorite is filled in before addFavorite.
     */
    public FavoriteBean(){
        this.favoriteEntity = new FavoriteEntity();
    }

    /**
     * The bean keeps the given entity as is. If it is null, every favorite getter and setter
     * throws NullPointerException, while getCommodity still works.
     */
    public FavoriteBean(FavoriteEntity favoriteEntity){
        this.favoriteEntity = favoriteEntity;
    }

    public String getFavoriteId()
    {
        return this.favoriteEntity.getFavoriteId();
    }
    public void setFavoriteId(String favoriteId)
    {
        this.favoriteEntity.setFavoriteId(favoriteId);
    }
    public String getFavoriteUserId()
    {
        return this.favoriteEntity.getFavoriteUserId();
    }
    public void setFavoriteUserId(String favoriteUserId)
    {
        this.favoriteEntity.setFavoriteUserId(favoriteUserId);
    }
    public Date getFavoriteTime()
    {
        return this.favoriteEntity.getFavoriteTime();
    }
    public void setFavoriteTime(Date favoriteTime)
    {
        this.favoriteEntity.setFavoriteTime(favoriteTime);
    }
    public String getCommodityId()
    {
        return this.favoriteEntity.getCommodityId();
    }
    public void setCommodityId(String commodityId)
    {
        this.favoriteEntity.setCommodityId(commodityId);
    }
}
