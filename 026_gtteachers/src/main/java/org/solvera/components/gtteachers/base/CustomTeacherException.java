/*
 * Checked exception for teacher operations, built from a message, an optional cause, or nothing.
 */
package org.solvera.components.gtteachers.base;

/**
 * 
 * <p>Title:CustomTeacherException</p>
 * <p>Description:自义定的异常类</p>
 */
public class CustomTeacherException extends Exception{

	/**
	 * Fixed serial id keeps serialized instances compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 4270780863789374077L;

	public CustomTeacherException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public CustomTeacherException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public CustomTeacherException(String message) {
		super(message);
	}
	
}
