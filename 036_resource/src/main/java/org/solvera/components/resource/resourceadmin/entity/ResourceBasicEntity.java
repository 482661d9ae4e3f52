/*
 * Holds one resource record in the shape ResourceBasicServiceImpl builds with
 * ResourceBasicBean.toEntity() and hands to IResourceBasicDao for insert and update. Every field
 * is a nullable wrapper or reference with a plain getter and setter, so an unset number stays null
 * rather than zero. Nothing is validated or derived here. The status-like Integer fields keep the
 * codes written in their field comments, and the class implements OrgScopeCodeSetter alongside its
 * scopeCode property.
 */
package org.solvera.components.resource.resourceadmin.entity;

import java.util.Date;

import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;

public class ResourceBasicEntity implements OrgScopeCodeSetter {
	
	/**
	 *资源主键Id
	 */
	private String resourceId;

	/**
	 *父资源Id
	 */
	private String parId;

	/**
	 *资源标题
	 */
	private String resourceTitle;

	/**
	 * 资源副标题
	 */
	private String resourceSubTitle;

	/**
	 *资源类型
	 */
	private Integer resourceType;

	/**
	 *资源文件大小
	 */
	private Integer fileSize;

	/**
	 *资源格式(如txt,doc等)
	 */
	private String resourceFormat;
	
	/**
	 *资源描述信息
	 */
	private String resourceDescribe;

	/**
	 * 资源的启用状态0停用，1启用
	 */
	private Integer activeState;
	
	/**
	 * 0未发布，1发布，2取消发布
	 */
	private Integer publishState;
	
	/**
	 * 资源存储的路径
	 */
	private String resourceLocation;
	
	/**
	 * 资源版本标示
	 */
	private String vendorTag;
	
	/**
	 *创建用户名
	 */
	private String createUser;

	/**
	 *创建时间
	 */
	private Date createTime;
	
	/**
	 *最后编辑用户名
	 */
	private String editUser;

	/**
	 *最后编辑时间
	 */
	private Date editTime;
	
	/**
	 * 资源媒体解析配置Id
	 */
	private String mediaConfigId;
	
	/**
	 * 资源上传前的名字
	 */
	private String resourceSrcName;
	
	/**
	 * 媒体服务器返回的文件id
	 */
	private String orgFileId;
	
	/**
	 * 下载次数
	 */
	private Integer downloadCount;
	
	/**
	 * 是否发布到协同门户（0否 1是）
	 */
	private Integer publishToProtal;
	
	/**
	 *上传的文件的媒体处理状态（1为异步处理中 2为上传成功 3为上传失败）
	 */
	private Integer mediaDealStatus;

	/**
	 * 可见范围
	 */
	private Integer rangeOfView;
	/**
	 * 可见范围对应的code
	 */
	private String rangeOfViewCode;

	/**
	 * 是否可以下载标志(0否1是)
	 */
	private Integer canDownLoad;

	/**
	 * 组织范围编码
	 */
	private String scopeCode;

	/**
	 * 资源创建用户id
	 */
	private String createUserId;
	
	/**
	 * Kept apart from activeState and publishState, and unlike them it has no documented code
	 * range, so callers must not assume the 0/1/2 meanings of those fields.
	 */
	private Integer resourceState;
	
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

	/**
	 * ResourceBasicServiceImpl fills the matching bean property with Integer.valueOf on the
	 * fileSize step parameter, so the value must be a decimal string, and sizes above
	 * Integer.MAX_VALUE (2147483647) cannot be held.
	 */
	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getResourceDescribe() {
		return resourceDescribe;
	}

	public void setResourceDescribe(String resourceDescribe) {
		this.resourceDescribe = resourceDescribe;
	}

	/**
	 * On the bean side this is filled from the fileSuff step parameter when the final upload step
	 * succeeds.
	 */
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

	/**
	 * The bean value comes from newFilePath. For AICC and SCORM uploads, MediaServiceCommand first
	 * rewrites that path's leading segment to the returned id, so tmp1/index.html becomes
	 * <id>/index.html.
	 */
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

	/**
	 * The service stores the mediaServiceCode step parameter here, so this holds a media server
	 * configuration code.
	 */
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

	/**
	 * Holds the value MediaServiceCommand puts under orgFileId. That is the media server's
	 * returned id, the attachment group id when a matching attachment exists, the carried-over id
	 * for OTHER_TYPE, or null for the scorm media-file branch.
	 */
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

	/**
	 * The service sets this to UPLOADING when the last step reported an asynchronous upload and to
	 * UPLOAD_SUCCESS when it reported a synchronous one. Entries later found in
	 * SwbUtils.unUsedMediaMap move it to UPLOAD_SUCCESS or UPLOAD_FAIL.
	 */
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

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}
	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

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

	public Integer getResourceState() {
		return resourceState;
	}

	public void setResourceState(Integer resourceState) {
		this.resourceState = resourceState;
	}
}
