/*
 * Class-level annotation giving a controller's module resource name and code, both empty unless
 * set and readable at runtime.
 */
package org.solvera.core.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控制器对应的模块资源。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleResource {

	String name() default "";

	String code() default "";
}
