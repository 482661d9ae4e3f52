/*
 * Extends the interact component's instance item bean with one extra field, the class face course
 * being evaluated. Both constructors only pass through to the parent, so that field starts null
 * until setFaceCourse is called.
 */
package org.solvera.components.gtclasses.facecourseevaluate;

import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.entity.InstanceItemEntity;

/**
 * @Description: 班级面授课程教学评估：评估实例项（028）加上它所属的班级面授课程
 */
public class FaceCourseEvaluate extends InstanceItemBean {

	private ClassFaceCourseResult faceCourse;

	public FaceCourseEvaluate() {
		super();
	}

	public FaceCourseEvaluate(InstanceItemEntity instanceItemEntity) {
		super(instanceItemEntity);
	}

	public ClassFaceCourseResult getFaceCourse() {
		return faceCourse;
	}

	public void setFaceCourse(ClassFaceCourseResult faceCourse) {
		this.faceCourse = faceCourse;
	}
}
