/*
 * Base criteria holder for class-student lookups, where each filter is a private field with a
 * plain getter and setter. T names the row type a subclass returns, as ClassStuQuery does with
 * ClassStuBean. IClassStuDao methods receive a subclass under the parameter name query, so the SQL
 * reaches these filters as query.<field>. No setter validates, trims or copies its input, so any
 * mix of filters can be set, including none at all.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.util.Date;
import java.util.List;

import org.solvera.core.service.Query;

/**
 * Abstract, so it is only used through a subclass that fixes T.
 */
public abstract class ClassStudentAbstractQuery<T> extends Query<T> {
    /**
     * 班级成员证书学习信息ID
     */
    private String classStuId;
    /**
     * 查询班级id
     */
    private String queryClassId;
    /**
     * 查询班级所属组织机构
     */
    private String queryClassEnterpriseId;
    /**
     * 查询用户所属组织机构
     */
    private String queryEnterpriseId;
    /**
     * 查询用户id
     */
    private String queryUserId;
    /**
     * 查询认证状态
     */
    private Integer queryVerifyState;

    /**
     * 班级组织机构id
     */
    private String queryClassOrgId;

    /**
     * 查询子组织
     */
    private String querySubOrgFlag;

    /**
     * 待选组织 id集合
     */
    private List<String> queryOrgIdList;

    /**
     * 查询加入时间范围开始时间
     */
    private Date queryBeginTime;
    /**
     * 查询加入时间范围结束时间
     */
    private Date queryEndTime;
    /**
     * 查询通过认证
     */
    private Integer queryPassState;
    /**
     * 查询用户姓名
     */
    private String queryName;
    /**
     * 查询用户所属组织机构
     */
    private String queryOrganizationName;
    /**
     * 查询用户岗位
     */
    private String queryDuty;

    /**
     * 查询小组id
     */
    private String queryGroup;

    /**
     * 查询是否是小组成员
     */
    private Integer queryGroupMemberList;

    /**
     * 查询小组长
     */
    private String queryGroupLeader;

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getQueryOrganizationName() {
        return queryOrganizationName;
    }

    public void setQueryOrganizationName(String queryOrganizationName) {
        this.queryOrganizationName = queryOrganizationName;
    }

    public String getQueryDuty() {
        return queryDuty;
    }

    public void setQueryDuty(String queryDuty) {
        this.queryDuty = queryDuty;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    /**
     * Boxed Integer, so the state can also be null, which a primitive could not hold.
     */
    public Integer getQueryVerifyState() {
        return queryVerifyState;
    }

    public void setQueryVerifyState(Integer queryVerifyState) {
        this.queryVerifyState = queryVerifyState;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    /**
     * ClassStuManualRule sets this from its static classId before calling the service.
     */
    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    public String getQueryClassOrgId() {
        return queryClassOrgId;
    }

    public void setQueryClassOrgId(String queryClassOrgId) {
        this.queryClassOrgId = queryClassOrgId;
    }

    public String getQuerySubOrgFlag() {
        return querySubOrgFlag;
    }

    /**
     * The flag is a String, so whatever text the caller sets is passed on as it is.
     */
    public void setQuerySubOrgFlag(String querySubOrgFlag) {
        this.querySubOrgFlag = querySubOrgFlag;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this query.
     */
    public List<String> getQueryOrgIdList() {
        return queryOrgIdList;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here.
     */
    public void setQueryOrgIdList(List<String> queryOrgIdList) {
        this.queryOrgIdList = queryOrgIdList;
    }

    /**
     * Date is mutable and is returned as stored, so changing the returned object moves the start
     * of this query's range.
     */
    public Date getQueryBeginTime() {
        return queryBeginTime;
    }

    public void setQueryBeginTime(Date queryBeginTime) {
        this.queryBeginTime = queryBeginTime;
    }

    public Date getQueryEndTime() {
        return queryEndTime;
    }

    /**
     * Stores the caller's Date reference without copying it or comparing it with queryBeginTime.
     */
    public void setQueryEndTime(Date queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public Integer getQueryPassState() {
        return queryPassState;
    }

    public void setQueryPassState(Integer queryPassState) {
        this.queryPassState = queryPassState;
    }

    public String getQueryClassEnterpriseId() {
        return queryClassEnterpriseId;
    }

    public void setQueryClassEnterpriseId(String queryClassEnterpriseId) {
        this.queryClassEnterpriseId = queryClassEnterpriseId;
    }

    public String getQueryEnterpriseId() {
        return queryEnterpriseId;
    }

    public void setQueryEnterpriseId(String queryEnterpriseId) {
        this.queryEnterpriseId = queryEnterpriseId;
    }

    public String getQueryGroup() {
        return queryGroup;
    }

    public void setQueryGroup(String queryGroup) {
        this.queryGroup = queryGroup;
    }

    /**
     * Typed Integer, so callers pass a number here.
     */
    public Integer getQueryGroupMemberList() {
        return queryGroupMemberList;
    }

    public void setQueryGroupMemberList(Integer queryGroupMemberList) {
        this.queryGroupMemberList = queryGroupMemberList;
    }

    public String getQueryGroupLeader() {
        return queryGroupLeader;
    }

    public void setQueryGroupLeader(String queryGroupLeader) {
        this.queryGroupLeader = queryGroupLeader;
    }
}
