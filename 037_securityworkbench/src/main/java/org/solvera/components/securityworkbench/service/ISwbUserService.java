/*
 * Declares workbench user management: saving and updating users, paged and full listing by
 * SwbUserQuery, lookup by user code or by uuid, and setting one active state on several ids at
 * once. Three methods deal with user admins; addUserAdmin declares CustomSwbUserException, while
 * listUsesNotThose and updateUserAdminUnavailable declare Exception.
 */
package org.solvera.components.securityworkbench.service;

import java.util.List;

import org.solvera.components.securityworkbench.bean.CustomSwbUserException;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserQuery;

public interface ISwbUserService {

    public void saveSwbUser(SwbUserEntity swbUser);

    public void updateSwbUser(SwbUserEntity swbUser);

    public List<SwbUserEntity> listSwbUserByPage(SwbUserQuery swbUserQuery);

    public SwbUserEntity findSwbUser(String userCode);

    public SwbUserEntity findSwbUserById(String uuid);

    public void updateActiveState(String[] ids, int activestate);

    public List<SwbUserEntity> findAllList(SwbUserQuery query);

    /**
     * 校验用户管理员是否生效
     * @param query
     * @return
     */
    public List<SwbUserEntity> listUsesNotThose(SwbUserQuery query)throws Exception;

    /**
     * 添加用户时，校验用户管理员的可以生效
     * @param swbUserEntity
     * @throws CustomSwbUserException
     */
    void addUserAdmin(SwbUserEntity swbUserEntity) throws CustomSwbUserException;

    /**
     * 编辑用户管理员时，更新其管理用户为不可用
     * @param swbUserEntity
     */
    void updateUserAdminUnavailable(SwbUserEntity swbUserEntity)throws Exception;
}
