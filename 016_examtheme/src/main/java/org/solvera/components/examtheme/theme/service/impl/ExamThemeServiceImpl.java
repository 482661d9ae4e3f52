/*
 * Spring service that sits between callers and IExamThemeDao for exam themes. Most methods pass
 * straight through to the DAO. addExamTheme and updateExamTheme first stamp the current time on
 * the entity. addExamTheme also forces new themes to be active and published, whatever the caller
 * set. updateActiveState checks that ids and a target state are both given, then stamps the time
 * on the query so the DAO's updateState can write it.
 */
package org.solvera.components.examtheme.theme.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.examtheme.theme.bean.ExamThemeQuery;
import org.solvera.components.examtheme.theme.dao.IExamThemeDao;
import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.components.examtheme.theme.service.IExamThemeService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Class: ExamThemeServiceImpl
 * @Package org.solvera.components.examtheme.theme.service.impl
 * @Description: 考试主题服务实现类
 */
@Service("org.solvera.components.examtheme.theme.service.impl.ExamThemeServiceImpl")
public class ExamThemeServiceImpl implements IExamThemeService{

    @Autowired
    @Qualifier("org.solvera.components.examtheme.theme.dao.IExamThemeDao")
    private IExamThemeDao examThemeDao;

    @Override
    public void addExamTheme(ExamTheme examTheme) throws Exception {
        // New themes always start active and published; any state set by the caller is
        // overwritten.
        examTheme.setModifyTime(new Date());
        examTheme.setActiveState(ExamTheme.ACTIVE_YES);
        examTheme.setPublishState(ExamTheme.PUBLISH_YES);
        examThemeDao.addExamTheme(examTheme);
    }

    @Override
    public List<ExamTheme> listExamThemeByPage(ExamThemeQuery examThemeQuery) throws Exception {
        return examThemeDao.listExamThemeByPage(examThemeQuery);
    }

    @Override
    public ExamTheme getExamThemeById(String queryExamThemeId) throws Exception {
        return examThemeDao.getExamThemeById(queryExamThemeId);
    }

    @Override
    public int updateExamTheme(ExamTheme examTheme) throws Exception{
        // Only the modify time is set here; every other field is written as the caller supplied
        // it.
        examTheme.setModifyTime(new Date());
        return examThemeDao.updateExamTheme(examTheme);
    }

    @Override
    public int updateActiveState(ExamThemeQuery examThemeQuery) throws Exception{
        // Both the ids to change and the target active state must be non-empty; otherwise a plain
        // Exception naming both values is thrown and nothing is written.
        if(!PropertyUtil.objectNotEmpty(examThemeQuery.getUpdateIds())
                || !PropertyUtil.objectNotEmpty(examThemeQuery.getInstructionActiveState())){
            throw new Exception("ExamThemeServiceImpl.updateActiveState Parameter is not complete ! "+
                    "[UpdateIds:"+examThemeQuery.getUpdateIds()+"],[InstructionActiveState:"+examThemeQuery.getInstructionActiveState()+"]");
        }
        // The time goes on the query object because updateState takes the query, not an entity.
        examThemeQuery.setModifyTime(new Date());
        return examThemeDao.updateState(examThemeQuery);
    }

    @Override
    public int deleteExamTheme(String examThemeId) {
        // Deletes by id without checking first whether the theme exists.
        return examThemeDao.deleteExamTheme(examThemeId);
    }
}
