/*
 * Service contract for exam themes that mirrors the DAO. In ExamThemeServiceImpl, add and update
 * stamp the modify time, add also sets default states, and updateActiveState checks its input
 * before writing.
 */
package org.solvera.components.examtheme.theme.service;

import java.util.List;

import org.solvera.components.examtheme.theme.bean.ExamThemeQuery;
import org.solvera.components.examtheme.theme.entity.ExamTheme;

/**
 * @Class: IExamThemeService
 * @Package org.solvera.components.examtheme.theme.service
 * @Description: 考试主题服务接口
 */
public interface IExamThemeService{

    public void addExamTheme(ExamTheme examTheme) throws Exception;

    public List<ExamTheme> listExamThemeByPage(ExamThemeQuery examThemeQuery) throws Exception;

    public ExamTheme getExamThemeById(String queryExamThemeId) throws Exception ;

    public int updateExamTheme(ExamTheme examTheme) throws Exception ;

    public int updateActiveState(ExamThemeQuery examThemeQuery) throws Exception;

    public int deleteExamTheme(String examThemeId);
}
