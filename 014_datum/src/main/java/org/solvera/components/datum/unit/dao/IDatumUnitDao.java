/*
 * Declares the MyBatis persistence calls for datum units: insert, update, bulk delete by id array,
 * single lookups by unit id or attachment id, list lookups by parent or education resource id, and
 * a paged query. The @Param names are what the mapper statements bind to, so renaming one means
 * changing the mapping too.
 */
package org.solvera.components.datum.unit.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.datum.unit.extension.DatumUnitQuery;
import org.solvera.components.datum.unit.extension.DatumUnitResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The service injects this mapper by this exact name.
 */
@MybatisRepository("org.solvera.components.datum.unit.dao.IDatumUnitDao")
public interface IDatumUnitDao {


    /**
     * 功能描述：新增一条资源单元
     */
    public void addDatumUnit (DatumUnitResult datumUnit);

    /**
     * 功能描述：修改一条资源单元(包括名称等)
     * @param datumUnit
     */
    public int updateDatumUnit (DatumUnitResult datumUnit);

    /**
     * 功能描述：删除资源单元信息
     * @param datumUnitIds
     */
    public int deleteDatumUnit (@Param("ids") String[] datumUnitIds);

    /**
     * 功能描述：根据ID,查询单条信息
     * @param id
     * @return
     */
    public DatumUnitResult findDatumUnitById(@Param("id") String id);

    /**
     * 根据附件id查询单条资源信息
     * @param attachmentId
     * @return
     */
    public DatumUnitResult findDatumUnitByAttId(@Param("attachmentId") String attachmentId);

    /**
     * 根据父id查找子资源
     * @param parentId
     * @return
     */
    public List<DatumUnitResult> findDatumUnitByParentId(@Param("parentId") String parentId);

    /**
     * 根据教育资源id查所有资源信息
     * @param datumId
     * @return
     */
    public List<DatumUnitResult> findDatumUnitByDatumId(@Param("datumId") String datumId);

    /**
     * 功能描述：列表查询
     * @param query
     * @return
     */
    public List<DatumUnitResult> findDatumUnitListByPage(@Param("query") DatumUnitQuery query);

}
