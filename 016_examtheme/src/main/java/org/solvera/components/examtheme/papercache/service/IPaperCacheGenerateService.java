package org.solvera.components.examtheme.papercache.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.question.bean.Question;

/**
 * 试卷生成器Service接口
 */
public interface IPaperCacheGenerateService
{
	
	/**
	 * Maps each question type to a sort key, and configs are ordered by ascending key. Null means
	 * keep the stored order. Every configured type needs a key, or the comparison fails unboxing
	 * null.
	 */
	public Map<Integer, Integer> getPaperCacheQuestionTypeOrderRule();
	
	/**
	 * 将试题列表生成缓存试卷(json)
	 * 
	 * @param questionList
	 * @return
	 * @throws Exception
	 */
	public String generatePaperCache(List<Question> questionList) throws Exception;

	/**
	 * 生成试卷缓存
	 * 
	 * @param paperInfo
	 *            试卷业务实体
	 * @throws Exception
	 */
	public String generatePaperCache(PaperInfo paperInfo) throws Exception;

	/**
	 * 将试卷缓存json数据转换成试题列表
	 * 
	 * @param paperCacheJson
	 *            试卷缓存json数据
	 * @return 试卷的试题列表
	 * @throws Exception
	 */
	public List<Question> parsePaperCacheToQuestions(String paperCacheJson) throws Exception;

	/**
	 * 试卷缓存解析
	 * 
	 * @param paperCacheJson
	 *            试卷缓存json数据
	 * @return 试卷实体
	 * @throws Exception
	 */
	public PaperInfo parsePaperCache(String paperCacheJson) throws Exception;
	
}
