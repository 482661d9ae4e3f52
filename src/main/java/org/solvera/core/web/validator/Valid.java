/*
 * Marks a parameter that ValidArgumentResolver handles instead of the default model binding.
 */
package org.solvera.core.web.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法参数：绑定后按其 getter 上的 @NotNull/@Custom 校验，失败则不执行处理方法。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Valid {

	boolean throwException() default true;
}
