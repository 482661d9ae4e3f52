/*
 * Teacher data object used as the result type for teacher queries; every field comes from
 * TeachersExtensionResult.
 */
package org.solvera.components.gtteachers.teacher.bean;

import org.solvera.components.gtteachers.teacher.entity.TeachersEntity;

/**
 * 
 * <p>Title:TeachersBean</p>
 * <p>Description:教师</p>
 */
public class TeachersBean extends TeachersExtensionResult{
	public TeachersBean() {
		super();
	}
	public TeachersBean(TeachersEntity teachersEntity) {
		super(teachersEntity);
	}
}
