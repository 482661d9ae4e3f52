package org.solvera.components.datum.unit.service;

import java.util.List;

import org.solvera.components.datum.unit.extension.DatumUnitQuery;
import org.solvera.components.datum.unit.extension.DatumUnitResult;

/**
 * Resource unit operations. deleteDatumUnit takes ids and reloads each unit. deleteUnit works from
 * an already loaded unit. Both remove the single attachment of a type 2 unit or the attachment
 * group of a type 3 unit.
 */
public interface IDatumUnitService {

    /**
     * 功能描述： 新增一条资源单元
     * @param datumUnit
     */
    
    public DatumUnitResult addDatumUnit (DatumUnitResult datumUnit);

    /**
     * 功能描述：修改一条资源单元
     * @param datumUnit
     */

    public int updateDatumUnit (DatumUnitResult datumUnit);

    /**
     * 功能描述：删除资源单元信息
     * @param datumUnitIds
     */

    public int deleteDatumUnit (String[] datumUnitIds);
    
    /**
     * 删除资源
     * @param datumUnit
     * @return
     */
    public int deleteUnit (DatumUnitResult datumUnit);
    
    /**
     * 功能描述：根据ID,查询单条信息
     * @param datumUnitId
     * @return
     */

    public DatumUnitResult findDatumUnitById (String datumUnitId);
    
    /**
     * 根据附件id查询单条资源信息
     * @param attachmentId
     * @return
     */
    public DatumUnitResult findDatumUnitByAttId (String attachmentId);
    
    /**
     * 根据教育资源id查所有资源信息
     * @param datumId
     * @return
     */
    public List<DatumUnitResult> findDatumUnitByDatumId (String datumId);
    
    /**
     * 功能描述：列表查询
     * @param datumUnitQuery
     * @return
     */
    
    public List<DatumUnitResult> findDatumUnitList(DatumUnitQuery datumUnitQuery);

}
