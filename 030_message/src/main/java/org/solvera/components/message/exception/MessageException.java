/*
 * Checked exception carrying only a message string, with no cause constructor.
 */
package org.solvera.components.message.exception;

/**
 * 消息组件操作异常
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}

}
