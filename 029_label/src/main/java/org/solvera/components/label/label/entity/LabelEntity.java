/*
 * Plain bean mapping one label row: six fields with matching getters and setters and no logic, so
 * the codes described in the field comments are not enforced.
 */
package org.solvera.components.label.label.entity;

/**
 * 标签,对应表 GT_LABEL。
 */
public class LabelEntity{
	/**主键 */
	private String labelId;
	/**标签名称 */
	private String labelName;
	/**标签类型(字典 lableType) */
	private String labelType;
	/**标签编码 */
	private String labelCode;
	/**标签图片(附件id) */
	private String labelImage;
	/**展示方式:1 首页显示,2 其他位置 */
	private Integer showWay;

	public String getLabelId() {
		return labelId;
	}
	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}
	public String getLabelName() {
		return labelName;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	public String getLabelType() {
		return labelType;
	}
	public void setLabelType(String labelType) {
		this.labelType = labelType;
	}
	public String getLabelCode() {
		return labelCode;
	}
	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}
	public String getLabelImage() {
		return labelImage;
	}
	public void setLabelImage(String labelImage) {
		this.labelImage = labelImage;
	}
	public Integer getShowWay() {
		return showWay;
	}
	/**
	 * Accepts any Integer, including null or values other than 1 and 2; callers must check the
	 * display position themselves.
	 */
	public void setShowWay(Integer showWay) {
		this.showWay = showWay;
	}
}
