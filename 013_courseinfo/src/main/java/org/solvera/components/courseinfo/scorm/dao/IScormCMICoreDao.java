package org.solvera.components.courseinfo.scorm.dao;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.bean.ScormCmiCore;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>
 * scorm core 数据访问接口
 * </p>
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCMICoreDao")
public interface IScormCMICoreDao {

    /**
     * <p>
     * 根据具体条件查找一个单一的scorm core 实体类
     * </p>
     *
     * @param query
     *            查询的具体条件
     * @return 查找的scorm core
     */
    public ScormCmiCore findSingleCmiCoreByUser(@Param("query") SCORMCMICoreQuery query);

    /**
     * <p>
     * 新增scorm core实体类
     * </p>
     *
     * @param cmiCoreEntity scorm core实体类
     */
    public void addScormCmiCore(ScormCmiCore cmiCoreEntity);

    /**
     * <p>
     * 修改scorm core实体类
     * </p>
     *
     * @param cmiCoreEntity scorm core实体类
     */
    public void updateScormCmiCore(ScormCmiCore cmiCoreEntity);

}
