/*
 * Plain data holder for one owner-to-resource link. It records an owner that may be a user or an
 * organisation, the resource, an expiry date, an owner permission value and the last edit time.
 * All fields start null and are reached through matching getters and setters.
 */
package org.solvera.components.gtresource.userresource.entity;

import java.util.Date;

public class UserResourceEntity {
    private String usId;
    /**
     * 用户或组织ID
     */
    private String ownId;
    /**
     * 资源ID
     */
    private String resourceId;
    /**
     * 有效期限
     */
    private Date deadline;
    /**
     * 拥有者权限
     */
    private Integer ownerAuth;
    /**
     * 编辑时间
     */
    private Date editTime;

    public String getUsId() {
        return usId;
    }

    public void setUsId(String usId) {
        this.usId = usId;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Deadline is a nullable Date, and this class applies no check on its value.
     */
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public Integer getOwnerAuth() {
        return ownerAuth;
    }

    public void setOwnerAuth(Integer ownerAuth) {
        this.ownerAuth = ownerAuth;
    }

    public Date getEditTime() {
        return editTime;
    }

    public void setEditTime(Date editTime) {
        this.editTime = editTime;
    }
}
