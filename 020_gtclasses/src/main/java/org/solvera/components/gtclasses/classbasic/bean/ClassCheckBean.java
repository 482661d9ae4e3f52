/*
 * Carries a batch of class ids together with one state, one content text and one date. The
 * accessors store the given list and Date by reference without copying.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import java.util.Date;
import java.util.List;

/**
 * @Description: 班级审核提交对象：待审核班级ID列表、审核状态、审核意见、审核时间
 */
public class ClassCheckBean {
	/**
	 * checkState, checkContent and checkDate are single fields shared by every id in this list;
	 * there are no per-class values.
	 */
	private List<String> classIdList;
	private Integer checkState;
	private String checkContent;
	private Date checkDate;
	public List<String> getClassIdList() {
		return classIdList;
	}
	public void setClassIdList(List<String> classIdList) {
		this.classIdList = classIdList;
	}
	public Integer getCheckState() {
		return checkState;
	}
	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}
	public String getCheckContent() {
		return checkContent;
	}
	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}
	public Date getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}
}
