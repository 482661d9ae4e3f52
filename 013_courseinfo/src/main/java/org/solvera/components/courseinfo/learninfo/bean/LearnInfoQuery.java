/*
 * Carries the user, course and unit filters for learn-trace lookups. It extends Query typed with
 * LearninfoBean and is the argument to the DAO's paged learn-trace find and its learn-time total.
 */
package org.solvera.components.courseinfo.learninfo.bean;

import org.solvera.core.service.Query;

/**
 * 学习痕迹查询对象
 * 
 */
public class LearnInfoQuery extends Query<LearninfoBean> {
	/**
	 * All three filters start null, and nothing here requires any of them to be set.
	 */
	private String  queryUserId;
	private String  queryCourseId;
    private String  queryUnitId;
	
	
	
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
}
