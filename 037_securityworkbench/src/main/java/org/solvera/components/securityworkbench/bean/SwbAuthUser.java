/*
 * Identity of a logged-in workbench user, kept in the HTTP session and therefore Serializable.
 * IUser's getEntityID, getName and getLoginID map to swbUserId, displayName and userName. The
 * three-argument constructor fills those fields, while startpath, role ids, role codes and extra
 * login data are set or added afterwards.
 */
package org.solvera.components.securityworkbench.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.api.IUser;

/**
 * 工作台登录用户，保存在session的 _$CURRENT_SWB_USER$_ 中
 */
public class SwbAuthUser implements IUser, Serializable {

	private static final long serialVersionUID = 1L;

	private String swbUserId;

	private String userName;

	private String displayName;

	//登录后的起始页面状态
	private String startpath;

	//认证时间（毫秒），用于登录超时判断
	private long authTimeStamp = System.currentTimeMillis();

	//分配角色时提交的角色id
	private List<String> roleIdList;

	//角色编码
	private List<String> roleCode = new ArrayList<String>();

	//登录扩展信息（如organizationId、orgCode）
	private Map<String, String> expandMap = new HashMap<String, String>();

	public SwbAuthUser() {
	}

	public SwbAuthUser(String swbUserId, String userName, String displayName) {
		this.swbUserId = swbUserId;
		this.userName = userName;
		this.displayName = displayName;
	}

	@Override
	public String getEntityID() {
		return swbUserId;
	}

	@Override
	public String getName() {
		return displayName;
	}

	@Override
	public String getLoginID() {
		return userName;
	}

	public String getSwbUserId() {
		return swbUserId;
	}

	public void setSwbUserId(String swbUserId) {
		this.swbUserId = swbUserId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getStartpath() {
		return startpath;
	}

	public void setStartpath(String startpath) {
		this.startpath = startpath;
	}

	/**
	 * Taken from System.currentTimeMillis when this instance was built; there is no setter, so
	 * only a new instance gives a new value.
	 */
	public long getAuthTimeStamp() {
		return authTimeStamp;
	}

	/**
	 * Null until setRoleIdList is called, unlike roleCode and expandMap, which start as empty
	 * collections.
	 */
	public List<String> getRoleIdList() {
		return roleIdList;
	}

	public void setRoleIdList(List<String> roleIdList) {
		this.roleIdList = roleIdList;
	}

	/**
	 * No setter: callers add codes to the returned list in place, and the list is never null.
	 */
	public List<String> getRoleCode() {
		return roleCode;
	}

	/**
	 * Returns the live map, initially empty; callers put entries into it directly.
	 */
	public Map<String, String> getExpandMap() {
		return expandMap;
	}
}
