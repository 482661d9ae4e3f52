package org.solvera.components.examtheme.exampaperconfig.dao;

import java.util.List;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
 * <p>Description: [试卷配置持久化接口]</p>
 */
@MybatisRepository("org.solvera.components.examtheme.exampaperconfig.dao.IExamPaperConfigDao")
public interface IExamPaperConfigDao {
    /**
     * 新增一条记录
     */
    public void addExamPaperConfig(ExamPaperInfoConfig examPaperInfoConfig);
    /**
     * 根据试卷ID获取试卷所有配置
     */
    public List<ExamPaperInfoConfig> queryExamPaperConfig(String paperId);
    /**
     * 根据试卷ID删除所有对应的配置信息
     * @param examPaperId
     */
    public void deleteExamPaperConfig(String examPaperId);

}
