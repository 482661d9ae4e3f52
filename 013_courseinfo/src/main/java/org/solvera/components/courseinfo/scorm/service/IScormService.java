/*
 * Declares three SCORM operations: building SCOData from a course-data wrapper, writing progress
 * from that wrapper, and mapping a courseware id to a String.
 */
package org.solvera.components.courseinfo.scorm.service;

import org.solvera.components.courseinfo.scorm.bean.SCOData;
import org.solvera.components.courseinfo.scorm.wrap.ScormCourseDataWrap;

public interface IScormService {
	SCOData modifyAndInitCourseData(ScormCourseDataWrap courseData);
	void updateCourseProcessData(ScormCourseDataWrap courseData);
	public String findScoIdByCoursewareId(String coursewareId);
}
