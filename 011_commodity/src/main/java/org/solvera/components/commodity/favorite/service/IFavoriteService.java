/*
 * Service contract for favorites. It mirrors the DAO, but the implementation also keeps the
 * commodity's favorite time up to date.
 */
package org.solvera.components.commodity.favorite.service;

import java.util.List;

import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;

public interface IFavoriteService
{
    
	/**
	 * Returns a new bean that wraps the same entity that was inserted.
	 */
	public FavoriteBean addFavorite(FavoriteBean favoriteBean);

	public int updateFavorite(FavoriteBean favoriteBean);

	public int updateCancelFavorite(String commodityId, String favoriteUserId);
	
	/**
	 * Returns the number of rows deleted.
	 */
	public int deleteFavorite(String[] favoriteIds);

	public FavoriteBean findFavoriteById(String favoriteId);
	
	public FavoriteBean findFavoriteByCommodityIdOrUserId(FavoriteQuery favoriteQuery);
	
	public List<FavoriteBean> findFavoriteList(FavoriteQuery favoriteQuery);
}
