/*
 * Carries the filter values for class-teacher lookups: a relation id plus class id, teacher id and
 * teacher name criteria, each held in a plain getter/setter pair. The controller passes it to the
 * service list methods, which hand it to the DAO as the "query" parameter, and the controller
 * stores the returned rows on it through setResultList.
 */
package org.solvera.components.gtclasses.classteacher.bean;

import org.solvera.core.service.Query;

public class ClassTeacherQuery extends Query<ClassTeacherBean> {

	// 查询条件
	private String classTeacherId;

	private String queryClassId; // 班级id
	private String queryTeacherId; // 教师id
	private String queryTeacherName; // 教师姓名

	public String getQueryTeacherName() {
		return queryTeacherName;
	}

	public void setQueryTeacherName(String queryTeacherName) {
		this.queryTeacherName = queryTeacherName;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public String getClassTeacherId() {
		return classTeacherId;
	}

	public void setClassTeacherId(String classTeacherId) {
		this.classTeacherId = classTeacherId;
	}

	public String getQueryTeacherId() {
		return queryTeacherId;
	}

	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}

}
