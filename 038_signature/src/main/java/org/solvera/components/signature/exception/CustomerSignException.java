/*
 * Checked exception for signature errors; each constructor only passes its arguments to the
 * matching Exception constructor, so callers must declare or catch it.
 */
package org.solvera.components.signature.exception;

public class CustomerSignException extends Exception {

	private static final long serialVersionUID = 3229030896261242462L;

	public CustomerSignException() {
		super();
	}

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
