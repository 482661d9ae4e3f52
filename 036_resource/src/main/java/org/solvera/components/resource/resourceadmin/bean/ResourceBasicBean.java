/*
 * Wraps a ResourceBasicEntity and exposes its columns as bean properties. Every getter and setter
 * except the classification pair delegates straight to that entity. The classification lives only
 * in this wrapper, so toEntity hands back the wrapped object without it. An empty bean starts with
 * a fresh entity and a fresh Classification; one built from an entity adopts that instance, so
 * writes through either object are seen by the other.
 */
package org.solvera.components.resource.resourceadmin.bean;

import java.util.Date;

import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.components.resource.resourceadmin.entity.ResourceBasicEntity;

/**
 * @Class Name ResourceBasicBean
 */
public class ResourceBasicBean {

    /**
     * Backing store for every delegated property. It is never reassigned after construction, so
     * all setters change the one instance.
     */
    private ResourceBasicEntity resourceBasicEntity;

    // 分类
    private Classification classification = new Classification();

    /**
     * Returns the wrapped entity itself, not a copy, so later setter calls on this bean still
     * change the returned object.
     */
    public ResourceBasicEntity toEntity() {
        return resourceBasicEntity;
    }

    public ResourceBasicBean() {
        resourceBasicEntity = new ResourceBasicEntity();
    }

    /**
     * The given entity is kept as is. If null is passed, the bean has no backing object and any
     * delegated getter or setter then throws NullPointerException.
     */
    public ResourceBasicBean(ResourceBasicEntity resourceBasicEntity) {
        this.resourceBasicEntity = resourceBasicEntity;
    }

    /**
     * Like every delegated accessor below, this reads the entity at call time, so values set
     * directly on the entity are visible here without copying.
     */
    public String getResourceId() {
        return resourceBasicEntity.getResourceId();
    }

    public void setResourceId(String resourceId) {
        this.resourceBasicEntity.setResourceId(resourceId);
    }

    public String getParId() {
        return this.resourceBasicEntity.getParId();
    }

    public void setParId(String parId) {
        this.resourceBasicEntity.setParId(parId);
    }

    public String getResourceTitle() {
        return this.resourceBasicEntity.getResourceTitle();
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceBasicEntity.setResourceTitle(resourceTitle);
    }

    public String getResourceSubTitle() {
        return this.resourceBasicEntity.getResourceSubTitle();
    }

    public void setResourceSubTitle(String resourceSubTitle) {
        this.resourceBasicEntity.setResourceSubTitle(resourceSubTitle);
    }

    public Integer getResourceType() {
        return this.resourceBasicEntity.getResourceType();
    }

    public void setResourceType(Integer resourceType) {
        this.resourceBasicEntity.setResourceType(resourceType);
    }

    public Integer getFileSize() {
        return this.resourceBasicEntity.getFileSize();
    }

    public void setFileSize(Integer fileSize) {
        this.resourceBasicEntity.setFileSize(fileSize);
    }

    public String getResourceDescribe() {
        return this.resourceBasicEntity.getResourceDescribe();
    }

    public void setResourceDescribe(String resourceDescribe) {
        this.resourceBasicEntity.setResourceDescribe(resourceDescribe);
    }

    public String getResourceFormat() {
        return this.resourceBasicEntity.getResourceFormat();
    }

    public void setResourceFormat(String resourceFormat) {
        this.resourceBasicEntity.setResourceFormat(resourceFormat);
    }

    public Integer getActiveState() {
        return this.resourceBasicEntity.getActiveState();
    }

    public void setActiveState(Integer activeState) {
        this.resourceBasicEntity.setActiveState(activeState);
    }

    public Integer getPublishState() {
        return this.resourceBasicEntity.getPublishState();
    }

    public void setPublishState(Integer publishState) {
        this.resourceBasicEntity.setPublishState(publishState);
    }

    public String getResourceLocation() {
        return this.resourceBasicEntity.getResourceLocation();
    }

    public void setResourceLocation(String resourceLocation) {
        this.resourceBasicEntity.setResourceLocation(resourceLocation);
    }

    public String getVendorTag() {
        return this.resourceBasicEntity.getVendorTag();
    }

    public void setVendorTag(String vendorTag) {
        this.resourceBasicEntity.setVendorTag(vendorTag);
    }

    public String getCreateUser() {
        return this.resourceBasicEntity.getCreateUser();
    }

    public void setCreateUser(String createUser) {
        this.resourceBasicEntity.setCreateUser(createUser);
    }

    public Date getCreateTime() {
        return this.resourceBasicEntity.getCreateTime();
    }

    public void setCreateTime(Date createTime) {
        this.resourceBasicEntity.setCreateTime(createTime);
    }

    public String getEditUser() {
        return this.resourceBasicEntity.getEditUser();
    }

    public void setEditUser(String editUser) {
        this.resourceBasicEntity.setEditUser(editUser);
    }

    public Date getEditTime() {
        return this.resourceBasicEntity.getEditTime();
    }

    public void setEditTime(Date editTime) {
        this.resourceBasicEntity.setEditTime(editTime);
    }

    public String getMediaConfigId() {
        return this.resourceBasicEntity.getMediaConfigId();
    }

    public void setMediaConfigId(String mediaConfigId) {
        this.resourceBasicEntity.setMediaConfigId(mediaConfigId);
    }

    public String getResourceSrcName() {
        return resourceBasicEntity.getResourceSrcName();
    }

    public void setResourceSrcName(String resourceSrcName) {
        this.resourceBasicEntity.setResourceSrcName(resourceSrcName);
    }

    public String getOrgFileId() {
        return resourceBasicEntity.getOrgFileId();
    }

    public void setOrgFileId(String orgFileId) {
        this.resourceBasicEntity.setOrgFileId(orgFileId);
    }

    public Integer getDownloadCount() {
        return this.resourceBasicEntity.getDownloadCount();
    }

    public void setDownloadCount(Integer downloadCount) {
        this.resourceBasicEntity.setDownloadCount(downloadCount);
    }

    /**
     * The property name PublishToProtal is kept as the entity spells it, so bindings that rely on
     * bean property names must use that spelling.
     */
    public Integer getPublishToProtal() {
        return resourceBasicEntity.getPublishToProtal();
    }

    public void setPublishToProtal(Integer publishToProtal) {
        this.resourceBasicEntity.setPublishToProtal(publishToProtal);
    }

    /**
     * Unlike the other accessors, this returns the wrapper's own field, which is an empty
     * Classification rather than null unless a caller sets null.
     */
    public Classification getClassification() {
        return classification;
    }

    /**
     * Replaces the reference only; the entity is not touched, so this value is not part of what
     * toEntity returns.
     */
    public void setClassification(Classification classification) {
        this.classification = classification;
    }

    /**
     * The status is an Integer passed through unchanged; this wrapper does no mapping to named
     * states.
     */
    public Integer getMediaDealStatus() {
        return this.resourceBasicEntity.getMediaDealStatus();
    }

    public void setMediaDealStatus(Integer mediaDealStatus) {
        this.resourceBasicEntity.setMediaDealStatus(mediaDealStatus);
    }

    /**
     * Range of view and its code are separate entity properties, an Integer and a String, and
     * nothing here keeps them in step.
     */
    public Integer getRangeOfView() {
       return  this.resourceBasicEntity.getRangeOfView();
    }

    public void setRangeOfView(Integer rangeOfView) {
        this.resourceBasicEntity.setRangeOfView( rangeOfView);
    }

    /**
     * Download permission is an Integer, not a boolean; any value, including null, is passed
     * through.
     */
    public Integer getCanDownLoad() {
        return  this.resourceBasicEntity.getCanDownLoad();
    }

    public void setCanDownLoad(Integer canDownLoad) {
        this.resourceBasicEntity.setCanDownLoad(canDownLoad);
    }

    /**
     * The scope code is forwarded untouched; this wrapper adds no defaults or checks to any
     * delegated field.
     */
    public String getScopeCode() {
        return  this.resourceBasicEntity.getScopeCode();
    }

    public void setScopeCode(String scopeCode) {
        this.resourceBasicEntity.setScopeCode(scopeCode);
    }
    /**
     * The creator id sits beside the creator name from getCreateUser. Each is set independently,
     * so keeping them consistent is the caller's job.
     */
    public String getCreateUserId() {
        return resourceBasicEntity.getCreateUserId();
    }

    public void setCreateUserId(String createUserId) {
        this.resourceBasicEntity.setCreateUserId(createUserId);
    }
    public String getRangeOfViewCode() {
        return resourceBasicEntity.getRangeOfViewCode();
    }

    public void setRangeOfViewCode(String rangeOfViewCode) {
        this.resourceBasicEntity.setRangeOfViewCode(rangeOfViewCode);
    }

    /**
     * Resource state is distinct from active and publish state. Each is its own entity field, and
     * none is derived from another here.
     */
    public Integer getResourceState() {
        return resourceBasicEntity.getResourceState();
    }

    public void setResourceState(Integer resourceState) {
        this.resourceBasicEntity.setResourceState(resourceState);
    }
}
