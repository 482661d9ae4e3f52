package org.solvera.components.statistic.loginuser.service;

import java.util.Map;

/**
 * Keys are those listed per method. Callers must tolerate missing keys, because the default
 * implementation returns an empty map.
 */
public interface IPortalStatistic {

    /**
     * 门户用户首页统计信息，包括消息以及定制数量等等
     *
     * @param userId 门户用户ID
     * @return Map<String, Integer>
     * <pre>
     *     <key,value>
     *     <unread_msg_count,int></unread_msg_count,int>
     *     <msg_count,int></msg_count,int>
     *     <favorites_count,int></favorites_count,int>
     *     <download_count,int></download_count,int>
     *     <course_count,int></course_count,int>
     * </pre>
     */
    Map<String, Integer> findPortalUserStatistic(String userId);

    /**
     * 门户管理首页统计信息，这部分主要是信息的数据和消息
     *
     * @param managerId 用户ID
     * @return Map<String, Integer>
     * <pre>
     *     <key,value>
     *     <unread_msg_count,int></unread_msg_count,int>
     *     <msg_count,int></msg_count,int>
     *     <article_count,int></article_count,int>
     *     <resource_count,int></resource_count,int>
     *     <column_count,int></column_count,int>
     * </pre>
     */
    Map<String, Integer> findPortalManagerStatistic(String managerId);

}
