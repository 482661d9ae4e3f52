/*
 * Declares the account operations for users who arrive through a third-party login: two lookups by
 * open id, one of them narrowed by role, and a save that registers or updates a user and may throw
 * UserPasswordErrorException or AccountBindedException.
 */
package org.solvera.components.applogin.service;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.exception.AccountBindedException;
import org.solvera.components.applogin.exception.UserPasswordErrorException;

public interface IAccountExtService {
    /**
     * 判断微信用户是否存在
     * @param openId
     * @return
     */
    public boolean isAccountExisted(String openId);

    /**
     * 判断用户是否存在
     * @param openId
     * @param role
     * @return
     */
    public boolean isAccountExistedByRole(String openId,String role);

    /**
     * 注册/更新用户
     * @param accessUser
     */
    public void save3rdAccount(AccessUser accessUser) throws UserPasswordErrorException, AccountBindedException;
}
