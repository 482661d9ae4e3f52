/*
 * Tests notes through the /workbench/gtnotes controller and through the note and like service
 * beans. addNote fetches a webToken from preAdd and posts it with modifyNoteInfo, and a modify
 * without a token is refused with 403. Every note's orgFieldId is the per-instance tag. removeRows
 * deletes attachments and likes before the notes, since both are found through subqueries on
 * GT_NOTES. Note content is stored as an attachment whose id sits in ATTACH_ID.
 */
package org.solvera.components.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.notes.note.bean.NoteQuery;
import org.solvera.components.notes.note.service.INoteService;
import org.solvera.components.notes.notelike.bean.NoteLikeBean;
import org.solvera.components.notes.notelike.service.INoteLikeService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 032 notes: workbench note management, batch review, portal lists and counts,
 * likes, module/menu/config.
 */
public class NoteTest extends AbstractWebTest {

	private static final String NOTES = "/workbench/gtnotes";

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: the notes' orgFieldId, so leftovers of earlier runs don't count */
	private final String tag = "notetest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		jdbc.update("delete from gt_attach_info where attachid in (select ATTACH_ID from GT_NOTES where ORG_FIELD_ID = ?)", tag);
		jdbc.update("delete from GT_NOTE_LIKE where NOTE_ID in (select NOTE_ID from GT_NOTES where ORG_FIELD_ID = ?)", tag);
		jdbc.update("delete from GT_NOTES where ORG_FIELD_ID = ?", tag);
	}

	/**
	 * Asserts the status with the body as the failure message, then parses the body as JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Numbers this instance's notes: the n-th addNote posts noteTime n, then finds its id by tag
	 * and NOTE_TIME = n.
	 */
	private int noteCount = 0;

	/** a note added through preAdd + modifyNoteInfo (noteTime numbers the test's notes); returns its id */
	private String addNote(String content) throws Exception {
		noteCount++;
		// A fresh token is taken for each add; later edits reuse the token returned by findNote.
		String token = call(get(NOTES + "/preAdd").session(admin), 200).path("webToken").asText();
		// An empty noteId makes modifyNoteInfo insert a new note.
		call(post(NOTES + "/modifyNoteInfo").session(admin).param("webToken", token).param("noteId", "")
				.param("noteContent", content).param("orgFieldId", tag).param("orgCode", "COURSE").param("shareState", "1").param("noteTime", String.valueOf(noteCount)), 200);
		return jdbc.queryForObject("select NOTE_ID from GT_NOTES where ORG_FIELD_ID = ? and NOTE_TIME = ?", String.class, tag, noteCount);
	}

	private Map<String, Object> row(String noteId) {
		return jdbc.queryForMap("select * from GT_NOTES where NOTE_ID = ?", noteId);
	}

	private int attachments(Object attachId) {
		// 1 means the content attachment exists; 0 means it was removed.
		return jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId);
	}

	// added (owner, like count, default publish state, content as attachment) and listed with content
	@Test
	public void addAndListNote() throws Exception {
		String id = addNote("first note");
		Map<String, Object> row = row(id);
		assertEquals("admin", row.get("OWNER_ID"));
		assertEquals("超级管理员", row.get("EDIT_USER"));
		assertEquals(0, ((Number) row.get("LIKE_COUNT")).intValue());
		assertEquals(1, ((Number) row.get("PUBLISH_STATE")).intValue()); // noteCheckState defaults to "true"
		assertEquals(1, attachments(row.get("ATTACH_ID")));

		JsonNode query = call(get(NOTES + "/findNoteList").session(admin).param("queryOrgFieldId", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		JsonNode note = query.path("resultList").get(0);
		// Checked with contains, since the stored content may not come back as the bare text.
		assertTrue(note.path("noteContent").asText(), note.path("noteContent").asText().contains("first note"));
		assertEquals(0, note.path("likeCount").asInt());
		assertEquals(NoteConstant.LIKE_STATE_NO.intValue(), note.path("likeState").asInt());
	}

	// update replaces the content attachment; without attachId and content the other fields are still saved
	@Test
	public void updateReplacesAttachment() throws Exception {
		String id = addNote("old text");
		Object oldAttach = row(id).get("ATTACH_ID");

		JsonNode found = call(get(NOTES + "/findNote").session(admin).param("noteId", id), 200);
		assertTrue(found.path("noteBean").path("noteContent").asText().contains("old text"));
		call(post(NOTES + "/modifyNoteInfo").session(admin).param("webToken", found.path("webToken").asText()).param("noteId", id)
				.param("attachId", oldAttach.toString()).param("noteContent", "new text"), 200);
		Object newAttach = row(id).get("ATTACH_ID");
		assertFalse(oldAttach.equals(newAttach));
		assertEquals(0, attachments(oldAttach));
		assertEquals(1, attachments(newAttach));
		JsonNode again = call(get(NOTES + "/findNote").session(admin).param("noteId", id), 200);
		assertTrue(again.path("noteBean").path("noteContent").asText().contains("new text"));

		// The state is set to 2 directly, to show that a later modify resets it.
		jdbc.update("update GT_NOTES set PUBLISH_STATE = 2 where NOTE_ID = ?", id);
		// Without attachId and content, the attachment is kept and only shareState changes.
		call(post(NOTES + "/modifyNoteInfo").session(admin).param("webToken", again.path("webToken").asText()).param("noteId", id)
				.param("shareState", "0"), 200);
		assertEquals(1, ((Number) row(id).get("PUBLISH_STATE")).intValue()); // reset from noteCheckState "true"
		assertEquals(0, ((Number) row(id).get("SHARE_STATE")).intValue());
		assertEquals(newAttach, row(id).get("ATTACH_ID"));
	}

	// modify without a token is refused; delete by ids
	@Test
	public void tokenRequiredAndDelete() throws Exception {
		// Without a token the request gets 403 and no note row is created.
		call(post(NOTES + "/modifyNoteInfo").session(admin).param("noteId", "").param("noteContent", "x").param("orgFieldId", tag), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTES where ORG_FIELD_ID = ?", Integer.class, tag));
		String id = addNote("to delete");
		// The response's "integer" holds the number of notes deleted.
		assertEquals(1, call(get(NOTES + "/deleteNoteByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTES where NOTE_ID = ?", Integer.class, id));
	}

	// batch review: counts in the message; no match gives a warning
	@Test
	public void reviewInBatch() throws Exception {
		String a = addNote("a");
		String b = addNote("b");
		// Three ids, one of them unknown: the message counts all three submitted and the two that
		// matched, and both rows get publishState 2.
		JsonNode msg = call(get(NOTES + "/updateNoteCheckState").session(admin).param("noteIds", a, b, "no-such-note").param("publishState", "2"), 200)
				.path("clientMessage");
		assertEquals("success", msg.path("severity").asText());
		assertTrue(msg.path("message_text").asText(), msg.path("message_text").asText().contains("共3条"));
		assertTrue(msg.path("message_text").asText(), msg.path("message_text").asText().contains("驳回2条"));
		assertEquals(2, ((Number) row(a).get("PUBLISH_STATE")).intValue());
		assertEquals(2, ((Number) row(b).get("PUBLISH_STATE")).intValue());

		JsonNode none = call(get(NOTES + "/updateNoteCheckState").session(admin).param("noteIds", "no-such-note").param("publishState", "1"), 200)
				.path("clientMessage");
		// When no id matches, the message is a warning instead of a success.
		assertEquals("warning", none.path("severity").asText());
	}

	// portal lists and counts by org and by user
	@Test
	public void portalListsAndCounts() throws Exception {
		addNote("p1");
		addNote("p2");
		// Called on the service bean directly, with no session.
		INoteService service = wac.getBean("org.solvera.components.notes.note.service.impl.NoteServiceImpl", INoteService.class);
		NoteQuery query = new NoteQuery();
		query.setQueryOrgFieldId(tag);
		assertEquals(Integer.valueOf(2), service.countNotePortalByOrg(query));
		assertEquals(2, service.findNoteListPortal(query).size());
		query.setUserId("admin");
		assertEquals(2, service.findUserNoteListPortal(query).size());
		// Only a lower bound, since admin may own notes outside this test.
		assertTrue(service.countNoteByUserId("admin") >= 2);
	}

	// like then unlike: like row and count follow
	@Test
	public void likeAndUnlike() throws Exception {
		String id = addNote("liked");
		INoteLikeService likes = wac.getBean("org.solvera.components.notes.notelike.service.impl.NoteLikeServiceImpl", INoteLikeService.class);
		NoteLikeBean like = new NoteLikeBean();
		like.setNoteId(id);
		like.setUserId("admin");
		// modifyNoteLike toggles: the first call for a note and user adds a like, and the same
		// call again removes it.
		likes.modifyNoteLike(like);
		assertEquals(1, ((Number) row(id).get("LIKE_COUNT")).intValue());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_NOTE_LIKE where NOTE_ID = ?", Integer.class, id));
		JsonNode note = call(get(NOTES + "/findNote").session(admin).param("noteId", id), 200).path("noteBean");
		assertEquals(NoteConstant.LIKE_STATE_YES.intValue(), note.path("likeState").asInt());

		NoteLikeBean unlike = new NoteLikeBean();
		unlike.setNoteId(id);
		unlike.setUserId("admin");
		likes.modifyNoteLike(unlike);
		assertEquals(0, ((Number) row(id).get("LIKE_COUNT")).intValue());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_NOTE_LIKE where NOTE_ID = ?", Integer.class, id));
		// Liking and unliking leave the content attachment in place.
		assertEquals(1, attachments(row(id).get("ATTACH_ID")));
	}

	// like state is the viewer's: a like by another user shows for that user, not for the owner
	@Test
	public void likeStateIsTheViewers() throws Exception {
		String id = addNote("liked by reader");
		NoteLikeBean like = new NoteLikeBean();
		like.setNoteId(id);
		like.setUserId("reader");
		wac.getBean("org.solvera.components.notes.notelike.service.impl.NoteLikeServiceImpl", INoteLikeService.class).modifyNoteLike(like);
		// A session for another user with the note menu's permissions.
		MockHttpSession reader = WorkbenchSession.user("reader", "reader", "gtnoteslist", "gtnoteslist-find", "gtnoteslist-manage");
		assertEquals(NoteConstant.LIKE_STATE_YES.intValue(), call(get(NOTES + "/findNote").session(reader).param("noteId", id), 200).path("noteBean").path("likeState").asInt());
		assertEquals(NoteConstant.LIKE_STATE_YES.intValue(), call(get(NOTES + "/findNoteList").session(reader).param("queryOrgFieldId", tag), 200)
				.path("query").path("resultList").get(0).path("likeState").asInt());
		// The owner did not like the note, so admin still sees NO.
		assertEquals(NoteConstant.LIKE_STATE_NO.intValue(), call(get(NOTES + "/findNote").session(admin).param("noteId", id), 200).path("noteBean").path("likeState").asInt());
	}

	// module installed, menu gtnoteslist routed
	@Test
	public void moduleAndMenuRegistered() throws Exception {
		assertEquals("2.2.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.notes").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		// Either the menu's state entry or the bare name passes.
		assertTrue(config.contains(".state('learnmngcode.gtnoteslist'") || config.contains("gtnoteslist"));
		assertTrue(config.contains("note/list.html"));
	}
}
