/*
 * Plain holder for one link between a product and a resource, carrying the resource's type, name
 * and description next to the two IDs. No logic; every field is set through its setter.
 */
package org.solvera.components.commodity.commodity.entity;

/**
 * 商品与学习资源的关联（GT_COMMODITY_RES_REL）
 */
public class ComResRelEntity {

	private String comResRelId;
	/**
	 * Free text; nothing here limits it to known types.
	 */
	private String resourceType;
	/**
	 * A copy kept on the link row; renaming the resource does not change it unless a caller sets
	 * it again.
	 */
	private String resourceName;
	private String resourceDesc;
	private String resourceId;
	/**
	 * Together with resourceId this identifies the pair; nothing here stops the same pair from
	 * being added twice.
	 */
	private String commodityId;

	public String getComResRelId() {
		return comResRelId;
	}

	public void setComResRelId(String comResRelId) {
		this.comResRelId = comResRelId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourceDesc() {
		return resourceDesc;
	}

	public void setResourceDesc(String resourceDesc) {
		this.resourceDesc = resourceDesc;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

}
