/*
 * Service contract for binding courses to classes: single inserts, deletes by ID list and lookups.
 * It also has a modify call that replaces a class's whole course set with the bean's courseIds.
 */
package org.solvera.components.gtclasses.classcourse.service;

import java.util.List;

import org.solvera.components.gtclasses.classcourse.bean.ClassCourseBean;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseQuery;

/**
 * @Description:  班级课程Service的接口
 */
public interface IClassCourseService{

	public ClassCourseBean addClassCourse(ClassCourseBean classCourse);

	
	
	/**
	 * A single array element may hold several comma-separated IDs.
	 */
	public int deleteClassCourse(String [] classCourseIds);
	
	
	public ClassCourseBean findClassCourseById(String classCourseId);
	
	
	public List<ClassCourseBean> findClassCourseList(ClassCourseQuery classCourseQuery);
	/**
	 * 功能概述：班级绑定课程
	 */
	public void modifyClassCourse(ClassCourseBean classCourse) throws Exception;
	
	/**
	 * 功能概述：根据班级ID查询课程IDs
	 */
	public List<String> findCourseIdsByClass(String classId);
	
}
