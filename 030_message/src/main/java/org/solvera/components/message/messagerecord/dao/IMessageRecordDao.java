/*
 * MyBatis mapper for message rows: insert, update, delete by an id array, single lookup, paged
 * lists, and a per-user hide. The mapper SQL binds parameters by their @Param names, so changing
 * an @Param value needs the same change in that SQL.
 */
package org.solvera.components.message.messagerecord.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.messagerecord.extension.MessageRecordQuery;
import org.solvera.components.message.messagerecord.extension.MessageRecordResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.messagerecord.dao.IMessageRecordDao")
public interface IMessageRecordDao {

	public void addMessageRecord(MessageRecordResult messageRecord);

	public int updateMessageRecord(MessageRecordResult messageRecord);

	public int deleteMessageRecord(@Param("ids") String[] messageRecordIds);

	public MessageRecordResult findMessageRecordById(@Param("id") String messageRecordId);

	public List<MessageRecordResult> findMessageRecordListByPage(@Param("query") MessageRecordQuery messageRecordQuery);

	/**
	 * 用户可见的会话消息（发送或接收且未被该用户删除）
	 */
	public List<MessageRecordResult> findUserMsgDialogueRecordListByPage(@Param("query") MessageRecordQuery messageRecordQuery,
			@Param("userId") String userId);

	/**
	 * 对指定用户隐藏会话中的消息；messageIds为空时隐藏会话中的全部消息
	 */
	public int updateMyMsgNotShow(@Param("dialogueIds") String[] dialogueIds, @Param("messageIds") String[] messageIds,
			@Param("userId") String userId);
}
