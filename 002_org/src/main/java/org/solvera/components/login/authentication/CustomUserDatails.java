/*
 * Spring Security user that also carries an extra account object and a client type string; both
 * stay null until a setter is called. The session registry reads the client type when a session is
 * registered.
 */
package org.solvera.components.login.authentication;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

/**
 * 登录成功的用户（Spring Security 的 principal），携带认证用户信息及客户端类型
 */
public class CustomUserDatails extends User {

	private static final long serialVersionUID = 400L;

	/** 认证用户信息（IAuthenticatedUser） */
	private Object extendAccountInfo;

	/** 客户端类型 */
	private String client;

	/**
	 * The three-argument User constructor marks the account as enabled, unexpired,
	 * uncredentialed-expired and unlocked.
	 */
	public CustomUserDatails(String loginId, String password, Collection<? extends GrantedAuthority> authorities) {
		super(loginId, password, authorities);
	}

	public Object getExtendAccountInfo() {
		return extendAccountInfo;
	}

	public void setExtendAccountInfo(Object extendAccountInfo) {
		this.extendAccountInfo = extendAccountInfo;
	}

	public String getClient() {
		return client;
	}

	/**
	 * Must be set before the session is registered, or the stored session information records a
	 * null client.
	 */
	public void setClient(String client) {
		this.client = client;
	}

}
