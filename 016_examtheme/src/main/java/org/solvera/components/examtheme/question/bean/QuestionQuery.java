/*
 * Holds the search criteria for querying questions, extending the shared Query base typed on
 * Question. It also carries the operator's id and name and per-type question counts. Each field is
 * a plain property with a getter and setter, and no field is validated or defaulted here.
 */
package org.solvera.components.examtheme.question.bean;

import java.util.List;
import java.util.Map;

import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.core.service.Query;

public class QuestionQuery extends Query<Question>{
	/**查询主题ID**/
	private String queryExamThemeId;
	/**查询状态**/
	private Integer queryActiveState;
	/**所属主题Id**/
	private String importExamThemeId;
	/**主题名称**/
	private String themeName;
	/**操作人ID**/
	private String modifyUserId;
	/**操作人姓名**/
	private String modifyUserName;
	//查询题目描述
	private String queryDesc;
	/**查询题目类型**/
	private String queryQuestionType;
	/**题目难度查询**/
	private String queryDifficulty;

	/**
	 * 试题类型与对应数量的map
	 */
	private Map<Integer,Integer> questionTypeCountMap;

	/**
	 * Paper configuration entries kept alongside questionTypeCountMap; both stay null until set.
	 */
	private List<ExamPaperInfoConfig> typeCount;

	public String getQueryExamThemeId() {
		return queryExamThemeId;
	}
	public void setQueryExamThemeId(String queryExamThemeId) {
		this.queryExamThemeId = queryExamThemeId;
	}
	/**
	 * The state is boxed, so the value can be null when no state has been set.
	 */
	public Integer getQueryActiveState() {
		return queryActiveState;
	}
	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}
	public String getModifyUserId() {
		return modifyUserId;
	}
	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}
	public String getModifyUserName() {
		return modifyUserName;
	}
	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}
	public String getImportExamThemeId() {
		return importExamThemeId;
	}
	public void setImportExamThemeId(String importExamThemeId) {
		this.importExamThemeId = importExamThemeId;
	}

	public Map<Integer, Integer> getQuestionTypeCountMap() {
		return questionTypeCountMap;
	}

	public void setQuestionTypeCountMap(Map<Integer, Integer> questionTypeCountMap) {
		this.questionTypeCountMap = questionTypeCountMap;
	}

	public List<ExamPaperInfoConfig> getTypeCount() {
		return typeCount;
	}

	public void setTypeCount(List<ExamPaperInfoConfig> typeCount) {
		this.typeCount = typeCount;
	}

	public String getQueryDesc() {
		return queryDesc;
	}

	public void setQueryDesc(String queryDesc) {
		this.queryDesc = queryDesc;
	}

	/**
	 * The type filter is held as a String, while questionTypeCountMap keys types as Integer.
	 */
	public String getQueryQuestionType() {
		return queryQuestionType;
	}

	public void setQueryQuestionType(String queryQuestionType) {
		this.queryQuestionType = queryQuestionType;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	/**
	 * Difficulty is likewise held as a String.
	 */
	public String getQueryDifficulty() {
		return queryDifficulty;
	}

	public void setQueryDifficulty(String queryDifficulty) {
		this.queryDifficulty = queryDifficulty;
	}
}
