/*
 * Holds the filter values for a mobile course lookup, built on the generic Query typed to
 * MobileCourseBean: a course name marked for fuzzy matching, an active state and a publish state
 * code, a course id and a classify id. The class only stores these values and hands them back
 * through plain getters and setters. Any filtering happens in code that reads this object, and the
 * Integer state fields may stay null when no value is set.
 */
package org.solvera.components.courseinfo.course.bean;

import org.solvera.core.service.Query;

public class MobileCourseQuery extends Query<MobileCourseBean>{

	//课程名称(模糊查询)
	private String queryCourseName;
	//课程活动性状态
	private Integer queryActiveState;
	//课程发布状态
	private Integer queryPublishState;
	//课程id
	private String queryCourseId;
	//课程分类id
	private String queryClassifyId;

	public String getQueryCourseName() {
		return queryCourseName;
	}
	public void setQueryCourseName(String queryCourseName) {
		this.queryCourseName = queryCourseName;
	}
	public Integer getQueryActiveState() {
		return queryActiveState;
	}
	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}
	public Integer getQueryPublishState() {
		return queryPublishState;
	}
	public void setQueryPublishState(Integer queryPublishState) {
		this.queryPublishState = queryPublishState;
	}
	public String getQueryCourseId() {
		return queryCourseId;
	}
	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}
	public String getQueryClassifyId() {
		return queryClassifyId;
	}
	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}
}
