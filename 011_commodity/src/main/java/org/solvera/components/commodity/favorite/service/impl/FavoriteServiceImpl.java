/*
 * Coordinates the favorite DAO with the commodity DAO. Adding, cancelling or deleting a favorite
 * also updates the commodity's mark or unmark time first. Lookups and plain updates pass straight
 * through to the favorite DAO.
 */
package org.solvera.components.commodity.favorite.service.impl;

import java.util.List;

import org.solvera.components.commodity.commodity.dao.ICommodityDao;
import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;
import org.solvera.components.commodity.favorite.dao.IFavoriteDao;
import org.solvera.components.commodity.favorite.entity.FavoriteEntity;
import org.solvera.components.commodity.favorite.service.IFavoriteService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.commodity.favorite.service.impl.FavoriteServiceImpl")
public class FavoriteServiceImpl implements IFavoriteService
{
	
	@Autowired
	@Qualifier(value = "org.solvera.components.commodity.favorite.dao.IFavoriteDao")
	private IFavoriteDao favoriteDao;
	
	@Autowired
	@Qualifier(value = "org.solvera.components.commodity.commodity.dao.ICommodityDao")
	private ICommodityDao commodityDao;	
	
	/**
	 * The commodity's mark time is updated before the insert runs. If the insert then fails, that
	 * update has still been made, unless a transaction wraps both calls.
	 */
	@Override
	public FavoriteBean addFavorite(FavoriteBean favorite)
	{
		//更新商品表的最后被收藏时间
		commodityDao.updateCommodityMarkTime(favorite.getCommodityId());
		FavoriteEntity favoriteEntity = favorite.toEntity();
		favoriteDao.addFavorite(favoriteEntity);
		// The returned bean holds the same entity instance, but it has a fresh, empty
		// CommodityBean, not the commodity of the input bean.
		return new FavoriteBean(favoriteEntity);
	}

	@Override
	public int updateFavorite(FavoriteBean favorite)
	{	
		return favoriteDao.updateFavorite(favorite.toEntity());
	}

	@Override
	public int deleteFavorite(String[] favoriteIds) {
		// Each id is looked up before the delete, because the commodity id cannot be found once
		// the row is gone. A null array throws NullPointerException here. Duplicate ids unmark the
		// same commodity twice.
		for (String favoriteId : favoriteIds) {
			FavoriteBean favorite = favoriteDao.findFavoriteById(favoriteId);
			// An unknown id only skips the unmark step. It is still passed to the batch delete
			// below.
			if (favorite == null) {
				continue;
			}
			//跟新商品最后被收藏时间
			commodityDao.updateCommodityUnMarkTime(favorite.getCommodityId());
		}
		// Returns the count from the one batch delete. For example, ids {a, b} where only a exists
		// gives 1.
		return favoriteDao.deleteFavorite(favoriteIds);
	}

	@Override
	public List<FavoriteBean> findFavoriteList(FavoriteQuery favoriteQuery) {
		return favoriteDao.findFavoriteListByPage(favoriteQuery);
	}
	
	
	@Override
	public FavoriteBean findFavoriteById(String favoriteId) {
		return favoriteDao.findFavoriteById(favoriteId);
	}

	@Override
	public FavoriteBean findFavoriteByCommodityIdOrUserId(FavoriteQuery favoriteQuery) {
		return favoriteDao.findFavoriteByCommodityIdOrUserId(favoriteQuery);
	}

	/**
	 * The commodity's unmark time is updated even when no favorite matches, so it runs even if the
	 * count returned is 0.
	 */
	@Override
	public int updateCancelFavorite(String commodityId, String favoriteUserId) {
		//更新商品最后被收藏时间
		commodityDao.updateCommodityUnMarkTime(commodityId);
		return favoriteDao.updateCancelFavorite(commodityId, favoriteUserId);
	}

}
