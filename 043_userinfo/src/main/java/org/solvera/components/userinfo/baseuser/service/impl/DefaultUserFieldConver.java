/*
 * Identity conversion registered as a Spring service under its class name. getUserFieldConver
 * returns the UserExtBean it receives unchanged, null included.
 */
package org.solvera.components.userinfo.baseuser.service.impl;

import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.ext.IUserFieldConver;
import org.springframework.stereotype.Service;

/**
 * @Title: DefaultUserFieldConver
 */
@Service("org.solvera.components.userinfo.baseuser.service.impl.DefaultUserFieldConver")
public class DefaultUserFieldConver implements IUserFieldConver {
    @Override
    public UserExtBean getUserFieldConver(UserExtBean userExtBean) {
        return userExtBean;
    }
}
