/*
 * Shared fields for page-view metrics on business entities such as courses or news items, with
 * getters and setters only and no validation.
 */
package org.solvera.components.statistic.businesspv.bean;

/**
 * 业务pv度量（课程、资讯等）的公共字段：业务实体、所属分类及点击量
 */
public class BusinessBean {

	//业务实体id
	private String entityId;
	//业务实体名称
	private String entityName;
	//分类id
	private String classifyId;
	//分类名称
	private String classifyName;
	//点击量
	private int clickNumber;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	/**
	 * clickNumber is a primitive int, so a count never set reads as 0 and can never be null.
	 */
	public int getClickNumber() {
		return clickNumber;
	}

	public void setClickNumber(int clickNumber) {
		this.clickNumber = clickNumber;
	}
}
