/*
 * Reads and writes an exam paper's per-question-type configuration rows through
 * IExamPaperConfigDao. It also merges those rows with the question service's per-type grouping of
 * a theme's questions. Saving a list replaces the paper's rows wholesale: the paper's existing
 * rows are deleted first, then only types with a positive question count are inserted. The
 * two-argument query starts from the list groupQuestion returns, so it holds one entry per element
 * of that list. Each entry carries the paper's saved count and scores where a saved row of the
 * same type exists.
 */
package org.solvera.components.examtheme.exampaperconfig.service.imp;

import java.util.List;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exampaperconfig.dao.IExamPaperConfigDao;
import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.question.bean.QuestionQuery;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 *
 * <p>Description: [试卷信息配置service实现接口]</p>
 */

@Service("org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
public class ExamPaperConfigService implements IExamPaperConfigService{

    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaperconfig.dao.IExamPaperConfigDao")
    private IExamPaperConfigDao examPaperConfigDao;
    
    @Autowired
    @Qualifier("org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
    private IQuestionService questionService;
    
	@Override
	public void addExamPaperConfig(ExamPaperInfoConfig examPaperInfoConfig) {
    	examPaperConfigDao.addExamPaperConfig(examPaperInfoConfig);
    }

	@Override
	public List<ExamPaperInfoConfig> queryExamPaperConfig(String paperId) {
    	return examPaperConfigDao.queryExamPaperConfig(paperId);
    }

    @Override
    public void addExamPaperConfigList(String examPaperId, List<ExamPaperInfoConfig> configList) {
        // When PropertyUtil.objectNotEmpty rejects the list, nothing is deleted or inserted and
        // the paper keeps its earlier rows.
        if(PropertyUtil.objectNotEmpty(configList)){
            // Deleting before inserting means a type left out of the new list, or given count 0,
            // keeps no old row.
            this.examPaperConfigDao.deleteExamPaperConfig(examPaperId);
            for(ExamPaperInfoConfig config : configList){
                // Rows with a count of zero or less are skipped; counts 5, 0 and 3 for three types
                // store two rows, and the zero-count type then reads back as absent.
                if(config.getTypeQuestionNum()>0){
                    // Writes the paper id onto the caller's own object, so every saved config in
                    // configList holds examPaperId after the call.
                    config.setExamPaperId(examPaperId);
                    this.addExamPaperConfig(config);
                }
            }
        }
    }

	@Override
	public List<ExamPaperInfoConfig> queryExamPaperConfig(String examPaperId, String examThemeId) throws Exception {
		QuestionQuery questionQuery = new QuestionQuery();
		questionQuery.setQueryExamThemeId(examThemeId);
		//按照题型查询出题库试题各个题型数量
		List<ExamPaperInfoConfig> questionTypeConfigList = this.questionService.groupQuestion(questionQuery);
		//查询出试卷所有配置
		List<ExamPaperInfoConfig> configList = queryExamPaperConfig(examPaperId);
		//给试题题型中加入配置试题数和分数
		for(ExamPaperInfoConfig qConfig : questionTypeConfigList){
			for(ExamPaperInfoConfig config : configList){
				// Matches on question type alone, and break keeps the first saved row of a type.
				// Grouping with types 1 and 2 plus saved rows of types 2 and 3 gives type 1
				// unchanged, type 2 with the saved count and scores, and no type 3.
				if(config.getQuestionType()==qConfig.getQuestionType()){
					qConfig.setExamPaperId(config.getExamPaperId());
					qConfig.setPaperConfigId(config.getPaperConfigId());
					qConfig.setTypeQuestionMissScore(config.getTypeQuestionMissScore());
					qConfig.setTypeQuestionNum(config.getTypeQuestionNum());
					qConfig.setTypeQuestionScore(config.getTypeQuestionScore());
					break;
				}
			}
		}
	    // The list returned is groupQuestion's list, changed in place and in its own order;
	    // typeQuestionTotalNum, and every field of entries with no matching saved row, keep what
	    // groupQuestion put there.
	    return questionTypeConfigList;
	}

}
