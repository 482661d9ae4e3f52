/*
 * Checked exception for answer (Q&A) handling, built from a message, a cause, both, or nothing.
 */
package org.solvera.components.gtteachers.exception;

/**
 * 
 * <p>Title:TeacherAnswerException</p>
 * <p>Description:答疑异常</p>
 */
public class TeacherAnswerException extends Exception{

	private static final long serialVersionUID = 5200934653338334563L;

	public TeacherAnswerException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public TeacherAnswerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public TeacherAnswerException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public TeacherAnswerException(Throwable cause) {
		// Wraps a cause alone; the message then comes from the cause's toString().
		super(cause);
	}
	
}
