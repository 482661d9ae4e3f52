/*
 * Plain data holder for one label-to-resource link: its own key, the label and resource ids, and a
 * sort position. LabelResBean wraps it and forwards every accessor.
 */
package org.solvera.components.label.label.entity;

public class LabelResEntity{

	/**主键 */
	private String labelResId;
	/**标签Id */
	private String labelId;
	/**资源id */
	private String resourceId;
	/**排序字段 */
	private Integer orderBy;

	public String getLabelResId() {
		return labelResId;
	}
	public void setLabelResId(String labelResId) {
		this.labelResId = labelResId;
	}
	public String getLabelId() {
		return labelId;
	}
	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	/**
	 * The value is a boxed Integer, so it stays null when no sort position has been set.
	 */
	public Integer getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(Integer orderBy) {
		this.orderBy = orderBy;
	}


}
