/*
 * Holds one stored extension-field value for a user: its row id, display name, field code, value
 * and owning user id. The service builds it through UserExtBean.toEntity after setting userId, and
 * the extension mapper accepts it for insert and update.
 */
package org.solvera.components.userinfo.baseuser.entity;

public class UserExtEntity {
	
	//主键
	private String userExtId;
	//拓展字段显示名
	private String colDisName;
	//拓展字段代码
	private String colCode;
	//拓展字段值
	private String colValue;
	//对应用户ID
	private String userId;
	
	public String getUserExtId() {
		return userExtId;
	}
	public void setUserExtId(String userExtId) {
		this.userExtId = userExtId;
	}
	public String getColDisName() {
		return colDisName;
	}
	public void setColDisName(String colDisName) {
		this.colDisName = colDisName;
	}
	public String getColCode() {
		return colCode;
	}
	public void setColCode(String colCode) {
		this.colCode = colCode;
	}
	public String getColValue() {
		return colValue;
	}
	public void setColValue(String colValue) {
		this.colValue = colValue;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	

	
}
