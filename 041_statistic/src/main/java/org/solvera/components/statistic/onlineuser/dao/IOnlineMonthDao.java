/*
 * MyBatis mapper for monthly online-user statistics, with the same shape as the daily one: insert,
 * update, lookups, a list query, and bulk delete by an id array bound as ids.
 */
package org.solvera.components.statistic.onlineuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthQuery;
import org.solvera.components.statistic.onlineuser.entity.OnlineMonthEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.onlineuser.dao.IOnlineMonthDao")
public interface IOnlineMonthDao {

    /**
     * 新增月在线人数统计
     *
     * @param onlineMonthEntity
     */
    public void addOnlineMonth(OnlineMonthEntity onlineMonthEntity);

    /**
     * 修改月在线人数统计
     *
     * @param onlineMonthEntity
     */
    public int updateOnlineMonth(OnlineMonthEntity onlineMonthEntity);

    /**
     * 根据时间查询月在线人数统计
     *
     * @param onlineMonth
     * @param onlineYear
     * @return
     */
    public OnlineMonthBean findOnlineMonth(@Param("onlineMonth") String onlineMonth, @Param("onlineYear") String onlineYear);

    /**
     * 查询月在线人数统计列表
     *
     * @param onlineMonthQuery
     * @return
     */
    public List<OnlineMonthBean> findOnlineMonthList(@Param("query") OnlineMonthQuery onlineMonthQuery);

    /**
     * The lookup above, findOnlineMonth, takes month first and then year, the reverse of the daily
     * findMaxPerson. Java callers passing plain strings must not swap them.
     */
    public OnlineMonthBean findOnlineMonthById(String onlineMonthId);

    /**
     * The int result is the affected-row count MyBatis returns for the delete statement.
     */
    public int deleteOnlineMonth(@Param("ids") String[] ids);
}
