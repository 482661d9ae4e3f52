/*
 * Pairs a question ID with a summed score and a person count.
 */
package org.solvera.components.interact.instanceperson.bean;

/**
 * 某题目的总得分与作答人数
 */
public class TotalScoreBean {

	private String instanceQuestionId;
	/**
	 * totalScore and totalPerson are boxed, so either may be null when unset; a caller must check
	 * before unboxing to avoid a NullPointerException.
	 */
	private Double totalScore;
	private Integer totalPerson;

	public String getInstanceQuestionId() {
		return instanceQuestionId;
	}

	public void setInstanceQuestionId(String instanceQuestionId) {
		this.instanceQuestionId = instanceQuestionId;
	}

	public Double getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Double totalScore) {
		this.totalScore = totalScore;
	}

	public Integer getTotalPerson() {
		return totalPerson;
	}

	public void setTotalPerson(Integer totalPerson) {
		this.totalPerson = totalPerson;
	}
}
