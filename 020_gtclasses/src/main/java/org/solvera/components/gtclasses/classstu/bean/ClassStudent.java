/*
 * Wraps a ClassStuEntity. The core student-in-class accessors forward straight to the wrapped
 * entity, while the extra view fields live only on this object. toEntity hands back that same
 * entity instance, so setter changes made through either the wrapper or the entity are visible
 * through the other.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classstu.entity.ClassStuEntity;

/**
 * @Description: 班级学员视图对象，包装ClassStuEntity；学员ID数组、班级名称/类型/学时、学员机构等只在本对象上，toEntity()不带出。
 */
public class ClassStudent {
	/** 结业状态：通过 */
	public static final Integer PASS_STATE_YES = 1;

	/**
	 * This field is never reassigned after construction, and every forwarding accessor
	 * dereferences it. Passing null to the one-argument constructor therefore makes all of them
	 * throw NullPointerException.
	 */
	private ClassStuEntity classStuEntity;
	/** 前台一次提交的多个学员ID */
	private String[] stuIds;
	/** 为"1"时表示由下级机构添加 */
	private String subClassAdd;
	/** 班级名称 */
	private String className;
	/** 班级类型 */
	private Integer classType;
	/** 班级学时（学分） */
	private float score;
	/** 学员所在机构ID */
	private String organizationId;
	/** 学员所在机构名称 */
	private String organizationName;

	/**
	 * Creates a new empty entity, so the forwarding setters work right away.
	 */
	public ClassStudent() {
		classStuEntity = new ClassStuEntity();
	}
	/**
	 * Keeps the given entity by reference; it is not copied.
	 */
	public ClassStudent(ClassStuEntity classStuEntity) {
		this.classStuEntity = classStuEntity;
	}
	/**
	 * Returns the wrapped instance itself rather than a copy, so later changes to it also show up
	 * through this view.
	 */
	public ClassStuEntity toEntity() {
		return classStuEntity;
	}
	public String getClassStuId() {
		return classStuEntity.getClassStuId();
	}
	public void setClassStuId(String classStuId) {
		classStuEntity.setClassStuId(classStuId);
	}
	public String getClassId() {
		return classStuEntity.getClassId();
	}
	public void setClassId(String classId) {
		classStuEntity.setClassId(classId);
	}
	public String getUserId() {
		return classStuEntity.getUserId();
	}
	public void setUserId(String userId) {
		classStuEntity.setUserId(userId);
	}
	public String getClassOrgId() {
		return classStuEntity.getClassOrgId();
	}
	public void setClassOrgId(String classOrgId) {
		classStuEntity.setClassOrgId(classOrgId);
	}
	public String getClassEnterpriseId() {
		return classStuEntity.getClassEnterpriseId();
	}
	public void setClassEnterpriseId(String classEnterpriseId) {
		classStuEntity.setClassEnterpriseId(classEnterpriseId);
	}
	public Integer getVerifyState() {
		return classStuEntity.getVerifyState();
	}
	public void setVerifyState(Integer verifyState) {
		classStuEntity.setVerifyState(verifyState);
	}
	public Integer getPassState() {
		return classStuEntity.getPassState();
	}
	public void setPassState(Integer passState) {
		classStuEntity.setPassState(passState);
	}
	public Date getPassTime() {
		return classStuEntity.getPassTime();
	}
	public void setPassTime(Date passTime) {
		classStuEntity.setPassTime(passTime);
	}
	/**
	 * endScore is a boxed Float and can be null, while score further down is a primitive float
	 * that defaults to 0.
	 */
	public Float getEndScore() {
		return classStuEntity.getEndScore();
	}
	public void setEndScore(Float endScore) {
		classStuEntity.setEndScore(endScore);
	}
	public Date getEntryTime() {
		return classStuEntity.getEntryTime();
	}
	public void setEntryTime(Date entryTime) {
		classStuEntity.setEntryTime(entryTime);
	}
	public String getGroupName() {
		return classStuEntity.getGroupName();
	}
	public void setGroupName(String groupName) {
		classStuEntity.setGroupName(groupName);
	}
	public Integer getGroupLeader() {
		return classStuEntity.getGroupLeader();
	}
	public void setGroupLeader(Integer groupLeader) {
		classStuEntity.setGroupLeader(groupLeader);
	}
	/**
	 * The same array is stored and returned, so changes to its elements are shared with the
	 * caller.
	 */
	public String[] getStuIds() {
		return stuIds;
	}
	public void setStuIds(String[] stuIds) {
		this.stuIds = stuIds;
	}
	/**
	 * subClassAdd is a String, so checking for "1" must use equals rather than ==.
	 */
	public String getSubClassAdd() {
		return subClassAdd;
	}
	public void setSubClassAdd(String subClassAdd) {
		this.subClassAdd = subClassAdd;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public Integer getClassType() {
		return classType;
	}
	public void setClassType(Integer classType) {
		this.classType = classType;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public String getOrganizationId() {
		return organizationId;
	}
	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
}
