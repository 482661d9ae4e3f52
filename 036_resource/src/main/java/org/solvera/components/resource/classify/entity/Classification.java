/*
 * Links one resource to one classify entry by holding both IDs under its own key. It is
 * Serializable, so it can be written out with its three IDs.
 */
package org.solvera.components.resource.classify.entity;

import java.io.Serializable;

/**
 * 资源与分类（gt_cla_classify）的关联行。通过saveOrUpdateClassification保存时resourceId取该方法的参数。
 */
public class Classification implements Serializable {

	/**
	 * Fixed version ID, so serialized forms stay readable as long as the fields do not change
	 * incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String classificationId;

	private String classifyId;

	private String resourceId;

	public String getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(String classificationId) {
		this.classificationId = classificationId;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
