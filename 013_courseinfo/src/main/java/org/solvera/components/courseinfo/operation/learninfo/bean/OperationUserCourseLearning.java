/*
 * Serializable summary of one user's learning in one course: the user and course names for
 * display, a total play length, a list of per-unit play records and an error state string.
 */
package org.solvera.components.courseinfo.operation.learninfo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户课程学习记录（按用户+课程汇总的单元学习行）
 */
public class OperationUserCourseLearning implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String courseId;
	private String name;
	private String courseName;
	/**
	 * A primitive long, so the total is 0 until set; it is not recomputed from unitPlayList.
	 */
	private long totalPlayLength;
	/**
	 * Starts as an empty ArrayList so callers can add records without a null check;
	 * setUnitPlayList replaces it entirely and can set it to null.
	 */
	private List<UnitPlayRecord> unitPlayList = new ArrayList<UnitPlayRecord>();
	private String errorState;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public long getTotalPlayLength() {
		return totalPlayLength;
	}

	public void setTotalPlayLength(long totalPlayLength) {
		this.totalPlayLength = totalPlayLength;
	}

	public List<UnitPlayRecord> getUnitPlayList() {
		return unitPlayList;
	}

	public void setUnitPlayList(List<UnitPlayRecord> unitPlayList) {
		this.unitPlayList = unitPlayList;
	}

	public String getErrorState() {
		return errorState;
	}

	public void setErrorState(String errorState) {
		this.errorState = errorState;
	}

}
