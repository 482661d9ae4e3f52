/*
 * Defines uncached reads of base data from storage by all rows, type code or data code.
 */
package org.solvera.components.basedata.service;

import java.util.List;

import org.solvera.components.basedata.bean.BaseData;

public interface IBaseDataService {
    public List<BaseData> findBaseDataList();

    public List<BaseData> findBaseDataListByTypeCode(String typeCode);

    public BaseData getBaseData(String dataCode);
}
