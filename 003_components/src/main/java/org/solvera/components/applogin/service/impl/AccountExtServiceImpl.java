/*
 * Implements the account contract with fixed answers: both lookups return false whatever open id
 * or role they get, and saving an account does nothing and throws nothing.
 */
package org.solvera.components.applogin.service.impl;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.service.IAccountExtService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.applogin.service.impl.AccountExtServiceImpl")
public class AccountExtServiceImpl implements IAccountExtService{
    @Override
    public boolean isAccountExisted(String openId) {
        return false;
    }

    @Override
    public void save3rdAccount(AccessUser accessUser) {

    }

    @Override
    public boolean isAccountExistedByRole(String openId, String role) {
        return false;
    }
}
