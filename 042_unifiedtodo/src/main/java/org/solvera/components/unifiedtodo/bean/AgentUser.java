package org.solvera.components.unifiedtodo.bean;

import java.io.Serializable;

/**
 * <p>Description: [代理人信息] </p>
 */
public class AgentUser implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable; changing it makes earlier serialized forms
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -402070153873419531L;

	/**
	 * 主键
	 */
	private String agentuser_id;

	/**
	 * 外键，关联待办任务主键
	 */
	private String todotask_id;

	/**
	 * 用户id
	 */
	private String user_id;

	/**
	 * 用户name
	 */
	private String user_name;

	/**
	 * 代理任务开始时间
	 */
	private Long agent_begin_time;

	/**
	 * 代理任务截止时间
	 */
	private Long agent_end_time;

	/**
	 * 同一任务关联的多个代理人的先后顺序
	 */
	private Integer user_order;

	public String getAgentuser_id() {
		return this.agentuser_id;
	}

	public void setAgentuser_id(String agentuser_id) {
		this.agentuser_id = agentuser_id;
	}

	public String getTodotask_id() {
		return this.todotask_id;
	}

	public void setTodotask_id(String todotask_id) {
		this.todotask_id = todotask_id;
	}

	public String getUser_id() {
		return this.user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Begin and end times are boxed and set separately, so either may be null and nothing here
	 * checks that begin comes before end.
	 */
	public Long getAgent_begin_time() {
		return this.agent_begin_time;
	}

	public void setAgent_begin_time(Long agent_begin_time) {
		this.agent_begin_time = agent_begin_time;
	}

	public Long getAgent_end_time() {
		return this.agent_end_time;
	}

	public void setAgent_end_time(Long agent_end_time) {
		this.agent_end_time = agent_end_time;
	}

	public Integer getUser_order() {
		return this.user_order;
	}

	public void setUser_order(Integer user_order) {
		this.user_order = user_order;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
