/*
 * Declares the MyBatis mapper operations for unit learning records: inserts and updates take the
 * entity, single reads return beans, and searches and counts take a UnitLearninfoQuery. The @Param
 * names ids, id and query are the names the SQL mappings must use. findCurrentUnitLearnInfo has no
 * @Param, so its mapping reads the query's properties directly by name. The update methods return
 * an int, which in MyBatis is the affected row count.
 */
package org.solvera.components.courseinfo.unitlearninfo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.entity.UnitLearninfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.unitlearninfo.dao.IUnitLearninfoDao")
public interface IUnitLearninfoDao{

    /**
     * 新增章节学习信息
     */
    void addUnitLearninfo(UnitLearninfoEntity unitLearninfo);

    /**
     * 修改章节学习信息
     */
    int updateUnitLearninfo(UnitLearninfoEntity unitLearninfo);

    /**
     * 修改章节学习结果
     */
    int updateUnitLearnResult(UnitLearninfoEntity unitLearninfo);

    /**
     * 根据ID批量删除章节学习信息
     */
    int deleteUnitLearninfo(@Param("ids") String[] unitLearninfoIds);

    /**
     * 根据ID查询章节学习信息
     */
    UnitLearninfoBean findUnitLearninfoById(@Param("id") String unitLearninfoId);

    /**
     * 分页查询章节学习信息
     */
    List<UnitLearninfoBean> findUnitLearninfoListByPage(@Param("query")UnitLearninfoQuery unitLearninfoQuery);

    /**
     * 查找当前章节的学习记录
     */
    UnitLearninfoBean findCurrentUnitLearnInfo(UnitLearninfoQuery unitLearninfoQuery);


    /**
     * 查询Aicc或者scorm相关的章节ID
     */
    List<String> findAiccScormCount(@Param("query") UnitLearninfoQuery unitLearninfoQuery);

    /**
     * 查询视频统计数
     */
    Long findVideoCount(@Param("query") UnitLearninfoQuery unitLearninfoQuery);

    /**
     * 查询通过的章节个数
     */
    Long findPassUnitCount(@Param("query") UnitLearninfoQuery unitLearninfoQuery);
}
