/*
 * Carries filter values for listing ad positions on top of the paging settings inherited from
 * Query, such as the page size the cache service sets. The query-prefixed fields hold code, title,
 * type, width and height criteria, all as strings, and the DAO's list method receives the whole
 * object under the parameter name query.
 */
package org.solvera.components.ad.adposition.bean;

import org.solvera.core.service.Query;

public class AdPositionQuery extends Query<AdPositionBean>  {
    /**主键ID*/
	private String adPositionId;
	
	/**
	 * Kept apart from adPositionId above; each has its own accessors and nothing here links them,
	 * so setting one leaves the other unchanged.
	 */
	private String queryAdPositionId;
		
	/**编码*/
	private String queryCode;
	
	/**标题*/
	private String queryTitle;
	
	/**类型*/
	private String queryType;
	
	/**宽度*/
	private String queryWidth;
	
	/**高度*/
	private String queryHeight;

	public String getQueryAdPositionId() {
		return queryAdPositionId;
	}

	public void setQueryAdPositionId(String queryAdPositionId) {
		this.queryAdPositionId = queryAdPositionId;
	}

	public String getQueryCode() {
		return queryCode;
	}

	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}

	public String getQueryTitle() {
		return queryTitle;
	}

	public void setQueryTitle(String queryTitle) {
		this.queryTitle = queryTitle;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQueryWidth() {
		return queryWidth;
	}

	public void setQueryWidth(String queryWidth) {
		this.queryWidth = queryWidth;
	}

	public String getQueryHeight() {
		return queryHeight;
	}

	public void setQueryHeight(String queryHeight) {
		this.queryHeight = queryHeight;
	}

	public String getAdPositionId() {
		return adPositionId;
	}

	public void setAdPositionId(String adPositionId) {
		this.adPositionId = adPositionId;
	}
	
	
}
