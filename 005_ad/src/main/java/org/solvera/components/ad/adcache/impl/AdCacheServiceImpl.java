/*
 * Keeps one map from ad-position code to its adverts under a single cache key.
 * getPositionAdvertList reads that entry and, when it is absent, calls buildCache, which loads the
 * positions and the active adverts and groups the adverts by position id. The map is stored only
 * when both lists are non-empty; otherwise the entry is removed and an empty map is returned.
 * clearCache removes the entry so the next lookup rebuilds it.
 */
package org.solvera.components.ad.adcache.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.ad.adcache.IAdCacheService;
import org.solvera.components.ad.adposition.bean.AdPositionBean;
import org.solvera.components.ad.adposition.bean.AdPositionQuery;
import org.solvera.components.ad.adposition.service.IAdPositionService;
import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.ad.advert.bean.AdvertQuery;
import org.solvera.components.ad.advert.service.IAdvertService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.ad.adcache.impl.AdCacheServiceImpl")
public class AdCacheServiceImpl implements IAdCacheService{
	/**缓存key*/
	private static final String AD_CACHE_KEY = "$_AD_CACHE_KEY_$";
	@Autowired
	@Qualifier("org.solvera.components.ad.adposition.service.impl.AdPositionServiceImpl")
	private IAdPositionService positionService;
	@Autowired
	@Qualifier("org.solvera.components.ad.advert.service.impl.AdvertServiceImpl")
	private IAdvertService advertService;
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache cache;
	
	public Map<String,List<AdvertBean>> buildCache(){
		AdPositionQuery positionQuery = new AdPositionQuery();
		positionQuery.setPageSize(-1);
		List<AdPositionBean> positionList = positionService.findAdPositionList(positionQuery);
		if(PropertyUtil.objectNotEmpty(positionList)){
			AdvertQuery adQuery = new AdvertQuery();
			// The advert query is narrowed with an active flag of 1, so adverts outside that flag
			// never reach the cache.
			adQuery.setQueryIsActive(1);
			adQuery.setPageSize(-1);
			List<AdvertBean> advertList = advertService.findAdvertList(adQuery);
			if(PropertyUtil.objectNotEmpty(advertList)){
				return buildCache(positionList,advertList);
			}
		}
		// This empty map is not stored, so while no positions or adverts exist every lookup
		// repeats both queries. The old entry is dropped, or the last active advert would stay cached.
		clearCache();
		return new HashMap<String,List<AdvertBean>>();
	}
	
	/**
	 * 开始构建缓存
	 * @param positionList 广告位集合
	 * @param advertList 广告集合
	 * @return
	 */
	private Map<String,List<AdvertBean>> buildCache(List<AdPositionBean> positionList,List<AdvertBean> advertList){
		clearCache();
		Map<String,List<AdvertBean>> adCacheMap = new HashMap<String,List<AdvertBean>>();
		// Every position gets an entry even when it has no adverts, so a known code yields an
		// empty list while an unknown code yields null. The nested scan makes positions × adverts
		// comparisons, e.g. 10 positions and 200 adverts give 2000.
		for(AdPositionBean position:positionList){//遍历广告位
			String adPositionId = position.getAdPositionId();
			List<AdvertBean> list = new ArrayList<AdvertBean>();
			for(AdvertBean advertBean:advertList){//查找对应的广告
				// The position id is the receiver of equals, so every position needs a non-null
				// id; adverts with no position id simply match no entry.
				if(adPositionId.equals(advertBean.getAdPositionId())){
					list.add(advertBean);
				}
			}
			// Keyed by code rather than id, so when two positions share a code only the later
			// one's list remains.
			adCacheMap.put(position.getCode(), list);
		}
		cache.put(AD_CACHE_KEY, adCacheMap);
		return adCacheMap;
	}
	
	public void clearCache(){
		cache.remove(AD_CACHE_KEY);
	}

	@Override
	public List<AdvertBean> getPositionAdvertList(String code) {
		Map<String,List<AdvertBean>> adCacheMap= (Map<String,List<AdvertBean>>)cache.get(AD_CACHE_KEY);
		// A missing entry triggers a full rebuild in the calling thread, and the freshly returned
		// map is read directly instead of reading the cache again.
		if(adCacheMap==null){
			Map<String,List<AdvertBean>> rebuiltCacheMap = buildCache();
			return rebuiltCacheMap.get(code);
		}
		return adCacheMap.get(code);
	}
}
