/*
 * Holds one question-bank template record as a plain mutable bean: thirteen private fields, each
 * read and written only through its own getter and setter, with no validation, defaults or derived
 * values. Every field is null until set, so code that unboxes the Integer fields must check for
 * null first. The check-stream entity carries a repoTemplateId field of the same name and type.
 */
package org.solvera.components.interact.interactrepo.entity;

import java.util.Date;

/**
 * 题库-题目模板实体
 */
public class GtInteractRepoTemplateEntity {

	private String repoTemplateId;
	private String templateName;
	private String templateCode;
	/**
	 * templateType, templateOrder, resultShow, answerWay and answerShowWay are bare Integer codes;
	 * this class defines no allowed values and accepts any number or null.
	 */
	private Integer templateType;
	private Integer templateOrder;
	private String templateDesc;
	private Integer resultShow;
	private Integer answerWay;
	private Integer answerShowWay;
	/**
	 * checkState is stored as given; nothing here ties it to the state values recorded on audit
	 * entries.
	 */
	private Integer checkState;
	private Date createDate;
	private String operator;
	private String operatorId;

	public String getRepoTemplateId() {
		return repoTemplateId;
	}

	public void setRepoTemplateId(String repoTemplateId) {
		this.repoTemplateId = repoTemplateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	public Integer getTemplateOrder() {
		return templateOrder;
	}

	public void setTemplateOrder(Integer templateOrder) {
		this.templateOrder = templateOrder;
	}

	public String getTemplateDesc() {
		return templateDesc;
	}

	public void setTemplateDesc(String templateDesc) {
		this.templateDesc = templateDesc;
	}

	public Integer getResultShow() {
		return resultShow;
	}

	public void setResultShow(Integer resultShow) {
		this.resultShow = resultShow;
	}

	public Integer getAnswerWay() {
		return answerWay;
	}

	public void setAnswerWay(Integer answerWay) {
		this.answerWay = answerWay;
	}

	public Integer getAnswerShowWay() {
		return answerShowWay;
	}

	public void setAnswerShowWay(Integer answerShowWay) {
		this.answerShowWay = answerShowWay;
	}

	public Integer getCheckState() {
		return checkState;
	}

	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Stores the caller's Date object itself, so mutating it afterwards changes this record's
	 * createDate too.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
}
