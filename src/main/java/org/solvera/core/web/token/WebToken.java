/*
 * Read by WebTokenInterceptor; handle defaults to GENERATE, and verifymethod entries without a
 * leading slash get one added before use.
 */
package org.solvera.core.web.token;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复提交令牌：GENERATE 为 verifymethod 中的路径签发令牌，VERIFY 校验并消耗令牌。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WebToken {

	/** 请求参数、请求头及 Model 中令牌的名字 */
	String TOKEN_NAME = "webToken";

	TokenHandleType handle() default TokenHandleType.GENERATE;

	/** 要校验令牌的处理路径：相对于控制器类映射，或以控制器映射开头的绝对路径 */
	String[] verifymethod() default {};

	enum TokenHandleType {
		GENERATE, VERIFY
	}
}
