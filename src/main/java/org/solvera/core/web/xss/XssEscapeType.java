package org.solvera.core.web.xss;

/**
 * XSS 转义方式。
 */
public enum XssEscapeType {
	NONE, HTML
}
