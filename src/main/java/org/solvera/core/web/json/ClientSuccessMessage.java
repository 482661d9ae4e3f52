/*
 * Read by ClientSuccessMessageInterceptor; text replaces the message body, while the interceptor
 * always uses DEFAULT_TITLE for the title.
 */
package org.solvera.core.web.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法正常返回后，若其未放入 ClientMessage，则放入一条成功提示。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClientSuccessMessage {

	String DEFAULT_TITLE = "成功";

	String DEFAULT_TEXT = "操作成功";

	String text() default DEFAULT_TEXT;
}
