/*
 * MyBatis mapper for unit-exam rows. The writes take a UnitExamEntity and the reads return
 * UnitExamBean, with @Param giving the names ids, id and query that the mapped statements refer
 * to. The int results of update and delete are the affected row counts that MyBatis returns.
 */
package org.solvera.components.courseinfo.unitexam.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamQuery;
import org.solvera.components.courseinfo.unitexam.entity.UnitExamEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.unitexam.dao.IUnitExamDao")
public interface IUnitExamDao {

    /**
     * 添加测试单元
     * @param unitExamEntity
     */
    void addUnitExam(UnitExamEntity unitExamEntity);

    /**
     * 修改测试单元
     * @param unitExamEntity
     * @return
     */
    int updateUnitExam(UnitExamEntity unitExamEntity);

    /**
     * 删除测试单元
     * @param unitExamId
     * @return
     */
    int deleteUnitExam(@Param("ids") String[] unitExamId);

    /**
     * 通过测试单元Id获取测试单元
     * @param unitExamId
     * @return
     */
    UnitExamBean findUnitExamById(@Param("id") String unitExamId);

    UnitExamBean findUnitExamByPaperId(String examPaperId);

    /**
     * 通过查询条件获取测试单元列表
     * @param unitExamQuery
     * @return
     */
    List<UnitExamBean> findUnitExamListByPage(@Param("query") UnitExamQuery unitExamQuery);

    /**
     * 通过查询条件获取测试单元列表（不分页）
     * @param unitExamQuery
     * @return
     */
    List<UnitExamBean> findUnitExamListByCourse(@Param("query") UnitExamQuery unitExamQuery);
}
