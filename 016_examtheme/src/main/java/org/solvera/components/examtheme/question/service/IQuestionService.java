package org.solvera.components.examtheme.question.service;

import java.io.InputStream;
import java.util.List;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionQuery;

/**
 * Operations on the questions of an exam theme. Both add paths and the Excel import create a new
 * exam theme when none is given. Choice answers are normalized to upper-case letters, sorted and
 * comma-joined, so "ca" becomes "A,C". Fill-type questions keep their answer unchanged.
 */
public interface IQuestionService {

	/**
	 * 添加试题
	 * @param question 试题
	 */
	public void addQuestion(Question question) throws Exception;

	/**
	 * 添加试题(根据题库试题ID 组卷到考试主题)
	 * @param question
	 * @param repoQuestionId
	 * @throws Exception
	 */
	public void addQuestion(Question question, String[] repoQuestionId) throws Exception;
	
	/**
	 * 导入Excel试题
	 * @param is excel文件流
	 * @param questionQuery
	 * @throws Exception
	 */
	public String saveExcelQuestions(InputStream is, QuestionQuery questionQuery) throws Exception;
	
	/**
	 * 分页查询试题
	 * @param questionQuery
	 * @return List<Question>
	 */
	public List<Question> listQuestionByPage(QuestionQuery questionQuery) throws Exception;

	/**
	 * 查询试题
	 * @param questionQuery
	 * @return List<Question>
	 */
	public List<Question> listQuestionByExamThemeId(QuestionQuery questionQuery) throws Exception;
	
	/**
	 * 分组查询试题
	 * @param questionQuery
	 * @return List<ExamPaperInfoConfig>
	 */
	public List<ExamPaperInfoConfig> groupQuestion(QuestionQuery questionQuery) throws Exception;
	
	/**
	 * 经试题id查询试题
	 * @param questionId
	 * @return question
	 */
	public Question findQuestionByQuestionId(String questionId) throws Exception;

	/**
	 * 根据考试主题ID查询本地已经存在的试题库题目ID
	 * @param examThemeId
	 * @return
	 */
	public List<String> findRepoQuestionIds(String examThemeId);

	/**
	 * 编辑试题
	 * @param question
	 * @return
	 */
	public int updateQuestion(Question question) throws QuestionException;

	/**
	 * 删除试题
	 * @param questionId 试题id
	 * @return
	 */
	public int deleteQuestionById(String questionId);


}
