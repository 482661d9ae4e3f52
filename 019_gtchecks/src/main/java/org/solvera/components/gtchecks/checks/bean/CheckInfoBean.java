/*
 * Pairs one user's check record with the list of that user's targets under it, so a caller gets a
 * check and its targets in one object; both fields start null and are set only through the
 * setters.
 */
package org.solvera.components.gtchecks.checks.bean;

import java.util.List;

import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;

/**
 * @Description:考核、目标和目标要求的集合
 */
public class CheckInfoBean {
	//考核信息
	private UserCheckBean userCheckBaseBean;
	//目标集合
	private List<UserTargetBean> userTargetList;
	public UserCheckBean getUserCheckBaseBean() {
		return userCheckBaseBean;
	}
	public void setUserCheckBaseBean(UserCheckBean userCheckBaseBean) {
		this.userCheckBaseBean = userCheckBaseBean;
	}
	public List<UserTargetBean> getUserTargetList() {
		return userTargetList;
	}
	public void setUserTargetList(List<UserTargetBean> userTargetList) {
		this.userTargetList = userTargetList;
	}
}
