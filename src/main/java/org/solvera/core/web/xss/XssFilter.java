/*
 * Runtime annotation for handler methods that names an XssEscapeType; code that reads it gets HTML
 * unless escape is set.
 */
package org.solvera.core.web.xss;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法的 XSS 转义方式。框架不改写请求参数，也不转义输出，所以处理方法总是看到原始值。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XssFilter {

	/**
	 * NONE is the only other choice.
	 */
	XssEscapeType escape() default XssEscapeType.HTML;
}
