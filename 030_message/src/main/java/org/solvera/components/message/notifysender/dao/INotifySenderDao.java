/*
 * MyBatis mapper for sender records: insert, update, bulk delete by ids, lookup by id and list
 * lookup by query object.
 */
package org.solvera.components.message.notifysender.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.notifysender.extension.NotifySenderQuery;
import org.solvera.components.message.notifysender.extension.NotifySenderResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.notifysender.dao.INotifySenderDao")
public interface INotifySenderDao {


    /***
     * 新增发送机
     * @param notifySender
     */
    public void addNotifySender(NotifySenderResult notifySender);

    /***
     * 更新发送机
     * @param notifySender
     * @return
     */
    public int updateNotifySender(NotifySenderResult notifySender);

    /***
     * 删除发送机
     * @param ids
     * @return
     */
    public int deleteNotifySender(@Param(value = "ids") String[] ids);
    /**
     * 查找发送机
     * @param id
     * @return
     */
    public NotifySenderResult findNotifySenderById(@Param(value = "id") String id);
    /**
     * 查找发送机列表
     * @param query
     * @return
     */
    public List<NotifySenderResult> findNotifySenderListByPage(@Param(value = "query") NotifySenderQuery query);

}
