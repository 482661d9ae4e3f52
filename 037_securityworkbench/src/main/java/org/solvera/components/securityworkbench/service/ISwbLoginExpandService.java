/*
 * Declares one extension point that receives the SwbAuthUser during login.
 */
package org.solvera.components.securityworkbench.service;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;

public interface ISwbLoginExpandService {

    /**
     * 登录扩展点
     * @param authUser
     */
    void loginExtent(SwbAuthUser authUser);

}
