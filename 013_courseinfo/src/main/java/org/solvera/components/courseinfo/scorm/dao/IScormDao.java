package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiIteminfoEntity;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiLaunchDataEntity;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiStudentDataEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>
 * scorm 数据访问接口
 * </p>
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormDao")
public interface IScormDao {

    /**
     * <p>
     * 方法功能: 保存scorm item信息
     * </p>
     *
     * @param itemInfo
     */
    public void saveCmiItemInfo(ScormCmiIteminfoEntity itemInfo);

    /**
     * <p>
     * 方法功能: 保存launch信息
     * </p>
     *
     * @param launchData
     */
    public void saveCmiLaunchData(ScormCmiLaunchDataEntity launchData);

    /**
     * <p>
     * 方法功能: 新增学习记录实体
     * </p>
     *
     * @param studentDataEntity
     */
    public void saveCmiStudentData(ScormCmiStudentDataEntity studentDataEntity);

    /**
     * <p>
     * 方法功能: 修改学习记录实体
     * </p>
     *
     * @param studentDataEntity
     */
    public int updateCmiStudentData(ScormCmiStudentDataEntity studentDataEntity);

    /**
     * <p>
     * 根据条件查询单个Launch实体
     * </p>
     *
     * @param query
     *            查询的具体条件
     */
    public ScormCmiLaunchDataEntity findCmiLaunchDataByUser(@Param("query") SCORMCMICoreQuery query);

    /**
     * <p>
     * 方法功能: 根据课件 ID 查询 SCO ID
     * </p>
     *
     * @param coursewareId
     */
    public List<ScormCmiLaunchDataEntity> findScoIdByCoursewareId(String coursewareId);

    /**
     *
     * <p>
     * 方法功能: 根据课件 ID 查找所有学习记录
     * </p>
     *
     * @param query
     */
    public List<ScormCmiStudentDataEntity> findStundentDataByCourseware(@Param("query") SCORMCMICoreQuery query);

    /**
     * <p>
     * 方法功能: 根据查询获取 ScormCmiLaunchDataEntity
     * </p>
     *
     * @param query
     */
    public List<ScormCmiLaunchDataEntity> findCmiLaunchDataList(@Param("query") SCORMCMICoreQuery query);
}
