/*
 * Filter criteria for teacher searches, typed to TeachersBean through Query. Each field is a plain
 * property; only the id list starts non-null.
 */
package org.solvera.components.gtteachers.teacher.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.service.Query;

/**
 * 
 * <p>Title:TeachersExtensionQuery</p>
 * <p>Description:教师</p>
 */
public class TeachersExtensionQuery extends Query<TeachersBean> {
	//讲师姓名
	private String queryTeacherName;
	//讲师姓名脚本为等于
	private String queryEqTeacherName;
	//讲师类型（字典）
	private String queryTeacherType;
	//登录标识（1.是  2.否）
	private Integer queryLoginFlag;
	//账号ID
	private String queryAccountId;
	//主键
	private String teacherId;
	//用于详情查询
	private List<String> queryTeacherIdList = new ArrayList<String>();
	//擅长领域
	private String querySkillField;
	//在职状态
	private Integer queryTeacherState;
	//师资身份
	private String queryIdCode;
	// 管理员ID
	private String queryAdminId;
	//班级ID查管理老师
	private String queryClassId;
	//学员ID
	private String queryStudentId;
	// 标签ID
	private String queryLabelId;
	// 用户已绑定标签不能重复查询
	private String queryNoLabelId;
	
	/**
	 * Selects the managing teachers of one class.
	 */
	public String getQueryClassId() {
		return queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
	public String getQueryStudentId() {
		return queryStudentId;
	}
	public void setQueryStudentId(String queryStudentId) {
		this.queryStudentId = queryStudentId;
	}
	public String getQueryTeacherName() {
		return queryTeacherName;
	}
	public void setQueryTeacherName(String queryTeacherName) {
		this.queryTeacherName = queryTeacherName;
	}
	public String getQueryTeacherType() {
		return queryTeacherType;
	}
	public void setQueryTeacherType(String queryTeacherType) {
		this.queryTeacherType = queryTeacherType;
	}
	/**
	 * Holds TeacherConstant LOGIN_OK (1) or LOGIN_REFUSE (2).
	 */
	public Integer getQueryLoginFlag() {
		return queryLoginFlag;
	}
	public void setQueryLoginFlag(Integer queryLoginFlag) {
		this.queryLoginFlag = queryLoginFlag;
	}
	public String getQueryAccountId() {
		return queryAccountId;
	}
	public void setQueryAccountId(String queryAccountId) {
		this.queryAccountId = queryAccountId;
	}
	/**
	 * Single-teacher key. Unlike the other filters it has no query prefix.
	 */
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	/**
	 * Starts as an empty ArrayList, so it is non-null unless the setter is given null. Callers may
	 * add ids to the returned list in place.
	 */
	public List<String> getQueryTeacherIdList() {
		return queryTeacherIdList;
	}
	public void setQueryTeacherIdList(List<String> queryTeacherIdList) {
		this.queryTeacherIdList = queryTeacherIdList;
	}
	public String getQuerySkillField() {
		return querySkillField;
	}
	public void setQuerySkillField(String querySkillField) {
		this.querySkillField = querySkillField;
	}
	/**
	 * Holds TeacherConstant TEACHER_STATE_YES (1) or TEACHER_STATE_NO (2).
	 */
	public Integer getQueryTeacherState() {
		return queryTeacherState;
	}
	public void setQueryTeacherState(Integer queryTeacherState) {
		this.queryTeacherState = queryTeacherState;
	}
	/**
	 * String codes such as IDCODE_STUDENT "1" or IDCODE_CLASSMANAGER "2".
	 */
	public String getQueryIdCode() {
		return queryIdCode;
	}
	public void setQueryIdCode(String queryIdCode) {
		this.queryIdCode = queryIdCode;
	}
	public String getQueryAdminId() {
		return queryAdminId;
	}
	public void setQueryAdminId(String queryAdminId) {
		this.queryAdminId = queryAdminId;
	}
	public String getQueryLabelId() {
		return queryLabelId;
	}
	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}
	/**
	 * Label whose existing bindings are left out of the results.
	 */
	public String getQueryNoLabelId() {
		return queryNoLabelId;
	}
	public void setQueryNoLabelId(String queryNoLabelId) {
		this.queryNoLabelId = queryNoLabelId;
	}
	/**
	 * Exact-match name filter, kept apart from queryTeacherName.
	 */
	public String getQueryEqTeacherName() {
		return queryEqTeacherName;
	}
	public void setQueryEqTeacherName(String queryEqTeacherName) {
		this.queryEqTeacherName = queryEqTeacherName;
	}
	
}
