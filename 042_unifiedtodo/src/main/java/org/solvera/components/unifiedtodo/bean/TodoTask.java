package org.solvera.components.unifiedtodo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: [统一待办任务] </p>
 */
public class TodoTask implements Serializable {

	
	/**
	 * Keep this constant when adding fields, or earlier serialized tasks can no longer be read
	 * back.
	 */
	private static final long serialVersionUID = 9097650907410932807L;

	/**
	 * 主键ID
	 */
	private String todotask_id;

	/**
	 * 应用系统主键
	 */
	private String system_id;

	/**
	 * 待办任务原始主键
	 */
	private String todotask_index;

	/**
	 * 待办任务处理地址
	 */
	private String todotask_url;

	/**
	 * 流程分类
	 */
	private String flow_name;
	
	/**
	 * 流程分类英文名称
	 */
	private String flow_name_en;

	/**
	 * 任务标题
	 */
	private String task_name;
	
	/**
	 * 任务标题英文名称
	 */
	private String task_name_en;

	/**
	 * 待办任务生产时间（流程发起时间）
	 */
	private Long create_time;

	/**
	 * 待办任务发起人id
	 */
	private String create_user_id;

	/**
	 * 待办任务发起人name
	 */
	private String create_user_name;

	/**
	 * 待办任务分派时间
	 */
	private Long assigned_time;

	/**
	 * 待办任务分派人id
	 */
	private String assigned_user_id;

	/**
	 * 待办任务分派人name
	 */
	private String assigned_user_name;

	/**
	 * 备注
	 */
	private String memo;

	/**
	 * 任务来源类型
	 */
	private Integer task_source_type;

	/**
	 * 待办任务获取时间
	 */
	private Long task_get_time;

	/**
	 * 任务关联的所有用户
	 */
	private List<TaskUser> taskUserList;

	/**
	 * 代理任务关联的所有用户
	 */
	private List<AgentUser> agentUserList;

	/**
	 * 多个处理人name，用于冗余查询
	 */
	private String taskUsers;

	/**
	 * 多个代理人name，用于冗余查询
	 */
	private String agentUsers;

	public String getTodotask_id() {
		return this.todotask_id;
	}

	public void setTodotask_id(String todotask_id) {
		this.todotask_id = todotask_id;
	}

	public String getSystem_id() {
		return this.system_id;
	}

	public void setSystem_id(String system_id) {
		this.system_id = system_id;
	}

	public String getTodotask_index() {
		return this.todotask_index;
	}

	public void setTodotask_index(String todotask_index) {
		this.todotask_index = todotask_index;
	}

	public String getTodotask_url() {
		return this.todotask_url;
	}

	public void setTodotask_url(String todotask_url) {
		this.todotask_url = todotask_url;
	}

	public String getFlow_name() {
		return this.flow_name;
	}

	public void setFlow_name(String flow_name) {
		this.flow_name = flow_name;
	}
	/**
	 * The English variant is stored apart from flow_name; setting one never fills in the other.
	 */
	public String getFlow_name_en() {
		return flow_name_en;
	}

	public void setFlow_name_en(String flow_name_en) {
		this.flow_name_en = flow_name_en;
	}

	public String getTask_name() {
		return this.task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	public String getTask_name_en() {
		return task_name_en;
	}

	public void setTask_name_en(String task_name_en) {
		this.task_name_en = task_name_en;
	}
	/**
	 * Time fields are boxed Long and may be null; the query beans search them only through begin
	 * and end bounds.
	 */
	public Long getCreate_time() {
		return this.create_time;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public Long getAssigned_time() {
		return this.assigned_time;
	}

	public void setAssigned_time(Long assigned_time) {
		this.assigned_time = assigned_time;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Boxed, so an unset source type is null; the meaning of each value is not defined in this
	 * class.
	 */
	public Integer getTask_source_type() {
		return this.task_source_type;
	}

	public void setTask_source_type(Integer task_source_type) {
		this.task_source_type = task_source_type;
	}

	public Long getTask_get_time() {
		return this.task_get_time;
	}

	public void setTask_get_time(Long task_get_time) {
		this.task_get_time = task_get_time;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it change this task too.
	 */
	public List<TaskUser> getTaskUserList() {
		return taskUserList;
	}

	public void setTaskUserList(List<TaskUser> taskUserList) {
		this.taskUserList = taskUserList;
	}

	public List<AgentUser> getAgentUserList() {
		return agentUserList;
	}

	public void setAgentUserList(List<AgentUser> agentUserList) {
		this.agentUserList = agentUserList;
	}

	/**
	 * Independent of taskUserList: changing the list leaves this string as it was, so the two
	 * agree only if callers update both.
	 */
	public String getTaskUsers() {
		return taskUsers;
	}

	public void setTaskUsers(String taskUsers) {
		this.taskUsers = taskUsers;
	}

	/**
	 * Same as taskUsers: kept apart from agentUserList and never derived from it here.
	 */
	public String getAgentUsers() {
		return agentUsers;
	}

	public void setAgentUsers(String agentUsers) {
		this.agentUsers = agentUsers;
	}

	public String getCreate_user_id() {
		return create_user_id;
	}

	public void setCreate_user_id(String create_user_id) {
		this.create_user_id = create_user_id;
	}

	public String getCreate_user_name() {
		return create_user_name;
	}

	public void setCreate_user_name(String create_user_name) {
		this.create_user_name = create_user_name;
	}

	public String getAssigned_user_id() {
		return assigned_user_id;
	}

	public void setAssigned_user_id(String assigned_user_id) {
		this.assigned_user_id = assigned_user_id;
	}

	public String getAssigned_user_name() {
		return assigned_user_name;
	}

	public void setAssigned_user_name(String assigned_user_name) {
		this.assigned_user_name = assigned_user_name;
	}
}
