/*
 * Adds child nodes and the parent's name to a classify row. The drop-down tree values are read
 * through from the inherited classify fields, so the class has no separate id or title fields to
 * keep in sync.
 */
package org.solvera.components.gtclassify.classify.bean.dto;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.ClassifyPo;
import org.solvera.components.utils.dropdowntree.IDropDownTree;

/**
 * 分类（含下级分类和上级分类名称）；作为下拉树节点时 id = classifyId, title = classifyName
 */
public class ClassifyDto extends ClassifyPo implements IDropDownTree {

	private static final long serialVersionUID = 1L;

	/** 下级分类 */
	private List<ClassifyDto> children;

	/** 上级分类名称 */
	private String parentClassifyName;

	public List<ClassifyDto> getChildren() {
		return children;
	}

	public void setChildren(List<ClassifyDto> children) {
		this.children = children;
	}

	public String getParentClassifyName() {
		return parentClassifyName;
	}

	public void setParentClassifyName(String parentClassifyName) {
		this.parentClassifyName = parentClassifyName;
	}

	/**
	 * Reads getClassifyId on every call, so the tree id is null until the classify ID is set, and
	 * it follows any later change.
	 */
	@Override
	public String getId() {
		return getClassifyId();
	}

	@Override
	public String getTitle() {
		return getClassifyName();
	}
}
