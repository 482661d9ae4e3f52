/*
 * Holds search criteria for play-info user records as plain fields with getters and setters and no
 * logic of its own. It extends the generic Query base typed on the bean, and the DAO receives it
 * both for the paged list and for the single-record lookup.
 */
package org.solvera.components.courseinfo.userplaydetail.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * The DAO binds this object under the name query for the paged list, but passes it without a name
 * to findPlayInfoUser.
 */
public class CoursewarePlayInfoUserQuery extends Query<CoursewarePlayInfoUserBean> {

	// 播放详情用户表ID
	private Integer playDetailUserId;
	/**
	 * Separate from playDetailUserId above; setting one never changes the other, so a caller must
	 * set whichever field the mapper reads.
	 */
	private Integer queryPlayDetailUserId;
			// 素材ID
	private String queryCoursewareId;
			// 学员ID
	private String queryUserId;
			// 学员完成时间
	private Date queryPlayFinishTime;
			// 播放总时长
	private Integer queryPlayTotalTime;
			// 组织id
	private String queryOrgId;
	
	public Integer getPlayDetailUserId() {
		return playDetailUserId;
	}

	public void setPlayDetailUserId(Integer playDetailUserId) {
		this.playDetailUserId = playDetailUserId;
	}

	public Integer getQueryPlayDetailUserId() {
		return queryPlayDetailUserId;
	}

	public void setQueryPlayDetailUserId(Integer value) {
		this.queryPlayDetailUserId = value;
	}
			public String getQueryCoursewareId() {
		return queryCoursewareId;
	}

	public void setQueryCoursewareId(String value) {
		this.queryCoursewareId = value;
	}
			public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String value) {
		this.queryUserId = value;
	}
			public Date getQueryPlayFinishTime() {
		return queryPlayFinishTime;
	}

	public void setQueryPlayFinishTime(Date value) {
		this.queryPlayFinishTime = value;
	}
			public Integer getQueryPlayTotalTime() {
		return queryPlayTotalTime;
	}

	public void setQueryPlayTotalTime(Integer value) {
		this.queryPlayTotalTime = value;
	}
			public String getQueryOrgId() {
		return queryOrgId;
	}

	public void setQueryOrgId(String value) {
		this.queryOrgId = value;
	}
	
}
