package org.solvera.components.courseinfo.scorm.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiSuspendDataEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>
 * scorm SuspendData 数据访问接口
 * </p>
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCMISuspendDataDao")
public interface IScormCMISuspendDataDao {

    /**
     * <p>
     * 根据具体条件查找一个单一的scorm SuspendData 实体类
     * </p>
     *
     * @param query
     *            查询的具体条件
     * @return 查找的scorm SuspendData
     */
    public ScormCmiSuspendDataEntity findSingleCmiSuspendDataByUser(@Param("query") SCORMCMICoreQuery query);

    /**
     * <p>
     * 新增scorm SuspendData实体类
     * </p>
     *
     * @param cmiSuspendDataEntity scorm SuspendData实体类
     */
    public void addCmiSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity);

    /**
     * <p>
     * 修改scorm SuspendData实体类
     * </p>
     *
     * @param cmiSuspendDataEntity scorm SuspendData实体类
     */
    public void updateSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity);

}
