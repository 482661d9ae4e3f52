/*
 * Passes base data queries straight to the MyBatis DAO without caching, and the cache service
 * calls it to load all rows.
 */
package org.solvera.components.basedata.service.impl;

import java.util.List;

import org.solvera.components.basedata.bean.BaseData;
import org.solvera.components.basedata.dao.IBaseDataDao;
import org.solvera.components.basedata.service.IBaseDataService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.basedata.service.impl.BaseDataServiceImpl")
public class BaseDataServiceImpl implements IBaseDataService {

    @Autowired
    @Qualifier("org.solvera.components.basedata.dao.IBaseDataDao")
    private IBaseDataDao baseDataDao;

    @Override
    public List<BaseData> findBaseDataList() {
        // Returns whatever the DAO gives, including null or an empty list, which the cache build
        // treats as nothing to store.
        return baseDataDao.findBaseDataList();
    }

    @Override
    public List<BaseData> findBaseDataListByTypeCode(String typeCode) {
        return baseDataDao.findBaseDataListByTypeCode(typeCode);
    }

    @Override
    public BaseData getBaseData(String data_code) {
        List<BaseData> baseDataList = baseDataDao.getBaseData(data_code);
        // When several rows share the data code, only the first row the query returns is used, and
        // an empty or null list gives null.
        if (baseDataList != null && baseDataList.size() != 0)
            return baseDataList.get(0);
        else
            return null;
    }
}
