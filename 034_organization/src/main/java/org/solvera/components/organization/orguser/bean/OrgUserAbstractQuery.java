/*
 * Shared filter fields for organization-user searches, extending the generic Query so that a
 * subclass fixes the result type; OrgUserQuery uses OrgUserBean. Every field is a plain holder
 * with a getter and setter and no logic. Reference fields left unset stay null. The primitive
 * fields default to false or 0, so they cannot express "not set". Lists and arrays are stored and
 * returned as the same objects the caller passed in.
 */
package org.solvera.components.organization.orguser.bean;

import java.util.List;

import org.solvera.core.service.Query;

/**
 * 组织用户查询抽象类
 */
public abstract class OrgUserAbstractQuery<T> extends Query<T> {
    /**
     * This is the only field without the query prefix; its accessors sit between the queryUserId
     * and queryName ones.
     */
    private String orgUserId;

    /**
     * queryOrgUserId 组织用户ID
     */
    private String queryOrgUserId;

    /**
     * queryOrganizationId 组织ID
     */
    private String queryOrganizationId;

    /**
     * queryUserId 用户ID
     */
    private String queryUserId;

    /**
     * queryName 用户名称
     */
    private String queryName;

    /**
     * queryOrganizationName 组织名称
     */
    private String queryOrganizationName;

    /**
     * queryMobilePhone 手机号码
     */
    private String queryMobilePhone;

    /**
     * queryEmail 电子邮箱
     */
    private String queryEmail;

    /**
     * queryIdCardNum 身份证号码
     */
    private String queryIdCardNum;

    /**
     * queryUserState 用户状态
     */
    private Integer queryUserState;

    /**
     * queryProfessionalLevel 职级
     */
    private String[] queryProfessionalLevel;

    /**
     * queryScopeCode 组织ID范围
     */
    private String queryScopeCode;


    /**
     * queryNoUserIds 不希望查询出来的用户Ids
     */
    private List<String> queryNoUserIds;

    /**
     * queryOrgIds 组织Ids
     */
    private List<String> queryOrgIds;

    /**
     * 限制查询用户Id列表范围
     */
    private List<String> queryLimitUserIdsRange;

    /**
     * queryOrgSrcId 组织来源ID
     */
    private String queryOrgSrcId;

    /**
     * querySubOrgFlag 二级管理员绑定的组织中是否包含子组织
     */
    private boolean querySubOrgFlag;

    /**
     * 查询方式类型
     */
    private int queryType;
    
    /**
     * 查询子级组织用户查询
     */
    private boolean queryChilderOrg;
    

    public String getQueryOrgUserId() {
        return queryOrgUserId;
    }

    public void setQueryOrgUserId(String queryOrgUserId) {
        this.queryOrgUserId = queryOrgUserId;
    }

    public String getQueryOrganizationId() {
        return queryOrganizationId;
    }

    public void setQueryOrganizationId(String queryOrganizationId) {
        this.queryOrganizationId = queryOrganizationId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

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

    /**
     * Boxed, so null can stand for "no state filter", which the primitive fields cannot.
     */
    public Integer getQueryUserState() {
        return queryUserState;
    }

    public void setQueryUserState(Integer queryUserState) {
        this.queryUserState = queryUserState;
    }

    /**
     * The setter keeps the caller's list object, so changes the caller makes afterwards are seen
     * by the query.
     */
    public List<String> getQueryNoUserIds() {
        return queryNoUserIds;
    }

    public void setQueryNoUserIds(List<String> queryNoUserIds) {
        this.queryNoUserIds = queryNoUserIds;
    }

    public List<String> getQueryOrgIds() {
        return queryOrgIds;
    }

    public void setQueryOrgIds(List<String> queryOrgIds) {
        this.queryOrgIds = queryOrgIds;
    }

    public String getQueryOrgSrcId() {
        return queryOrgSrcId;
    }

    public void setQueryOrgSrcId(String queryOrgSrcId) {
        this.queryOrgSrcId = queryOrgSrcId;
    }

    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }

    /**
     * Like the other list fields, this list is shared with whoever set it, and it stays null until
     * it is set.
     */
    public List<String> getQueryLimitUserIdsRange() {
        return queryLimitUserIdsRange;
    }

    public void setQueryLimitUserIdsRange(List<String> queryLimitUserIdsRange) {
        this.queryLimitUserIdsRange = queryLimitUserIdsRange;
    }

    /**
     * A primitive boolean, so it is false until set and cannot tell an unset flag from an explicit
     * false.
     */
    public boolean isQuerySubOrgFlag() {
        return querySubOrgFlag;
    }

    public void setQuerySubOrgFlag(boolean querySubOrgFlag) {
        this.querySubOrgFlag = querySubOrgFlag;
    }

    /**
     * An int that reads 0 until set; the values it may take are not defined in this class.
     */
    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    /**
     * Uses the get prefix instead of is; bean introspection still exposes a boolean property named
     * queryChilderOrg through it.
     */
    public boolean getQueryChilderOrg() {
		return queryChilderOrg;
	}

	public void setQueryChilderOrg(boolean queryChilderOrg) {
		this.queryChilderOrg = queryChilderOrg;
	}

	/**
	 * The array is returned as stored, so a caller that edits its elements changes the query's
	 * filter.
	 */
	public String[] getQueryProfessionalLevel() {
        return queryProfessionalLevel;
    }

    public void setQueryProfessionalLevel(String[] queryProfessionalLevel) {
        this.queryProfessionalLevel = queryProfessionalLevel;
    }
}
