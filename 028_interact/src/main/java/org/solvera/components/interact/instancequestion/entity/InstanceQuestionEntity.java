/*
 * Data holder for one question: its ID, an instanceItemId link, name, type code, order and group.
 * All fields are plain, with no logic.
 */
package org.solvera.components.interact.instancequestion.entity;

/**
 * 问卷题目实体
 */
public class InstanceQuestionEntity {

	private String instanceQuestionId;
	private String instanceItemId;
	private String questionName;
	private Integer questionType;
	/**
	 * Boxed Integer, so null is possible; nothing here keeps order values unique or gapless within
	 * one instanceItemId.
	 */
	private Integer questionOrder;
	/**
	 * Free text; any grouping by this value, including how empty or null groups are treated, is
	 * left to callers.
	 */
	private String questionGroup;

	public String getInstanceQuestionId() {
		return instanceQuestionId;
	}

	public void setInstanceQuestionId(String instanceQuestionId) {
		this.instanceQuestionId = instanceQuestionId;
	}

	public String getInstanceItemId() {
		return instanceItemId;
	}

	public void setInstanceItemId(String instanceItemId) {
		this.instanceItemId = instanceItemId;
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

	public String getQuestionGroup() {
		return questionGroup;
	}

	public void setQuestionGroup(String questionGroup) {
		this.questionGroup = questionGroup;
	}
}
