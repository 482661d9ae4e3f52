/*
 * Tests private messages in one dialogue between the admin and a second workbench user whose id
 * starts with the per-test tag. Before each test a dialogue row is inserted with both participants
 * and a message count of 0; afterwards its messages and then the dialogue are deleted. Messages
 * are sent through the helper send, which takes a web token from preAdd and posts it with the
 * message. Results are checked both through the JSON responses and by reading the tables directly,
 * including read state, dialogue counters, hiding a dialogue for one user, and refusal of a save
 * without a token.
 */
package org.solvera.components.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueQuery;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;
import org.solvera.components.message.messagedialogue.service.IMessageDialogueService;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * private messages in a dialogue between the workbench admin and another workbench user.
 */
public class MessageRecordTest extends MessageTestSupport {

	/**
	 * Base path of the message record handlers.
	 */
	private static final String RECORD = "/workbench/messagerecord";

	/**
	 * Dialogue row created before each test and removed after it; its id is the tag plus "-dlg".
	 */
	private String dialogueId;

	/**
	 * Id of the second participant; the admin is the first.
	 */
	private String otherId;

	/**
	 * Session of the second participant, used to read messages as the receiver.
	 */
	private MockHttpSession other;

	@Before
	public void dialogue() {
		dialogueId = tag + "-dlg";
		otherId = tag + "-u2";
		other = WorkbenchSession.user(otherId, otherId, null);
		// The dialogue starts with MESSAGE_NUM 0, so one send must raise it to exactly 1.
		jdbc.update("insert into GT_MESSAGE_DIALOGUE (DIALOGUE_ID, MESSAGE_NUM, PARTICIPANT_ONE, PARTICIPANT_ONE_TYPE, PARTICIPANT_TWO, PARTICIPANT_TWO_TYPE)"
				+ " values (?, 0, 'admin', 1, ?, 1)", dialogueId, otherId);
	}

	@After
	public void removeRows() {
		// Messages are deleted before the dialogue they reference.
		jdbc.update("delete from GT_MESSAGE_RECORD where DIALOGUE_ID = ?", dialogueId);
		jdbc.update("delete from GT_MESSAGE_DIALOGUE where DIALOGUE_ID = ?", dialogueId);
	}

	/** a message sent through preAdd + saveOrUpdateMessageRecord; returns its id */
	private String send(MockHttpSession session, String receiverId, String content) throws Exception {
		// Each send fetches a new token from preAdd and posts it in the webToken parameter;
		// saveWithoutTokenRefused shows the save is refused with 403 when the token is missing.
		call(post(RECORD + "/saveOrUpdateMessageRecord").session(session).param("webToken", token(RECORD + "/preAdd", session))
				.param("dialogueId", dialogueId).param("receiverId", receiverId).param("messageContent", content));
		// The id is found by content, so each message in one dialogue needs distinct text; callers
		// add the tag and a different word.
		return jdbc.queryForObject("select MESSAGE_ID from GT_MESSAGE_RECORD where DIALOGUE_ID = ? and MESSAGE_CONTENT = ?", String.class,
				dialogueId, content);
	}

	// send (unread, dialogue updated), read by the receiver (read, dialogue state 1), find, delete
	@Test
	public void sendReadFindAndDelete() throws Exception {
		String id = send(admin, otherId, "hello " + tag);
		// The sender's id, display name and type are filled in by the server from the admin
		// session, not from request parameters.
		Map<String, Object> row = jdbc.queryForMap("select * from GT_MESSAGE_RECORD where MESSAGE_ID = ?", id);
		assertEquals("admin", row.get("SENDER_ID"));
		assertEquals("超级管理员", row.get("SENDER_NAME"));
		assertEquals(1, ((Number) row.get("SENDER_TYPE")).intValue());
		// State 2 is unread; the receiver's listing changes it to 1.
		assertEquals(2, ((Number) row.get("MESSAGE_STATE")).intValue());
		assertNotNull(row.get("SEND_TIME"));
		Map<String, Object> dlg = jdbc.queryForMap("select * from GT_MESSAGE_DIALOGUE where DIALOGUE_ID = ?", dialogueId);
		// The dialogue counter goes from 0 to 1, and the dialogue keeps the last message's text
		// and state.
		assertEquals(1, ((Number) dlg.get("MESSAGE_NUM")).intValue());
		assertEquals("hello " + tag, dlg.get("LAST_MESSAGE_CONTENT"));
		assertEquals(2, ((Number) dlg.get("LAST_DIALOGUE_STATE")).intValue());

		// the sender's own listing leaves it unread
		JsonNode mine = call(get(RECORD + "/findMessageRecordList").session(admin).param("queryDialogueId", dialogueId)).path("query");
		assertEquals(1, mine.path("resultList").size());
		// The sender's own listing must not change the state, so it is still 2 afterwards.
		assertEquals(2, jdbc.queryForObject("select MESSAGE_STATE from GT_MESSAGE_RECORD where MESSAGE_ID = ?", Integer.class, id).intValue());

		JsonNode read = call(get(RECORD + "/findMessageRecordList").session(other).param("queryDialogueId", dialogueId)).path("query");
		assertEquals(1, read.path("resultList").size());
		assertEquals("hello " + tag, read.path("resultList").get(0).path("messageContent").asText());
		// Listing by the receiver marks the message read (state 1), and the dialogue's last state
		// follows to 1.
		assertEquals(1, jdbc.queryForObject("select MESSAGE_STATE from GT_MESSAGE_RECORD where MESSAGE_ID = ?", Integer.class, id).intValue());
		assertEquals(1, jdbc.queryForObject("select LAST_DIALOGUE_STATE from GT_MESSAGE_DIALOGUE where DIALOGUE_ID = ?", Integer.class, dialogueId).intValue());

		JsonNode found = call(get(RECORD + "/findMessageRecord").session(admin).param("id", id));
		// A single message can be found by id, and its receiver is the other participant.
		assertEquals(otherId, found.path("messageRecordResult").path("receiverId").asText());

		// The delete handler returns the number of removed rows under "integer": 1 for the one id
		// given.
		assertEquals(1, call(get(RECORD + "/deleteMessageRecordByIds").session(admin).param("ids", id)).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_MESSAGE_RECORD where DIALOGUE_ID = ?", Integer.class, dialogueId));
	}

	// saving without the token from preAdd is refused
	@Test
	public void saveWithoutTokenRefused() throws Exception {
		// Without a webToken the save must fail with 403; the body is still parsed as JSON.
		call(post(RECORD + "/saveOrUpdateMessageRecord").session(admin).param("dialogueId", dialogueId).param("receiverId", otherId)
				.param("messageContent", "x"), 403);
		// No row may be written when the save is refused.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_MESSAGE_RECORD where DIALOGUE_ID = ?", Integer.class, dialogueId));
	}

	// a dialogue hidden by one participant hides its messages for that participant only; unread counts per user
	@Test
	public void hiddenDialogueAndUnreadCount() throws Exception {
		// Two unread messages to the other user, so that user's unread count must be 2.
		send(admin, otherId, "one " + tag);
		send(admin, otherId, "two " + tag);
		// The service is taken from the context by bean name and called directly, without HTTP.
		IMessageDialogueService dialogues = wac.getBean("org.solvera.components.message.messagedialogue.service.impl.MessageDialogueServiceImpl",
				IMessageDialogueService.class);
		MessageDialogueQuery query = new MessageDialogueQuery();
		query.setQueryUserId(otherId);
		List<MessageDialogueResult> list = dialogues.findMyMsgDialogueList(query, otherId);
		assertEquals(1, list.size());
		// The unread count is per user: both messages are unread for the receiver.
		assertEquals(2, list.get(0).getUnReadNum().intValue());

		// Hiding applies only to the given user, here the receiver.
		dialogues.updateMyMsgDialogueNotShow(new String[] { dialogueId }, otherId);
		assertEquals(0, dialogues.findMyMsgDialogueList(query, otherId).size());
		// After hiding, the receiver sees neither the dialogue nor its messages.
		assertEquals(0, call(get(RECORD + "/findMessageRecordList").session(other).param("queryDialogueId", dialogueId))
				.path("query").path("resultList").size());
		// The admin still sees both messages, so hiding does not delete any message rows.
		assertEquals(2, call(get(RECORD + "/findMessageRecordList").session(admin).param("queryDialogueId", dialogueId))
				.path("query").path("resultList").size());
	}
}
