/*
 * Declares the MyBatis mapper for the favorite table. The service calls it to insert, update,
 * cancel, batch-delete and look up favorites. The int results are row counts.
 */
package org.solvera.components.commodity.favorite.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;
import org.solvera.components.commodity.favorite.entity.FavoriteEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.commodity.favorite.dao.IFavoriteDao")
public interface IFavoriteDao 
{
	public void addFavorite(FavoriteEntity favoriteEntity);

	public int updateFavorite(FavoriteEntity favoriteEntity);
	
	/**
	 * Both values are bound by name, so they can be used in the mapped SQL. The result is the
	 * number of rows changed, which is 0 when nothing matches.
	 */
	public int updateCancelFavorite(@Param(value="commodityId")String commodityId, @Param(value="favoriteUserId")String favoriteUserId);

	/**
	 * Removes all given ids in one statement, bound as ids.
	 */
	public int deleteFavorite(@Param(value="ids")String[] favoriteIds);

	public FavoriteBean findFavoriteById(@Param(value="id")String favoriteId);
	/**
	 * 根据商品id 和 用户id 查询来确认此商品是否收藏过
	 */
	public FavoriteBean findFavoriteByCommodityIdOrUserId(@Param(value="query")FavoriteQuery favoriteQuery);
	
	/**
	 * Returns an empty list, not null, when no rows match, as MyBatis does for list results.
	 */
	public List<FavoriteBean> findFavoriteListByPage(@Param(value="query")FavoriteQuery favoriteQuery);

}
