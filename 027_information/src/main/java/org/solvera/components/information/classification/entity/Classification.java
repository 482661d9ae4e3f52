/*
 * Holds one classification ID and nothing else; the ID is null until setClassifyId is called.
 */
package org.solvera.components.information.classification.entity;

/**
 * 资讯栏目分类（通用分类组件gt_cla_classify中的分类记录），导入时按名称查找取其分类ID
 */
public class Classification {

	// 分类ID
	private String classifyId;

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}
}
