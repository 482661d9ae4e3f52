/*
 * MyBatis mapper for exam paper rows, registered under its full interface name so services can
 * inject it by that qualifier.
 */
package org.solvera.components.examtheme.exampaper.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.examtheme.exampaper.dao.IExamPaperDao")
public interface IExamPaperDao {
    public void addExamPaper(ExamPaperInfo examPaperInfo);

    public void updateExamPaper(ExamPaperInfo examPaperInfo);

    public List<ExamPaperInfo> listExamPaperInfoByPage(ExamPaperQuery examPaperQuery);

    public ExamPaperInfo queryExamPaperInfo(String examPaperId);

    public void updatePublishState(@Param(value = "ids") String[] ids, @Param("publishState") int publishState);

    public void updateActiveState(@Param(value = "ids") String[] ids, @Param("activeState") int activeState);

}
