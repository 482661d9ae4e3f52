/*
 * Unchecked exception carrying an HTTP status; JsonExceptionResolver answers with that status
 * instead of 500 and logs nothing for it.
 */
package org.solvera.core.web.view;

/**
 * 以指定 HTTP 状态码返回错误提示的异常（校验失败 400，令牌无效 403）。
 */
public class ClientErrorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int status;

	public ClientErrorException(int status, String message) {
		super(message);
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
