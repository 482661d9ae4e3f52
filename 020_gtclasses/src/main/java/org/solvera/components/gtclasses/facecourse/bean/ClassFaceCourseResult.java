/*
 * Adds no fields; only its own serialVersionUID differs from ClassFaceCourse.
 */
package org.solvera.components.gtclasses.facecourse.bean;

public class ClassFaceCourseResult extends ClassFaceCourse{

	private static final long serialVersionUID = -5189560399593891653L;

}
