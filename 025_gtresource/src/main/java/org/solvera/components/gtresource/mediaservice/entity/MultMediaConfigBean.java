/*
 * Carries one media service configuration between the web layer, the service and the MyBatis
 * mapper. Holds five string fields with plain getters and setters, and does no validation or
 * defaulting.
 */
package org.solvera.components.gtresource.mediaservice.entity;

/**
 * 多媒体配置Bean
 *
 */
public class MultMediaConfigBean {
	
    /**
     * 多媒体配置Id
     */
    private String multMediaServiceConfigId;

    /**
     * 多媒体配置名称 
     */
    private String multMediaConfigName;
    
    /**
     * 多媒体配置编码 应用程序固定
     */
    private String multMediaConfigCode;
    
    /**
     * 多媒体配置参数 通过key-value值来配置
     */
    private String multMediaConfigParameter;
    
    /**
	 * 多媒体类型
	 */
    private String multMediaConfigType;
    
	/**
	 * MediaConfigController.addOrUpdateMediaConfig treats a null or "" id as a new record and any
	 * other value, even " ", as an update.
	 */
	public String getMultMediaServiceConfigId() {
		return multMediaServiceConfigId;
	}
	public void setMultMediaServiceConfigId(String multMediaServiceConfigId) {
		this.multMediaServiceConfigId = multMediaServiceConfigId;
	}
	public String getMultMediaConfigName() {
		return multMediaConfigName;
	}
	public void setMultMediaConfigName(String multMediaConfigName) {
		this.multMediaConfigName = multMediaConfigName;
	}
	public String getMultMediaConfigCode() {
		return multMediaConfigCode;
	}
	public void setMultMediaConfigCode(String multMediaConfigCode) {
		this.multMediaConfigCode = multMediaConfigCode;
	}
	/**
	 * The parameters stay as one raw string; nothing here parses or checks the key-value text.
	 */
	public String getMultMediaConfigParameter() {
		return multMediaConfigParameter;
	}
	public void setMultMediaConfigParameter(String multMediaConfigParameter) {
		this.multMediaConfigParameter = multMediaConfigParameter;
	}
	public String getMultMediaConfigType() {
		return multMediaConfigType;
	}
	public void setMultMediaConfigType(String multMediaConfigType) {
		this.multMediaConfigType = multMediaConfigType;
	}
}
