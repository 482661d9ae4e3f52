/*
 * Filter criteria for teacher answer searches, layered on the generic Query base class and passed
 * around with its type parameter. Every field is a plain property with a getter and setter, and
 * nothing here applies or checks the values. The flag-like fields are boxed Integers, so an unset
 * filter stays null rather than zero. Despite its name, the class is concrete and can be
 * instantiated directly.
 */
package org.solvera.components.gtteachers.teacheranswer.bean;

import org.solvera.core.service.Query;

/**
* TeacherAnswer基本作为查询类
*/
public class TeacherAnswerAbstractQuery<T> extends Query<T> {
	/**
	 * 老师问答id
	 */
	private String teacherAnswerId;
	
	/**
	 * 查询学生名称
	 */
	private String queryStudentName;
	
	/**
	 * 查询教师名称
	 */
	private String queryTeacherName;
	
	/**
	 * 查询回复状态
	 */
	private Integer queryReplyState;
	
	/**
	 * 查询班级名称
	 */
	private String queryClassName;
	
	/**
	 * 查询教师id
	 */
	private String queryTeacherId;
	
	/**
	 * 查询是否是我的
	 */
	private Integer queryIsMine;
	
	//查询classid
	private String queryClassId;
	
	//查询是否已读
	private Integer queryReadState;
	
	//查询研修生id
	private String queryStudentId;

	/**
	 * The student filter can be given either by this ID or by name through queryStudentName.
	 */
	public String getQueryStudentId() {
		return queryStudentId;
	}

	public void setQueryStudentId(String queryStudentId) {
		this.queryStudentId = queryStudentId;
	}

	/**
	 * Like queryReplyState and queryIsMine, this read-state filter is an Integer, so null stays
	 * distinct from any set value.
	 */
	public Integer getQueryReadState() {
		return queryReadState;
	}

	public void setQueryReadState(Integer queryReadState) {
		this.queryReadState = queryReadState;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}



	/**
	 * This is the only field here without the query prefix. It names a single answer rather than a
	 * search criterion.
	 */
	public String getTeacherAnswerId() {
		return teacherAnswerId;
	}

	public void setTeacherAnswerId(String teacherAnswerId) {
		this.teacherAnswerId = teacherAnswerId;
	}

	public String getQueryStudentName() {
		return queryStudentName;
	}

	public void setQueryStudentName(String queryStudentName) {
		this.queryStudentName = queryStudentName;
	}

	public String getQueryTeacherName() {
		return queryTeacherName;
	}

	public void setQueryTeacherName(String queryTeacherName) {
		this.queryTeacherName = queryTeacherName;
	}

	public Integer getQueryReplyState() {
		return queryReplyState;
	}

	public void setQueryReplyState(Integer queryReplyState) {
		this.queryReplyState = queryReplyState;
	}

	public String getQueryClassName() {
		return queryClassName;
	}

	public void setQueryClassName(String queryClassName) {
		this.queryClassName = queryClassName;
	}

	/**
	 * The teacher filter likewise exists both as this ID and as queryTeacherName.
	 */
	public String getQueryTeacherId() {
		return queryTeacherId;
	}

	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}

	public Integer getQueryIsMine() {
		return queryIsMine;
	}

	public void setQueryIsMine(Integer queryIsMine) {
		this.queryIsMine = queryIsMine;
	}

}
