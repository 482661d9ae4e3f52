/*
 * MyBatis repository for exam themes, with add, delete by id, full update, state update driven by
 * a query object, paged listing and lookup by id. The int returns are what the mapper reports for
 * each write, and the service passes them on unchanged.
 */
package org.solvera.components.examtheme.theme.dao;

import java.util.List;

import org.solvera.components.examtheme.theme.bean.ExamThemeQuery;
import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Class: IExamThemeDao
 * @Package org.solvera.components.examtheme.theme.dao
 * @Description: 考试主题Dao
 */

@MybatisRepository(value = "org.solvera.components.examtheme.theme.dao.IExamThemeDao")
public interface IExamThemeDao {

    public void addExamTheme(ExamTheme examTheme) throws Exception;

    int deleteExamTheme(String examThemeId);

    public int updateExamTheme(ExamTheme examTheme) throws Exception;

    public int updateState(ExamThemeQuery examThemeQuery) throws Exception;

    public List<ExamTheme> listExamThemeByPage(ExamThemeQuery examThemeQuery) throws Exception;

    public ExamTheme getExamThemeById(String queryExamThemeId) throws Exception;

}
