package org.solvera.components.message.notifyrecord.service;

import java.util.List;

import org.solvera.components.message.exception.MessageException;
import org.solvera.components.message.notifyrecord.bean.NotifyParam;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordQuery;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordResult;

/**
 * Notify record operations. The state and visibility updates reject an empty id array with
 * MessageException, while deletion passes ids straight through. The list and mobile list calls run
 * the same paged query. saveNotifyRecord writes one record per template and per user, taking the
 * sender from the current session. The user list methods read different user stores but return the
 * same NotifyUserInfo shape.
 */
public interface INotifyRecordService {
	/**
	 * 增加消息
	 * @param notifyRecord
	 * @return
	 */
	public NotifyRecordResult addNotifyRecord(NotifyRecordResult notifyRecord);
	
	/**
	 * 修改消息
	 * @param notifyRecord
	 * @return
	 */
	public int updateNotifyRecord(NotifyRecordResult notifyRecord);
	
	/**
	 * 修改消息状态
	 * @param notifyRecordIds
	 */
	public void updateNotifyRecordState(String[] notifyRecordIds) throws MessageException;
	
	/**
	 * 修改消息可见度
	 * @param notifyRecordIds
	 */
	public void updateNotifyVisible(String[] notifyRecordIds) throws MessageException;
	
	/**
	 * 删除消息
	 * @param notifyRecordIds
	 * @return
	 */
	public int deleteNotifyRecord(String[] notifyRecordIds);
	
	/**
	 * 消息列表
	 * @param notifyRecordQuery 查询对象
	 * @return
	 */
	public List<NotifyRecordResult> findNotifyRecordList(NotifyRecordQuery notifyRecordQuery);
	
	/**
	 * 手机端消息列表
	 * @param notifyRecordQuery 查询对象
	 * @return
	 */
	public List<NotifyRecordResult> findMobileNotifyList(NotifyRecordQuery notifyRecordQuery);
	
	/**
	 * 消息详情
	 * @param notifyRecordId 消息ID
	 * @return
	 */
	public NotifyRecordResult findNotifyRecordById(String notifyRecordId);
	
	
	/**
	 * 查询权限用户
	 * 从查询用户中获取用户集合信息
	 * @param queryUserIds
	 * @return
	 */
	public List<NotifyUserInfo> listSwbUser(String[] queryUserIds);
	
	/**
	 * 查询用户中心用户
	 * 从查询用户中获取用户集合信息
	 * @param queryUserIds
	 * @return
	 */
	public List<NotifyUserInfo> listAccountUser(String[] queryUserIds);
	
	/**
	 * 查询消息未读条数
	 * @param userId 用户ID
	 * @return
	 */
	public long findUnReadNotifyNum(String userId);
	
	/**
	 * 
	 * @param modelId
	 * @param userList
	 * @param paramList
	 * @param senderCodes
	 */
	public void saveNotifyRecord(String modelId,List<NotifyUserInfo> userList, List<NotifyParam> paramList, String[] senderCodes);
	
}
