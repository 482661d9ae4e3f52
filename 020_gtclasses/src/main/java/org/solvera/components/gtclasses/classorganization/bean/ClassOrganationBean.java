/*
 * Wraps one ClassOrganationEntity and passes every linked property to it: class and organisation
 * ids, the three student counts, modifier, times, version date and overtime flag. Writes through
 * the bean therefore change that entity directly. Two values, orgName and orgTotalNum, live only
 * on the bean and are not part of what toEntity returns. Use the no-arg constructor for a fresh
 * entity, or wrap an existing one; either way toEntity hands back that same instance.
 */
package org.solvera.components.gtclasses.classorganization.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classorganization.entity.ClassOrganationEntity;

public class ClassOrganationBean {

	/**
	 * Single backing store for all delegated properties; it is never reassigned after
	 * construction.
	 */
	private ClassOrganationEntity classOrganationEntity;

	/**
	 * Returns the wrapped instance itself, so later setter calls on this bean keep changing the
	 * object the caller received.
	 */
	public ClassOrganationEntity toEntity() {
		return classOrganationEntity;
	}

	public ClassOrganationBean() {
		classOrganationEntity = new ClassOrganationEntity();
	}

	/**
	 * Wraps the given entity without copying it; if null is passed, each delegating getter and
	 * setter throws NullPointerException, while orgName and orgTotalNum still work.
	 */
	public ClassOrganationBean(ClassOrganationEntity classOrganationEntity) {
		this.classOrganationEntity = classOrganationEntity;
	}

	/**
	 * 班级机构id
	 */
	public String getClassOrgId() {
		return classOrganationEntity.getClassOrgId();
	}
	public void setClassOrgId(String classOrgId) {
		classOrganationEntity.setClassOrgId(classOrgId);
	}

	/**
	 * 机构id
	 */
	public String getOrgId() {
		return classOrganationEntity.getOrgId();
	}
	public void setOrgId(String orgId) {
		classOrganationEntity.setOrgId(orgId);
	}

	/**
	 * 机构计划人数
	 */
	public Integer getOrgPlanStuNum() {
		return classOrganationEntity.getOrgPlanStuNum();
	}
	public void setOrgPlanStuNum(Integer orgPlanStuNum) {
		classOrganationEntity.setOrgPlanStuNum(orgPlanStuNum);
	}

	/**
	 * 机构入班人数
	 */
	public Integer getOrgEntryStuNum() {
		return classOrganationEntity.getOrgEntryStuNum();
	}
	public void setOrgEntryStuNum(Integer orgEntryStuNum) {
		classOrganationEntity.setOrgEntryStuNum(orgEntryStuNum);
	}

	/**
	 * 未报到人数
	 */
	public Integer getOrgNoCheckNum() {
		return classOrganationEntity.getOrgNoCheckNum();
	}
	public void setOrgNoCheckNum(Integer orgNoCheckNum) {
		classOrganationEntity.setOrgNoCheckNum(orgNoCheckNum);
	}

	/**
	 * 修改用户的id
	 */
	public String getModifyUserId() {
		return classOrganationEntity.getModifyUserId();
	}
	public void setModifyUserId(String modifyUserId) {
		classOrganationEntity.setModifyUserId(modifyUserId);
	}

	/**
	 * 修改时间
	 */
	public Date getModifyTime() {
		return classOrganationEntity.getModifyTime();
	}
	public void setModifyTime(Date modifyTime) {
		classOrganationEntity.setModifyTime(modifyTime);
	}

	/**
	 * 班级ID
	 */
	public String getClassId() {
		return classOrganationEntity.getClassId();
	}
	public void setClassId(String classId) {
		classOrganationEntity.setClassId(classId);
	}

	/**
	 * 机构名称
	 */
	private String orgName;

	/**
	 * Kept on the bean only, so it is lost when only toEntity is passed on.
	 */
	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Bean-only like orgName; nothing here derives it from the entity's counts, so it stays null
	 * unless set.
	 */
	private Integer orgTotalNum;

	public Integer getOrgTotalNum() {
		return orgTotalNum;
	}

	public void setOrgTotalNum(Integer orgTotalNum) {
		this.orgTotalNum = orgTotalNum;
	}

	/**
	 * 数据版本时间
	 */
	public Date getVersionDate() {
		return classOrganationEntity.getVersionDate();
	}
	public void setVersionDate(Date versionDate) {
		classOrganationEntity.setVersionDate(versionDate);
	}

	/**
	 * 是否超过有效期
	 */
	public Integer getOverTimeFlag() {
		return classOrganationEntity.getOverTimeFlag();
	}
	public void setOverTimeFlag(Integer overTimeFlag) {
		classOrganationEntity.setOverTimeFlag(overTimeFlag);
	}

}
