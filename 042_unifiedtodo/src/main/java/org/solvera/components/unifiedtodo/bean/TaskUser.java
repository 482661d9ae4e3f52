package org.solvera.components.unifiedtodo.bean;

import java.io.Serializable;

/**
 * <p>Description: [任务用户信息] </p>
 */
public class TaskUser implements Serializable {
	private static final long serialVersionUID = -4043617611239903737L;

	/**
	 * 主键
	 */
	private String taskuser_id;

	/**
	 * 待办任务主键
	 */
	private String todotask_id;

	/**
	 * 用户id
	 */
	private String user_id;

	/**
	 * 用户姓名
	 */
	private String user_name;

	/**
	 * 同一任务关联的多个用户的先后顺序
	 */
	private Integer user_order;

	public String getTaskuser_id() {
		return this.taskuser_id;
	}

	public void setTaskuser_id(String taskuser_id) {
		this.taskuser_id = taskuser_id;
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
	 * Boxed, so the order may be null; sorting by it with unboxing comparisons needs a null check
	 * first.
	 */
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
