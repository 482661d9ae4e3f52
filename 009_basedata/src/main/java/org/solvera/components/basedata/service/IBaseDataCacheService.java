/*
 * Defines access to the in-memory base data cache: building or rebuilding it, and reading entries
 * grouped by type code or looked up by data code.
 */
package org.solvera.components.basedata.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.basedata.bean.BaseData;

public interface IBaseDataCacheService {
    public void createBaseDataCache();

    public void rebuildBaseDataCache();

    public Map<String, List<BaseData>> getBaseDataCacheMap();

    public List<BaseData> getBaseDataCacheList(String type_code);

    public BaseData getBaseData(String data_code);
}
