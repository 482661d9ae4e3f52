/*
 * Contract for the advert cache: rebuild the map from position code to adverts, drop it, or read
 * the adverts for one code.
 */
package org.solvera.components.ad.adcache;

import java.util.List;
import java.util.Map;

import org.solvera.components.ad.advert.bean.AdvertBean;

public interface IAdCacheService {
	/**
	 * 重建缓存
	 * @return
	 */
	public Map<String,List<AdvertBean>> buildCache();
	
	/**
	 * 清除缓存
	 */
	public void clearCache();
	
	/**
	 * 根据code获取广告集合
	 * @param code
	 * @return
	 */
	public List<AdvertBean> getPositionAdvertList(String code);
}
