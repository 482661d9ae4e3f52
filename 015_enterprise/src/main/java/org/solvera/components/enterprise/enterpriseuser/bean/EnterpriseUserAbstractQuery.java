/*
 * Holds the filter criteria for looking up enterprise-user links and the users behind them, on top
 * of what Query provides. Callers fill only the fields they need, and every field they skip stays
 * null because none is initialised. The concrete subclass EnterpriseUserQuery is what the DAO's
 * list lookup receives under the parameter name query, so a mapper reaches these values through
 * that name. All accessors pass values straight through with no validation or conversion.
 */
package org.solvera.components.enterprise.enterpriseuser.bean;

import org.solvera.core.service.Query;

/**
 * The type parameter T is handed up to Query; EnterpriseUserQuery fixes it to
 * EnterpriseUserResult, the row type the list lookup returns.
 */
public abstract class EnterpriseUserAbstractQuery<T> extends Query<T> {
    /**
     * 企业与用户关系的ID
     * */
    private String enterpriseUserId;
    /**
     * 用户编号
     * */
    private String userId;
    /**
     * 用户编号列表
     * */
    private String[] queryUserIds;
    /** 查询条件-用户主键 */
    private String queryUserId;
    /** 用户状态 */
    private Integer queryUserState;
    /** 用户类型 */
    private String queryUserType;
    /** 查询条件-名称 */
    private String queryName;
    /** 查询条件-性别 */
    private Integer queryGender;
    /** 查询条件-手机 */
    private String queryMobilePhone;
    /** 查询条件-邮箱 */
    private String queryEmail;
    /** 查询条件-证件号 */
    private String queryIdCardNum;
    /** 查询条件-企业/单位 */
    private String queryCompany;
    /**查询条件-所属账号主键 */
    private String queryAccountId;
    /**查询条件-用户内码 */
    private String queryUserIdCode;
    /**用户的职称等级*/
    private String [] queryProfessionalLevel;
    /**父部门编号*/
    private String queryOrgSrcId;
    /**手机是否绑定*/
    private Integer queryPhoneIsBind;
    /**
     * 企业Id
     */
    private String queryEnterpriseId;
    /**
     * 用户名
     */
    private String queryUserName;

    /**
     * 审核通过标识
     */
    private Integer queryAuditState;
    /**
     * 操作类型
     */
    private String operateType;

    /**
     * Integer, not int, so leaving this unset yields null, which a caller can tell apart from any
     * number, including 0.
     */
    public Integer getQueryAuditState() {
        return queryAuditState;
    }

    public void setQueryAuditState(Integer queryAuditState) {
        this.queryAuditState = queryAuditState;
    }

    public String getQueryUserName() {
        return queryUserName;
    }

    public void setQueryUserName(String queryUserName) {
        this.queryUserName = queryUserName;
    }

    public String getQueryEnterpriseId() {
        return queryEnterpriseId;
    }

    public void setQueryEnterpriseId(String queryEnterpriseId) {
        this.queryEnterpriseId = queryEnterpriseId;
    }

    /**
     * enterpriseUserId and userId carry no query prefix, unlike the other criteria, but they are
     * stored and returned the same way.
     */
    public String getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public Integer getQueryUserState() {
        return queryUserState;
    }

    public void setQueryUserState(Integer queryUserState) {
        this.queryUserState = queryUserState;
    }

    public String getQueryUserType() {
        return queryUserType;
    }

    public void setQueryUserType(String queryUserType) {
        this.queryUserType = queryUserType;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public Integer getQueryGender() {
        return queryGender;
    }

    public void setQueryGender(Integer queryGender) {
        this.queryGender = queryGender;
    }

    public String getQueryMobilePhone() {
        return queryMobilePhone;
    }

    public void setQueryMobilePhone(String queryMobilePhone) {
        this.queryMobilePhone = queryMobilePhone;
    }

    public String getQueryEmail() {
        return queryEmail;
    }

    public void setQueryEmail(String queryEmail) {
        this.queryEmail = queryEmail;
    }

    public String getQueryIdCardNum() {
        return queryIdCardNum;
    }

    public void setQueryIdCardNum(String queryIdCardNum) {
        this.queryIdCardNum = queryIdCardNum;
    }

    public String getQueryCompany() {
        return queryCompany;
    }

    public void setQueryCompany(String queryCompany) {
        this.queryCompany = queryCompany;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryAccountId() {
        return queryAccountId;
    }

    public void setQueryAccountId(String queryAccountId) {
        this.queryAccountId = queryAccountId;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes the criteria held by
     * this query.
     */
    public String[] getQueryUserIds() {
        return queryUserIds;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show up here; a null or
     * empty array is stored as given.
     */
    public void setQueryUserIds(String[] queryUserIds) {
        this.queryUserIds = queryUserIds;
    }

    public String getQueryUserIdCode() {
        return queryUserIdCode;
    }

    public void setQueryUserIdCode(String queryUserIdCode) {
        this.queryUserIdCode = queryUserIdCode;
    }

    public String getQueryOrgSrcId() {
        return queryOrgSrcId;
    }

    public void setQueryOrgSrcId(String queryOrgSrcId) {
        this.queryOrgSrcId = queryOrgSrcId;
    }

    /**
     * Professional level is an array here, while the result bean exposes it as a single String per
     * user; the same by-reference rules as queryUserIds apply.
     */
    public String[] getQueryProfessionalLevel() {
        return queryProfessionalLevel;
    }

    public void setQueryProfessionalLevel(String[] queryProfessionalLevel) {
        this.queryProfessionalLevel = queryProfessionalLevel;
    }

    public Integer getQueryPhoneIsBind() {
        return queryPhoneIsBind;
    }

    public void setQueryPhoneIsBind(Integer queryPhoneIsBind) {
        this.queryPhoneIsBind = queryPhoneIsBind;
    }

    /**
     * No check is made on the value; whatever String is set comes back unchanged.
     */
    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
