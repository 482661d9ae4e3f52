/*
 * Plain mutable holder of a success flag, a message and a data payload, which stay false or null
 * until set.
 */
package org.solvera.core.web.json;

/**
 * 通用 JSON 返回对象：{"success":…,"message":…,"data":…}。
 */
public class JsonObject {

	private boolean success;

	private String message;

	private Object data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
