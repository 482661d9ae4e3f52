/*
 * Carries the filter values for organization queries on top of the generic Query typed to
 * OrganizationBean. Each field is an optional criterion with no default, so an unset field stays
 * null and how null is treated is left to the code that reads it. The accessors only store and
 * return references, with no validation or copying.
 */
package org.solvera.components.organization.organization.bean;

import java.util.List;

import org.solvera.core.service.Query;

public class OrganizationQuery  extends Query<OrganizationBean> {

    /**组织机构ID*/
    private String queryOrganizationId;

    /**组织机构编号*/
    private String queryOrganizationCode;

    /**组织机构编号*/
    private String[] queryOrganizationCodes;

    /**组织机构名称*/
    private String queryOrganizationName;

    /**上级组织机构ID*/
    private String queryParentId;

    /**树路径*/
    private String queryTreePath;

    /**
     * 不请求的机构Id
     */
    private List<String> queryNoOrgIds;

    /**
     * 管理范围
     */
    private String queryScopeCode;

    /**
     * 组织机构级别
     */
    private Integer queryOrganizationLevel;
    /**
     * 组织机构状态
     */
    private Integer queryOrganizationState;

    public String getQueryOrganizationId() {
        return queryOrganizationId;
    }

    public void setQueryOrganizationId(String queryOrganizationId) {
        this.queryOrganizationId = queryOrganizationId;
    }

    public String getQueryOrganizationCode() {
        return queryOrganizationCode;
    }

    public void setQueryOrganizationCode(String queryOrganizationCode) {
        this.queryOrganizationCode = queryOrganizationCode;
    }


    public String getQueryOrganizationName() {
        return queryOrganizationName;
    }

    public void setQueryOrganizationName(String queryOrganizationName) {
        this.queryOrganizationName = queryOrganizationName;
    }

    public String getQueryParentId() {
        return queryParentId;
    }

    public void setQueryParentId(String queryParentId) {
        this.queryParentId = queryParentId;
    }

    /**
     * Deprecated together with the tree path accessors of OrganizationBean.
     */
    @Deprecated
    public String getQueryTreePath() {
        return queryTreePath;
    }

    @Deprecated
    public void setQueryTreePath(String queryTreePath) {
        this.queryTreePath = queryTreePath;
    }

    /**
     * The array is returned as stored, so changes a caller makes to it change this query's
     * criteria.
     */
    public String[] getQueryOrganizationCodes() {
        return queryOrganizationCodes;
    }

    public void setQueryOrganizationCodes(String[] queryOrganizationCodes) {
        this.queryOrganizationCodes = queryOrganizationCodes;
    }

    /**
     * The list of ids to leave out is likewise shared by reference with whoever set it.
     */
    public List<String> getQueryNoOrgIds() {
        return queryNoOrgIds;
    }

    public void setQueryNoOrgIds(List<String> queryNoOrgIds) {
        this.queryNoOrgIds = queryNoOrgIds;
    }

    public String getQueryScopeCode() {
        return queryScopeCode;
    }

    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }

    /**
     * Level and state are boxed Integers and start as null, which a primitive field could not
     * hold.
     */
    public Integer getQueryOrganizationLevel() { return queryOrganizationLevel;}

    public void setQueryOrganizationLevel(Integer queryOrganizationLevel) { this.queryOrganizationLevel = queryOrganizationLevel;}

    /**
     * Compare this boxed value with equals, for example against
     * OrganizationConstants.ORGANIZATION_STATE_YES, rather than ==.
     */
    public Integer getQueryOrganizationState() { return queryOrganizationState; }

    public void setQueryOrganizationState(Integer queryOrganizationState) { this.queryOrganizationState = queryOrganizationState; }

}
