package org.solvera.components.examtheme.papercache.service;

import java.util.List;

import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.components.examtheme.question.bean.Question;

/**
 * 试题抽取规则Service接口
 */
public interface IQuestionExtractRuleService{

	/**
	 * 提取相应题型的试题
	 * @param questionList 原有的待抽取范围的试题，如果未使用规则，那么将从此列表中提取数据
	 * @param questionType 题型
	 * @param needNum 当前题型需要提取几道试题
	 * @return 试题列表
	 */
	public List<Question> extractQuestionList(List<Question> questionList, int questionType, int needNum) throws Exception; 

	/**
	 * 提取相应题型的试题
	 * @param questionList 待抽取范围的试题
	 * @param questionType 题型
	 * @param needNum 当前题型需要提取几道试题
	 * @param examRule 考试规则
	 * @return
	 * @throws Exception 
	 */
	public List<Question> extractQuestionList(List<Question> questionList, int questionType, int needNum, ExamRuleBean examRule) throws Exception;
	
	/**
	 * 提取开始抽取的缓存试卷，当存在多套试卷时需要使用此方法
	 */
	public String extractPaperCache(List<PaperCache> paperCacheList);
	
}
