/*
 * Carries one classification row's ID and name as a plain mutable bean with no validation; either
 * field stays null until it is set.
 */
package org.solvera.components.courseinfo.classification.entity;

/**
 * 分类组件(gtclassify)中的分类行，按名称查找课程分类时使用
 */
public class RealClassification {

	private String classifyId;
	private String classifyName;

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
