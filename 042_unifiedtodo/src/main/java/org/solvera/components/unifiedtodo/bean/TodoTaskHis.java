package org.solvera.components.unifiedtodo.bean;

/**
 * <p>Description: [统一待办任务历史] </p>
 * 归档时由 BeanUtils.copyProperties 从待办任务复制同名属性（主键仍为 todotask_id），再补充办理信息。
 */
public class TodoTaskHis extends TodoTask {

	private static final long serialVersionUID = 2604117460329416734L;

	/**
	 * 办理时间（毫秒）
	 */
	private Long operate_time;

	/**
	 * 办理人id
	 */
	private String operate_user_id;

	/**
	 * 办理人name
	 */
	private String operate_user_name;

	/**
	 * 任务办理状态
	 */
	private Integer task_state;

	/**
	 * Accessor names keep the underscores, so the bean property names are operate_time and the
	 * like; any property-name mapping or copy must use that exact spelling.
	 */
	public Long getOperate_time() {
		return this.operate_time;
	}

	public void setOperate_time(Long operate_time) {
		this.operate_time = operate_time;
	}

	public String getOperate_user_id() {
		return this.operate_user_id;
	}

	public void setOperate_user_id(String operate_user_id) {
		this.operate_user_id = operate_user_id;
	}

	public String getOperate_user_name() {
		return this.operate_user_name;
	}

	public void setOperate_user_name(String operate_user_name) {
		this.operate_user_name = operate_user_name;
	}

	/**
	 * A boxed Integer, so a history record with no state set returns null.
	 */
	public Integer getTask_state() {
		return this.task_state;
	}

	public void setTask_state(Integer task_state) {
		this.task_state = task_state;
	}
}
