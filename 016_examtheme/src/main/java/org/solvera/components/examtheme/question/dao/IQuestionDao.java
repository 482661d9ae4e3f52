package org.solvera.components.examtheme.question.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 试题Dao
 */
@MybatisRepository("org.solvera.components.examtheme.question.dao.IQuestionDao")
public interface IQuestionDao {

	/**
	 * 添加试题
	 * @param question 试题
	 */
	public void addQuestion(Question question);

    /**
     *修改试题
     */
    public int updateQuestion(Question question);

	/**
	 * 分页显示试题
	 * @param queryBean
	 * @return List<Question>
	 */
	public List<Question> listQuestionByPage(QuestionQuery queryBean);
	/**
	 * 查询试题
	 * @param queryBean
	 * @return
	 */
	public List<Question> listQuestion(QuestionQuery queryBean);
	/**
	 * 分组查询试题
	 * @param queryBean
	 * @return
	 */
	public List<ExamPaperInfoConfig> groupQuestion(QuestionQuery queryBean);
	/**
	 * 经试题id查询试题
	 * @param questionId
	 * @return question
	 */
	public Question findQuestionByQuestionId(String questionId);

	/**
	 * 根据考试主题ID查询本地已经存在的试题库题目ID
	 * @param examThemeId
	 * @return
	 */
	public List<String> findRepoQuestionIds(@Param("examThemeId")String examThemeId);
	
	/**
	 * 删除试题
	 * @param questionId 试题id
	 * @return
	 */
	public int deleteQuestionById(String questionId);
}
