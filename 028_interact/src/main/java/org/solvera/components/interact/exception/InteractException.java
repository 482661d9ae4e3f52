/*
 * Checked exception for the interaction module; each of its four constructors hands its message
 * and cause straight to Exception, so callers must catch or declare it.
 */
package org.solvera.components.interact.exception;

public class InteractException extends Exception {
	private static final long serialVersionUID = 1L;
	public InteractException() {
		super();
	}

	public InteractException(String message, Throwable cause) {
		super(message, cause);
	}

	public InteractException(String message) {
		super(message);
	}

	public InteractException(Throwable cause) {
		super(cause);
	}
}
