/*
 * Carries filter values for user-course lookups on top of the generic Query base, which is typed
 * to UserCourseBean. Each field is a plain nullable holder with a getter and setter and no
 * validation. An unset filter stays null, and what null or a combination of filters means is left
 * to the code that reads the query.
 */
package org.solvera.components.courseinfo.usercourse.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * <p>
 * Description:[课程用户信息查询类]
 * </p>
 */
public class UserCourseQuery extends Query<UserCourseBean> {
    /**
     * Held by reference: the setter stores the caller's array and the getter returns it, so later
     * changes to that array are seen through the query.
     */
    private String [] courseIds;
	private String userCourseId;
	private String queryCourseId;
	private String queryUserId;
	private Date queryStartLearnTime;
	private Date queryEndLearnTime;
	/**
	 * Integer rather than int, so the check state can stay unset as null instead of defaulting to
	 * 0.
	 */
	private Integer queryCourseCheckState;
	private String queryCourseName;
	private String queryCheckId;
	private String queryCourseType;

	public Integer getQueryCourseCheckState() {
		return queryCourseCheckState;
	}

	public void setQueryCourseCheckState(Integer queryCourseCheckState) {
		this.queryCourseCheckState = queryCourseCheckState;
	}

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Date getQueryStartLearnTime() {
		return queryStartLearnTime;
	}

	public void setQueryStartLearnTime(Date queryStartLearnTime) {
		this.queryStartLearnTime = queryStartLearnTime;
	}

	public String getUserCourseId() {
		return userCourseId;
	}

	public void setUserCourseId(String userCourseId) {
		this.userCourseId = userCourseId;
	}

	public Date getQueryEndLearnTime() {
		return queryEndLearnTime;
	}

	public void setQueryEndLearnTime(Date queryEndLearnTime) {
		this.queryEndLearnTime = queryEndLearnTime;
	}

    public String[] getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(String[] courseIds) {
        this.courseIds = courseIds;
    }

	public String getQueryCourseName() {
		return queryCourseName;
	}

	public void setQueryCourseName(String queryCourseName) {
		this.queryCourseName = queryCourseName;
	}

	public String getQueryCheckId() {
		return queryCheckId;
	}

	public void setQueryCheckId(String queryCheckId) {
		this.queryCheckId = queryCheckId;
	}

	public String getQueryCourseType() {
		return queryCourseType;
	}

	public void setQueryCourseType(String queryCourseType) {
		this.queryCourseType = queryCourseType;
	}
}
