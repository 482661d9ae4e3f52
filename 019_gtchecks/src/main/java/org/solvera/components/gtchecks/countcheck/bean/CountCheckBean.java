/*
 * Holds summary figures for one check: its base info, how many users it covers, how many passed, a
 * passed-progress string, a state string and a list of users. It only stores values; nothing here
 * computes or checks them, so counts and strings are whatever the caller sets.
 */
package org.solvera.components.gtchecks.countcheck.bean;

import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class CountCheckBean {
	private CheckBaseInfoBean checkBaseInfo;
	/**
	 * Boxed Integer counts, so an unset count is null rather than 0.
	 */
	private Integer totalCheckUser;
	private Integer passedCheckUser;
	private String passedProgress;
	private String checkProgressState;
	/**
	 * The setter stores the given list as is.
	 */
	private List<BaseUserBean> baseUserList;
	public CheckBaseInfoBean getCheckBaseInfo() {
		return checkBaseInfo;
	}
	public void setCheckBaseInfo(CheckBaseInfoBean checkBaseInfo) {
		this.checkBaseInfo = checkBaseInfo;
	}
	public Integer getTotalCheckUser() {
		return totalCheckUser;
	}
	public void setTotalCheckUser(Integer totalCheckUser) {
		this.totalCheckUser = totalCheckUser;
	}
	public Integer getPassedCheckUser() {
		return passedCheckUser;
	}
	public void setPassedCheckUser(Integer passedCheckUser) {
		this.passedCheckUser = passedCheckUser;
	}
	public String getPassedProgress() {
		return passedProgress;
	}
	public void setPassedProgress(String passedProgress) {
		this.passedProgress = passedProgress;
	}
	public String getCheckProgressState() {
		return checkProgressState;
	}
	public void setCheckProgressState(String checkProgressState) {
		this.checkProgressState = checkProgressState;
	}
	public List<BaseUserBean> getBaseUserList() {
		return baseUserList;
	}
	public void setBaseUserList(List<BaseUserBean> baseUserList) {
		this.baseUserList = baseUserList;
	}
}
