/*
 * Search criteria for listing checks, built on the core Query typed to CheckBaseInfoBean. Filters
 * cover name, publish state, active state, a check state, a begin and end date, an order flag, one
 * user id and an array of check ids. Instruction publish and active states and a modifier name and
 * time sit alongside them. Every field stays null until set, and the accessors do no validation or
 * defaulting.
 */
package org.solvera.components.gtchecks.checks.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class CheckBaseInfoQuery extends Query<CheckBaseInfoBean>{
	//考核名称
	private String queryCheckName;
	//考核发布状态
	private Integer queryCheckPublishState;
	//考核启停用状态
	private Integer queryActiveState;
	//考核状态
	private Integer queryCheckState;
	//查询的开始时间
	private Date queryBeginDate;
	//查询的结束时间
	private Date queryDate;
	//排序查询
	private Integer queryOrderState;
	//查询指定用户拥有的考核
	private String queryUserId;
	//考核id数组
	private String[] checkIds;

	//说明发布状态
	private Integer instructionPublishState;

	//说明启用状态
	private Integer instructionActiveState;

	//操作人
	private String modifyUserName;

	//操作时间
	private Date modifyTime;
	public String getQueryCheckName() {
		return queryCheckName;
	}

	public void setQueryCheckName(String queryCheckName) {
		this.queryCheckName = queryCheckName;
	}

	public Integer getQueryCheckPublishState() {
		return queryCheckPublishState;
	}

	public void setQueryCheckPublishState(Integer queryCheckPublishState) {
		this.queryCheckPublishState = queryCheckPublishState;
	}

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	/**
	 * The array is stored and returned by reference, so later edits to it by the caller show
	 * through this query.
	 */
	public String[] getCheckIds() {
		return checkIds;
	}

	public void setCheckIds(String[] checkIds) {
		this.checkIds = checkIds;
	}

	/**
	 * Kept apart from queryCheckPublishState, so setting one does not touch the other.
	 */
	public Integer getInstructionPublishState() {
		return instructionPublishState;
	}

	public void setInstructionPublishState(Integer instructionPublishState) {
		this.instructionPublishState = instructionPublishState;
	}

	/**
	 * Modifier name and time are plain values and are not filled in automatically.
	 */
	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Integer getInstructionActiveState() {
		return instructionActiveState;
	}

	public void setInstructionActiveState(Integer instructionActiveState) {
		this.instructionActiveState = instructionActiveState;
	}

	/**
	 * Per its field comment, queryDate is the end of the date window. Its start is queryBeginDate,
	 * set further down.
	 */
	public Date getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(Date queryDate) {
		this.queryDate = queryDate;
	}

	public Integer getQueryCheckState() {
		return queryCheckState;
	}

	public void setQueryCheckState(Integer queryCheckState) {
		this.queryCheckState = queryCheckState;
	}

	/**
	 * Stored as a bare Integer; this class does not define which values mean which order.
	 */
	public Integer getQueryOrderState() {
		return queryOrderState;
	}

	public void setQueryOrderState(Integer queryOrderState) {
		this.queryOrderState = queryOrderState;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	/**
	 * Start of the window that queryDate ends. Either side can be left null independently.
	 */
	public Date getQueryBeginDate() {
		return queryBeginDate;
	}

	public void setQueryBeginDate(Date queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}
}
