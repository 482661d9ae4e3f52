/*
 * Holds the filters for the user-level learning finds and statistics. These are ids for the
 * record, user, course and unit; course check, active and publish states; a terminal; a set of
 * course ids; a course type; a from-unit id; and a course name. It extends Query typed with
 * LearninfoUserBean. The DAO binds it under the name query in every find except
 * findLearninfoUserList, so those mapped statements read these values as query properties. No
 * field is checked against another here.
 */
package org.solvera.components.courseinfo.learninfo.bean;

import org.solvera.core.service.Query;

public class LearninfoUserQuery extends Query<LearninfoUserBean> {

	/**
	 * userLearnInfoId and queryUserLearnInfoId are separate fields with their own accessors, so
	 * setting one leaves the other untouched.
	 */
	private String userLearnInfoId;
	private String queryUserLearnInfoId;
	private String queryUserId;
	private String queryCourseId;
	private String queryUnitId;
	/**
	 * These are Integer rather than int, so null can mean unset. None of them gets a default.
	 */
	private Integer queryCourseCheckState;
	private Integer queryTerminal;
	private Integer queryCourseActiveState;
	private Integer queryCoursePublishState;
	/**
	 * The array is stored as given, not copied, so later changes the caller makes to it are seen
	 * through getCourseIds.
	 */
	private String [] courseIds;
	/**
	 * The only filter with a default: zero rather than null.
	 */
	private Integer queryCount = new Integer(0);
	
	//用于学习情况统计的课程类型参数
	private String queryCourseType;
	
	private String queryFromUnitId;
	//关联查询课程名称
	private String queryCourseName;

	public Integer getQueryCourseCheckState() {
		return queryCourseCheckState;
	}

	public void setQueryCourseCheckState(Integer queryCourseCheckState) {
		this.queryCourseCheckState = queryCourseCheckState;
	}

	public String getQueryUserLearnInfoId() {
		return queryUserLearnInfoId;
	}

	public void setQueryUserLearnInfoId(String queryUserLearnInfoId) {
		this.queryUserLearnInfoId = queryUserLearnInfoId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}

	public String getQueryUnitId() {
		return queryUnitId;
	}

	public void setQueryUnitId(String queryUnitId) {
		this.queryUnitId = queryUnitId;
	}

	public String getUserLearnInfoId() {
		return userLearnInfoId;
	}

	public void setUserLearnInfoId(String userLearnInfoId) {
		this.userLearnInfoId = userLearnInfoId;
	}

	public Integer getQueryCount() {
		return queryCount;
	}

	public void setQueryCount(Integer queryCount) {
		this.queryCount = queryCount;
	}

	public Integer getQueryTerminal() {
		return queryTerminal;
	}

	public void setQueryTerminal(Integer queryTerminal) {
		this.queryTerminal = queryTerminal;
	}

	public Integer getQueryCourseActiveState() {
		return queryCourseActiveState;
	}

	public void setQueryCourseActiveState(Integer queryCourseActiveState) {
		this.queryCourseActiveState = queryCourseActiveState;
	}

	public String[] getCourseIds() {
		return courseIds;
	}

	public void setCourseIds(String[] courseIds) {
		this.courseIds = courseIds;
	}

	public String getQueryCourseType() {
		return queryCourseType;
	}

	public void setQueryCourseType(String queryCourseType) {
		this.queryCourseType = queryCourseType;
	}

	public String getQueryFromUnitId() {
		return queryFromUnitId;
	}

	public void setQueryFromUnitId(String queryFromUnitId) {
		this.queryFromUnitId = queryFromUnitId;
	}

	public String getQueryCourseName() {
		return queryCourseName;
	}

	public void setQueryCourseName(String queryCourseName) {
		this.queryCourseName = queryCourseName;
	}

	public Integer getQueryCoursePublishState() {
		return queryCoursePublishState;
	}

	public void setQueryCoursePublishState(Integer queryCoursePublishState) {
		this.queryCoursePublishState = queryCoursePublishState;
	}
}
