/*
 * Carries the filters for listing class-course rows, classCourseId and queryClassId. The DAO's
 * paged list statement receives the whole object under the name query, and the controller stores
 * results on it through the inherited setResultList.
 */
package org.solvera.components.gtclasses.classcourse.bean;

import org.solvera.core.service.Query;

/**
 * @Description:  班级课程查询的Bean对象
 */
public class ClassCourseQuery extends Query<ClassCourseBean>{
	private String classCourseId;
	private String queryClassId;
	
	public String getQueryClassId() {
		return queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
	/**
	 *班级课程的主键ID 
	 */	
	public String getClassCourseId() {
		return classCourseId;
	}
	public void setClassCourseId(String classCourseId) {
		this.classCourseId = classCourseId;
	}
	
}
