/*
 * Filter criteria for lists of Requirement, built on Query<Requirement>. Each field uses a
 * reference or wrapper type, so an unset criterion stays null and is distinguishable from 0 or an
 * empty value. Some criteria match Requirement fields directly, such as publisher id, number,
 * design model, state, priority and responsible person. Others, such as job number, design-task
 * user, designer and allocation status, have no matching field in Requirement.
 */
package org.solvera.components.gtrequires.requirement.bean;

import org.solvera.core.service.Query;

/**
 * Requirement Query实体
 *
 *
 */
public class RequirementQuery extends Query<Requirement> {

	private String search_requirement_publish_user_id;//需求发布人id
	/**
	 * Lets one search match several states at once, alongside the single-value
	 * search_requirement_state.
	 */
	private String[] search_requirement_states;
	private String search_requirement_number;//项目编号
	private String search_design_model;//设计模式
	private String search_requirement_state;//需求状态
	/**
	 * Requirement has no job-number field, so this criterion refers to data outside that bean.
	 */
	private String search_job_number;//工号
	private Integer search_priority_publish;//优先发布
	private String search_responsible_person_id;//责任人id
	private String search_design_task_userid;//设计任务负责人id
	private String search_designer_userid;//设计师id
	/**
	 * An Integer status with no counterpart field in Requirement; null means not set.
	 */
	private Integer search_allocation_status;//分配状态

	public String getSearch_responsible_person_id() {
		return search_responsible_person_id;
	}

	public void setSearch_responsible_person_id(String search_responsible_person_id) {
		this.search_responsible_person_id = search_responsible_person_id;
	}

	public String getSearch_requirement_publish_user_id() {
		return search_requirement_publish_user_id;
	}

	public void setSearch_requirement_publish_user_id(String search_requirement_publish_user_id) {
		this.search_requirement_publish_user_id = search_requirement_publish_user_id;
	}

	public String[] getSearch_requirement_states() {
		return search_requirement_states;
	}

	/**
	 * Stores the caller's array reference without copying, so later changes to that array change
	 * this query.
	 */
	public void setSearch_requirement_states(String[] search_requirement_states) {
		this.search_requirement_states = search_requirement_states;
	}

	public String getSearch_requirement_number() {
		return search_requirement_number;
	}

	public void setSearch_requirement_number(String search_requirement_number) {
		this.search_requirement_number = search_requirement_number;
	}

	public String getSearch_design_model() {
		return search_design_model;
	}

	public void setSearch_design_model(String search_design_model) {
		this.search_design_model = search_design_model;
	}

	public String getSearch_requirement_state() {
		return search_requirement_state;
	}

	public void setSearch_requirement_state(String search_requirement_state) {
		this.search_requirement_state = search_requirement_state;
	}

	public String getSearch_designer_userid() {
		return search_designer_userid;
	}

	public void setSearch_designer_userid(String search_designer_userid) {
		this.search_designer_userid = search_designer_userid;
	}

	public String getSearch_design_task_userid() {
		return search_design_task_userid;
	}

	public void setSearch_design_task_userid(String search_design_task_userid) {
		this.search_design_task_userid = search_design_task_userid;
	}

	public String getSearch_job_number() {
		return search_job_number;
	}

	public void setSearch_job_number(String search_job_number) {
		this.search_job_number = search_job_number;
	}

	public Integer getSearch_priority_publish() {
		return search_priority_publish;
	}

	public void setSearch_priority_publish(Integer search_priority_publish) {
		this.search_priority_publish = search_priority_publish;
	}

	public Integer getSearch_allocation_status() {
		return search_allocation_status;
	}

	public void setSearch_allocation_status(Integer search_allocation_status) {
		this.search_allocation_status = search_allocation_status;
	}
}
