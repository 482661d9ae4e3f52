/*
 * Plain holder for an ad position's ID, code, title, type and size, with one getter and setter per
 * field and no checks.
 */
package org.solvera.components.ad.adposition.entity;

/**
 * 广告位实体（表GT_AD_POSITION），由AdPositionBean包装
 */
public class AdPositionEntity {

	/**主键ID*/
	private String adPositionId;

	/**编码*/
	private String code;

	/**标题*/
	private String title;

	/**类型*/
	private String type;

	/**宽度*/
	private String width;

	/**高度*/
	private String height;

	/**
	 * Null until set; nothing here generates an ID.
	 */
	public String getAdPositionId() {
		return adPositionId;
	}

	public void setAdPositionId(String adPositionId) {
		this.adPositionId = adPositionId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Width is kept as text and never parsed here, so callers that need a number must convert it
	 * and handle values that are not numeric.
	 */
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Same as width: stored as text, without checking.
	 */
	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
