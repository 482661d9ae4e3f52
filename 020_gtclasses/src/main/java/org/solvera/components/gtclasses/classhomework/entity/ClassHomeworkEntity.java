/*
 * Holds one class homework: its id, title and requirement text, the class it belongs to, the last
 * modification time and modifier's name, and a deadline. The accessors copy values without checks.
 */
package org.solvera.components.gtclasses.classhomework.entity;

import java.util.Date;

/**
 * @Description: 班级作业持久化对象
 */
public class ClassHomeworkEntity {
	private String homeworkId;
	private String title;
	private Date modifyTime;
	/**
	 * Nothing here checks that the deadline falls after modifyTime; both are Dates held by
	 * reference.
	 */
	private Date deadline;
	private String homeRequire;
	/**
	 * The modifier is stored by name only; there is no user id field for it.
	 */
	private String modifyUsername;
	private String classId;
	public String getHomeworkId() {
		return homeworkId;
	}
	public void setHomeworkId(String homeworkId) {
		this.homeworkId = homeworkId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	public Date getDeadline() {
		return deadline;
	}
	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}
	public String getHomeRequire() {
		return homeRequire;
	}
	public void setHomeRequire(String homeRequire) {
		this.homeRequire = homeRequire;
	}
	public String getModifyUsername() {
		return modifyUsername;
	}
	public void setModifyUsername(String modifyUsername) {
		this.modifyUsername = modifyUsername;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
}
