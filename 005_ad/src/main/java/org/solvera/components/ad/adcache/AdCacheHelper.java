/*
 * Static entry point that fetches the cache service bean by its registered name and returns that
 * service's advert list for one position code.
 */
package org.solvera.components.ad.adcache;

import java.util.List;

import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.utils.SpringBeanUtils;

public class AdCacheHelper {
	public static List<AdvertBean> getPositionAdvertList(String positionCode){
		IAdCacheService cacheService = (IAdCacheService)SpringBeanUtils.getBean("org.solvera.components.ad.adcache.impl.AdCacheServiceImpl");
		return cacheService.getPositionAdvertList(positionCode);
	}
}
