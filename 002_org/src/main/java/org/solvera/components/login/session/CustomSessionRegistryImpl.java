/*
 * Session registry that keeps its parent's bookkeeping but records a client type with each
 * session. The constructor creates the two maps itself and passes them to SessionRegistryImpl,
 * which lets this class write into the same session map the parent reads from.
 */
package org.solvera.components.login.session;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.solvera.components.login.authentication.CustomUserDatails;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistryImpl;

/**
 * Session注册器，登录成功的Session连同客户端类型一起注册（CustomSessionInformation）
 */
public class CustomSessionRegistryImpl extends SessionRegistryImpl {

	/** 父类的sessionId与Session信息对照表 */
	private final Map<String, SessionInformation> sessionIds;

	public CustomSessionRegistryImpl() {
		// Both maps are built here, not inside the parent, so the subclass can keep a reference to
		// the exact map instance the parent uses.
		this(new ConcurrentHashMap<Object, Set<String>>(), new ConcurrentHashMap<String, SessionInformation>());
	}

	private CustomSessionRegistryImpl(ConcurrentMap<Object, Set<String>> principals, Map<String, SessionInformation> sessionIds) {
		super(principals, sessionIds);
		// Keeps the same instance handed to super, so a put here replaces the parent's entry for
		// that session ID.
		this.sessionIds = sessionIds;
	}

	/**
	 * 注册新的Session，principal为CustomUserDatails时记录其客户端类型
	 */
	public void registerNewSession(String sessionId, Authentication authentication) {
		Object principal = authentication.getPrincipal();
		// The parent registers first, which adds the ID to the principal's set and stores a plain
		// SessionInformation; reversing the order would let the parent overwrite the custom entry.
		super.registerNewSession(sessionId, principal);
		if (principal instanceof CustomUserDatails) {
			// The new entry starts with the current time as last request; principals of other
			// types keep the parent's plain SessionInformation.
			sessionIds.put(sessionId, new CustomSessionInformation(principal, sessionId, new Date(),
					((CustomUserDatails) principal).getClient()));
		}
	}

}
