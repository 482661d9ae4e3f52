/*
 * Holds the raw text of a HACP [Core_Lesson] section and renders it as a header line and body,
 * each ending in CRLF; a null body renders empty.
 */
package org.solvera.components.courseinfo.aicc.soap;

/**
 * HACP [Core_Lesson] 段的原文
 */
public class CoreLesson {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "[Core_Lesson]\r\n" + (value == null ? "" : value) + "\r\n";
	}
}
