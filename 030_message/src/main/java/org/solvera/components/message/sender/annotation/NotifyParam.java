package org.solvera.components.message.sender.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Description: [
 * 在某张通知模型中使用的方法注入的参数，所有需要注入通知模板的属性都需要声明该注解
 * key：动态参数key
 * desc：动态属性描述
 * ]</p>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NotifyParam
{
	/**
	 * 动态参数key
	 */
	String key() default "";
	
	/**
	 * 动态参数描述
	 */
	String desc() default "";
}
