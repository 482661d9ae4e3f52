/*
 * Declares creation, update, deletion and lookup of a user's electronic account; delete and find
 * take the user id.
 */
package org.solvera.components.wallet.useraccount.service;

import org.solvera.components.wallet.useraccount.bean.UserAccount;

/**
 *
 * 类功能说明:用户的电子账户接口
 */
public interface IUserAccountService
{
    void addUserAccount(UserAccount userAccount);

    void deleteUserAccount(String userId);

    void updateUserAccount(UserAccount userAccount);

    UserAccount findUserAccount(String userId);
}
