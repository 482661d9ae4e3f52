package org.solvera.components.statistic.onlineuser.service;

import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineDayBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayQuery;

/**
 * Year, month and day are passed as strings in the unpadded form TaskJob writes, such as month
 * "3". findMaxPerson returns a boxed Long.
 */
public interface IOnlineDayService {

    /**
     * 新增日最大在线人数
     * @param onlineDay
     * @return
     */
    public OnlineDayBean addOnlineDay(OnlineDayBean onlineDay);

    /**
     * 更新日最大在线人数
     * @param onlineDay
     * @return
     */
    public int updateOnlineDay(OnlineDayBean onlineDay);

    /**
     * 查询某天最大在线人数
     * @param year
     * @param month
     * @param day
     * @return
     */
    public OnlineDayBean findOnlineDay(String year, String month,String day);

    /**
     * 查询每月最大在线人数
     * @param year
     * @param month
     * @return
     */
    public Long findMaxPerson(String year, String month);


    /**
     * 查询日在线人数分析列表
     * @param day
     * @return
     */
    public List<OnlineDayBean> findOnlineDayList(int day);

    /**
     * 按条件查询日在线人数列表
     * @param query
     * @return
     */
    public List<OnlineDayBean> findOnlineDayList(OnlineDayQuery query);

    /**
     * 按id查询日在线人数
     * @param onlineDayId
     * @return
     */
    public OnlineDayBean findOnlineDayById(String onlineDayId);

    /**
     * 删除日在线人数
     * @param ids
     * @return 删除行数
     */
    public int deleteOnlineDay(String[] ids);
}
