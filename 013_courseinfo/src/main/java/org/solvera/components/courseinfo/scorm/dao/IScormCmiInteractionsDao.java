package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsNObjEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>Title: IScormCmiInteractionsDao</p>
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCmiInteractionsDao")
public interface IScormCmiInteractionsDao {

    /**
     * 新增InteractionBean
     *
     * @param interactions InteractionBean对象
     */
    public void addScormCmiInteractions(ScormCmiInteractionsNObjEntity interactions);
    /**
     * 更新InteractionBean
     *
     * @param interactions InteractionBean对象
     */
    public int updateScormCmiInteractions(ScormCmiInteractionsNObjEntity interactions);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query SCORMCMICoreQuery
     * @return InteractionBean对象List
     */
    public List<ScormCmiInteractionsNObjEntity> findScormCmiInteractionsListByPage(@Param("query") SCORMCMICoreQuery query);
}
