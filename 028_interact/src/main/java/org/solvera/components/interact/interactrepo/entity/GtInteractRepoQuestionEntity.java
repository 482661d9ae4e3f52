/*
 * Data holder for one repository question: question ID, the repoTemplateId it sits under, its
 * name, a type code and an order, with plain accessors only.
 */
package org.solvera.components.interact.interactrepo.entity;

/**
 * 题库-题目实体
 */
public class GtInteractRepoQuestionEntity {

	private String repoQuestionId;
	private String repoTemplateId;
	private String questionName;
	private Integer questionType;
	/**
	 * Boxed Integer; nothing here sorts questions or keeps order values unique per repoTemplateId,
	 * so ties are possible.
	 */
	private Integer questionOrder;

	public String getRepoQuestionId() {
		return repoQuestionId;
	}

	public void setRepoQuestionId(String repoQuestionId) {
		this.repoQuestionId = repoQuestionId;
	}

	public String getRepoTemplateId() {
		return repoTemplateId;
	}

	public void setRepoTemplateId(String repoTemplateId) {
		this.repoTemplateId = repoTemplateId;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public Integer getQuestionType() {
		return questionType;
	}

	public void setQuestionType(Integer questionType) {
		this.questionType = questionType;
	}

	public Integer getQuestionOrder() {
		return questionOrder;
	}

	public void setQuestionOrder(Integer questionOrder) {
		this.questionOrder = questionOrder;
	}
}
