/*
 * Checked exception for user component failures, built either from a message text or from a
 * wrapped cause.
 */
package org.solvera.components.userinfo;

/**
 * 用户组件业务异常（用户名为空、身份证/手机号已注册、用户不存在等）
 */
public class UserInfoException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserInfoException(String message) {
		super(message);
	}

	public UserInfoException(Throwable cause) {
		super(cause);
	}
}
