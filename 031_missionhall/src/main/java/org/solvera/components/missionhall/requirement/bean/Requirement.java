/*
 * Holds one requirement record as a plain serializable bean. Each field has a matching getter and
 * setter that only reads or assigns it, with no checks, defaults or derived values. Every field
 * uses a reference type (String, Integer, Double, Long), so a field that was never set stays null
 * rather than 0. The DAO and service in this module take and return this object, so the property
 * names here are what the persistence mapping works with.
 */
package org.solvera.components.missionhall.requirement.bean;

import java.io.Serializable;

public class Requirement implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable after the class changes; changing this
	 * value makes previously serialized objects fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 4267189273384847298L;
	//需求标识
	private String requirement_id ;
	//设计类别标识
	private String design_categoty_id ;
	//设计类别名称
	private String categoty_name ;
	//设计模型
	private Integer design_model ;
	//需求名称
	private String requirement_title ;
	//需求编号
	private String requirement_number ;
	//需求描述
	private String requirement_desc ;
	//需求发布者标识
	private String requirement_publish_user_id ;
	//需求发布者名称
	private String requirement_publish_user_name ;
	//设计预算
	private Double design_budget ;
	//可接单者类型
	private String target_type_code ;
	//可接单者类型名称
	private String target_type_name ;
	//抢单截止时间
	private Long grab_single_end_time ;
	//优先发布标识
	private Integer priority_publish ;
	//需求状态
	private String requirement_state ;
	//需求阶段
	private String requirement_stage ;
	//行业类型
	private Integer industry_type ;
	//流程实例标识
	private String instance_id ;
	//抢单数量
	private Integer scramble_count ;
	//需求发布时间
	private Long publish_time ;
	
	public String getRequirement_id() {
		return requirement_id;
	}
	/**
	 * Any value is accepted as is, including null or an id already used by another requirement;
	 * uniqueness is not checked here.
	 */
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
	/**
	 * Returns an Integer, so code that compares it to a primitive int unboxes it and throws
	 * NullPointerException when the field was never set.
	 */
	public Integer getDesign_model() {
		return design_model;
	}
	public void setDesign_model(Integer design_model) {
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
	/**
	 * May be null when no budget was set; assigning the result straight to a double throws
	 * NullPointerException.
	 */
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
	/**
	 * Returns the raw Long as stored, with no conversion or time zone applied, and null if unset.
	 */
	public Long getGrab_single_end_time() {
		return grab_single_end_time;
	}
	public void setGrab_single_end_time(Long grab_single_end_time) {
		this.grab_single_end_time = grab_single_end_time;
	}
	public Integer getPriority_publish() {
		return priority_publish;
	}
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
	public Integer getIndustry_type() {
		return industry_type;
	}
	public void setIndustry_type(Integer industry_type) {
		this.industry_type = industry_type;
	}
	public String getInstance_id() {
		return instance_id;
	}
	public void setInstance_id(String instance_id) {
		this.instance_id = instance_id;
	}
	/**
	 * Holds only the value this object was loaded or set with; the DAO's increaseScrambleCount
	 * changes the stored count by id without touching this object, so a copy held in memory can
	 * lag behind after an increment.
	 */
	public Integer getScramble_count() {
		return scramble_count;
	}
	public void setScramble_count(Integer scramble_count) {
		this.scramble_count = scramble_count;
	}
	/**
	 * Like the other Long field, null means no value was set, so callers sorting or comparing by
	 * this field must handle null first.
	 */
	public Long getPublish_time() {
		return publish_time;
	}
	public void setPublish_time(Long publish_time) {
		this.publish_time = publish_time;
	}
	
	
}
