/*
 * Forms a recursive tree for a tree widget, with the children held under the key nodes. No field
 * is initialised, so a leaf's nodes list is null unless its builder sets one.
 */
package org.solvera.components.gtclassify.classify.bean.dto;

import java.util.List;

/**
 * 分类树节点（树形控件用）：{id, title, nodes}
 */
public class ClassifyNodeBean {

	/** 分类ID */
	private String id;

	/** 分类名称 */
	private String title;

	/** 下级分类 */
	private List<ClassifyNodeBean> nodes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<ClassifyNodeBean> getNodes() {
		return nodes;
	}

	public void setNodes(List<ClassifyNodeBean> nodes) {
		this.nodes = nodes;
	}
}
