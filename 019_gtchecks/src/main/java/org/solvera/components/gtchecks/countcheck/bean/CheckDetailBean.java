/*
 * Flattens one check's basic information and its statistics into a single bean. The check's id,
 * name, begin and end times, and certificate and time flags are not stored as fields here but are
 * read from and written to an embedded CheckBaseInfoEntity. The learner counts, organization name,
 * scope code and credit total are this class's own fields. A mapper or serializer that sets
 * checkId through this bean therefore writes it into the embedded entity.
 */
package org.solvera.components.gtchecks.countcheck.bean;

import java.util.Date;

import org.solvera.components.gtchecks.checks.entity.CheckBaseInfoEntity;

/**  
 * 描述：统计考核详情  实体类
 */
public class CheckDetailBean {
	//考核基本信息
	private CheckBaseInfoEntity checkBaseInfoEntity = new CheckBaseInfoEntity();

	/**
	 * The total, passed and failed counts are stored independently; nothing keeps passPerson plus
	 * unPassPerson equal to totalPerson.
	 */
	private Integer totalPerson; //学员总数
	private Integer passPerson;//学员考核通过人数
	private Integer unPassPerson;//学员考核未通过人数
	private Integer studyPerson;//考核期间学习学员数量
	private String organizationName;//组织机构名称
	private String scopeCode;//业务范围
	/**
	 * systemPerson is held apart from totalPerson, and neither is derived from the other.
	 */
	private Integer systemPerson; //考核对象总数
	/**
	 * An Integer here while CheckCountBean holds its sumScore as a Double; copying across with
	 * intValue drops any fraction, so 12.5 becomes 12.
	 */
	private Integer sumScore; //学分汇总
	private Integer zeroScorePerson;//0学分的人数
	
	public Integer getTotalPerson() {
		return totalPerson;
	}
	public void setTotalPerson(Integer totalPerson) {
		this.totalPerson = totalPerson;
	}
	public Integer getPassPerson() {
		return passPerson;
	}
	public void setPassPerson(Integer passPerson) {
		this.passPerson = passPerson;
	}
	public Integer getUnPassPerson() {
		return unPassPerson;
	}
	public void setUnPassPerson(Integer unPassPerson) {
		this.unPassPerson = unPassPerson;
	}
	public Integer getZeroScorePerson() {
		return zeroScorePerson;
	}
	public void setZeroScorePerson(Integer zeroScorePerson) {
		this.zeroScorePerson = zeroScorePerson;
	}
	
	/**
	 * The embedded entity is created when the field is initialized and no setter replaces it, so
	 * these delegating accessors never reach a null entity.
	 */
	public Integer getCheckId() {
		return checkBaseInfoEntity.getCheckId();
	}
	public void setCheckId(Integer checkId) {
		this.checkBaseInfoEntity.setCheckId(checkId);
	}
	public String getCheckName() {
		return checkBaseInfoEntity.getCheckName();
	}
	public void setCheckName(String checkName) {
		this.checkBaseInfoEntity.setCheckName(checkName);
	}
	public Date getCheckBeginTime() {
		return checkBaseInfoEntity.getCheckBeginTime();
	}
	public void setCheckBeginTime(Date checkBeginTime) {
		this.checkBaseInfoEntity.setCheckBeginTime(checkBeginTime);
	}
	public Date getCheckEndTime() {
		return checkBaseInfoEntity.getCheckEndTime();
	}
	public void setCheckEndTime(Date checkEndTime) {
		this.checkBaseInfoEntity.setCheckEndTime(checkEndTime);
	}
	/**
	 * The certificate and time flags are boxed Integers taken from the entity, so an unset flag
	 * reads as null.
	 */
	public Integer getIsCertificate() {
		return checkBaseInfoEntity.getIsCertificate();
	}
	public void setIsCertificate(Integer isCertificate) {
		this.checkBaseInfoEntity.setIsCertificate(isCertificate);
	}
	public Integer getIsTime() {
		return checkBaseInfoEntity.getIsTime();
	}
	public void setIsTime(Integer isTime) {
		this.checkBaseInfoEntity.setIsTime(isTime);
	}
	public Integer getSystemPerson() {
		return systemPerson;
	}
	public void setSystemPerson(Integer systemPerson) {
		this.systemPerson = systemPerson;
	}
	public Integer getSumScore() {
		return sumScore;
	}
	public void setSumScore(Integer sumScore) {
		this.sumScore = sumScore;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getScopeCode() {
		return scopeCode;
	}
	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}
	public Integer getStudyPerson() {
		return studyPerson;
	}
	public void setStudyPerson(Integer studyPerson) {
		this.studyPerson = studyPerson;
	}
}
