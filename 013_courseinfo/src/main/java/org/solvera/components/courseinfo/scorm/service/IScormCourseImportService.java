package org.solvera.components.courseinfo.scorm.service;

import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWareValidCommond;

/**
 * Every method declares Exception, so callers must catch or rethrow it. Import and resolve both
 * hand back a command object.
 */
public interface IScormCourseImportService{
	
	/**
	 * 保存内容
	 * @param validCommond 保存的对象
	 */
	public void saveScormCourse(CourseWareValidCommond validCommond) throws Exception;
	
	/**
	 * 上传课件
	 * @param validCommond 保存的对象
	 */
	public CourseWareValidCommond importScormCourse(CourseWareValidCommond validCommond) throws Exception;
	
	/**
	 * 解析课件
	 * @param importCommond 解析的对象
	 */
	public CourseWareValidCommond resolveScormCourse(CourseWareValidCommond importCommond) throws Exception;

}
