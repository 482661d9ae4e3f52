/*
 * Wraps an EvaluateConfigEntity, and every getter and setter reads or writes that entity directly,
 * so the bean holds no field values of its own. toEntity hands back the same instance rather than
 * a copy, so changes made through the bean or the entity are seen by both. The no-argument
 * constructor starts from a fresh empty entity, and the other constructor adopts the entity it is
 * given.
 */
package org.solvera.components.evaluates.evaluateconfig.bean;

import org.solvera.components.evaluates.evaluateconfig.entity.EvaluateConfigEntity;

/**
 *
 * @class org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean
 */
public class EvaluateConfigBean {

	/**
	 * Set by both constructors; if a null is passed to the entity constructor, every accessor
	 * below throws NullPointerException.
	 */
	private EvaluateConfigEntity evaluateConfigEntity;

	public EvaluateConfigEntity toEntity()
	{
		// Returns the live wrapped entity, so callers that change it also change this bean.
		return evaluateConfigEntity;
	}

	public EvaluateConfigBean()
	{
		evaluateConfigEntity = new EvaluateConfigEntity();
	}

	public EvaluateConfigBean(EvaluateConfigEntity evaluateConfigEntity)
	{
		// Stores the reference itself, so later edits to the caller's entity show through this
		// bean.
		this.evaluateConfigEntity = evaluateConfigEntity;
	}

	/**
	 * @return evaluateConfigId
	 */
	public String getEvaluateConfigId() {
		return evaluateConfigEntity.getEvaluateConfigId();
	}

	/**
	 * @param evaluateConfigId 要设置的 evaluateConfigId
	 */
	public void setEvaluateConfigId(String evaluateConfigId) {
		this.evaluateConfigEntity.setEvaluateConfigId(evaluateConfigId);
	}


	/**
	 * @return evaluateName
	 */
	public String getEvaluateName() {
		return evaluateConfigEntity.getEvaluateName();
	}

	/**
	 * @param evaluateName 要设置的 evaluateName
	 */
	public void setEvaluateName(String evaluateName) {
		this.evaluateConfigEntity.setEvaluateName(evaluateName);
	}

	/**
	 * @return evaluateCode
	 */
	public String getEvaluateCode() {
		return evaluateConfigEntity.getEvaluateCode();
	}

	/**
	 * @param evaluateCode 要设置的 evaluateCode
	 */
	public void setEvaluateCode(String evaluateCode) {
		this.evaluateConfigEntity.setEvaluateCode(evaluateCode);
	}

	/**
	 * @return evaluateTotalScore
	 */
	public Integer getEvaluateTotalScore() {
		// The score and way fields are boxed Integers and come back null while unset.
		return evaluateConfigEntity.getEvaluateTotalScore();
	}

	/**
	 * @param evaluateTotalScore 要设置的 evaluateTotalScore
	 */
	public void setEvaluateTotalScore(Integer evaluateTotalScore) {
		this.evaluateConfigEntity.setEvaluateTotalScore(evaluateTotalScore);
	}

	/**
	 * @return evaluateWay
	 */
	public Integer getEvaluateWay() {
		return evaluateConfigEntity.getEvaluateWay();
	}

	/**
	 * @param evaluateWay 要设置的 evaluateWay
	 */
	public void setEvaluateWay(Integer evaluateWay) {
		this.evaluateConfigEntity.setEvaluateWay(evaluateWay);
	}


	/**
	 * @return defaultScore
	 */
	public Integer getDefaultScore() {
		return evaluateConfigEntity.getDefaultScore();
	}

	/**
	 * @param defaultScore 要设置的 defaultScore
	 */
	public void setDefaultScore(Integer defaultScore) {
		this.evaluateConfigEntity.setDefaultScore(defaultScore);
	}
}
