/*
 * Declares the MyBatis queries that read base data rows, either all of them or those filtered by
 * type or data code.
 */
package org.solvera.components.basedata.dao;

import java.util.List;

import org.solvera.components.basedata.bean.BaseData;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.basedata.dao.IBaseDataDao")
public interface IBaseDataDao {
    public List<BaseData> findBaseDataList();

    public List<BaseData> findBaseDataListByTypeCode(String typeCode);

    /**
     * Returns a list, and the service keeps only its first element.
     */
    public List<BaseData> getBaseData(String data_code);
}
