/*
 * Implements the message-record service mostly by passing calls to IMessageRecordDao unchanged.
 * addMessageRecord does more: it stamps the send time and unread state, inserts the row, then
 * loads the owning dialogue through IMessageDialogueDao and rewrites its message count and
 * last-message fields. Both DAOs are injected by qualified bean name.
 */
package org.solvera.components.message.messagerecord.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.message.MessageConstant;
import org.solvera.components.message.messagedialogue.MessageDialogueConstant;
import org.solvera.components.message.messagedialogue.dao.IMessageDialogueDao;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;
import org.solvera.components.message.messagerecord.dao.IMessageRecordDao;
import org.solvera.components.message.messagerecord.extension.MessageRecordQuery;
import org.solvera.components.message.messagerecord.extension.MessageRecordResult;
import org.solvera.components.message.messagerecord.service.IMessageRecordService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.messagerecord.service.impl.MessageRecordServiceImpl")
public class MessageRecordServiceImpl implements IMessageRecordService {

	@Autowired
	@Qualifier("org.solvera.components.message.messagerecord.dao.IMessageRecordDao")
	private IMessageRecordDao messageRecordDao;

	@Autowired
	@Qualifier("org.solvera.components.message.messagedialogue.dao.IMessageDialogueDao")
	private IMessageDialogueDao messageDialogueDao;

	@Override
	public MessageRecordResult addMessageRecord(MessageRecordResult messageRecord) {
		// The time is set once, before the insert, so the stored row and the dialogue's
		// lastMessageTime get the same value.
		messageRecord.setSendTime(new Date());
		//新消息为未读
		messageRecord.setMessageState(MessageConstant.RECEIVE_STATE_NO);
		// The row is written first, and a missing dialogue does not stop the insert.
		messageRecordDao.addMessageRecord(messageRecord);
		//会话的最新消息
		MessageDialogueResult dialogue = messageDialogueDao.findMessageDialogueById(messageRecord.getDialogueId());
		if (dialogue != null) {
			// A null count is treated as zero: null becomes 1, and 4 becomes 5.
			dialogue.setMessageNum(dialogue.getMessageNum() == null ? 1 : dialogue.getMessageNum() + 1);
			dialogue.setLastMessageContent(messageRecord.getMessageContent());
			dialogue.setLastMessageTime(messageRecord.getSendTime());
			dialogue.setLastSenderId(messageRecord.getSenderId());
			// Each new message resets the dialogue's last state to LAST_DIALOGUE_STATE_NO.
			dialogue.setLastDialogueState(MessageDialogueConstant.LAST_DIALOGUE_STATE_NO);
			messageDialogueDao.updateMessageDialogue(dialogue);
		}
		// Returns the caller's own object, now carrying the send time and state set above.
		return messageRecord;
	}

	/**
	 * From here down, each method forwards to the DAO with no added logic and returns its row
	 * counts or results as is.
	 */
	@Override
	public int updateMessageRecord(MessageRecordResult messageRecord) {
		return messageRecordDao.updateMessageRecord(messageRecord);
	}

	@Override
	public int deleteMessageRecord(String[] messageRecordIds) {
		return messageRecordDao.deleteMessageRecord(messageRecordIds);
	}

	@Override
	public MessageRecordResult findMessageRecordById(String messageRecordId) {
		return messageRecordDao.findMessageRecordById(messageRecordId);
	}

	@Override
	public List<MessageRecordResult> findMessageRecordList(MessageRecordQuery messageRecordQuery) {
		return messageRecordDao.findMessageRecordListByPage(messageRecordQuery);
	}

	@Override
	public List<MessageRecordResult> findUserMsgDialogueRecordList(MessageRecordQuery messageRecordQuery, String userId) {
		return messageRecordDao.findUserMsgDialogueRecordListByPage(messageRecordQuery, userId);
	}

	@Override
	public int updateMyMsgNotShow(String[] dialogueIds, String[] messageIds, String userId) {
		return messageRecordDao.updateMyMsgNotShow(dialogueIds, messageIds, userId);
	}
}
