/*
 * Carries filter values for searching face courses, typed by Query with FaceCourseBasicBean as its
 * element. It only stores the criteria; how each one narrows a search is decided by whatever reads
 * them. Unset String and Integer criteria stay null, while the boolean one defaults to false.
 */
package org.solvera.components.gtclasses.facecourse.bean;

import org.solvera.core.service.Query;

public class FaceCourseBasicQuery extends Query<FaceCourseBasicBean>{
	private String queryClassId;
	private String queryTeacherId;
	/**
	 * Exact-name and like-name criteria are separate fields, so both can be set at once; this
	 * class does not reconcile them.
	 */
	private String queryEqCourseName;
	private String queryLikeCourseName;
	private String queryEqTeacherName;
	private String queryClassifyId;
	private Integer queryActiveState;
	private Integer queryIsShowChild;
	/**
	 * Label id and no-label id are likewise independent and may both be given.
	 */
	private String queryLabelId;
	private String queryNoLabelId;
	private Integer queryAuditState;
	private String queryCreateUserId;

	/**
	 * Single-course criterion, separate from queryClassId and the other filters, all of which can
	 * be combined.
	 */
	private String queryFaceCourseId;

	/**
	 * Primitive boolean, so it cannot be left unset: a fresh query reads false here, unlike the
	 * Integer criteria, which read null.
	 */
	private boolean queryIfTeacher;

	/**
	 * Named with the is prefix, per the JavaBeans rule for boolean properties, so tools see the
	 * property as queryIfTeacher.
	 */
	public boolean isQueryIfTeacher() {
		return queryIfTeacher;
	}

	public void setQueryIfTeacher(boolean queryIfTeacher) {
		this.queryIfTeacher = queryIfTeacher;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public String getQueryTeacherId() {
		return queryTeacherId;
	}

	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}

	public String getQueryEqCourseName() {
		return queryEqCourseName;
	}

	public void setQueryEqCourseName(String queryEqCourseName) {
		this.queryEqCourseName = queryEqCourseName;
	}

	public String getQueryLikeCourseName() {
		return queryLikeCourseName;
	}

	public void setQueryLikeCourseName(String queryLikeCourseName) {
		this.queryLikeCourseName = queryLikeCourseName;
	}

	public String getQueryEqTeacherName() {
		return queryEqTeacherName;
	}

	public void setQueryEqTeacherName(String queryEqTeacherName) {
		this.queryEqTeacherName = queryEqTeacherName;
	}
	
	public String getQueryLabelId() {
		return queryLabelId;
	}

	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}

	public String getQueryNoLabelId() {
		return queryNoLabelId;
	}

	public void setQueryNoLabelId(String queryNoLabelId) {
		this.queryNoLabelId = queryNoLabelId;
	}

	public Integer getQueryIsShowChild() {
		return queryIsShowChild;
	}

	public void setQueryIsShowChild(Integer queryIsShowChild) {
		this.queryIsShowChild = queryIsShowChild;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public String getQueryClassifyId() {
		return queryClassifyId;
	}

	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}

	public Integer getQueryAuditState() {
		return queryAuditState;
	}

	public void setQueryAuditState(Integer queryAuditState) {
		this.queryAuditState = queryAuditState;
	}

	public String getQueryCreateUserId() {
		return queryCreateUserId;
	}

	public void setQueryCreateUserId(String queryCreateUserId) {
		this.queryCreateUserId = queryCreateUserId;
	}

	public String getQueryFaceCourseId() {
		return queryFaceCourseId;
	}

	public void setQueryFaceCourseId(String queryFaceCourseId) {
		this.queryFaceCourseId = queryFaceCourseId;
	}
}
