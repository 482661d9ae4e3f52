package org.solvera.components.ad.advert.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.ad.advert.bean.AdvertQuery;
import org.solvera.components.ad.advert.entity.AdvertEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 
 * <p>Title: IAdvertDao</p>
 * <p>Description:广告Dao</p>
 */
@MybatisRepository("org.solvera.components.ad.advert.dao.IAdvertDao")
public interface IAdvertDao {

	/**
	 * 功能描述：添加
	 * @param advertEntity
	 */
	public void addAdvert(AdvertEntity advertEntity);
	
	/**
	 * 功能描述：更新数据 
	 * @param advertEntity
	 */
	public int updateAdvert(AdvertEntity advertEntity);
	
	/**
	 * 
	 * 功能描述：删除数据
	 * @param entityIDs
	 * @return 
	 */
	public int deleteAdvert(@Param("ids") String[] entityIDs);
	
	/**
	 * 
	 * 功能描述：根据id查询数据
	 * @param queryAdId
	 * @return 
	 */
	public AdvertBean findAdvertById(@Param("id") String queryAdId);
	
	/**
	 * 
	 * 功能描述：分页列表查询
	 * @param query
	 * @return 
	 */
	public List<AdvertBean> findAdvertListByPage(@Param("query") AdvertQuery query);

}
