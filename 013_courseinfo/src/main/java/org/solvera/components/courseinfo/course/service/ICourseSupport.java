/*
 * Single-method contract: updateCourse takes no arguments and returns an int.
 */
package org.solvera.components.courseinfo.course.service;

public interface ICourseSupport {
	
	public int updateCourse();

}
