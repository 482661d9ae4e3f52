/*
 * Records one transfer of a user between organizations and keeps the organization names as text
 * rather than IDs, so the record still reads as written even if an organization is later renamed.
 */
package org.solvera.components.organization.orguser.entity;

import java.util.Date;

/**
 * 机构用户调动记录实体
 */
public class OrgUserLogEntity {
	// 记录ID
	private String userLogId;
	// 用户ID
	private String userId;
	// 调出机构名称
	private String beforeOrgName;
	// 调入机构名称
	private String inOrgName;
	// 调动时间
	private Date changeTime;
	// 操作人
	private String operator;
	// 调动说明
	private String changeDesc;

	public String getUserLogId() {
		return userLogId;
	}

	public void setUserLogId(String userLogId) {
		this.userLogId = userLogId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBeforeOrgName() {
		return beforeOrgName;
	}

	public void setBeforeOrgName(String beforeOrgName) {
		this.beforeOrgName = beforeOrgName;
	}

	public String getInOrgName() {
		return inOrgName;
	}

	public void setInOrgName(String inOrgName) {
		this.inOrgName = inOrgName;
	}

	/**
	 * Returns the same Date object that was set, not a copy, so changing it changes this record.
	 */
	public Date getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getChangeDesc() {
		return changeDesc;
	}

	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}
}
