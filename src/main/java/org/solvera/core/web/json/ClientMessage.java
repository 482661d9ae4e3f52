/*
 * Carries a title, text and severity for display, defaulting to success. The static helpers build
 * one and put it in a Model under MODEL_KEY, replacing any message already stored under that key.
 */
package org.solvera.core.web.json;

import org.springframework.ui.Model;

/**
 * 返回给客户端的提示信息，放在 Model 的 clientMessage 下。
 */
public class ClientMessage {

	/** Model 中的属性名 */
	public static final String MODEL_KEY = "clientMessage";

	/**
	 * Jackson writes enum constants by name, so the JSON severity is "success", "warning" or
	 * "error".
	 */
	public enum severity_level {
		success, warning, error
	}

	private String message_title;

	private String message_text;

	private severity_level severity = severity_level.success;

	public static void addClientMessage(Model model, String title, String text, severity_level level) {
		ClientMessage msg = new ClientMessage();
		msg.setMessage_title(title);
		msg.setMessage_text(text);
		msg.setSeverity(level);
		model.addAttribute(MODEL_KEY, msg);
	}

	public static void addOptSuccessClientMessage(Model model) {
		// Uses the default title and text from ClientSuccessMessage, the same title
		// ClientSuccessMessageInterceptor uses.
		addClientMessage(model, ClientSuccessMessage.DEFAULT_TITLE, ClientSuccessMessage.DEFAULT_TEXT, severity_level.success);
	}

	public String getMessage_title() {
		return message_title;
	}

	public void setMessage_title(String message_title) {
		this.message_title = message_title;
	}

	public String getMessage_text() {
		return message_text;
	}

	public void setMessage_text(String message_text) {
		this.message_text = message_text;
	}

	public severity_level getSeverity() {
		return severity;
	}

	public void setSeverity(severity_level severity) {
		this.severity = severity;
	}
}
