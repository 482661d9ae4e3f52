/*
 * Wraps a ClassStuJobEntity and exposes its columns through getters and setters that delegate to
 * it. It also holds userId, stuJobId, headPhoto and mobilePhone, which live only on the bean and
 * are never written into the entity. toEntity returns the wrapped instance itself, so later setter
 * calls still change what the DAO received.
 */
package org.solvera.components.gtclasses.classstujob.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classstujob.entity.ClassStuJobEntity;

public class ClassStuJobBean
{
	/**
	 * Shared, not copied: the one-argument constructor stores the caller's instance, and toEntity
	 * hands out this same reference. A null here makes every delegating accessor throw.
	 */
	private ClassStuJobEntity classStuJobEntity;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * @deprecated 请使用id
	 */
	@Deprecated
	private String stuJobId;
	
	/**
	 * 用户头像
	 */
	private String headPhoto;

	/**
	 * 用户手机号
	 */
	private String mobilePhone;
	public ClassStuJobEntity toEntity() {
		return classStuJobEntity;
	}

	public ClassStuJobBean() {
		classStuJobEntity = new ClassStuJobEntity();
	}


	/**
	 * The entity passed in is kept by reference, so the bean and the caller see each other's
	 * changes.
	 */
	public ClassStuJobBean(ClassStuJobEntity classStuJobEntity) {
		this.classStuJobEntity = classStuJobEntity;
	}


	public String getId() {
		return classStuJobEntity.getId();
	}

	public void setId(String id) {
		classStuJobEntity.setId(id);
	}

	public String getAttrId() {
		return classStuJobEntity.getAttrId();
	}

	public void setAttrId(String attrId) {
		classStuJobEntity.setAttrId(attrId);
	}

	/**
	 * A primitive int, so an unset state reads as 0; the state codes 1 to 5 are defined in
	 * ClassStuJobConstants.
	 */
	public int  getHomeworkState() {
		return classStuJobEntity.getHomeworkState();
	}

	public void setHomeworkState(int  homeworkState) {
		classStuJobEntity.setHomeworkState(homeworkState);
	}

	public Date getSubmitTime() {
		return classStuJobEntity.getSubmitTime();
	}

	public void setSubmitTime(Date submitTime) {
		classStuJobEntity.setSubmitTime(submitTime);
	}

	public String getStuName() {
		return classStuJobEntity.getStuName();
	}

	public void setStuName(String stuName) {
		classStuJobEntity.setStuName(stuName);
	}

	public String getHomeworkId() {
		return classStuJobEntity.getHomeworkId();
	}

	public void setHomeworkId(String homeworkId) {
		classStuJobEntity.setHomeworkId(homeworkId);
	}

	public String getStuId() {
		return classStuJobEntity.getStuId();
	}

	public void setStuId(String stuId) {
		classStuJobEntity.setStuId(stuId);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * ClassStuJobServiceImpl.addOrUpdateStuJob still reads this value: when it is non-empty it is
	 * copied into id and the row is updated, otherwise a new row is inserted.
	 */
	@Deprecated
	public String getStuJobId()
	{
		return stuJobId;
	}
	@Deprecated
	public void setStuJobId(String stuJobId)
	{
		this.stuJobId = stuJobId;
	}

	public String getComment()
	{
		return classStuJobEntity.getComment();
	}

	public void setComment(String comment)
	{
		classStuJobEntity.setComment(comment);
	}

	/**
	 * Head photo and mobile phone are held only on the bean, so saving through toEntity drops
	 * them.
	 */
	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
