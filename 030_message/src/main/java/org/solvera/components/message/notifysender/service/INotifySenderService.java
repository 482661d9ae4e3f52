package org.solvera.components.message.notifysender.service;

import java.util.List;

import org.solvera.components.message.notifysender.extension.NotifySenderQuery;
import org.solvera.components.message.notifysender.extension.NotifySenderResult;

/**
 * Each method hands straight through to INotifySenderDao. addNotifySender returns the very object
 * it was given, after the insert.
 */
public interface INotifySenderService {

    /***
     * 添加通知发送机
     * @param notifySender
     */
    public NotifySenderResult addNotifySender(NotifySenderResult notifySender);

    /***
     * 更新通知发送机
     * @param notifySender
     * @return
     */
    public int updateNotifySender(NotifySenderResult notifySender);

    /***
     * 批量删除通知发送机
     * @param notifySenderIds
     * @return
     */
    public int deleteNotifySender(String[] notifySenderIds);

    /***
     * 查询发送机列表
     * @param notifySenderQuery
     * @return
     */
    public List<NotifySenderResult> findNotifySenderList(NotifySenderQuery notifySenderQuery);
    /**
     * 查询发送机实体
     * @param notifySenderId
     * @return
     */
    public NotifySenderResult findNotifySenderById(String notifySenderId);


}
