package org.solvera.components.signature.exception;

/**
 * Checked exception for signature business errors (e.g. a leave rejected without a suggestion).
 */
public class SignatureException extends Exception {

	private static final long serialVersionUID = 1L;

	public SignatureException(String message) {
		super(message);
	}

}
