/*
 * Data holder for one instance record: ID and name, two code fields, a description and address,
 * begin, end and creation dates, the operator's name and ID, a planned head count, and a techer ID
 * with phone. Every method is a plain getter or setter, and nothing checks that beginDate precedes
 * endDate or that planPerson is positive.
 */
package org.solvera.components.interact.instance.entity;

import java.util.Date;

/**
 * 实例(问卷组)实体
 */
public class InstanceEntity {

	private String instanceId;
	private String instanceName;
	/**
	 * instanceCode and instanceSrcCode are independent strings; this class does not derive one
	 * from the other.
	 */
	private String instanceCode;
	private String instanceSrcCode;
	private String instanceDesc;
	private String instanceAddress;
	/**
	 * Date values are kept as given, and the getters return the same mutable Date object, so a
	 * caller that changes it alters this entity.
	 */
	private Date beginDate;
	private Date endDate;
	private Date createDate;
	private String operator;
	private String operatorId;
	/**
	 * Boxed Integer, so null is possible; no lower bound is enforced.
	 */
	private Integer planPerson;
	/**
	 * The property name is techerId, matching the accessors getTecherId and setTecherId; any
	 * mapping by property name must use exactly this form.
	 */
	private String techerId;
	private String techerTel;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getInstanceCode() {
		return instanceCode;
	}

	public void setInstanceCode(String instanceCode) {
		this.instanceCode = instanceCode;
	}

	public String getInstanceSrcCode() {
		return instanceSrcCode;
	}

	public void setInstanceSrcCode(String instanceSrcCode) {
		this.instanceSrcCode = instanceSrcCode;
	}

	public String getInstanceDesc() {
		return instanceDesc;
	}

	public void setInstanceDesc(String instanceDesc) {
		this.instanceDesc = instanceDesc;
	}

	public String getInstanceAddress() {
		return instanceAddress;
	}

	public void setInstanceAddress(String instanceAddress) {
		this.instanceAddress = instanceAddress;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Integer getPlanPerson() {
		return planPerson;
	}

	public void setPlanPerson(Integer planPerson) {
		this.planPerson = planPerson;
	}

	public String getTecherId() {
		return techerId;
	}

	public void setTecherId(String techerId) {
		this.techerId = techerId;
	}

	public String getTecherTel() {
		return techerTel;
	}

	public void setTecherTel(String techerTel) {
		this.techerTel = techerTel;
	}
}
