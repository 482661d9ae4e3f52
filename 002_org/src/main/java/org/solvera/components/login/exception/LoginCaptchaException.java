/*
 * Authentication failure thrown when the login captcha check fails; because it is an
 * AuthenticationException, Spring Security's authentication failure handling processes it.
 */
package org.solvera.components.login.exception;

import org.springframework.security.core.AuthenticationException;

/**
 * 验证登录验证码时出现异常
 */
public class LoginCaptchaException extends AuthenticationException {

    private static final long serialVersionUID = 3898497619904568096L;

    public LoginCaptchaException(String msg, Throwable t) {
        super(msg, t);
    }

    public LoginCaptchaException(String msg) {
        super(msg);
    }

}
