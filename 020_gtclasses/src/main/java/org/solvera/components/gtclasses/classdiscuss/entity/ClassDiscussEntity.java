/*
 * Holds one class message: the author's id and name, the content, the modification time, the
 * class, a verify state, an optional attachment id and name, an event id and a type. The accessors
 * copy values in and out with no checks.
 */
package org.solvera.components.gtclasses.classdiscuss.entity;

import java.util.Date;

/**
 * @Description: 班级留言持久化对象
 */
public class ClassDiscussEntity {
	private String discussId;
	private String userId;
	private String content;
	private Date modifyTime;
	private String classId;
	/**
	 * verifyState and discussType are boxed Integers and are null until set; this class defines no
	 * constants for their values.
	 */
	private Integer verifyState;
	private String userName;
	/**
	 * attId and attName are set independently, so a caller attaching a file must set both to keep
	 * them consistent.
	 */
	private String attId;
	private String attName;
	/**
	 * eventId has the same name as the key of ClassEventEntity, and nothing here requires it to be
	 * set.
	 */
	private String eventId;
	private Integer discussType;
	public String getDiscussId() {
		return discussId;
	}
	public void setDiscussId(String discussId) {
		this.discussId = discussId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public Integer getVerifyState() {
		return verifyState;
	}
	public void setVerifyState(Integer verifyState) {
		this.verifyState = verifyState;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAttId() {
		return attId;
	}
	public void setAttId(String attId) {
		this.attId = attId;
	}
	public String getAttName() {
		return attName;
	}
	public void setAttName(String attName) {
		this.attName = attName;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public Integer getDiscussType() {
		return discussType;
	}
	public void setDiscussType(Integer discussType) {
		this.discussType = discussType;
	}
}
