/*
 * Serializable holder for one item of base data, made of a code, a name and the code of the type
 * it belongs to.
 */
package org.solvera.components.basedata.bean;

import java.io.Serializable;

/**
 * 基础数据:一行 base_basedata,按 type_code 分类。
 */
public class BaseData implements Serializable {

	/**
	 * Fixed so that cached or session-stored instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private String data_code;
	private String data_name;
	private String type_code;

	/**
	 * The underscore names give bean properties named data_code, data_name and type_code, so
	 * mappings must use those exact names.
	 */
	public String getData_code() {
		return data_code;
	}

	public void setData_code(String data_code) {
		this.data_code = data_code;
	}

	public String getData_name() {
		return data_name;
	}

	public void setData_name(String data_name) {
		this.data_name = data_name;
	}

	public String getType_code() {
		return type_code;
	}

	public void setType_code(String type_code) {
		this.type_code = type_code;
	}
}
