package org.solvera.components.message.notifysender.bean;

import java.io.Serializable;

/***
 *发送机
 */
public class NotifySender implements Serializable{
	
	private static final long serialVersionUID = 1L;
	


	/**
	 * A null or blank senderId makes the controller's save insert a new row instead of updating
	 * one.
	 */
	private String senderId;//发送机id
    private String uniqueCode;//唯一编码(发送机编号)
    /**
     * Kept as a raw JSON string. Nothing in these classes parses or validates it.
     */
    private String config; //配置信息JSON(json字符串)
    private String senderName;//发送机名称


	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	/**
	 * 属性uniqueCode的getter方法<br/>
	 * 唯一编码(发送机编号)
	 * @return String uniqueCode
	 */
	public String getUniqueCode() {
	    return this.uniqueCode;
	}

	/**
	 * 属性uniqueCode的setter方法<br/>
	 * 唯一编码(发送机编号)
	 * @param uniqueCode
	 */
	public void setUniqueCode(String uniqueCode) {
	    this.uniqueCode = uniqueCode;
	}

	/**
	 * 属性config的getter方法<br/>
	 * 配置信息JSON(json字符串)
	 * @return String config
	 */
	public String getConfig() {
	    return this.config;
	}

	/**
	 * 属性config的setter方法<br/>
	 * 配置信息JSON(json字符串)
	 * @param config
	 */
	public void setConfig(String config) {
	    this.config = config;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
}
