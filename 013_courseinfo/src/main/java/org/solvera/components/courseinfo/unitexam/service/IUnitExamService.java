package org.solvera.components.courseinfo.unitexam.service;

import java.util.List;

import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamQuery;

/**
 * Update and delete return 1 on success. findUnitExamByCourse takes the course id and exam type
 * directly instead of a UnitExamQuery.
 */
public interface IUnitExamService {

    /**
     * 添加测试单元
     * @param unitExamBean
     * @return
     */
    UnitExamBean addUnitExam(UnitExamBean unitExamBean);

    /**
     * 修改测试单元
     * @param unitExamBean
     * @return Int (1:成功)
     */
    int updateUnitExam(UnitExamBean unitExamBean);

    /**
     * 删除测试单元
     * @param unitExamId
     * @return Int (1:成功)
     */
    int deleteUnitExam(String[] unitExamId);

    /**
     * 通过测试单元ID找到测试单元
     * @param unitExamId
     * @return
     */
    UnitExamBean findUnitExamById(String unitExamId);

    /**
     * 通过试卷ID找到测试单元
     * @param examPaperId
     * @return
     */
    UnitExamBean findUnitExamByPaperId(String examPaperId);

    /**
     * 通过查询条件以及unitType找到测试单元列表
     * @param queryUnitExamBean
     * @return
     */
    List<UnitExamBean> findUnitExamList(UnitExamQuery queryUnitExamBean);

    /**
     * 查询当前课程下的，测试类型下的测试单元
     * @param courseId
     * @param examType
     * @return
     */
    List<UnitExamBean> findUnitExamByCourse(String courseId, Integer examType);
}
