/*
 * Carries one audit entry for a template: which template it concerns (repoTemplateId), the
 * resulting state, the reviewer's remark, when it was made and who made it. It is a plain bean
 * with seven fields, getters and setters, and no checks.
 */
package org.solvera.components.interact.interactrepocheckstream.entity;

import java.util.Date;

/**
 * 模板审核记录实体
 */
public class InteractRepoCheckstreamEntity {

	private String interactRepoCheckId;
	private String repoTemplateId;
	/**
	 * Integer state with no range enforced here; null until set.
	 */
	private Integer checkState;
	private String checkContent;
	private Date checkDatetime;
	private String checkUserId;
	private String checkUsername;

	public String getInteractRepoCheckId() {
		return interactRepoCheckId;
	}

	public void setInteractRepoCheckId(String interactRepoCheckId) {
		this.interactRepoCheckId = interactRepoCheckId;
	}

	public String getRepoTemplateId() {
		return repoTemplateId;
	}

	public void setRepoTemplateId(String repoTemplateId) {
		this.repoTemplateId = repoTemplateId;
	}

	public Integer getCheckState() {
		return checkState;
	}

	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}

	public String getCheckContent() {
		return checkContent;
	}

	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}

	public Date getCheckDatetime() {
		return checkDatetime;
	}

	/**
	 * Keeps the passed Date reference, not a copy.
	 */
	public void setCheckDatetime(Date checkDatetime) {
		this.checkDatetime = checkDatetime;
	}

	public String getCheckUserId() {
		return checkUserId;
	}

	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}

	public String getCheckUsername() {
		return checkUsername;
	}

	public void setCheckUsername(String checkUsername) {
		this.checkUsername = checkUsername;
	}
}
