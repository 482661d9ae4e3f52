/*
 * Holds one class announcement row: its id, title, state, the id of the attachment holding its
 * body text, who changed it last and when, the class it belongs to, an attachment group id and an
 * event id. It is a plain holder with getters and setters and no checks; the service layer fills
 * and reads it.
 */
package org.solvera.components.gtclasses.classattention.entity;

import java.util.Date;

/**
 * @Title: ClassAttentionEntity
 * @Package org.solvera.components.gtclasses.classattention.entity
 * @Description: 公告信息持久化对象类
 */
public class ClassAttentionEntity {
	private String attentionId;
	private String titile;
	private Integer state;
	/**
	 * Id of the attachment that stores the body text; the service saves a new attachment and
	 * replaces this id on every add or update.
	 */
	private String contentAttId;
	private Date modifyTime;
	private String modifyUserId;
	private String modifyUserName;
	public String getAttentionId() {
		return attentionId;
	}
	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}
	public String getTitile() {
		return titile;
	}
	public void setTitile(String titile) {
		this.titile = titile;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public String getContentAttId() {
		return contentAttId;
	}
	public void setContentAttId(String contentAttId) {
		this.contentAttId = contentAttId;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getModifyUserId() {
		return modifyUserId;
	}
	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}
	public String getModifyUserName() {
		return modifyUserName;
	}
	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}
	/**
	 * Class of the announcement; the service uses it to find the students and teachers who each
	 * get a per-user record.
	 */
	private String classId;
	private String attIds;
	private String eventId;
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getAttIds() {
		return attIds;
	}
	public void setAttIds(String attIds) {
		this.attIds = attIds;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

}
