/*
 * Carries one class id with two parallel lists, organization ids and their head counts, both
 * stored by reference.
 */
package org.solvera.components.gtclasses.classorganization.bean;

import java.util.List;

/**
 * @Description: 班级发布机构提交对象：班级ID、机构ID列表及各机构计划人数
 */
public class ClassOrgBean {
	private String classId;
	private List<String> orgIds;
	/**
	 * Entries pair with orgIds by position, so both lists must keep the same length and order. The
	 * counts are Strings and must be parsed before any arithmetic.
	 */
	private List<String> totalMaxNumList;
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public List<String> getOrgIds() {
		return orgIds;
	}
	public void setOrgIds(List<String> orgIds) {
		this.orgIds = orgIds;
	}
	public List<String> getTotalMaxNumList() {
		return totalMaxNumList;
	}
	public void setTotalMaxNumList(List<String> totalMaxNumList) {
		this.totalMaxNumList = totalMaxNumList;
	}
}
