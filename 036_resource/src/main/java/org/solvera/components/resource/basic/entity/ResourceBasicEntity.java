/*
 * Holds one resource's data as mutable fields, each with a plain getter and setter and no checks,
 * so any field stays null until it is set. The DAO's add and update methods take it as their
 * argument. Because it implements OrgScopeCodeSetter, code that sees it only through that
 * interface can still set its scope code.
 */
package org.solvera.components.resource.basic.entity;

import java.util.Date;

import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;

/**资源Entity
 *@Description=ResourceBasic Entity
 */
public class ResourceBasicEntity implements OrgScopeCodeSetter {

	/**
	 * Identifier of the resource; the DAO finds a single record by this value and deletes records
	 * by an array of such values.
	 */
	private String resourceId;
	private String parId;
	private String resourceTitle;
	private String resourceSubTitle;
	/**
	 * Numeric fields are boxed Integer, so a value that was never set stays null instead of
	 * defaulting to 0, and unboxing a null one into an int throws NullPointerException.
	 */
	private Integer resourceType;
	/**
	 * Because this is an Integer, the size cannot go above 2147483647.
	 */
	private Integer fileSize;
	private String resourceDescribe;
	private String resourceFormat;
	private Integer activeState;
	private Integer publishState;
	private String resourceLocation;
	private String vendorTag;
	private String createUser;
	/**
	 * The getter returns the stored Date object itself, so changing the returned object changes
	 * this entity; the same is true of editTime.
	 */
	private Date createTime;
	private String editUser;
	private Date editTime;
	private String mediaConfigId;
	private String resourceSrcName;
	private String orgFileId;
	private Integer downloadCount;
	/**
	 * The name is spelled publishToProtal, so any mapping that reads properties by name must use
	 * this exact spelling.
	 */
	private Integer publishToProtal;
	private Integer mediaDealStatus;
	private Integer rangeOfView;
	private String rangeOfViewCode;
	private Integer canDownLoad;
	/**
	 * Filled through setScopeCode, which is the only method here that overrides an interface
	 * method.
	 */
	private String scopeCode;

	/**
	 * Kept apart from createUser; the two are set independently, and nothing here keeps them in
	 * step.
	 */
	private String createUserId;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getParId() {
		return parId;
	}

	public void setParId(String parId) {
		this.parId = parId;
	}

	public String getResourceTitle() {
		return resourceTitle;
	}

	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}

	public String getResourceSubTitle() {
		return resourceSubTitle;
	}

	public void setResourceSubTitle(String resourceSubTitle) {
		this.resourceSubTitle = resourceSubTitle;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getResourceDescribe() {
		return resourceDescribe;
	}

	public void setResourceDescribe(String resourceDescribe) {
		this.resourceDescribe = resourceDescribe;
	}

	public String getResourceFormat() {
		return resourceFormat;
	}

	public void setResourceFormat(String resourceFormat) {
		this.resourceFormat = resourceFormat;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public String getResourceLocation() {
		return resourceLocation;
	}

	public void setResourceLocation(String resourceLocation) {
		this.resourceLocation = resourceLocation;
	}

	public String getVendorTag() {
		return vendorTag;
	}

	public void setVendorTag(String vendorTag) {
		this.vendorTag = vendorTag;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getEditUser() {
		return editUser;
	}

	public void setEditUser(String editUser) {
		this.editUser = editUser;
	}

	public Date getEditTime() {
		return editTime;
	}

	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}

	public String getMediaConfigId() {
		return mediaConfigId;
	}

	public void setMediaConfigId(String mediaConfigId) {
		this.mediaConfigId = mediaConfigId;
	}

	public String getResourceSrcName() {
		return resourceSrcName;
	}

	public void setResourceSrcName(String resourceSrcName) {
		this.resourceSrcName = resourceSrcName;
	}

	public String getOrgFileId() {
		return orgFileId;
	}

	public void setOrgFileId(String orgFileId) {
		this.orgFileId = orgFileId;
	}

	public Integer getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(Integer downloadCount) {
		this.downloadCount = downloadCount;
	}

	public Integer getPublishToProtal() {
		return publishToProtal;
	}

	public void setPublishToProtal(Integer publishToProtal) {
		this.publishToProtal = publishToProtal;
	}

	public Integer getMediaDealStatus() {
		return mediaDealStatus;
	}

	public void setMediaDealStatus(Integer mediaDealStatus) {
		this.mediaDealStatus = mediaDealStatus;
	}

	public Integer getCanDownLoad() {
		return canDownLoad;
	}

	public void setCanDownLoad(Integer canDownLoad) {
		this.canDownLoad = canDownLoad;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	/**
	 * This setter comes from OrgScopeCodeSetter, so code that does not know the entity type can
	 * still reach it.
	 */
	@Override
	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * rangeOfView and rangeOfViewCode are set separately, and nothing here checks that they agree.
	 */
	public Integer getRangeOfView() {
		return rangeOfView;
	}

	public void setRangeOfView(Integer rangeOfView) {
		this.rangeOfView = rangeOfView;
	}

	public String getRangeOfViewCode() {
		return rangeOfViewCode;
	}

	public void setRangeOfViewCode(String rangeOfViewCode) {
		this.rangeOfViewCode = rangeOfViewCode;
	}
}
