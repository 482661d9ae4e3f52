/*
 * Serializable record of one task requirement in the mission hall. It holds the requirement's
 * identity, category, publisher, budget, target group, grab deadline, priority flag, state and
 * stage, workflow instance and participant count. Every field uses a boxed type, so a value that
 * was never set stays null rather than taking a primitive default. The DAO inserts, updates and
 * returns instances of it. The service's priority expiry reads publish_time and writes
 * priority_publish on beans it has loaded.
 */
package org.solvera.components.missionhall.requirement.bean;

import java.io.Serializable;

/**
 *@Description 任务需求实体
 */

public class HallRequirement implements Serializable {

	private static final long serialVersionUID = 4267189273384847298L;
	
	/**
	 * Key that the DAO's find, delete and increaseScrambleCount methods take as their argument.
	 */
	private String		requirement_id;
	private String      design_categoty_id;
	private String      categoty_name;
	private String      design_model;
	private String      requirement_title;//标题
	private String      requirement_number;//任务编号
	private String 		requirement_desc;//任务描述
	private String 		requirement_publish_user_id;//发布人id
	private String      requirement_publish_user_name;//发布人姓名
	/**
	 * Boxed Double, so a requirement without a budget holds null, not 0.0.
	 */
	private Double      design_budget;//预算
	private String      target_type_code;//目标群体
	private String      target_type_name;
	private Long		grab_single_end_time;//抢单截止时间
	/**
	 * Only 0 and 1 carry meaning here, and updatePriorityPublish moves expired entries from 1 back
	 * to 0. A null value is neither 0 nor 1.
	 */
	private Integer     priority_publish;//0：普通发布  1： 优先发布
	private String     	requirement_state;
	private String      requirement_stage;
	private String      industry_type;//行业
	private String      instance_id;//流程实例id
	/**
	 * The DAO's increaseScrambleCount changes the stored count by id. A bean loaded earlier keeps
	 * its old value until it is read again.
	 */
	private Integer     scramble_count;//参与抢单人数
	/**
	 * updatePriorityPublish compares this value with System.currentTimeMillis, so it must be epoch
	 * milliseconds. When it is null, that method treats the entry as published at the moment of
	 * the check, so the entry never expires.
	 */
	private Long        publish_time;
	//排序号
	private Integer order_num;

	public Integer getOrder_num() {
		return order_num;
	}

	public void setOrder_num(Integer order_num) {
		this.order_num = order_num;
	}

	public String getRequirement_id() {
		return requirement_id;
	}

	public void setRequirement_id(String requirement_id) {
		this.requirement_id = requirement_id;
	}

	public String getDesign_categoty_id() {
		return design_categoty_id;
	}

	public void setDesign_categoty_id(String design_categoty_id) {
		this.design_categoty_id = design_categoty_id;
	}

	public String getCategoty_name() {
		return categoty_name;
	}

	public void setCategoty_name(String categoty_name) {
		this.categoty_name = categoty_name;
	}

	public String getDesign_model() {
		return design_model;
	}

	public void setDesign_model(String design_model) {
		this.design_model = design_model;
	}

	public String getRequirement_title() {
		return requirement_title;
	}

	public void setRequirement_title(String requirement_title) {
		this.requirement_title = requirement_title;
	}

	public String getRequirement_number() {
		return requirement_number;
	}

	public void setRequirement_number(String requirement_number) {
		this.requirement_number = requirement_number;
	}

	public String getRequirement_desc() {
		return requirement_desc;
	}

	public void setRequirement_desc(String requirement_desc) {
		this.requirement_desc = requirement_desc;
	}

	public String getRequirement_publish_user_id() {
		return requirement_publish_user_id;
	}

	public void setRequirement_publish_user_id(String requirement_publish_user_id) {
		this.requirement_publish_user_id = requirement_publish_user_id;
	}

	public String getRequirement_publish_user_name() {
		return requirement_publish_user_name;
	}

	public void setRequirement_publish_user_name(String requirement_publish_user_name) {
		this.requirement_publish_user_name = requirement_publish_user_name;
	}

	public Double getDesign_budget() {
		return design_budget;
	}

	public void setDesign_budget(Double design_budget) {
		this.design_budget = design_budget;
	}

	public String getTarget_type_code() {
		return target_type_code;
	}

	public void setTarget_type_code(String target_type_code) {
		this.target_type_code = target_type_code;
	}

	public String getTarget_type_name() {
		return target_type_name;
	}

	public void setTarget_type_name(String target_type_name) {
		this.target_type_name = target_type_name;
	}

	public Long getGrab_single_end_time() {
		return grab_single_end_time;
	}

	public void setGrab_single_end_time(Long grab_single_end_time) {
		this.grab_single_end_time = grab_single_end_time;
	}

	/**
	 * Returns the raw flag without defaulting, so callers must handle null as well as 0 and 1.
	 */
	public Integer getPriority_publish() {
		return priority_publish;
	}

	/**
	 * Changes only this bean; the new value is saved only when it is passed to update.
	 */
	public void setPriority_publish(Integer priority_publish) {
		this.priority_publish = priority_publish;
	}

	public String getRequirement_state() {
		return requirement_state;
	}

	public void setRequirement_state(String requirement_state) {
		this.requirement_state = requirement_state;
	}

	public String getRequirement_stage() {
		return requirement_stage;
	}

	public void setRequirement_stage(String requirement_stage) {
		this.requirement_stage = requirement_stage;
	}

	public String getIndustry_type() {
		return industry_type;
	}

	public void setIndustry_type(String industry_type) {
		this.industry_type = industry_type;
	}

	public String getInstance_id() {
		return instance_id;
	}

	public void setInstance_id(String instance_id) {
		this.instance_id = instance_id;
	}

	public Integer getScramble_count() {
		return scramble_count;
	}

	public void setScramble_count(Integer scramble_count) {
		this.scramble_count = scramble_count;
	}

	/**
	 * Read by updatePriorityPublish as the start of the priority window.
	 */
	public Long getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(Long publish_time) {
		this.publish_time = publish_time;
	}

	
}
