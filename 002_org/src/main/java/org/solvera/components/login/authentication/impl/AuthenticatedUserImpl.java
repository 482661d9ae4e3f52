/*
 * Serializable value holder for an authenticated user's ID, login ID, display name, password,
 * roles and an extra account object. The only state-changing members are setPassword and
 * setExtendAccountInfo; the identity fields are fixed at construction.
 */
package org.solvera.components.login.authentication.impl;

import java.io.Serializable;

import org.solvera.components.login.authentication.IAuthenticatedUser;

/**
 * 已认证的用户信息
 */
public class AuthenticatedUserImpl implements IAuthenticatedUser, Serializable {

	private static final long serialVersionUID = 400L;

	private String entityID;

	private String loginID;

	private String name;

	private String password;

	private String[] userRoles;

	private Object extendAccountInfo;

	/**
	 * 用户名称与登录ID相同
	 */
	public AuthenticatedUserImpl(String entityId, String loginId, String password) {
		// Delegates with loginId passed twice, so getName returns the login ID.
		this(entityId, loginId, loginId, password);
	}

	/**
	 * Roles and the extra account object are not taken here; getUserRoles and getExtendAccountInfo
	 * return null until something assigns them.
	 */
	public AuthenticatedUserImpl(String userId, String loginId, String userName, String password) {
		this.entityID = userId;
		this.loginID = loginId;
		this.name = userName;
		this.password = password;
	}

	@Override
	public String getEntityID() {
		return entityID;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLoginID() {
		return loginID;
	}

	@Override
	public String[] getUserRoles() {
		// Returns the held array itself, not a copy, so a change made by a caller shows up in
		// later calls.
		return userRoles;
	}

	@Override
	public void setPassword(String password) {
		// Replaces the stored value as given; nothing here encodes or checks it.
		this.password = password;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public Object getExtendAccountInfo() {
		return extendAccountInfo;
	}

	@Override
	public void setExtendAccountInfo(Object extendAccountInfo) {
		this.extendAccountInfo = extendAccountInfo;
	}

}
