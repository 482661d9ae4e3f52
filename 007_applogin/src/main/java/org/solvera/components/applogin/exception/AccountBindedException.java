/*
 * Unchecked exception for a failed account binding; the no-argument form supplies a default
 * message saying the account is already bound.
 */
package org.solvera.components.applogin.exception;

public class AccountBindedException extends RuntimeException {
    private static final long serialVersionUID = 4891162531565068477L;

    public AccountBindedException() {
        super("绑定账号失败，该账号已绑定其他微信，请重试");
    }

    public AccountBindedException(String message) {
        super(message);
    }
}
