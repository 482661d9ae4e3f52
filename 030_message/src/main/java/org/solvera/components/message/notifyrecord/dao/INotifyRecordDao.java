/*
 * Declares the MyBatis mapper for notify records: an insert, updates and deletes by id arrays,
 * single and paged lookups, user lookups from two sources, and an unread count per user. The
 * @Param names are the keys that the bound statements use to refer to the arguments.
 */
package org.solvera.components.message.notifyrecord.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordQuery;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.notifyrecord.dao.INotifyRecordDao")
public interface INotifyRecordDao {
	public void addNotifyRecord(NotifyRecordResult notifyRecord);

	public int updateNotifyRecord(NotifyRecordResult notifyRecord);

	/**
	 * The two array-based updates and the delete take their ids under the key ids and return the
	 * number of affected rows.
	 */
	public int updateNotifyRecordState(@Param(value = "ids") String[] notifyRecordIds);
	
	public int updateNotifyVisible(@Param(value = "ids") String[] notifyRecordIds);

	public int deleteNotifyRecord(@Param(value = "ids") String[] notifyRecordIds);

	public NotifyRecordResult findNotifyRecordById(@Param(value = "id") String notifyRecordId);

	public List<NotifyRecordResult> findNotifyRecordListByPage(@Param(value = "query") NotifyRecordQuery notifyRecordQuery);

	public List<NotifyUserInfo> listSwbUser(@Param(value = "queryUserIds") String[] queryUserIds);

	public List<NotifyUserInfo> listAccountUser(@Param(value = "queryUserIds") String[] queryUserIds);

	/**
	 * 查询未读的消息数
	 * @param userId
	 * @return
	 */
	public long findUnReadNotifyNum(@Param(value = "userId") String userId);
	
}
