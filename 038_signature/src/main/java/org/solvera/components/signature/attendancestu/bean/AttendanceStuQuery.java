/*
 * Carries the filter values for looking up student attendance records and extends the framework's
 * Query typed to AttendanceStuBean. IAttendanceStuDao passes it as the "query" parameter to
 * findAttendanceStu and findAttendanceStuListByPage. Mapped statements can therefore reach each
 * field as query.<property>. Every field is a plain getter and setter pair with no default, so any
 * filter left unset stays null.
 */
package org.solvera.components.signature.attendancestu.bean;

import java.util.List;

import org.solvera.core.service.Query;

public class AttendanceStuQuery extends Query<AttendanceStuBean> {

    private String stuAttendanceId;
    private String queryStuId;
    private String queryRuleId;

    private String queryUserName;    //用户名称
    private String queryIdCard;      //卡号

    /**
     * The array form of the rule filter, alongside the single queryRuleId; either or both may be
     * set.
     */
    private String[] queryRuleIds; //考勤规则

    /**
     * Takes a single arrival code, unlike querySignInStates below, which takes a list.
     */
    private Integer querySignInState; //到场状态
    private Integer queryLeaveState; //是否请假

    /**班级课程ID*/
    private String queryClassCourseId;

    /**
     * A String, unlike the Integer state filters around it, so callers must pass the code as text.
     */
    private String querySignState; //签到状态

    /**
     * A list lets one query match several codes, for example [1, 3] to select both late and early
     * arrivals by the codes noted here.
     */
    private List<Integer> querySignInStates; //签到状态 -----1：迟到 2：正常签到 3：早到

    private List<Integer> querySignOutStates; //签退状态 -----1：早退 2：正常签退

    /**
     * One code picks one group of people; for example, 2 selects the late arrivals.
     */
    private Integer queryNoSign;//1：未签到人员 2:迟到人员 3:早退人员


    public Integer getQuerySignInState() {
        return querySignInState;
    }

    public void setQuerySignInState(Integer querySignInState) {
        this.querySignInState = querySignInState;
    }

    public String getStuAttendanceId() {
        return stuAttendanceId;
    }

    public void setStuAttendanceId(String stuAttendanceId) {
        this.stuAttendanceId = stuAttendanceId;
    }

    public String getQueryStuId() {
        return queryStuId;
    }

    public void setQueryStuId(String queryStuId) {
        this.queryStuId = queryStuId;
    }

    public String getQueryRuleId() {
        return queryRuleId;
    }

    public void setQueryRuleId(String queryRuleId) {
        this.queryRuleId = queryRuleId;
    }

    public String getQueryUserName() {
        return queryUserName;
    }

    public void setQueryUserName(String queryUserName) {
        this.queryUserName = queryUserName;
    }

    public String getQueryIdCard() {
        return queryIdCard;
    }

    public void setQueryIdCard(String queryIdCard) {
        this.queryIdCard = queryIdCard;
    }

    public String[] getQueryRuleIds() {
        return queryRuleIds;
    }

    public void setQueryRuleIds(String[] queryRuleIds) {
        this.queryRuleIds = queryRuleIds;
    }

    public Integer getQueryLeaveState() {
        return queryLeaveState;
    }

    public void setQueryLeaveState(Integer queryLeaveState) {
        this.queryLeaveState = queryLeaveState;
    }

    public String getQueryClassCourseId() {
        return queryClassCourseId;
    }

    public void setQueryClassCourseId(String queryClassCourseId) {
        this.queryClassCourseId = queryClassCourseId;
    }

    public String getQuerySignState() {
        return querySignState;
    }

    public void setQuerySignState(String querySignState) {
        this.querySignState = querySignState;
    }

    public List<Integer> getQuerySignInStates() {
        return querySignInStates;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this query.
     */
    public void setQuerySignInStates(List<Integer> querySignInStates) {
        this.querySignInStates = querySignInStates;
    }

    public List<Integer> getQuerySignOutStates() {
        return querySignOutStates;
    }

    public void setQuerySignOutStates(List<Integer> querySignOutStates) {
        this.querySignOutStates = querySignOutStates;
    }

    public Integer getQueryNoSign() {
        return queryNoSign;
    }

    public void setQueryNoSign(Integer queryNoSign) {
        this.queryNoSign = queryNoSign;
    }
}
