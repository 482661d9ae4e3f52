package org.solvera.components.weixin.common.msg.bean;

/**
 * @Title: GtWxMsgText.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，回复文本消息 实体类（表 gt_wx_msg_text）
 */
public class GtWxMsgText extends GtWxMsg {

	private static final long serialVersionUID = 2270843571958127410L;
	
	private String msg_text_id;
	
	private String content;//文本内容

	/**
	 * @return the msg_text_id
	 */
	public String getMsg_text_id() {
		return msg_text_id;
	}

	/**
	 * @param msg_text_id the msg_text_id to set
	 */
	public void setMsg_text_id(String msg_text_id) {
		this.msg_text_id = msg_text_id;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
}
