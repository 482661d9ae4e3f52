package org.solvera.components.ad.advert.service;

import java.util.List;

import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.ad.advert.bean.AdvertQuery;

/**
 * 
 * <p>Title: IAdvertService</p>
 * <p>Description:广告service</p>
 */
public interface IAdvertService {
	
	
	/**
	 * 功能描述：添加
	 * @param advert
	 * @return 
	 */
	public AdvertBean addAdvert(AdvertBean advert);
	
	/**
	 * 功能描述：更新数据 
	 * @param advert
	 * @return 
	 */
	public int updateAdvert(AdvertBean advert);
	
	/**
	 *
	 * 功能描述：删除数据
	 * @param entityIDs
	 * @return
	 */
	public int deleteAdvert(String[] entityIDs);
	
	/**
	 * 
	 * 功能描述：分页列表查询
	 * @param query
	 * @return 
	 */
	public List<AdvertBean> findAdvertList(AdvertQuery query);
	
	/**
	 * 功能描述：根据id查询数据
	 * @param entityID
	 * @return 
	 */
	public AdvertBean findAdvertById(String entityID);
	
}
