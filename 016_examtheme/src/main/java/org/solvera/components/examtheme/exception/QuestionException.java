package org.solvera.components.examtheme.exception;

/**
 * Checked exception carrying the message shown to the user.
 */
public class QuestionException extends Exception {
	private static final long serialVersionUID = 1L;

	public QuestionException() {
		super();
	}

	public QuestionException(String message) {
		super(message);
	}

	public QuestionException(String message, Throwable cause) {
		super(message, cause);
	}
}
