/*
 * Supplies a new user name on each call.
 */
package org.solvera.components.userinfo.handler;

public interface IUserNameGenerator {
    
    /**
     * 生成新的用户名
     * @return 用户名
     */
    public String generateUserName();
}
