/*
 * Holds one user's result against one entity: the user, the entity, when it was passed, a score
 * and a pass state. Each field is set and read through paired accessors with no checks.
 */
package org.solvera.components.gtchecks.api;

import java.util.Date;

public class UserTarget {

	private String entityId;
	private String entityName;
	private String entityType;
	/**
	 * The Date is stored and returned by reference, so a caller that mutates the returned object
	 * also changes this record.
	 */
	private Date passTime;
	/**
	 * score and passState are boxed Integers and stay null until set, so unboxing them without a
	 * check can throw NullPointerException.
	 */
	private Integer score;
	private String userId;
	private Integer passState;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Date getPassTime() {
		return passTime;
	}

	public void setPassTime(Date passTime) {
		this.passTime = passTime;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getPassState() {
		return passState;
	}

	public void setPassState(Integer passState) {
		this.passState = passState;
	}
}
