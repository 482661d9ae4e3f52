/*
 * Holds the search criteria for face-course arrangements and extends the platform Query typed to
 * FaceCourseArrangementBean results. Each criterion is a plain field with a getter and setter and
 * no checks. The timetable helper requires queryClassId and reads queryCalendarWeek. It then
 * overwrites queryTrainingDateStart and queryTrainingDateEnd with the week span it computes before
 * passing the query to the service.
 */
package org.solvera.components.gtclasses.facecoursearrangement.bean;

import java.util.Date;
import java.util.List;

import org.solvera.core.service.Query;

/**
 * 班级面授课程安排查询对象
 */
public class FaceCourseArrangementQuery extends Query<FaceCourseArrangementBean>{
	/**
	 * When the timetable helper runs, it replaces whatever a caller put in these two bounds, so
	 * they cannot narrow that view.
	 */
	private Date queryTrainingDateStart;//查询培训上课日期开始时间
	private Date queryTrainingDateEnd;//查询培训上课日期结束时间
	private String queryTeacherId;//查询老师Id
	private String queryTeacherName;//按照老师姓名模糊查询
	private String queryStudentId;//查询学员id
	/**
	 * A primitive int, so an unset week reads as 0. The timetable helper treats 0 as "no week
	 * chosen" and falls back to today's date, and it clamps any value above the total week count
	 * to the last week.
	 */
	private int queryCalendarWeek;//查询日历的周数
	private String queryClassId;//查询班级ID
	/**
	 * The setter keeps the caller's array itself, so later changes to that array show through this
	 * query.
	 */
	private String[] queryFaceCourseArrangeIds;//查询班级面授课程安排ID数组
	private String querySignRuleId;//查询签到规则ID
	private String queryTrainingDay;//查询上课日期
	private List<String> queryClassIds;//查询班级ID列表
	/**
	 * queryTrainingMonth and queryTrainingDay are free strings, and no format is enforced here.
	 */
	private String queryTrainingMonth;
	private String queryNoApplicationName;
	
	
	public String getQueryNoApplicationName() {
		return queryNoApplicationName;
	}
	public void setQueryNoApplicationName(String queryNoApplicationName) {
		this.queryNoApplicationName = queryNoApplicationName;
	}
	public String getQueryTrainingMonth() {
		return queryTrainingMonth;
	}
	public void setQueryTrainingMonth(String queryTrainingMonth) {
		this.queryTrainingMonth = queryTrainingMonth;
	}
	public List<String> getQueryClassIds() {
		return queryClassIds;
	}
	public void setQueryClassIds(List<String> queryClassIds) {
		this.queryClassIds = queryClassIds;
	}
	public String getQueryTrainingDay() {
		return queryTrainingDay;
	}
	public void setQueryTrainingDay(String queryTrainingDay) {
		this.queryTrainingDay = queryTrainingDay;
	}
	public String getQuerySignRuleId() {
		return querySignRuleId;
	}
	public void setQuerySignRuleId(String querySignRuleId) {
		this.querySignRuleId = querySignRuleId;
	}
	public String[] getQueryFaceCourseArrangeIds() {
		return queryFaceCourseArrangeIds;
	}
	public void setQueryFaceCourseArrangeIds(String[] queryFaceCourseArrangeIds) {
		this.queryFaceCourseArrangeIds = queryFaceCourseArrangeIds;
	}
	public String getQueryClassId() {
		return queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
	public int getQueryCalendarWeek() {
		return queryCalendarWeek;
	}
	public void setQueryCalendarWeek(int queryCalendarWeek) {
		this.queryCalendarWeek = queryCalendarWeek;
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
	public String getQueryTeacherId() {
		return queryTeacherId;
	}
	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}
	public Date getQueryTrainingDateStart() {
		return queryTrainingDateStart;
	}
	public void setQueryTrainingDateStart(Date queryTrainingDateStart) {
		this.queryTrainingDateStart = queryTrainingDateStart;
	}
	public Date getQueryTrainingDateEnd() {
		return queryTrainingDateEnd;
	}
	public void setQueryTrainingDateEnd(Date queryTrainingDateEnd) {
		this.queryTrainingDateEnd = queryTrainingDateEnd;
	}
	
}
