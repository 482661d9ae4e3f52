/*
 * STAND-IN for com.taobao.api.ApiException of the Taobao open-platform Java SDK (taobao-sdk-java),
 * which no registry serves: the exception TaobaoClient.execute throws when the call fails.
 */
package com.taobao.api;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(Throwable cause) {
		super(cause);
	}
}
