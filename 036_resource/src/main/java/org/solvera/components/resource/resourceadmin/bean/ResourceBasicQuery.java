/*
 * Holds the admin-side filter values for resource searches, extending the generic Query typed to
 * ResourceBasicBean and implementing the organisation-scope query interface. It is a plain holder:
 * nothing is validated or defaulted, so every criterion starts null. An unset field cannot be told
 * apart from one set to null.
 */
package org.solvera.components.resource.resourceadmin.bean;

import org.solvera.components.organization.scope.api.IOrgSopeQuery;
import org.solvera.core.service.Query;

public class ResourceBasicQuery extends Query<ResourceBasicBean> implements IOrgSopeQuery
{

    private String resourceTitle;//标题
    private Integer resourceType;//类型
    /**
     * Ids to include arrive as one String while ids to exclude are an array, so callers supply the
     * two lists in different shapes.
     */
    private String resourceIds;
    private String[] noIds;
    private String queryClassifyId;
    private String queryOrderType;//排序类型
    private String queryScopeCode;//机构权限服务范围
    /**
     * The name queryPulishState must be used as spelt wherever the property is bound by name.
     */
    private Integer queryPulishState;//发布状态
    private Integer queryActiveState;//激活状态
    private Integer isShowChild;    //是否显示子资源
    private String queryCreateUser;//通过创建人查询
    private Integer queryMediaDealStatus;//处理状态
    private Integer queryResourceState;//资源状态
    /**
     * The creator id criterion is separate from the creator name criterion above and is set
     * through its own accessor pair.
     */
    private String queryCreateUserId;


    public String getResourceTitle()
    {
        return resourceTitle;
    }
    public void setResourceTitle(String resourceTitle)
    {
        this.resourceTitle = resourceTitle;
    }
    public Integer getResourceType()
    {
        return resourceType;
    }
    public void setResourceType(Integer resourceType)
    {
        this.resourceType = resourceType;
    }
    public String getResourceIds()
    {
        return resourceIds;
    }
    public void setResourceIds(String resourceIds)
    {
        this.resourceIds = resourceIds;
    }
    /**
     * The exclusion array is handed out and stored by reference, not copied.
     */
    public String[] getNoIds()
    {
        return noIds;
    }
    public void setNoIds(String[] noIds)
    {
        this.noIds = noIds;
    }
    public String getQueryOrderType()
    {
        return queryOrderType;
    }
    public void setQueryOrderType(String queryOrderType)
    {
        this.queryOrderType = queryOrderType;
    }
    public String getQueryScopeCode() {
        return queryScopeCode;
    }
    public void setQueryScopeCode(String queryScopeCode) {
        this.queryScopeCode = queryScopeCode;
    }
    public String getQueryClassifyId() {
        return queryClassifyId;
    }
    public void setQueryClassifyId(String queryClassifyId) {
        this.queryClassifyId = queryClassifyId;
    }
    /**
     * The publish and active state filters are independent Integers; setting one does not imply a
     * value for the other.
     */
    public Integer getQueryPulishState()
    {
        return queryPulishState;
    }
    public void setQueryPulishState(Integer queryPulishState)
    {
        this.queryPulishState = queryPulishState;
    }
    public Integer getQueryActiveState() {
        return queryActiveState;
    }
    public void setQueryActiveState(Integer queryActiveState) {
        this.queryActiveState = queryActiveState;
    }

    public Integer getIsShowChild() {
        return isShowChild;
    }

    public void setIsShowChild(Integer isShowChild) {
        this.isShowChild = isShowChild;
    }

    public String getQueryCreateUser() {
        return queryCreateUser;
    }

    public void setQueryCreateUser(String queryCreateUser) {
        this.queryCreateUser = queryCreateUser;
    }

    /**
     * The deal-status and resource-state filters are Integers, so any code or null is accepted
     * without range checks.
     */
    public Integer getQueryMediaDealStatus()
    {
        return queryMediaDealStatus;
    }

    public void setQueryMediaDealStatus(Integer queryMediaDealStatus)
    {
        this.queryMediaDealStatus = queryMediaDealStatus;
    }
    public String getQueryCreateUserId() {
        return queryCreateUserId;
    }

    public void setQueryCreateUserId(String queryCreateUserId)
    {
        this.queryCreateUserId = queryCreateUserId;
    }

    public Integer getQueryResourceState() {
        return queryResourceState;
    }

    public void setQueryResourceState(Integer queryResourceState) {
        this.queryResourceState = queryResourceState;
    }
}
