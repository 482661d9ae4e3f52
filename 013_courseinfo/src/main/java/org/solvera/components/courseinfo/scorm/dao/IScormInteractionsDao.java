/*
 * Declares MyBatis-backed persistence for SCORM interaction records: insert one entity, update one
 * and get back an int, and list every entity matching a SCORMCMICoreQuery. The list method binds
 * its argument under the name "query", so mapped SQL must refer to its fields through that prefix.
 */
package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The annotation value repeats this interface's own fully qualified name.
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormInteractionsDao")
public interface IScormInteractionsDao {
    /**
     * 新增Interaction
     *
     * @param interactions interaction对象
     */
    public void addScormInteractions(ScormCmiInteractionsEntity interactions);
    /**
     * 更新Interaction
     *
     * @param interactions interaction对象
     */
    public int updateScormInteractions(ScormCmiInteractionsEntity interactions);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query SCORMCMICoreQuery查询条件
     * @return 对象List
     */
    public List<ScormCmiInteractionsEntity> findScormInteractionsListByPage(@Param("query") SCORMCMICoreQuery query);
}
