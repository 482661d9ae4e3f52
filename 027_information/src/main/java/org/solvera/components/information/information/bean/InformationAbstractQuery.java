/*
 * Holds the filter fields shared by information list queries, on top of the paging and result
 * handling of the base Query, and subclasses fix the result type. Every filter stays null until
 * set, except hotNews, which starts at 1. The flag fields use the 1/2 codes from
 * InformationConstants.
 */
package org.solvera.components.information.information.bean;

import org.solvera.core.service.Query;

public abstract class InformationAbstractQuery<T> extends Query<T> {
	
	// 查询关键字：分类ID
	private String queryClassifyId;
	//查询关键字：发布状态
	private String queryPublishState;
	//查询关键字：是否置顶
	private String queryIsTop;
	//查询关键字：标题名称
	private String queryTitle;
	//查询关键字：关键字
	private String queryKeyWord;
	//查询关键字：分类编码
	private String queryClassifyCode;
	//查询关键字：文章IDs
	private String queryInformationId;
	//是否是编辑角色（1:是 2:否）
	private Integer isAdmin;
	//评论分页大小
	private Integer msgPageSize;
	//当前用户节点（orguser_id）
	private String queryUserId;
	//标签编码
	private String labelCode;
	//查询关键字：标签Id
	private String queryLabelId;
	//查询关键字：非标签Id
	private String queryNoLabelId;
	//默认查询热点资讯
	private Integer hotNews = new Integer(1);
	//是否显示子节点资讯（1:是 2:否）
	private Integer isShowChild;

	public String getQueryClassifyId() {
		return queryClassifyId;
	}

	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}

	public String getQueryPublishState() {
		return queryPublishState;
	}

	/**
	 * The publish state is kept as a String, while the matching constants in InformationConstants
	 * are the int values 1, 2 and 3.
	 */
	public void setQueryPublishState(String queryPublishState) {
		this.queryPublishState = queryPublishState;
	}

	public String getQueryKeyWord() {
		return queryKeyWord;
	}

	public void setQueryKeyWord(String queryKeyWord) {
		this.queryKeyWord = queryKeyWord;
	}

	public String getQueryIsTop() {
		return queryIsTop;
	}

	public void setQueryIsTop(String queryIsTop) {
		this.queryIsTop = queryIsTop;
	}

	public String getQueryTitle() {
		return queryTitle;
	}

	public void setQueryTitle(String queryTitle) {
		this.queryTitle = queryTitle;
	}

	public String getQueryClassifyCode() {
		return queryClassifyCode;
	}

	public void setQueryClassifyCode(String queryClassifyCode) {
		this.queryClassifyCode = queryClassifyCode;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public String getQueryInformationId() {
		return queryInformationId;
	}

	public void setQueryInformationId(String queryInformationId) {
		this.queryInformationId = queryInformationId;
	}

	public Integer getIsAdmin() {
		return isAdmin;
	}

	/**
	 * Expects IS_AMDIN_Y (1) or IS_AMDIN_N (2), and is null when no caller sets it.
	 */
	public void setIsAdmin(Integer isAdmin) {
		this.isAdmin = isAdmin;
	}

	public Integer getMsgPageSize() {
		return msgPageSize;
	}

	public void setMsgPageSize(Integer msgPageSize) {
		this.msgPageSize = msgPageSize;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	/**
	 * Returns 1 for any query whose caller never sets this field; setting null removes that
	 * default.
	 */
	public Integer getHotNews() {
		return hotNews;
	}

	public void setHotNews(Integer hotNews) {
		this.hotNews = hotNews;
	}

	/**
	 * Null when never set, so readers must handle a missing value as well as SHOW_CHILD (1) and
	 * NO_SHOW_CHILD (2).
	 */
	public Integer getIsShowChild() {
		return isShowChild;
	}

	public void setIsShowChild(Integer isShowChild) {
		this.isShowChild = isShowChild;
	}

	public String getQueryLabelId() {
		return queryLabelId;
	}

	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}

	public String getQueryNoLabelId() {
		return queryNoLabelId;
	}

	/**
	 * Label inclusion and exclusion are separate fields, so both can be set on the same query.
	 */
	public void setQueryNoLabelId(String queryNoLabelId) {
		this.queryNoLabelId = queryNoLabelId;
	}
}
