/*
 * Passes each service call straight to the injected DAO, converting between beans and entities
 * only where the DAO's method signatures require it. Adding a group converts the bean to an
 * entity, inserts it, and wraps that same entity in a new bean, so the caller gets the entity's
 * state after the insert rather than its own bean back. Update converts the bean before
 * delegating; every other method forwards its arguments unchanged and returns whatever the DAO
 * returns.
 */
package org.solvera.components.gtchecks.checkusergroup.service.impl;

import java.util.List;

import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.dao.ICheckUserGroupDao;
import org.solvera.components.gtchecks.checkusergroup.entity.CheckUserGroupEntity;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 考核学员分组管理逻辑层实现类
 */
@Service("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
public class CheckUserGroupServiceImpl implements ICheckUserGroupService {
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checkusergroup.dao.ICheckUserGroupDao")
    private ICheckUserGroupDao checkUserGroupDao;

    @Override
    public CheckUserGroupBean addCheckUserGroup(CheckUserGroupBean checkUserGroupBean) {
        // The bean is converted first because the DAO's insert takes an entity, not a bean.
        CheckUserGroupEntity checkUserGroupEntity = checkUserGroupBean.toEntity();
        checkUserGroupDao.addCheckUserGroup(checkUserGroupEntity);
        // The result is a fresh bean built from the entity after the DAO call, not the bean that
        // was passed in.
        return new CheckUserGroupBean(checkUserGroupEntity);
    }

    @Override
    public int updateCheckUserGroup(CheckUserGroupBean checkUserGroupBean) {
        // Returns the DAO's int result untouched.
        return checkUserGroupDao.updateCheckUserGroup(checkUserGroupBean.toEntity());
    }

    @Override
    public int deleteCheckUserGroup(String[] checkUserGroupIds) {
        // The id array is forwarded as is; the DAO binds it under the parameter name "ids".
        return checkUserGroupDao.deleteCheckUserGroup(checkUserGroupIds);
    }

    @Override
    public List<CheckUserGroupBean> findCheckUserGroupList(CheckUserGroupQuery checkUserGroupQuery) {
        // No conversion is needed here because the DAO already returns beans.
        return checkUserGroupDao.findCheckUserGroupList(checkUserGroupQuery);
    }

    @Override
    public CheckUserGroupBean findCheckUserGroupById(String checkUserGroupId) {
        return checkUserGroupDao.findCheckUserGroupById(checkUserGroupId);
    }

	@Override
	public void deleteCheckUserGroupByCheckId(Long checkId) {
		// Removes every group row bound to this check id; the controller calls this before
		// inserting the new set.
		checkUserGroupDao.deleteCheckUserGroupByCheckId(checkId);
	}
}
