/*
 * Records one enterprise's seat purchase for one class, with its own id, a state, a planned head
 * count and a price. The accessors store values without checks.
 */
package org.solvera.components.gtclasses.classenterprise.bean;

/**
 * @Description: 班级单位购买名额对象（state：1已支付，2待支付，3未下单）
 */
public class ClassEnterprise {
	private String classEnterpriseId;
	private String classId;
	private String enterpriseId;
	private Integer state;
	/**
	 * planPerson is a primitive int, so it defaults to 0 rather than null. state and price stay
	 * null until set.
	 */
	private int planPerson;
	/**
	 * This class computes no total from price and planPerson.
	 */
	private Double price;
	public String getClassEnterpriseId() {
		return classEnterpriseId;
	}
	public void setClassEnterpriseId(String classEnterpriseId) {
		this.classEnterpriseId = classEnterpriseId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getEnterpriseId() {
		return enterpriseId;
	}
	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public int getPlanPerson() {
		return planPerson;
	}
	public void setPlanPerson(int planPerson) {
		this.planPerson = planPerson;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
}
