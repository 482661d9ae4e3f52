/*
 * Checked exception for notify-record operations, so callers must catch or declare it.
 */
package org.solvera.components.message.notifyrecord.exception;

/**
 * NotifyRecord操作异常类
 */
public class NotifyRecordException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves both message and cause null.
	 */
	public NotifyRecordException() {
	}

	public NotifyRecordException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotifyRecordException(String message) {
		super(message);
	}

}
