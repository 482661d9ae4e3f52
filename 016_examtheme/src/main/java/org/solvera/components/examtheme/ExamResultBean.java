package org.solvera.components.examtheme;

import java.io.Serializable;

/**
 * Result of a bulk examinee operation: flag tells success, message the text shown.
 */
public class ExamResultBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean flag;
	private String message;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
