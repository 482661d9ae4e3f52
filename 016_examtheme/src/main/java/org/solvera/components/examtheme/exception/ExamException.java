package org.solvera.components.examtheme.exception;

/**
 * Checked exception carrying the message shown to the user.
 */
public class ExamException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExamException() {
		super();
	}

	public ExamException(String message) {
		super(message);
	}

	public ExamException(String message, Throwable cause) {
		super(message, cause);
	}
}
