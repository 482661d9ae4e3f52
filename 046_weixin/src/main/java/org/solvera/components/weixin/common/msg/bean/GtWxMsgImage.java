package org.solvera.components.weixin.common.msg.bean;

/**
 * @Title: GtWxMsgImage.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，回复图消息 实体类
 */
public class GtWxMsgImage extends GtWxMsg {

	private static final long serialVersionUID = -8290199811475866856L;
	
	private String msg_image_id;
	
	/**
	 * This class declares its own msg_id field. The overridden getter and setter below read and
	 * write this field, not any state held by GtWxMsg.
	 */
	private String msg_id;
	
	private String media_id;//微信素材库媒体文件ID

	/**
	 * @return the msg_image_id
	 */
	public String getMsg_image_id() {
		return msg_image_id;
	}

	/**
	 * @param msg_image_id the msg_image_id to set
	 */
	public void setMsg_image_id(String msg_image_id) {
		this.msg_image_id = msg_image_id;
	}

	/**
	 * @return the msg_id
	 */
	@Override
	public String getMsg_id() {
		return msg_id;
	}

	/**
	 * @param msg_id the msg_id to set
	 */
	@Override
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	/**
	 * @return the media_id
	 */
	public String getMedia_id() {
		return media_id;
	}

	/**
	 * @param media_id the media_id to set
	 */
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	
	
}
