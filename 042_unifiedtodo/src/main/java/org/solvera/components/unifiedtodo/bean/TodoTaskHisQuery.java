package org.solvera.components.unifiedtodo.bean;

import org.solvera.core.service.Query;

/**
 * <p>Description: [统一待办任务历史] </p>
 */
public class TodoTaskHisQuery extends Query<TodoTaskHis> {
	private String search_todotask_id;

	private String search_system_id;

	private String search_todotask_index;

	private String search_todotask_url;

	private String search_flow_name;
	
	private String search_flow_name_en;

	private String search_task_name;
	
	private String search_task_name_en;

	/**
	 * Begin and end are separate fields, so a caller can set one bound alone, and nothing here
	 * rejects a begin later than its end, such as begin 200 with end 100.
	 */
	private Long search_create_time_begin;

	private Long search_create_time_end;

	private String search_create_user_id;

	private String search_create_user_name;

	private Long search_assigned_time_begin;

	private Long search_assigned_time_end;

	private String search_assigned_user_id;

	private String search_assigned_user_name;

	private String search_memo;

	/**
	 * Integer, not int, so an unset source type stays null instead of defaulting to 0.
	 */
	private Integer search_task_source_type;

	private Long search_task_get_time_begin;

	private Long search_task_get_time_end;

	private String search_taskuser_id;

	private String search_taskuser_name;

	private String search_agentuser_id;

	private String search_agentuser_name;

	private Long search_operate_time_begin;
	private Long search_operate_time_end;

	/**
	 * Operate user id and name are kept apart, so setting one leaves the other unchanged.
	 */
	private String search_operate_user_id;

	private String search_operate_user_name;

	private Integer search_task_state;

	/**
	 * Accessors follow the field order only in part: the creator and assignee id and name pairs
	 * come after the time ranges, so look up an accessor by name rather than by position.
	 */
	public String getSearch_todotask_id() {
		return search_todotask_id;
	}

	public void setSearch_todotask_id(String search_todotask_id) {
		this.search_todotask_id = search_todotask_id;
	}

	public String getSearch_system_id() {
		return search_system_id;
	}

	public void setSearch_system_id(String search_system_id) {
		this.search_system_id = search_system_id;
	}

	public String getSearch_todotask_index() {
		return search_todotask_index;
	}

	public void setSearch_todotask_index(String search_todotask_index) {
		this.search_todotask_index = search_todotask_index;
	}

	public String getSearch_todotask_url() {
		return search_todotask_url;
	}

	public void setSearch_todotask_url(String search_todotask_url) {
		this.search_todotask_url = search_todotask_url;
	}

	public String getSearch_flow_name() {
		return search_flow_name;
	}

	public void setSearch_flow_name(String search_flow_name) {
		this.search_flow_name = search_flow_name;
	}

	public String getSearch_flow_name_en() {
		return search_flow_name_en;
	}

	public void setSearch_flow_name_en(String search_flow_name_en) {
		this.search_flow_name_en = search_flow_name_en;
	}

	public String getSearch_task_name() {
		return search_task_name;
	}

	public void setSearch_task_name(String search_task_name) {
		this.search_task_name = search_task_name;
	}

	public String getSearch_task_name_en() {
		return search_task_name_en;
	}

	public void setSearch_task_name_en(String search_task_name_en) {
		this.search_task_name_en = search_task_name_en;
	}

	/**
	 * Returns the create time lower bound as stored; a null result means the bound was never set
	 * or was set to null.
	 */
	public Long getSearch_create_time_begin() {
		return search_create_time_begin;
	}

	public void setSearch_create_time_begin(Long search_create_time_begin) {
		this.search_create_time_begin = search_create_time_begin;
	}

	public Long getSearch_create_time_end() {
		return search_create_time_end;
	}

	public void setSearch_create_time_end(Long search_create_time_end) {
		this.search_create_time_end = search_create_time_end;
	}

	public Long getSearch_assigned_time_begin() {
		return search_assigned_time_begin;
	}

	public void setSearch_assigned_time_begin(Long search_assigned_time_begin) {
		this.search_assigned_time_begin = search_assigned_time_begin;
	}

	public Long getSearch_assigned_time_end() {
		return search_assigned_time_end;
	}

	public void setSearch_assigned_time_end(Long search_assigned_time_end) {
		this.search_assigned_time_end = search_assigned_time_end;
	}

	public String getSearch_memo() {
		return search_memo;
	}

	public void setSearch_memo(String search_memo) {
		this.search_memo = search_memo;
	}

	public Integer getSearch_task_source_type() {
		return search_task_source_type;
	}

	public void setSearch_task_source_type(Integer search_task_source_type) {
		this.search_task_source_type = search_task_source_type;
	}

	/**
	 * Task get time bounds follow the same unchecked begin and end rule as the create and assigned
	 * ranges.
	 */
	public Long getSearch_task_get_time_begin() {
		return search_task_get_time_begin;
	}

	public void setSearch_task_get_time_begin(Long search_task_get_time_begin) {
		this.search_task_get_time_begin = search_task_get_time_begin;
	}

	public Long getSearch_task_get_time_end() {
		return search_task_get_time_end;
	}

	public void setSearch_task_get_time_end(Long search_task_get_time_end) {
		this.search_task_get_time_end = search_task_get_time_end;
	}

	/**
	 * Taskuser and agentuser ids are set apart from their names; giving both ids and names stores
	 * all four as given.
	 */
	public String getSearch_taskuser_id() {
		return search_taskuser_id;
	}

	public void setSearch_taskuser_id(String search_taskuser_id) {
		this.search_taskuser_id = search_taskuser_id;
	}

	public String getSearch_agentuser_id() {
		return search_agentuser_id;
	}

	public void setSearch_agentuser_id(String search_agentuser_id) {
		this.search_agentuser_id = search_agentuser_id;
	}

	public String getSearch_create_user_id() {
		return search_create_user_id;
	}

	public void setSearch_create_user_id(String search_create_user_id) {
		this.search_create_user_id = search_create_user_id;
	}

	public String getSearch_create_user_name() {
		return search_create_user_name;
	}

	public void setSearch_create_user_name(String search_create_user_name) {
		this.search_create_user_name = search_create_user_name;
	}

	public String getSearch_assigned_user_id() {
		return search_assigned_user_id;
	}

	public void setSearch_assigned_user_id(String search_assigned_user_id) {
		this.search_assigned_user_id = search_assigned_user_id;
	}

	public String getSearch_assigned_user_name() {
		return search_assigned_user_name;
	}

	public void setSearch_assigned_user_name(String search_assigned_user_name) {
		this.search_assigned_user_name = search_assigned_user_name;
	}

	public String getSearch_taskuser_name() {
		return search_taskuser_name;
	}

	public void setSearch_taskuser_name(String search_taskuser_name) {
		this.search_taskuser_name = search_taskuser_name;
	}

	public String getSearch_agentuser_name() {
		return search_agentuser_name;
	}

	public void setSearch_agentuser_name(String search_agentuser_name) {
		this.search_agentuser_name = search_agentuser_name;
	}

	/**
	 * Returns the lower operate time bound exactly as set, or null if never set.
	 */
	public Long getSearch_operate_time_begin() {
		return search_operate_time_begin;
	}

	public void setSearch_operate_time_begin(Long search_operate_time_begin) {
		this.search_operate_time_begin = search_operate_time_begin;
	}

	public Long getSearch_operate_time_end() {
		return search_operate_time_end;
	}

	public void setSearch_operate_time_end(Long search_operate_time_end) {
		this.search_operate_time_end = search_operate_time_end;
	}

	public String getSearch_operate_user_id() {
		return search_operate_user_id;
	}

	public void setSearch_operate_user_id(String search_operate_user_id) {
		this.search_operate_user_id = search_operate_user_id;
	}

	public String getSearch_operate_user_name() {
		return search_operate_user_name;
	}

	public void setSearch_operate_user_name(String search_operate_user_name) {
		this.search_operate_user_name = search_operate_user_name;
	}

	/**
	 * Returns the boxed state as set; callers unboxing it must check for null first.
	 */
	public Integer getSearch_task_state() {
		return search_task_state;
	}

	public void setSearch_task_state(Integer search_task_state) {
		this.search_task_state = search_task_state;
	}
}
