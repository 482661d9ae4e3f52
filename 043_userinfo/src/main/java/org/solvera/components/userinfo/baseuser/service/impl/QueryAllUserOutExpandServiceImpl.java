/*
 * Collects the IDs of all active users that match a query in a single unpaged DAO call. It also
 * records a count message per thread, which a later call on the same thread can read back.
 * findAllUserIdsInRange must run before findUserInfoMessage on that thread; otherwise the message
 * is null or left over from an earlier query.
 */
package org.solvera.components.userinfo.baseuser.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.dao.IBaseUserDao;
import org.solvera.components.userinfo.baseuser.service.IQueryAllUserOutExpandService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 范围内的全部用户：满足查询条件的启用（状态1）用户，不分页；基础用户不属于组织，queryOrgSrcId不限定范围。
 */
@Service("org.solvera.components.userinfo.baseuser.service.impl.QueryAllUserOutExpandServiceImpl")
public class QueryAllUserOutExpandServiceImpl implements IQueryAllUserOutExpandService {

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.dao.IBaseUserDao")
    private IBaseUserDao baseUserDao;

    //本线程最近一次查询的结果说明
    private final ThreadLocal<String> message = new ThreadLocal<String>();

    @Override
    public List<String> findAllUserIdsInRange(BaseUserQuery baseUserQuery) throws Exception {
        // This changes the caller's query object: the -1 page size and the active state filter
        // stay set on it after the method returns.
        baseUserQuery.setPageSize(-1);
        baseUserQuery.setQueryUserState(UserInfoConstants.USER_STATE_ACTIVE);
        List<String> userIds = new ArrayList<String>();
        for (BaseUserBean user : baseUserDao.findBaseUserListByPage(baseUserQuery)) {
            userIds.add(user.getUserId());
        }
        // The count is read from the query object after the DAO call, not taken from
        // userIds.size().
        message.set("范围内共" + baseUserQuery.getCount() + "个用户");
        return userIds;
    }

    @Override
    public String findUserInfoMessage() {
        // Returns only the value set by this thread; other threads' messages are not visible.
        return message.get();
    }
}
