package org.solvera.components.weixin.common.msg.bean;

/**
 * @Title: GtWxMsgNews.java
 * @Package org.solvera.components.weixin.common.msg.bean
 * @Description: 微信通用关键字回复，回复图文消息中的一篇图文 实体类（表 gt_wx_msg_news，一条图文消息可含多篇）
 */
public class GtWxMsgNews extends GtWxMsg {

	private static final long serialVersionUID = 6105128339504470735L;
	
	private String msg_news_id;
	
	private String title;//标题
	
	private String description;//描述
	
	private String pic_url;//图片链接
	
	private String url;//点击后跳转的链接

	/**
	 * @return the msg_news_id
	 */
	public String getMsg_news_id() {
		return msg_news_id;
	}

	/**
	 * @param msg_news_id the msg_news_id to set
	 */
	public void setMsg_news_id(String msg_news_id) {
		this.msg_news_id = msg_news_id;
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

	/**
	 * @return the pic_url
	 */
	public String getPic_url() {
		return pic_url;
	}

	/**
	 * @param pic_url the pic_url to set
	 */
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
