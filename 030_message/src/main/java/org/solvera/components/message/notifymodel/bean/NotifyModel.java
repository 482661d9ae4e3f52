/*
 * Serializable bean for a notification model: an id, the unique code callers send by, a
 * description and a type, with plain accessors and no checks.
 */
package org.solvera.components.message.notifymodel.bean;

import java.io.Serializable;

/***
 * 通知模型（系统通知的种类，业务按唯一编码发送）
 */
public class NotifyModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 为空时保存为新增
	 */
	private String notifyModelId;//通知模型id
	private String uniqueCode;//唯一编码(业务发送时使用的modelCode)
	private String description;//模型描述
	/**
	 * Integer type with no values defined in this class.
	 */
	private Integer type;//模型类型

	public String getNotifyModelId() {
		return notifyModelId;
	}

	public void setNotifyModelId(String notifyModelId) {
		this.notifyModelId = notifyModelId;
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	/**
	 * Uniqueness is not enforced here.
	 */
	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
