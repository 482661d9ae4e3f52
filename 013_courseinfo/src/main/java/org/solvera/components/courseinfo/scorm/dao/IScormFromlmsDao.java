package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsFromLmsEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
* <p>Title: IScormFromlmsDao</p>
 * <p>Description:  ScormFromlmsDao </p>
 *
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormFromlmsDao")
public interface IScormFromlmsDao {

    /**
     * 新增ScormFromlmsBean
     *
     * @param fromlms
     *            ScormFromlmsBean对象
     */
    public void addScormFromlms(ScormCmiCommentsFromLmsEntity fromlms);

    /**
     * 更新ScormFromlmsBean
     *
     * @param fromlms
     *            ScormFromlmsBean对象
     */
    public int updateScormFromlms(ScormCmiCommentsFromLmsEntity fromlms);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query
     *            查询条件
     * @return ScormFromlmsBean对象List
     */
    public List<ScormCmiCommentsFromLmsEntity> findScormFromlmsListByPage(@Param("query") SCORMCMICoreQuery query);
}
