/*
 * Declares the MyBatis mapper for check statistics. Each method binds its one query bean as
 * "query" for the mapped SQL. It returns either a single count summary or a list of detail or
 * per-user rows.
 */
package org.solvera.components.gtchecks.countcheck.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountQuery;
import org.solvera.components.gtchecks.countcheck.bean.CheckDetailBean;
import org.solvera.components.gtchecks.countcheck.bean.CheckNumBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.countcheck.dao.ICheckCountDao")
public interface ICheckCountDao {
    /**
     * 获得首页考核数统计
     * @param checkCountQuery
     * @return
     */
    CheckNumBean findCheckNum(@Param("query") CheckCountQuery checkCountQuery);

    /**
     * Lists checks with their progress; the controller stamps queryThisDate on the query before
     * this runs.
     */
    List<CheckDetailBean> findCheckCouontByPage(@Param("query") CheckCountQuery checkCountQuery);

    /**
     * 机构/岗位/初始岗位 维度统计
     * @param checkCountQuery
     * @return
     */
    List<CheckDetailBean> findCheckDetailByPage(@Param("query") CheckCountQuery checkCountQuery);

    /**
     * 人员维度统计
     * @param userCheckQuery
     * @return
     */
    List<UserCheckBean> findCheckUserByPage(@Param("query") UserCheckQuery userCheckQuery);

}
