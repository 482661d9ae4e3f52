package org.solvera.components.organization;

/**
 * 组织机构组件的业务异常。受检异常：服务方法声明它，调用方单独捕获并把消息展示给用户。
 */
public class OrganizationException extends Exception {
	private static final long serialVersionUID = 1L;

	public OrganizationException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause's own message, so callers that show getMessage() show the original text.
	 */
	public OrganizationException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
