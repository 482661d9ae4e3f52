/*
 * Links one resource to one classify node by ID. It also keeps a copy of the classify name, which
 * nothing here keeps in step with the classify row.
 */
package org.solvera.components.gtresource.classify.entity;


/**
 * 资源与分类（021 gt_cla_classify）的关联
 */
public class Classification {
	private String classificationId;
	private String resourceId;
	private String classifyId;
	/**
	 * A stored copy of the name. Renaming the classify elsewhere does not update it.
	 */
	private String classifyName;

	public String getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(String classificationId) {
		this.classificationId = classificationId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

}
