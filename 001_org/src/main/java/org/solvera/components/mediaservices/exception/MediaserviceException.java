/*
 * Checked exception for media-service failures, with the four usual constructors passing an
 * optional message and cause straight to Exception.
 */
package org.solvera.components.mediaservices.exception;

public class MediaserviceException extends Exception{

	private static final long serialVersionUID = 5200934653338334563L;

	public MediaserviceException() {
		super();
	}
	
	public MediaserviceException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public MediaserviceException(String message) {
		super(message);
	}
	
	public MediaserviceException(Throwable cause) {
		super(cause);
	}
}
