/*
 * Mutable record of one person's result for one instance item: the link row it belongs to, the
 * person, a submit state, a submit date and a score. The submit path in InstanceResultServiceImpl
 * sets the score, the date and the finished state after judging the answers, then stores the row.
 */
package org.solvera.components.interact.instanceperson.entity;

import java.util.Date;

public class InstanceResultEntity {

	private String instanceResultId;
	private String instancePersonId;
	private String instanceItemId;
	/**
	 * Boxed state code; the submit path stores the finished constant here.
	 */
	private Integer submitState;
	private Date submitDate;
	/**
	 * On submit, set to the sum of the judged detail scores; boxed, so null until something sets
	 * it.
	 */
	private Double getScore;
	private String personId;

	public String getInstanceResultId() {
		return this.instanceResultId;
	}

	public void setInstanceResultId(String instanceResultId) {
		this.instanceResultId = instanceResultId;
	}

	public String getInstancePersonId() {
		return instancePersonId;
	}

	public void setInstancePersonId(String instancePersonId) {
		this.instancePersonId = instancePersonId;
	}

	public String getInstanceItemId() {
		return instanceItemId;
	}

	public void setInstanceItemId(String instanceItemId) {
		this.instanceItemId = instanceItemId;
	}

	public Integer getSubmitState() {
		return submitState;
	}

	public void setSubmitState(Integer submitState) {
		this.submitState = submitState;
	}

	public Date getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(Date submitDate) {
		this.submitDate = submitDate;
	}

	public Double getGetScore() {
		return getScore;
	}

	public void setGetScore(Double getScore) {
		this.getScore = getScore;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}
}
