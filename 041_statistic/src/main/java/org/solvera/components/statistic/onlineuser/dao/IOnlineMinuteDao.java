/*
 * MyBatis mapper for the half-hourly online-user samples written by the scheduled job: insert,
 * update, lookups by query or id, a maximum-count query and bulk delete. Unlike the daily and
 * monthly mappers, its maximum is filtered by a query object bound as query rather than by
 * separate year and month strings.
 */
package org.solvera.components.statistic.onlineuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteQuery;
import org.solvera.components.statistic.onlineuser.entity.OnlineMinuteEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.onlineuser.dao.IOnlineMinuteDao")
public interface IOnlineMinuteDao {

    /**
     * 添加半小时在线用户人数
     *
     * @param onlineMinuteEntity
     */
    public void addOnlineMinute(OnlineMinuteEntity onlineMinuteEntity);

    /**
     * 修改半小时在线用户人数
     *
     * @param onlineMinuteEntity
     */
    public int updateOnlineMinute(OnlineMinuteEntity onlineMinuteEntity);

    /**
     * 查找某月，某日最大在线用户人数
     *
     * @param onlineMinuteQuery
     * @return
     */
    public Long findMaxPerson(@Param("query")OnlineMinuteQuery onlineMinuteQuery);

    /**
     * 查询n段时间最大在线人数
     *
     * @param onlineMinuteQuery
     * @return
     */
    public List<OnlineMinuteBean> findOnlineMinuteList(@Param("query") OnlineMinuteQuery onlineMinuteQuery);

    /**
     * With a single unannotated parameter, the mapper statement can refer to the id under any
     * name.
     */
    public OnlineMinuteBean findOnlineMinuteById(String onlineMinuteId);

    public int deleteOnlineMinute(@Param("ids") String[] ids);
}
