/*
 * Checked exception whose constructors each pass their arguments unchanged to the matching
 * Exception constructor, so callers must catch or declare it.
 */
package org.solvera.components.signature.base;

public class CustomerSignException extends Exception {

	private static final long serialVersionUID = 3229030896261242462L;

	public CustomerSignException() {
		super();
	}

	/**
	 * Passing false for writableStackTrace skips capturing a stack trace, and false for
	 * enableSuppression makes addSuppressed ignore added exceptions.
	 */
	public CustomerSignException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CustomerSignException(String message, Throwable cause) {
		super(message, cause);
	}

	public CustomerSignException(String message) {
		super(message);
	}

	public CustomerSignException(Throwable cause) {
		super(cause);
	}

}
