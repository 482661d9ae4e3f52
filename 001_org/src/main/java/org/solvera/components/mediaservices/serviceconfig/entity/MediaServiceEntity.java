/*
 * Plain mutable record of twelve media-service fields with a getter and setter for each and no
 * checks of any kind. MediaServiceBean wraps one instance and forwards to it, and the DAO's add
 * and update methods take this type directly. Because no setter validates, rules such as required
 * fields are enforced only by the bean's annotations.
 */
package org.solvera.components.mediaservices.serviceconfig.entity;

/**
 * Does not override equals or hashCode, so two instances with identical field values still compare
 * as different objects.
 */
public class MediaServiceEntity {
	/**
	 * 编号
	 */
	private String serviceId;
	/**
	 * 服务名称
	 */
	private String serviceName;
	/**
	 * 服务编码
	 */
	private String serviceCode;

	/**
	 * 服务类型
	 */
	private Integer serviceType;

	/**
	 * 支持格式
	 */
	private String supportFormat;

	/**
	 * 存储位置
	 */
	private String saveLocation;

	/**
	 * 服务协议
	 */
	private String serviceProtocol;

	/**
	 * 是否转换
	 */
	private Integer isConvert;

	/**
	 * 转换后存储位置
	 */
	private String convertSaveLocation;

	/**
	 * 转换类型
	 */
	private Integer convertType;

	/**
	 * 文件路由方式
	 */
	private String fileRoute;

	/**
	 * 虚拟服务
	 */
	private String voidService;

	/**
	 * A null or whitespace-only value here makes the controller's save handler insert instead of
	 * update.
	 */
	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * Boxed Integer, like isConvert and convertType, so the field can hold null when nothing has
	 * been set.
	 */
	public Integer getServiceType() {
		return serviceType;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public String getSupportFormat() {
		return supportFormat;
	}

	public void setSupportFormat(String supportFormat) {
		this.supportFormat = supportFormat;
	}

	public String getSaveLocation() {
		return saveLocation;
	}

	public void setSaveLocation(String saveLocation) {
		this.saveLocation = saveLocation;
	}

	public String getServiceProtocol() {
		return serviceProtocol;
	}

	public void setServiceProtocol(String serviceProtocol) {
		this.serviceProtocol = serviceProtocol;
	}

	/**
	 * Kept as Integer rather than boolean, so null, zero and any other number are all storable;
	 * the setter accepts any of them as given.
	 */
	public Integer getIsConvert() {
		return isConvert;
	}

	public void setIsConvert(Integer isConvert) {
		this.isConvert = isConvert;
	}

	public String getConvertSaveLocation() {
		return convertSaveLocation;
	}

	public void setConvertSaveLocation(String convertSaveLocation) {
		this.convertSaveLocation = convertSaveLocation;
	}

	public Integer getConvertType() {
		return convertType;
	}

	public void setConvertType(Integer convertType) {
		this.convertType = convertType;
	}

	public String getFileRoute() {
		return fileRoute;
	}

	public void setFileRoute(String fileRoute) {
		this.fileRoute = fileRoute;
	}

	public String getVoidService() {
		return voidService;
	}

	public void setVoidService(String voidService) {
		this.voidService = voidService;
	}
}
