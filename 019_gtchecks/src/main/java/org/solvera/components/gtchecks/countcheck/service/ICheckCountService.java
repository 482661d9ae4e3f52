/*
 * Service contract for check statistics, with one method per controller view: the home count
 * summary, the running-check list, the organization breakdown and the per-user breakdown. The
 * per-user breakdown takes the user-check query type.
 */
package org.solvera.components.gtchecks.countcheck.service;

import java.util.List;

import org.solvera.components.gtchecks.countcheck.bean.CheckCountQuery;
import org.solvera.components.gtchecks.countcheck.bean.CheckDetailBean;
import org.solvera.components.gtchecks.countcheck.bean.CheckNumBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;

public interface ICheckCountService {
    /**
     * 获得首页考核数统计
     * @param query
     * @return
     */
    CheckNumBean findCheckNum(CheckCountQuery query);

    /**
     * The controller sets queryThisDate to the current time before calling this.
     */
    List<CheckDetailBean> findCheckCouontList(CheckCountQuery query);

    /**
     *机构维度统计
     * @param query
     * @return
     */
    List<CheckDetailBean> findCheckDetailList(CheckCountQuery query);

    /**
     * 人员维度统计
     * @param query
     * @return
     */
    List<UserCheckBean> findCheckUserList(UserCheckQuery query);


}
