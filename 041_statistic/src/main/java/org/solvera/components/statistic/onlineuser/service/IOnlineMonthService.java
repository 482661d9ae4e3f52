package org.solvera.components.statistic.onlineuser.service;

import java.util.List;

import org.solvera.components.statistic.onlineuser.bean.OnlineMonthBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthQuery;

/**
 * findOnlineMonth takes year and then month here, while IOnlineMonthDao.findOnlineMonth takes
 * month and then year. A swapped call still compiles.
 */
public interface IOnlineMonthService {

    /**
     * 添加月最大在线人数
     *
     * @param onlineMonth
     * @return
     */
    public OnlineMonthBean addOnlineMonth(OnlineMonthBean onlineMonth);

    /**
     * 更新月最大在线人数
     *
     * @param onlineMonth
     * @return
     */
    public int updateOnlineMonth(OnlineMonthBean onlineMonth);

    /**
     * 查询某月最大在线人数统计
     *
     * @param year
     * @param month
     * @return
     */
    public OnlineMonthBean findOnlineMonth(String year, String month);

    /**
     * 查询月在线人数分析列表
     *
     * @param month
     * @return
     */
    public List<OnlineMonthBean> findOnlineMonthList(int month);

    /**
     * 按条件查询月在线人数列表
     *
     * @param query
     * @return
     */
    public List<OnlineMonthBean> findOnlineMonthList(OnlineMonthQuery query);

    /**
     * 按id查询月在线人数
     *
     * @param onlineMonthId
     * @return
     */
    public OnlineMonthBean findOnlineMonthById(String onlineMonthId);

    /**
     * 删除月在线人数
     *
     * @param ids
     * @return 删除行数
     */
    public int deleteOnlineMonth(String[] ids);
}
