/*
 * Abstract filter bean for question repository searches, extending the paged Query base with T as
 * the row type. Each field holds one optional search condition that mapper SQL can read through
 * the getters. The class applies no defaults or validation, so a condition that is never set stays
 * null.
 */
package org.solvera.components.examtheme.questionrepository.bean;

import org.solvera.core.service.Query;

abstract public class QuestionRepoQueryBasic<T> extends Query<T> {

	/**
	 * These are Integer rather than int so they can be left null when the caller sets no value.
	 */
	private Integer queryQuestionType;
	private String queryDescription;
	private Integer queryDifficulty;
	private Integer queryActiveState;
	private Integer queryIsChild;
	private String queryClassifyId;
	/**
	 * The id arrays are stored by reference, not copied, so later changes to the caller's array
	 * show through in the query.
	 */
	private String[] queryQuestionIds;
	private String[] queryNotQuestionIds;

	public Integer getQueryQuestionType() {
		return queryQuestionType;
	}

	public void setQueryQuestionType(Integer queryQuestionType) {
		this.queryQuestionType = queryQuestionType;
	}

	public String getQueryDescription() {
		return queryDescription;
	}

	public void setQueryDescription(String queryDescription) {
		this.queryDescription = queryDescription;
	}

	public Integer getQueryDifficulty() {
		return queryDifficulty;
	}

	public void setQueryDifficulty(Integer queryDifficulty) {
		this.queryDifficulty = queryDifficulty;
	}

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	public Integer getQueryIsChild() {
		return queryIsChild;
	}

	public void setQueryIsChild(Integer queryIsChild) {
		this.queryIsChild = queryIsChild;
	}

	public String getQueryClassifyId() {
		return queryClassifyId;
	}

	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}

	public String[] getQueryQuestionIds() {
		return queryQuestionIds;
	}

	public void setQueryQuestionIds(String[] queryQuestionIds) {
		this.queryQuestionIds = queryQuestionIds;
	}

	public String[] getQueryNotQuestionIds() {
		return queryNotQuestionIds;
	}

	public void setQueryNotQuestionIds(String[] queryNotQuestionIds) {
		this.queryNotQuestionIds = queryNotQuestionIds;
	}
	
	
}
