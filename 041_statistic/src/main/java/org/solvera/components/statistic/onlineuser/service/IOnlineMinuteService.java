package org.solvera.components.statistic.onlineuser.service;

import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteQuery;

/**
 * TaskJob adds samples at most twice an hour. findMaxPerson takes year, month and day strings,
 * with the month counted from 1.
 */
public interface IOnlineMinuteService {

    /**
     * 新增半小时在线人数
     *
     * @param onlineMinuteBean
     * @return
     */
    public OnlineMinuteBean addOnlineMinute(OnlineMinuteBean  onlineMinuteBean);

    /**
     * 查询某日最大在线人数
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public Long findMaxPerson(String year, String month, String day);

    int updateOnlineMinute(OnlineMinuteBean  onlineMinuteBean);
    /**
     * 查询日在线人数分析列表
     *
     * @param day
     * @return
     */
    public List<OnlineMinuteBean> findOnlineMinuteList(int day);

    /**
     * 按条件查询半小时在线人数列表
     *
     * @param query
     * @return
     */
    public List<OnlineMinuteBean> findOnlineMinuteList(OnlineMinuteQuery query);

    /**
     * 按id查询半小时在线人数
     *
     * @param onlineMinuteId
     * @return
     */
    public OnlineMinuteBean findOnlineMinuteById(String onlineMinuteId);

    /**
     * 删除半小时在线人数
     *
     * @param ids
     * @return 删除行数
     */
    public int deleteOnlineMinute(String[] ids);
}
