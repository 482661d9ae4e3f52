/*
 * Implements ICheckCountService by handing each query straight to the matching ICheckCountDao
 * method and returning its result unchanged. No paging, filtering or transformation happens here,
 * so the caller must already have set fields such as page size, scope code and date range.
 */
package org.solvera.components.gtchecks.countcheck.service.impl;

import java.util.List;

import org.solvera.components.gtchecks.countcheck.bean.CheckCountQuery;
import org.solvera.components.gtchecks.countcheck.bean.CheckDetailBean;
import org.solvera.components.gtchecks.countcheck.bean.CheckNumBean;
import org.solvera.components.gtchecks.countcheck.dao.ICheckCountDao;
import org.solvera.components.gtchecks.countcheck.service.ICheckCountService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.countcheck.service.impl.CheckCountServiceImpl")
public class CheckCountServiceImpl implements ICheckCountService {


    /**
     * Selected by the repository name declared on ICheckCountDao.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.countcheck.dao.ICheckCountDao")
    private ICheckCountDao checkCountDao;

    /**
     * 获得首页考核数统计
     * @param query
     * @return
     */
    @Override
    public CheckNumBean findCheckNum(CheckCountQuery query) {
        return checkCountDao.findCheckNum(query);
    }

    @Override
    public List<CheckDetailBean> findCheckCouontList(CheckCountQuery query) {
        return checkCountDao.findCheckCouontByPage(query);
    }

    /**
     * 机构维度统计
     * @param query
     * @return
     */
    @Override
    public List<CheckDetailBean> findCheckDetailList(CheckCountQuery query) {
        return checkCountDao.findCheckDetailByPage(query);
    }

    @Override
    public List<UserCheckBean> findCheckUserList(UserCheckQuery query) {
        // Takes a UserCheckQuery, so the controller fills its date range through
        // queryBeginTime/queryEndTime, not the begin/end date fields of CheckCountQuery.
        return checkCountDao.findCheckUserByPage(query);
    }



}
