/*
 * Default account-extension bean that permits nothing: the existence check always returns false,
 * so no binding is allowed, and saving a third-party account does nothing.
 */
package org.solvera.components.applogin.service.impl;

import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.service.IAccountExtService;
import org.springframework.stereotype.Service;

/**
 * 账号扩展服务默认实现
 */
@Service("org.solvera.components.applogin.service.impl.AccountExtServiceImpl")
public class AccountExtServiceImpl implements IAccountExtService{

    @Override
    public boolean isAccountExisted(String account) {
        return false;
    }

    @Override
    public void save3rdAccount(AccessUser accessUser) {

    }
}
