/*
 * Data entity for a resource record. It holds identity and parent link, titles, type, size,
 * description and format, service and publish states, storage location, owner tag, creator and
 * editor audit fields, media configuration and file ids, download count, portal publish state and
 * source file name. Every field uses a reference type, so any of them may be null, and the
 * constructor sets none of them. IResourceDao adds, modifies and finds records through this type,
 * and ResourceInfoDto extends it with child and media data. Getters return stored references,
 * including the mutable Date objects.
 */
package org.solvera.components.gtresource.resource.entity;

import java.util.Date;

/**
 *
 * @class org.solvera.components.gtresource.resource.entity.ResourceInfo
 *
 */
public class ResourceInfo {
	/** 资源ID*/
	private String resourceId; 
	/** 父级资源ID*/
	private String parId; 
	/** 资源名称*/
	private String resourceTitle; 
	/** 资源副标题*/
	private String resourceSubTitle; 
	/** 资源类型*/
	private Integer resourceType; 
	/** 文件大小*/
	private Long fileSize; 
	/** 资源描述*/
	private String resourceDescribe; 
	/** 资源格式*/
	private String resourceFormat; 
	/** 服务状态*/
	private Integer activeState; 
	/** 发布状态*/
	private Integer publishState; 
	/** 资源存放路径*/
	private String resourceLocation;
	/** 关联归属ID*/
	private String vendorTag; 
	/** 创建人*/
	private String createUser; 
	/** 创建时间*/
	private Date createTime; 
	/** 修改人*/
	private String editUser; 
	/** 修改时间*/
	private Date editTime; 
	/**多媒体配置ID*/
	private String mediaConfigId;
	/**文件ID*/
	private String fileId;
	/** 下载次数*/
	private Integer downloadCount;
	/** 门户发布状态*/
	private Integer publishToProtal;
	/**资源源文件名称*/
	private String resourceSrcName;
	
    /**
     * Leaves every field null; ResourceInfoDto's construction runs through this constructor.
     */
    public ResourceInfo() {

    }
    
    public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * parId refers to another resource's resourceId; IResourceDao.findChildResourceListByParId
	 * looks children up by it.
	 */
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

	/**
	 * resourceType is an Integer that is null until set, so unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	/**
	 * A Long, so a missing size is null rather than 0.
	 */
	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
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

	/**
	 * activeState and publishState are the columns that IResourceDao's batch state changes target;
	 * an unset value is null.
	 */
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

	/**
	 * The stored Date is returned itself, so changing it through the returned reference changes
	 * this record's createTime.
	 */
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

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/**
	 * Null until set, not zero; arithmetic on it needs a null check.
	 */
	public Integer getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(Integer downloadCount) {
		this.downloadCount = downloadCount;
	}

	/**
	 * The bean property name is exactly "publishToProtal", and any mapping or binding must use
	 * that spelling to reach this field.
	 */
	public Integer getPublishToProtal() {
		return publishToProtal;
	}

	public void setPublishToProtal(Integer publishToProtal) {
		this.publishToProtal = publishToProtal;
	}

	public String getResourceSrcName() {
		return resourceSrcName;
	}

	public void setResourceSrcName(String resourceSrcName) {
		this.resourceSrcName = resourceSrcName;
	}

	
}
