/*
 * Presents a ResourceBasicEntity as a bean whose properties read and write straight through to
 * that entity, plus a Classification that the bean holds itself. The no-argument constructor
 * creates a new empty entity, while the other constructor wraps the entity it is given. Changes
 * made through the bean therefore land in that same object, and toEntity returns it rather than a
 * copy.
 */
package org.solvera.components.resource.basic.bean;

import java.util.Date;

import org.solvera.components.resource.basic.entity.ResourceBasicEntity;
import org.solvera.components.resource.classify.entity.Classification;

/**
 * 资源基本信息，包装 ResourceBasicEntity
 */
public class ResourceBasicBean {

	/**
	 * Every property accessor except the classification ones delegates here, so if this is null
	 * each of those getters and setters throws NullPointerException.
	 */
	private ResourceBasicEntity resourceBasicEntity;

	/**
	 * Starts as a new Classification, so getClassification is non-null unless a caller sets null;
	 * it is not stored in the entity, so toEntity does not carry it.
	 */
	private Classification classification=new Classification();

	/**
	 * Returns the wrapped object itself, so setter calls made before or after this call show up in
	 * it.
	 */
	public ResourceBasicEntity toEntity(){
		return this.resourceBasicEntity;
	}

	public ResourceBasicBean(){
		this.resourceBasicEntity = new ResourceBasicEntity();
	}

	/**
	 * Keeps the given reference without a copy or null check, so the bean and the caller share one
	 * entity.
	 */
	public ResourceBasicBean(ResourceBasicEntity resourceBasicEntity){
		this.resourceBasicEntity = resourceBasicEntity;
	}

	/**
	 * 唯一标识
	 */
	public String getResourceId(){
		return resourceBasicEntity.getResourceId();
	}

	public void setResourceId(String resourceId){
		resourceBasicEntity.setResourceId(resourceId);
	}


	public String getParId(){return resourceBasicEntity.getParId();}

	public void setParId(String parId){resourceBasicEntity.setParId(parId);}

	/**
	 * 资源名称
	 */
	public String getResourceTitle(){
		return resourceBasicEntity.getResourceTitle();
	}

	public void setResourceTitle(String resourceTitle){
		resourceBasicEntity.setResourceTitle(resourceTitle);
	}


	/**
	 * 资源子名称
	 */
	public String getResourceSubTitle(){
		return resourceBasicEntity.getResourceSubTitle();
	}

	public void setResourceSubTitle(String resourceSubTitle){
		resourceBasicEntity.setResourceSubTitle(resourceSubTitle);
	}


	/**
	 * 资源类型
	 */
	public Integer getResourceType(){
		// JudgeHandlerBean.getBasicHandlerBean takes a code of this kind; passing it a null from
		// here throws when the code is unboxed.
		return resourceBasicEntity.getResourceType();
	}

	public void setResourceType(Integer resourceType){
		resourceBasicEntity.setResourceType(resourceType);
	}


	/**
	 * 文件大小
	 */
	public Integer getFileSize(){
		// An Integer, so the largest storable size is 2147483647 in whatever unit the entity uses.
		return resourceBasicEntity.getFileSize();
	}

	public void setFileSize(Integer fileSize){
		resourceBasicEntity.setFileSize(fileSize);
	}


	/**
	 * 资源描述（或者资源概述）
	 */
	public String getResourceDescribe(){
		return resourceBasicEntity.getResourceDescribe();
	}

	public void setResourceDescribe(String resourceDescribe){
		resourceBasicEntity.setResourceDescribe(resourceDescribe);
	}


	/**
	 * 资源格式
	 */
	public String getResourceFormat(){
		return resourceBasicEntity.getResourceFormat();
	}

	public void setResourceFormat(String resourceFormat){
		resourceBasicEntity.setResourceFormat(resourceFormat);
	}


	/**
	 * 是否独立，字典
	 */
	public Integer getActiveState(){
		// ResourceConstant gives RESOURCE_ACTIVE_YES (1) and RESOURCE_ACTIVE_NO (2) as Integer
		// objects; compare them with equals, since == on two Integer references compares identity,
		// not value.
		return resourceBasicEntity.getActiveState();
	}

	public void setActiveState(Integer activeState){
		resourceBasicEntity.setActiveState(activeState);
	}


	/**
	 * 发布状态，字典
	 */
	public Integer getPublishState(){
		// ResourceConstant gives the Integer codes 1 for published, 2 for not published and 3 for
		// draft; compare them with equals for the same reason as activeState.
		return resourceBasicEntity.getPublishState();
	}

	public void setPublishState(Integer publishState){
		resourceBasicEntity.setPublishState(publishState);
	}


	/**
	 * 资源路径
	 */
	public String getResourceLocation(){
		return resourceBasicEntity.getResourceLocation();
	}

	public void setResourceLocation(String resourceLocation){
		resourceBasicEntity.setResourceLocation(resourceLocation);
	}


	/**
	 * 厂商标识
	 */
	public String getVendorTag(){
		return resourceBasicEntity.getVendorTag();
	}

	public void setVendorTag(String vendorTag){
		resourceBasicEntity.setVendorTag(vendorTag);
	}


	/**
	 * 资源创建人
	 */
	public String getCreateUser(){
		return resourceBasicEntity.getCreateUser();
	}

	public void setCreateUser(String createUser){
		resourceBasicEntity.setCreateUser(createUser);
	}


	/**
	 * 创建时间
	 */
	public Date getCreateTime(){
		return resourceBasicEntity.getCreateTime();
	}

	public void setCreateTime(Date createTime){
		resourceBasicEntity.setCreateTime(createTime);
	}


	/**
	 * 编辑用户
	 */
	public String getEditUser(){
		return resourceBasicEntity.getEditUser();
	}

	public void setEditUser(String editUser){
		resourceBasicEntity.setEditUser(editUser);
	}


	/**
	 * 编辑时间
	 */
	public Date getEditTime(){
		return resourceBasicEntity.getEditTime();
	}

	public void setEditTime(Date editTime){
		resourceBasicEntity.setEditTime(editTime);
	}


	/**
	 * 影音配置
	 */
	public String getMediaConfigId(){
		return resourceBasicEntity.getMediaConfigId();
	}

	public void setMediaConfigId(String mediaConfigId){
		resourceBasicEntity.setMediaConfigId(mediaConfigId);
	}


	/**
	 * 资源原始名称
	 */
	public String getResourceSrcName(){
		return resourceBasicEntity.getResourceSrcName();
	}

	public void setResourceSrcName(String resourceSrcName){
		resourceBasicEntity.setResourceSrcName(resourceSrcName);
	}


	/**
	 * 源文件Id
	 */
	public String getOrgFileId(){
		return resourceBasicEntity.getOrgFileId();
	}

	public void setOrgFileId(String orgFileId){
		resourceBasicEntity.setOrgFileId(orgFileId);
	}


	/**
	 * 被下载次数
	 */
	public Integer getDownloadCount(){
		return resourceBasicEntity.getDownloadCount();
	}

	public void setDownloadCount(Integer downloadCount){
		resourceBasicEntity.setDownloadCount(downloadCount);
	}


	/**
	 * 发布到首页
	 */
	public Integer getPublishToProtal(){
		// Bean tools derive the property name publishToProtal from this getter, so forms and
		// mappings must use that exact spelling.
		return resourceBasicEntity.getPublishToProtal();
	}

	public void setPublishToProtal(Integer publishToProtal){
		resourceBasicEntity.setPublishToProtal(publishToProtal);
	}

	/**
	 * Returns the bean's own field rather than anything read from the entity.
	 */
	public Classification getClassification() {
		return classification;
	}

	public void setClassification(Classification classification) {
		this.classification = classification;
	}

	/**
	 * 转码状态
	 */
	public Integer getMediaDealStatus(){
		return resourceBasicEntity.getMediaDealStatus();
	}

	public void setMediaDealStatus(Integer mediaDealStatus){
		resourceBasicEntity.setMediaDealStatus(mediaDealStatus);
	}

	/**
	 * ResourceConstant gives 1 for everyone, 2 for the company and 3 for chosen organisations.
	 */
	public Integer getRangeOfView() {
		return resourceBasicEntity.getRangeOfView();
	}

	public void setRangeOfView(Integer rangeOfView) {
		resourceBasicEntity.setRangeOfView(rangeOfView);
	}

	/**
	 * ResourceConstant gives 1 for allowed and 2 for not allowed; the property name derived from
	 * this getter is canDownLoad, with a capital L.
	 */
	public Integer getCanDownLoad() {
		return resourceBasicEntity.getCanDownLoad();
	}

	public void setCanDownLoad(Integer canDownLoad) {
		resourceBasicEntity.setCanDownLoad(canDownLoad);
	}

	public String getScopeCode() {
		return resourceBasicEntity.getScopeCode();
	}

	public void setScopeCode(String scopeCode) {
		resourceBasicEntity.setScopeCode(scopeCode);
	}

	public String getCreateUserId() {
		return resourceBasicEntity.getCreateUserId();
	}

	public void setCreateUserId(String createUserId) {
		resourceBasicEntity.setCreateUserId(createUserId);
	}

    /**
     * A separate String kept on the entity beside the numeric rangeOfView; the two are set
     * independently and nothing here keeps them consistent.
     */
    public String getRangeOfViewCode() {
        return resourceBasicEntity.getRangeOfViewCode();
    }

    public void setRangeOfViewCode(String rangeOfViewCode) {
        resourceBasicEntity.setRangeOfViewCode(rangeOfViewCode);
    }
}
