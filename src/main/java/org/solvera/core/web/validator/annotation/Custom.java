/*
 * Names the Validator class that checks this getter; an empty fieldName falls back to the property
 * name, and an empty message falls back to generated text.
 */
package org.solvera.core.web.validator.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.solvera.core.web.validator.Validator;

/**
 * getter 的值由 validator 类校验。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Custom {

	Class<? extends Validator> validator();

	String fieldName() default "";

	String fieldDesc() default "";

	String message() default "";
}
