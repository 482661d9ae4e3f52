/*
 * Holds one class event: its id, name, creation date and state, plus the teacher id and class id.
 * The accessors store and return values as given.
 */
package org.solvera.components.gtclasses.classevent.entity;

import java.util.Date;

/**
 * @Description: 班级事件持久化对象
 */
public class ClassEventEntity {
	private String eventId;
	private String eventName;
	/**
	 * createDate is held by reference, so changing the returned Date changes this entity.
	 */
	private Date createDate;
	/**
	 * eventState is a boxed Integer and stays null until set; its values are not defined here.
	 */
	private Integer eventState;
	private String teacherId;
	private String classId;
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getEventName() {
		return eventName;
	}
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Integer getEventState() {
		return eventState;
	}
	public void setEventState(Integer eventState) {
		this.eventState = eventState;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
}
