package org.solvera.components.weixin.common.msg.bean;

/**
 * @Title: GtWxMsgFile.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，回复文件消息 实体类（表 gt_wx_msg_file）
 */
public class GtWxMsgFile extends GtWxMsg {

	private static final long serialVersionUID = 1563482212914935276L;
	
	private String msg_file_id;
	
	private String media_id;//微信素材库媒体文件ID

	/**
	 * @return the msg_file_id
	 */
	public String getMsg_file_id() {
		return msg_file_id;
	}

	/**
	 * @param msg_file_id the msg_file_id to set
	 */
	public void setMsg_file_id(String msg_file_id) {
		this.msg_file_id = msg_file_id;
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
