/*
 * Wraps one MediaServiceEntity and forwards every property read and write to it, so the
 * form-facing object and the stored record are the same data. Validation rules sit here as
 * @NotNull on getters, while the entity stays a plain holder. toEntity hands back the wrapped
 * instance itself, so any change made through the bean or the entity shows up in both. The service
 * layer relies on this: it unwraps the bean for the DAO and rewraps the same entity for the
 * result.
 */
package org.solvera.components.mediaservices.serviceconfig.bean;

import org.solvera.components.mediaservices.serviceconfig.entity.MediaServiceEntity;
import org.solvera.core.web.validator.annotation.NotNull;

public class MediaServiceBean {
	/**
	 * Single backing store; every accessor below reads or writes this object and keeps no state of
	 * its own.
	 */
	private MediaServiceEntity mediaServiceEntity;

	/**
	 * Returns the wrapped object itself, not a copy, so a caller that mutates the result also
	 * mutates this bean.
	 */
	public MediaServiceEntity toEntity() {
		return mediaServiceEntity;
	}

	/**
	 * 媒体服务vo初始化
	 */
	public MediaServiceBean() {
		// Starts with an empty entity so setters can be called at once without a null target.
		this.mediaServiceEntity = new MediaServiceEntity();
	}

	/**
	 * Wraps the given entity without copying it; if it is null, every getter and setter throws
	 * NullPointerException.
	 */
	public MediaServiceBean(MediaServiceEntity mediaServiceEntity) {
		this.mediaServiceEntity = mediaServiceEntity;
	}

	/**
	 * 编号
	 */
	public String getServiceId() {
		// Carries no @NotNull, because the controller treats a null or blank id as a request to
		// create a new record.
		return mediaServiceEntity.getServiceId();
	}

	public void setServiceId(String serviceId) {
		mediaServiceEntity.setServiceId(serviceId);
	}

	/**
	 * 服务名称
	 */
	@NotNull(message = "服务名称不能为空", fieldDesc = "服务名称")
	public String getServiceName() {
		return mediaServiceEntity.getServiceName();
	}

	public void setServiceName(String serviceName) {
		mediaServiceEntity.setServiceName(serviceName);
	}

	/**
	 * 服务编码
	 */
	@NotNull(message = "服务编码不能为空", fieldDesc = "服务编码")
	public String getServiceCode() {
		return mediaServiceEntity.getServiceCode();
	}

	public void setServiceCode(String serviceCode) {
		mediaServiceEntity.setServiceCode(serviceCode);
	}

	/**
	 * 服务类型
	 */
	@NotNull(message = "服务类型不能为空", fieldDesc = "服务类型")
	public Integer getServiceType() {
		return mediaServiceEntity.getServiceType();
	}

	public void setServiceType(Integer serviceType) {
		mediaServiceEntity.setServiceType(serviceType);
	}

	/**
	 * 支持格式
	 */
	@NotNull(message = "支持类型不能为空", fieldDesc = "支持类型")
	public String getSupportFormat() {
		return mediaServiceEntity.getSupportFormat();
	}

	public void setSupportFormat(String supportFormat) {
		mediaServiceEntity.setSupportFormat(supportFormat);
	}

	/**
	 * 存储位置
	 */
	@NotNull(message = "存储方式不能为空", fieldDesc = "存储方式")
	public String getSaveLocation() {
		return mediaServiceEntity.getSaveLocation();
	}

	public void setSaveLocation(String saveLocation) {
		mediaServiceEntity.setSaveLocation(saveLocation);
	}

	/**
	 * 服务协议
	 */
	@NotNull(message = "服务协议不能为空", fieldDesc = "服务协议")
	public String getServiceProtocol() {
		return mediaServiceEntity.getServiceProtocol();
	}

	public void setServiceProtocol(String serviceProtocol) {
		mediaServiceEntity.setServiceProtocol(serviceProtocol);
	}

	/**
	 * 是否转换
	 */
	@NotNull(message = "是否转换不能为空", fieldDesc = "是否转换")
	public Integer getIsConvert() {
		return mediaServiceEntity.getIsConvert();
	}

	public void setIsConvert(Integer isConvert) {
		mediaServiceEntity.setIsConvert(isConvert);
	}

	/**
	 * 转换后存储位置
	 */
	@NotNull(message = "转换后存储位置不能为空", fieldDesc = "转换后存储位置")
	public String getConvertSaveLocation() {
		return mediaServiceEntity.getConvertSaveLocation();
	}

	public void setConvertSaveLocation(String convertSaveLocation) {
		mediaServiceEntity.setConvertSaveLocation(convertSaveLocation);
	}

	/**
	 * 转换类型
	 */
	public Integer getConvertType() {
		// This getter and the two after it have no @NotNull, so they may pass validation while
		// null.
		return mediaServiceEntity.getConvertType();
	}

	public void setConvertType(Integer convertType) {
		mediaServiceEntity.setConvertType(convertType);
	}

	/**
	 * 文件路由方式
	 */
	public String getFileRoute() {
		return mediaServiceEntity.getFileRoute();
	}

	public void setFileRoute(String fileRoute) {
		mediaServiceEntity.setFileRoute(fileRoute);
	}

	/**
	 * 虚拟服务
	 */
	public String getVoidService() {
		return mediaServiceEntity.getVoidService();
	}

	public void setVoidService(String voidService) {
		mediaServiceEntity.setVoidService(voidService);
	}
}
