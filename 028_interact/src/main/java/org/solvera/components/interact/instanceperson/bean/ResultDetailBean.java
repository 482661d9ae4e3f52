/*
 * Wraps a ResultDetailEntity holding one answer within an instance result: the person's answer,
 * its score, and the result and question ids it belongs to. Every accessor delegates to the
 * wrapped entity, and IResultDetailDao both returns these beans and takes lists of them for batch
 * inserts.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.components.interact.instanceperson.entity.ResultDetailEntity;

public class ResultDetailBean {

	private ResultDetailEntity resultDetailEntity;
	
	/**
	 * Hands back the wrapped entity itself, so changes made through the bean's setters remain
	 * visible in it.
	 */
	public ResultDetailEntity toEntity(){
		return resultDetailEntity;
	}
	
	public ResultDetailBean(){
		resultDetailEntity = new ResultDetailEntity();
	}
	
	/**
	 * Wraps the given entity without copying it; null makes every accessor throw
	 * NullPointerException.
	 */
	public ResultDetailBean(ResultDetailEntity resultDetailEntity){
		this.resultDetailEntity = resultDetailEntity;
	}
	
	public String getResultDetailId() {
	    return resultDetailEntity.getResultDetailId();
	}

	public void setResultDetailId(String resultDetailId) {
	    resultDetailEntity.setResultDetailId(resultDetailId);
	}
	public String getPersonAnswer() {
	    return resultDetailEntity.getPersonAnswer();
	}

	public void setPersonAnswer(String personAnswer) {
	    resultDetailEntity.setPersonAnswer(personAnswer);
	}
	public Double getGetScore() {
	    return resultDetailEntity.getGetScore();
	}

	public void setGetScore(Double getScore) {
	    resultDetailEntity.setGetScore(getScore);
	}
	public String getInstanceResultId() {
	    return resultDetailEntity.getInstanceResultId();
	}

	public void setInstanceResultId(String instanceResultId) {
	    resultDetailEntity.setInstanceResultId(instanceResultId);
	}
	public String getInstanceQuestionId() {
	    return resultDetailEntity.getInstanceQuestionId();
	}

	public void setInstanceQuestionId(String instanceQuestionId) {
	    resultDetailEntity.setInstanceQuestionId(instanceQuestionId);
	}
	
	
}
