package org.solvera.components.userinfo.baseuser.ext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @Title: UserProperty
 * @Description: 用于跟IUserProperty配合拓展，表示对用户用的字表的属性的描述
 * 
 */
@Target( { ElementType.FIELD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface UserProperty {
	/**
	 * 字段的名称
	 */
	public String colName() default "";

	/**
	 * 字段的编码
	 */
	public String colCode() default "";
}
