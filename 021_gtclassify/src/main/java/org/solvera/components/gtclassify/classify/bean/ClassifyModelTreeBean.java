/*
 * Forms a recursive tree for a modal picker, in which each node has a name, an ID and a list of
 * child nodes of the same type. No field is initialised, so a leaf's child list is null unless the
 * code that builds the tree sets an empty list.
 */
package org.solvera.components.gtclassify.classify.bean;

import java.util.List;

/**
 * 分类树（模态框选择用）：{name, id, children}
 */
public class ClassifyModelTreeBean {

	/** 分类名称 */
	private String name;

	/** 分类ID */
	private String id;

	/** 下级分类 */
	private List<ClassifyModelTreeBean> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<ClassifyModelTreeBean> getChildren() {
		return children;
	}

	public void setChildren(List<ClassifyModelTreeBean> children) {
		this.children = children;
	}
}
