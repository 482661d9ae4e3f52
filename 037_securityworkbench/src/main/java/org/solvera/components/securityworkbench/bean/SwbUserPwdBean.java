/*
 * Holds the old and new passwords submitted together for a password change; no validation happens
 * here.
 */
package org.solvera.components.securityworkbench.bean;

/**
 * 修改密码提交的原密码与新密码
 */
public class SwbUserPwdBean {

	private String oldPwd;

	private String newPwd;

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
