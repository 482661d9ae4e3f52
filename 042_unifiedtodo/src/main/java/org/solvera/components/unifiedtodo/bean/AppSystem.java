package org.solvera.components.unifiedtodo.bean;

import java.io.Serializable;

/**
 * <p>Description: [统一待办来源应用系统] </p>
 */
public class AppSystem implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized under the current one.
	 */
	private static final long serialVersionUID = -2223948095205522393L;
	/**
	 * 主键ID
	 */
	private String system_id;

	/**
	 * 应用系统名称
	 */
	private String system_name;

	/**
	 * 应用状态
	 */
	private Integer system_state;

	/**
	 * 模块描述
	 */
	private String memo;

	/**
	 * 应用系统类型
	 */
	private String system_type;

	/**
	 * 应用系统域名
	 */
	private String system_domain;

	public String getSystem_id() {
		return this.system_id;
	}

	public void setSystem_id(String system_id) {
		this.system_id = system_id;
	}

	public String getSystem_name() {
		return this.system_name;
	}

	public void setSystem_name(String system_name) {
		this.system_name = system_name;
	}

	/**
	 * Boxed, so an unset state is null; unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getSystem_state() {
		return this.system_state;
	}

	public void setSystem_state(Integer system_state) {
		this.system_state = system_state;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSystem_type() {
		return this.system_type;
	}

	public void setSystem_type(String system_type) {
		this.system_type = system_type;
	}

	public String getSystem_domain() {
		return this.system_domain;
	}

	public void setSystem_domain(String system_domain) {
		this.system_domain = system_domain;
	}

}
