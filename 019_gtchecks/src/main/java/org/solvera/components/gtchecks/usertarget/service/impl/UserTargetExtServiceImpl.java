/*
 * Implements IUserTargetExtService as a thin pass-through over IUserTargetExtDao. Writes convert
 * the bean with toEntity before calling the mapper. Reads return the mapper's beans unchanged. No
 * validation happens here, and the int results of update and delete come straight from the mapper.
 */
package org.solvera.components.gtchecks.usertarget.service.impl;

import java.util.List;

import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtQuery;
import org.solvera.components.gtchecks.usertarget.dao.IUserTargetExtDao;
import org.solvera.components.gtchecks.usertarget.entity.UserTargetExtEntity;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetExtService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetExtServiceImpl")
public class UserTargetExtServiceImpl implements IUserTargetExtService {

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.dao.IUserTargetExtDao")
    private IUserTargetExtDao userTargetExtDao;

    @Override
    public UserTargetExtBean addUserTargetExt(UserTargetExtBean userTargetExt) {
        // The same entity object is inserted and then wrapped. Any value the insert sets on it,
        // such as a generated userExtId, therefore shows up in the returned bean.
        UserTargetExtEntity userTargetExtEntity = userTargetExt.toEntity();
        userTargetExtDao.addUserTargetExt(userTargetExtEntity);
        return new UserTargetExtBean(userTargetExtEntity);
    }

    @Override
    public int updateUserTargetExt(UserTargetExtBean userTargetExt) {
        // MyBatis returns the affected row count, so 0 means no row matched.
        return userTargetExtDao.updateUserTargetExt(userTargetExt.toEntity());
    }

    @Override
    public int deleteUserTargetExt(String[] userTargetExtIds) {
        return userTargetExtDao.deleteUserTargetExt(userTargetExtIds);
    }

    @Override
    public List<UserTargetExtBean> findUserTargetExtList(UserTargetExtQuery userTargetExtQuery) {
        // Paging, if any, is left to the query object and the mapping statement.
        return userTargetExtDao.findUserTargetExtListByPage(userTargetExtQuery);
    }

    @Override
    public UserTargetExtBean findUserTargetExtById(String userTargetExtId) {
        // MyBatis returns null for a single-row select that finds nothing, so callers get null for
        // an unknown id.
        return userTargetExtDao.findUserTargetExtById(userTargetExtId);
    }
}
