package org.solvera.components.weixin.common.msg.bean;

import java.io.Serializable;

/**
 * @Title: GtWxMsg.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，消息 实体类（表 gt_wx_msg），各类型消息的父类
 */
public class GtWxMsg implements Serializable {

	private static final long serialVersionUID = -2470612379622525437L;

	private String msg_id;
	
	private String msg_type;//消息类型：text、image、voice、video、news、file

	/**
	 * @return the msg_id
	 */
	public String getMsg_id() {
		return msg_id;
	}

	/**
	 * @param msg_id the msg_id to set
	 */
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	/**
	 * @return the msg_type
	 */
	public String getMsg_type() {
		return msg_type;
	}

	/**
	 * @param msg_type the msg_type to set
	 */
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
}
