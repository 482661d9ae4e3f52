/*
 * Checked exception for workbench user operations; it carries only a message.
 */
package org.solvera.components.securityworkbench.bean;

/**
 * 工作台用户操作异常（如登录名已存在）
 */
public class CustomSwbUserException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomSwbUserException(String message) {
		super(message);
	}
}
