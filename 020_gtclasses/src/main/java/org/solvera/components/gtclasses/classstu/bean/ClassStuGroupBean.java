/*
 * Holds one group name and its list of class student beans.
 */
package org.solvera.components.gtclasses.classstu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 按小组名称分组的班级学员
 */
public class ClassStuGroupBean {
	private String groupName;
	/**
	 * The list starts as an empty ArrayList, so callers can add to it without a null check.
	 * setClassStues can still replace it with null.
	 */
	private List<ClassStuBean> classStues = new ArrayList<ClassStuBean>();
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public List<ClassStuBean> getClassStues() {
		return classStues;
	}
	public void setClassStues(List<ClassStuBean> classStues) {
		this.classStues = classStues;
	}
}
