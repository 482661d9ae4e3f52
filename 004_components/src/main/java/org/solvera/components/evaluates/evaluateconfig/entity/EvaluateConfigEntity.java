package org.solvera.components.evaluates.evaluateconfig.entity;

/**
 * This is a plain holder. Every field starts as null until it is set.
 */
public class EvaluateConfigEntity {

	// 配置id
	private String evaluateConfigId;

	// 配置评价名称
	private String evaluateName;

	// 配置评价Code
	private String evaluateCode;

	// 评价总分
	private Integer evaluateTotalScore;

	// 评价方式
	private Integer evaluateWay;

	// 默认分数
	private Integer defaultScore;

	/**
	 * @return the evaluateConfigId
	 */
	public String getEvaluateConfigId() {
		return evaluateConfigId;
	}

	/**
	 * @param evaluateConfigId the evaluateConfigId to set
	 */
	public void setEvaluateConfigId(String evaluateConfigId) {
		this.evaluateConfigId = evaluateConfigId;
	}

	/**
	 * @return the evaluateName
	 */
	public String getEvaluateName() {
		return evaluateName;
	}

	/**
	 * @param evaluateName the evaluateName to set
	 */
	public void setEvaluateName(String evaluateName) {
		this.evaluateName = evaluateName;
	}

	/**
	 * @return the evaluateCode
	 */
	public String getEvaluateCode() {
		return evaluateCode;
	}

	/**
	 * @param evaluateCode the evaluateCode to set
	 */
	public void setEvaluateCode(String evaluateCode) {
		this.evaluateCode = evaluateCode;
	}

	/**
	 * @return the evaluateTotalScore
	 */
	public Integer getEvaluateTotalScore() {
		// This may return null. Unboxing it into an int throws NullPointerException.
		return evaluateTotalScore;
	}

	/**
	 * @param evaluateTotalScore the evaluateTotalScore to set
	 */
	public void setEvaluateTotalScore(Integer evaluateTotalScore) {
		this.evaluateTotalScore = evaluateTotalScore;
	}

	/**
	 * @return the evaluateWay
	 */
	public Integer getEvaluateWay() {
		// The values of evaluateWay are not defined in this class. It is kept as a nullable
		// Integer.
		return evaluateWay;
	}

	/**
	 * @param evaluateWay the evaluateWay to set
	 */
	public void setEvaluateWay(Integer evaluateWay) {
		this.evaluateWay = evaluateWay;
	}

	/**
	 * @return the defaultScore
	 */
	public Integer getDefaultScore() {
		// This may return null when no default score has been set.
		return defaultScore;
	}

	/**
	 * @param defaultScore the defaultScore to set
	 */
	public void setDefaultScore(Integer defaultScore) {
		this.defaultScore = defaultScore;
	}

}
