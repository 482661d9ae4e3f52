/*
 * Describes a handler method's module operation by code, name and type; ValidArgumentResolver
 * passes type to custom validators, using None when the annotation is absent.
 */
package org.solvera.core.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.solvera.core.web.OperatingType;

/**
 * 处理方法对应的模块操作（工作台授权按 code 判断）。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModuleOperating {

	String code() default "";

	String name() default "";

	OperatingType type() default OperatingType.None;

	boolean needAuth() default true;
}
