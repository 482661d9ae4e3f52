/*
 * A checked exception that carries only a message, so callers of account operations must catch or
 * declare it.
 */
package org.solvera.components.wallet.useraccount.exception;

/**
 * 用户电子账户异常（用户ID为空、支付密码错误、余额不足等）
 */
public class UserAccountException extends Exception {

	private static final long serialVersionUID = -2871052306475960519L;

	public UserAccountException(String message) {
		super(message);
	}
}
