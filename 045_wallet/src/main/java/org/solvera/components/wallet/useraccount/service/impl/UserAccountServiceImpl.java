/*
 * Manages users' electronic accounts on top of the account DAO. Only creation adds logic of its
 * own: it fills in a missing encryption key and encrypted zero balances before the insert. Delete,
 * update and find pass straight through to the DAO.
 */
package org.solvera.components.wallet.useraccount.service.impl;

import org.solvera.components.wallet.useraccount.bean.UserAccount;
import org.solvera.components.wallet.useraccount.dao.IUserAccountDao;
import org.solvera.components.wallet.useraccount.service.IUserAccountService;
import org.solvera.components.wallet.utils.EncryptUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.wallet.useraccount.service.impl.UserAccountServiceImpl")
public class UserAccountServiceImpl implements IUserAccountService
{
    @Autowired
    @Qualifier("org.solvera.components.wallet.useraccount.dao.IUserAccountDao")
    private IUserAccountDao userAccountDao;
    /**
     * 功能描述：新增一个账户
     */
    @Override
    public void addUserAccount(UserAccount userAccount)
    {
        String encrypt_key = userAccount.getEncrypt_key();
        String encrypt_balance = userAccount.getEncrypt_balance();
        // A null or empty key is replaced by a newly generated one and written back to the bean,
        // so the balances below are encrypted with the key that gets stored.
        if(encrypt_key == null || "".equals(encrypt_key)){
            encrypt_key = EncryptUtils.generateEncryptKey();
            userAccount.setEncrypt_key(encrypt_key);
        }
        // A missing balance starts as the string 0 encrypted under that key; a balance the caller
        // supplies is kept as it is.
        if(encrypt_balance == null || "".equals(encrypt_balance)){
            userAccount.setEncrypt_balance(EncryptUtils.encrypt("0",encrypt_key));
        }
        String encrypt_frozen_balance = userAccount.getEncrypt_frozen_balance();
        // The frozen balance follows the same rule and uses the same key.
        if(encrypt_frozen_balance == null || "".equals(encrypt_frozen_balance)){
            userAccount.setEncrypt_frozen_balance(EncryptUtils.encrypt("0",encrypt_key));
        }
        userAccountDao.addUserAccount(userAccount);
    }
    /**
     * 功能描述：物理删除用户id为userId的账户
     */
    @Override
    public void deleteUserAccount(String userId)
    {
        userAccountDao.deleteAccount(userId);
    }

    /**
     * 功能描述：修改账户
     */
    @Override
    public void updateUserAccount(UserAccount userAccount)
    {
        // Nothing is encrypted here; the bean's balances reach the DAO exactly as given.
        userAccountDao.updateUserAccount(userAccount);
    }
    /**
     * 功能描述：根据用户id获取账户
     */
    @Override
    public UserAccount findUserAccount(String userId)
    {
        return userAccountDao.findUserAccount(userId);
    }


}
