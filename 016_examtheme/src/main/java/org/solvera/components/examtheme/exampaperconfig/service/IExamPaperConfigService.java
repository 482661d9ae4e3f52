package org.solvera.components.examtheme.exampaperconfig.service;

import java.util.List;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;

/**
 *
 * <p>Description: [试卷信息配置接口]</p>
 */
public interface IExamPaperConfigService {
    /**
     * 新增一条记录
     */
    public void addExamPaperConfig(ExamPaperInfoConfig examPaperInfoConfig);
    /**
     * 根据试卷ID获取试卷所有配置
     */
    public List<ExamPaperInfoConfig> queryExamPaperConfig(String paperId);
    /**
     * 新增多条记录，先根据试卷ID删除试卷所有配置后，再依次新增配置记录
     * @param examPaperId
     * @param configList
     */
    public void addExamPaperConfigList(String examPaperId, List<ExamPaperInfoConfig> configList);
    /**
     *  根据试卷ID获取当前试卷配置，并获取试题中各个题型数量
     * @param examPaperId
     * @param examThemeId
     * @return
     */
    public List<ExamPaperInfoConfig> queryExamPaperConfig(String examPaperId, String examThemeId) throws Exception;

}
