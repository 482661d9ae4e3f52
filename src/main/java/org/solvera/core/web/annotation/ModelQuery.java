/*
 * Read by ModelQueryArgumentResolver, where value serves both as the binder's object name and as
 * the Model attribute key.
 */
package org.solvera.core.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法参数：由请求参数绑定出查询对象，并以 value 为名放入 Model。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ModelQuery {

	String value();
}
