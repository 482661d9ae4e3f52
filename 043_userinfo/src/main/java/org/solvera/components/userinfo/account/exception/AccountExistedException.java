/*
 * Checked exception reporting that an account already exists; callers must catch or declare it,
 * and the argument constructors pass their values straight to Exception.
 */
package org.solvera.components.userinfo.account.exception;

/**
 * 已经有账户存在的提示异常
 */
public class AccountExistedException extends Exception {
	private static final long serialVersionUID = -8786981908486673667L;

	/**
	 * Leaves message and cause null.
	 */
	public AccountExistedException() {
	}

	public AccountExistedException(String message, Throwable cause, boolean enableSuppression,
								   boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public AccountExistedException(String message, Throwable cause) {
		super(message, cause);
	}

	public AccountExistedException(String message) {
		super(message);
	}

	public AccountExistedException(Throwable cause) {
		super(cause);
	}


}
