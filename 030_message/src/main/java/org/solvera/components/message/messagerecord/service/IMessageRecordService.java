package org.solvera.components.message.messagerecord.service;

import java.util.List;

import org.solvera.components.message.messagerecord.extension.MessageRecordQuery;
import org.solvera.components.message.messagerecord.extension.MessageRecordResult;

public interface IMessageRecordService {

	/**
	 * 新增消息（未读），并更新所属会话的最新消息
	 * @param messageRecord
	 * @return
	 */
	public MessageRecordResult addMessageRecord(MessageRecordResult messageRecord);

	/**
	 * 修改消息
	 * @param messageRecord
	 * @return
	 */
	public int updateMessageRecord(MessageRecordResult messageRecord);

	/**
	 * 删除消息
	 * @param messageRecordIds
	 * @return
	 */
	public int deleteMessageRecord(String[] messageRecordIds);

	/**
	 * 查询单个消息
	 * @param messageRecordId
	 * @return
	 */
	public MessageRecordResult findMessageRecordById(String messageRecordId);

	/**
	 * 查询消息列表
	 * @param messageRecordQuery
	 * @return
	 */
	public List<MessageRecordResult> findMessageRecordList(MessageRecordQuery messageRecordQuery);

	/**
	 * 查询用户在会话中的消息记录
	 * @param messageRecordQuery
	 * @param userId
	 * @return
	 */
	public List<MessageRecordResult> findUserMsgDialogueRecordList(MessageRecordQuery messageRecordQuery, String userId);

	/**
	 * 删除我的消息（仅对该用户不显示）
	 * @param dialogueIds
	 * @param messageIds 为空时为会话中的全部消息
	 * @param userId
	 * @return
	 */
	public int updateMyMsgNotShow(String[] dialogueIds, String[] messageIds, String userId);
}
