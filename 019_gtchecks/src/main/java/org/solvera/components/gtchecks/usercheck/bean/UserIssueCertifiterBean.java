/*
 * Serializable carrier for one user's certificate-issue data. It holds the user and check ids,
 * pass state and time, user and unit names, a check description, the issue state and a list of
 * per-target details. All members are plain fields with accessors and no logic, so nothing ties
 * issueState to passState or the detail list to checkId.
 */
package org.solvera.components.gtchecks.usercheck.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtchecks.usertarget.bean.UserTargetDetail;

/**
 *
 * @Description:发证实体
 */
public class UserIssueCertifiterBean implements Serializable{


	/**
	 * An explicit id stops Java serialization from deriving one from the class shape. Changing it
	 * makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1420024470868702117L;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 获得时间
	 */
	private Date passTime;
	/**
	 * 考核id
	 */
	private Integer checkId;
	/**
	 * 通过情况
	 */
	private Integer passState;
	/**
	 * 用户真实姓名
	 */
	private String userName;
	/**
	 * 用户所属单位
	 */
	private String deptName;
	/**
	 * 考核情况描述
	 */
	private String userCheckDesc;

	/**
	 * 发证状态
	 */
	private Integer issueState;

	/**
	 * Serializing the bean also serializes this list and its elements, so when set they must be
	 * serializable too.
	 */
	private List<UserTargetDetail> userTargetDetaiList;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getPassTime() {
		return passTime;
	}

	public void setPassTime(Date passTime) {
		this.passTime = passTime;
	}

	public Integer getCheckId() {
		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public Integer getPassState() {
		return passState;
	}

	public void setPassState(Integer passState) {
		this.passState = passState;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getUserCheckDesc() {
		return userCheckDesc;
	}

	public void setUserCheckDesc(String userCheckDesc) {
		this.userCheckDesc = userCheckDesc;
	}

	/**
	 * Stored as given; nothing here derives it from passState.
	 */
	public Integer getIssueState() {
		return issueState;
	}

	public void setIssueState(Integer issueState) {
		this.issueState = issueState;
	}

	/**
	 * Returns the stored list itself, which is null until set.
	 */
	public List<UserTargetDetail> getUserTargetDetaiList() {
		return userTargetDetaiList;
	}

	public void setUserTargetDetaiList(List<UserTargetDetail> userTargetDetaiList) {
		this.userTargetDetaiList = userTargetDetaiList;
	}
}
