/*
 * MyBatis mapper for daily online-user statistics: insert, update, lookups by query or id, a
 * monthly maximum, and bulk delete. Query objects are bound under the name query and the id array
 * under ids, so the mapper statements must refer to them by those names.
 */
package org.solvera.components.statistic.onlineuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayQuery;
import org.solvera.components.statistic.onlineuser.entity.OnlineDayEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.onlineuser.dao.IOnlineDayDao")
public interface IOnlineDayDao {

    /**
     * 新增日在线人数统计
     *
     * @param onlineDayEntity
     */
    public void addOnlineDay(OnlineDayEntity onlineDayEntity);

    /**
     * 修改日在线人数统计
     *
     * @param onlineDayEntity
     */
    public int updateOnlineDay(OnlineDayEntity onlineDayEntity);

    /**
     * 根据条件及时间查询当日统计数
     *
     * @param onlineDayQuery
     * @return
     */
    public OnlineDayBean findOnlineDay(@Param("query") OnlineDayQuery onlineDayQuery);


    /**
     * Year and month arrive as separate strings bound as onlineYear and onlineMonth. The boxed
     * Long result may come back null, so callers must check it before unboxing.
     */
    public Long findMaxPerson(@Param("onlineYear") String onlineYear,@Param("onlineMonth") String onlineMonth);

    /**
     * 查询日在线人数分析列表
     *
     * @param onlineDayQuery
     * @return
     */
    public List<OnlineDayBean> findOnlineDayList(@Param("query") OnlineDayQuery onlineDayQuery);

    /**
     * With a single unannotated parameter, the mapper statement can refer to the id under any
     * name.
     */
    public OnlineDayBean findOnlineDayById(String onlineDayId);

    public int deleteOnlineDay(@Param("ids") String[] ids);

}
