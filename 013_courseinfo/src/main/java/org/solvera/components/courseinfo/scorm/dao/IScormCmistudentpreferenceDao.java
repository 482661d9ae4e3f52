package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiStudentPreferenceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
* <p>Title: IScormCmistudentpreferenceDao</p>
 * <p>Description:  ScormCmistudentpreferenceDao </p>
 *
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCmistudentpreferenceDao")
public interface IScormCmistudentpreferenceDao {
    /**
     * 新增ScormCmistudentpreferenceBean
     *
     * @param studentPreference
     *            ScormCmistudentpreferenceBean对象
     */
    public void addScormCmistudentpreference(ScormCmiStudentPreferenceEntity studentPreference);

    /**
     * 更新ScormCmistudentpreferenceBean
     *
     * @param studentPreference
     *            ScormCmistudentpreferenceBean对象
     */
    public int updateScormCmistudentpreference(ScormCmiStudentPreferenceEntity studentPreference);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query
     *            查询条件
     * @return ScormCmistudentpreferenceBean对象List
     */
    public List<ScormCmiStudentPreferenceEntity> findScormCmistudentpreferenceListByPage(@Param("query") SCORMCMICoreQuery query);
}
