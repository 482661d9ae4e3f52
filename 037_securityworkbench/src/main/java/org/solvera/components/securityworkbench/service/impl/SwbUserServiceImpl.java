/*
 * Service layer for workbench login users that passes most calls straight to the injected
 * ISwbUserDao. It adds logic in three places: saveSwbUser fills in a missing key, listUsesNotThose
 * forces an active-state filter, and addUserAdmin either reactivates an existing record or creates
 * a new one under a suffixed login name. addUserAdmin is built from this class's own methods, so
 * changing saveSwbUser, findSwbUser or updateActiveState also changes it.
 */
package org.solvera.components.securityworkbench.service.impl;

import java.util.List;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.bean.CustomSwbUserException;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserQuery;
import org.solvera.components.securityworkbench.dao.ISwbUserDao;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 类描述： 自定义登录用户信息
 */

@Service("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
public class SwbUserServiceImpl implements ISwbUserService {
    Log logger = LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.dao.ISwbUserDao")
    private ISwbUserDao swbUserDao;

    @Override
    public void saveSwbUser(SwbUserEntity swbUser) {
        String swbUserId = swbUser.getSwbUserId();
        // A null, empty or whitespace-only id gets a random UUID, written into the caller's
        // entity, so after the save the caller can read the generated key from it.
        if(swbUserId == null || "".equals(swbUserId.trim())){
            //使用uuid 作为主键
            swbUser.setSwbUserId(UUID.randomUUID().toString());
        }
        swbUserDao.saveSwbUser(swbUser);
    }

    @Override
    public void updateSwbUser(SwbUserEntity swbUser) {
        swbUserDao.updateSwbUser(swbUser);
    }

    @Override
    public List<SwbUserEntity> listSwbUserByPage(SwbUserQuery userQuery) {
        return swbUserDao.listSwbUserByPage(userQuery);
    }

    @Override
    public SwbUserEntity findSwbUser(String userName) {
        return swbUserDao.findSwbUser(userName);
    }

    @Override
    public void updateActiveState(String[] swbUserIds, int activeState) {
        swbUserDao.updateActiveState(swbUserIds,activeState);
    }

    @Override
    public SwbUserEntity findSwbUserById(String swbUserId) {
        return swbUserDao.findSwbUserById(swbUserId);
    }

    @Override
    public List<SwbUserEntity> findAllList(SwbUserQuery swbUser) {
        return swbUserDao.findAllList(swbUser);
    }

    /**
     * Sets queryActiveState to 1 on the caller's own query object before the paged lookup, so any
     * state the caller chose is overwritten and stays 1 afterwards.
     */
    @Override
    public List<SwbUserEntity> listUsesNotThose(SwbUserQuery userQuery) throws Exception {
        //设置状态为可用的
        userQuery.setQueryActiveState(1);
        return swbUserDao.listSwbUserByPage(userQuery);
    }

    @Override
    public void addUserAdmin(SwbUserEntity swbUser) throws CustomSwbUserException {
        SwbUserEntity dbAdmin=findSwbUserById(swbUser.getSwbUserId());
        // A record that already has this id is only set back to state 1; its name and other fields
        // are not updated here.
        if(PropertyUtil.objectNotEmpty(dbAdmin)){
            updateActiveState(new String[]{swbUser.getSwbUserId()},1);
        }else {
            //后缀
            String defaultSuff = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login", "plugins_swblogin_defaultsuff");
            // The configured suffix is appended to the given name, e.g. name admin with suffix S
            // becomes adminS, and that full string is both the name checked for duplicates and the
            // one stored.
            String swbUserName=swbUser.getUserName()+defaultSuff;
            SwbUserEntity swbUserEntity=findSwbUser(swbUserName);
            if(PropertyUtil.objectNotEmpty(swbUserEntity)){
                logger.error("登录名:" + swbUserName + "已存在，请更换");
                throw new CustomSwbUserException("登录名:" + swbUserName + "已存在，请更换");
            }else{
                swbUser.setUserName(swbUserName);
                swbUser.setActiveState(1);
                // Goes through saveSwbUser so a blank id receives a UUID before the insert.
                saveSwbUser(swbUser);
            }
        }



    }

    /**
     * Sets state 2 for this single id, the counterpart of the state 1 that addUserAdmin assigns.
     */
    @Override
    public void updateUserAdminUnavailable(SwbUserEntity swbUser) throws Exception {
        updateActiveState(new String[]{swbUser.getSwbUserId()}, 2);
    }


}
