/*
 * Read by ValidArgumentResolver; with no message set, the error text is built from fieldDesc, or
 * from the property name when that is empty too.
 */
package org.solvera.core.web.validator.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * getter 的值不能为 null 或空。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NotNull {

	String fieldName() default "";

	String fieldDesc() default "";

	String message() default "";
}
