/*
 * Serializable key, value and description triple, used as one placeholder substitution for a
 * notification template.
 */
package org.solvera.components.message.notifyrecord.bean;

import java.io.Serializable;

/**
 * 通知模板参数：key为模板中的占位符（如${className}），value为替换值，desc为参数描述
 */
public class NotifyParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;
	private String desc;

	/**
	 * Leaves all three fields null until setters fill them.
	 */
	public NotifyParam() {
	}

	/**
	 * Stores the three strings as given, without checking that the key has the placeholder form.
	 */
	public NotifyParam(String key, String value, String desc) {
		this.key = key;
		this.value = value;
		this.desc = desc;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
