/*
 * Unchecked exception whose fixed message reports a wrong username or password.
 */
package org.solvera.components.applogin.exception;

public class UserPasswordErrorException extends RuntimeException{
    private static final long serialVersionUID = -783199217220868004L;
    public UserPasswordErrorException() {
        super("用户名密码错误");
    }
}
