/*
 * Checked exception for the paper cache that callers must catch or declare; the four constructors
 * pass the message and cause to Exception.
 */
package org.solvera.components.examtheme.papercache.exception;

/**
 * 
 * Class Name: ConfigQuestioinException
 *
 */
public class ConfigQuestioinException extends Exception{
	/**
	 * A fixed id lets serialized instances deserialize only while this value stays the same.
	 */
	private static final long serialVersionUID = 5200934653338334563L;

	public ConfigQuestioinException() {
		super();
	}
	
	public ConfigQuestioinException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConfigQuestioinException(String message) {
		super(message);
	}

	public ConfigQuestioinException(Throwable cause) {
		super(cause);
	}
}
