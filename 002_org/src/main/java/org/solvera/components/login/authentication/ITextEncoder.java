/*
 * Turns a text value into its encoded form through one method.
 */
package org.solvera.components.login.authentication;

public interface ITextEncoder {

	public String encode(String value);

}
