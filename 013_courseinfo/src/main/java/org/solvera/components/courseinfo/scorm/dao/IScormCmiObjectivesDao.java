package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiObjectivesEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
* <p>Title: IScormCmiObjectivesDao</p>
 * <p>Description:  ScormCmiObjectivesDao </p>
 *
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCmiObjectivesDao")
public interface IScormCmiObjectivesDao {
    /**
     * 新增ScormCmiObjectivesBean
     *
     * @param objectives
     *            ScormCmiObjectivesBean对象
     */
    public void addScormCmiobjectives(ScormCmiObjectivesEntity objectives);

    /**
     * 更新ScormCmiObjectivesBean
     *
     * @param objectives
     *            ScormCmiObjectivesBean对象
     */
    public int updateScormCmiobjectives(ScormCmiObjectivesEntity objectives);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query
     *            查询条件
     * @return ScormCmiObjectivesBean对象List
     */
    public List<ScormCmiObjectivesEntity> findScormCmiObjectivesListByPage(@Param("query") SCORMCMICoreQuery query);
}
