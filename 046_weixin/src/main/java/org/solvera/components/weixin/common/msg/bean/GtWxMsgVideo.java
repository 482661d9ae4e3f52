package org.solvera.components.weixin.common.msg.bean;

/**
 * @Title: GtWxMsgVideo.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，回复视频消息 实体类（表 gt_wx_msg_video）
 */
public class GtWxMsgVideo extends GtWxMsg {

	private static final long serialVersionUID = -3953360311869164736L;
	
	private String msg_video_id;
	
	private String media_id;//微信素材库媒体文件ID
	
	private String title;//标题
	
	private String description;//描述

	/**
	 * @return the msg_video_id
	 */
	public String getMsg_video_id() {
		return msg_video_id;
	}

	/**
	 * @param msg_video_id the msg_video_id to set
	 */
	public void setMsg_video_id(String msg_video_id) {
		this.msg_video_id = msg_video_id;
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

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
