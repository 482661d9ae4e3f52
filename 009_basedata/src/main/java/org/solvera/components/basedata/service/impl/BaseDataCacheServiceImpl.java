/*
 * Loads every base data row once through the base data service and stores two maps in the shared
 * cache: rows grouped into lists by type code, and each row keyed by its data code. The readers
 * fetch a map from the cache on every call, so they return null until a build has stored it.
 * Rebuilding removes both keys before loading again, so a load that finds no rows leaves the cache
 * with neither map.
 */
package org.solvera.components.basedata.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.basedata.BaseDataConstants;
import org.solvera.components.basedata.bean.BaseData;
import org.solvera.components.basedata.service.IBaseDataCacheService;
import org.solvera.components.basedata.service.IBaseDataService;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.basedata.service.impl.BaseDataCacheServiceImpl")
public class BaseDataCacheServiceImpl implements IBaseDataCacheService {

    @Autowired
    @Qualifier("org.solvera.components.basedata.service.impl.BaseDataServiceImpl")
    private IBaseDataService baseDataService;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache cache;

    public void createBaseDataCache() {
        buildBaseDataCache();
    }

    public void rebuildBaseDataCache() {
        cache.remove(BaseDataConstants.BASE_DATA_CACHE_KEY);
        cache.remove(BaseDataConstants.BASE_DATA_DATA_CACHE_KEY);
        createBaseDataCache();
    }

    public Map<String, List<BaseData>> getBaseDataCacheMap() {
        // Returns null when no build has stored the map, and the unchecked cast assumes the value
        // was put there by buildBaseDataCache.
        return (Map<String, List<BaseData>>) cache.get(BaseDataConstants.BASE_DATA_CACHE_KEY);
    }

    public List<BaseData> getBaseDataCacheList(String type_code) {
        Map<String, List<BaseData>> baseDataMap = (Map<String, List<BaseData>>) cache.get(BaseDataConstants.BASE_DATA_CACHE_KEY);
        if (baseDataMap != null) {
            return baseDataMap.get(type_code);
        }
        return null;
    }

    private void buildBaseDataCache() {
        List<BaseData> baseDataList = baseDataService.findBaseDataList();
        // An empty or null result stores nothing, so maps from an earlier build stay in place
        // unless rebuildBaseDataCache removed them first.
        if (baseDataList == null || baseDataList.size() == 0) {
            return;
        }
        Map<String, List<BaseData>> baseDataCacheMap = new HashMap<>();
        Map<String, BaseData> baseDataDataMap = new HashMap<>();
        for (BaseData baseData : baseDataList) {
            buildBaseDataItem(baseDataCacheMap, baseData);
            // When two rows share a data code, the later row in list order wins here, but both
            // rows still appear in their type list.
            baseDataDataMap.put(baseData.getData_code(), baseData);
        }
        cache.put(BaseDataConstants.BASE_DATA_CACHE_KEY, baseDataCacheMap);
        cache.put(BaseDataConstants.BASE_DATA_DATA_CACHE_KEY, baseDataDataMap);
    }

    private void buildBaseDataItem(Map<String, List<BaseData>> baseDataCacheMap, BaseData baseData) {
        String type_code = baseData.getType_code();
        List<BaseData> baseDataList = null;
        // Starts a new list for the first row of a type, and rows keep the order of the loaded
        // list; for example, types A, B, A give A mapped to the first and third rows.
        if (!baseDataCacheMap.containsKey(type_code))
            baseDataList = new ArrayList<BaseData>();
        else
            baseDataList = baseDataCacheMap.get(type_code);
        baseDataList.add(baseData);
        baseDataCacheMap.put(type_code, baseDataList);
    }

    @Override
    public BaseData getBaseData(String data_code) {
        Map<String, BaseData> baseDataMap = (Map<String, BaseData>) cache.get(BaseDataConstants.BASE_DATA_DATA_CACHE_KEY);
        if (baseDataMap == null) {
            return null;
        }
        return baseDataMap.get(data_code);
    }
}
