/*
 * Drives the workbench endpoints for article comments and browse records through mock HTTP
 * requests in the admin session, then checks both the JSON replies and the rows left in
 * GT_INFORMATION_MSG, GT_INFORMATION_BROWSE and the article's COMMENT_TIME counter. Articles come
 * from the inherited addInformation, which takes extra field/value pairs such as msgAuditState,
 * with titles prefixed by the inherited tag. Every save is preceded by a preAdd or find call,
 * because the save endpoint needs the webToken those replies carry. commentEditedWithToken shows
 * that a token serves one save only.
 */
package org.solvera.components.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 027 information: article comments (added, audited, counted, deleted) and browse records.
 */
public class InformationCommentTest extends AbstractInformationTest {

	private static final String MSG = "/workbench/informationmsg";

	private static final String BROWSE = "/workbench/informationbrowse";

	/**
	 * Fetches a fresh form token from preAdd and posts a new comment with it, so each call costs
	 * two requests; the id comes from the informationMsgBean the save returns.
	 */
	private String addComment(String informationId, String content) throws Exception {
		String token = call(get(MSG + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode added = call(post(MSG + "/saveOrUpdateInformationMsg").session(admin).param("webToken", token)
				.param("informationId", informationId).param("msgContent", content).param("msgUser", "u1").param("msgUserName", "用户一"), 200)
				.path("informationMsgBean");
		return added.path("msgId").asText();
	}

	/**
	 * Reads the stored comment straight from the table, so the checks see persisted state and not
	 * the reply bean.
	 */
	private Map<String, Object> comment(String msgId) {
		return jdbc.queryForMap("select * from GT_INFORMATION_MSG where MSG_ID = ?", msgId);
	}

	private int commentTime(String informationId) {
		// COMMENT_TIME is the article's counter of approved comments, read through the inherited
		// row lookup.
		return (Integer) row(informationId).get("COMMENT_TIME");
	}

	// comments on an article without audit are approved at once and counted
	@Test
	public void commentAddedListedAndDeleted() throws Exception {
		// Per the test's comment, msgAuditState "2" turns comment audit off for this article, so
		// comments need no approval.
		String info = addInformation(tag + "-m", "x", "msgAuditState", "2");
		String first = addComment(info, "好文章");
		String second = addComment(info, "赞");
		// State 1 is the approved state; the comment is stamped with a time at save.
		assertEquals(1, comment(first).get("MSG_STATE"));
		assertNotNull(comment(first).get("MSG_TIME"));
		// Two approved comments raise the article counter from 0 to 2.
		assertEquals(2, commentTime(info));

		JsonNode query = call(get(MSG + "/findInformationMsgList").session(admin).param("queryInformationId", info), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		JsonNode found = call(get(MSG + "/findInformationMsg").session(admin).param("id", first), 200).path("informationMsgBean");
		assertEquals("好文章", found.path("msgContent").asText());
		// The found comment carries the title of its article, so the lookup joins the article.
		assertEquals(tag + "-m", found.path("title").asText());

		// Ids travel as one comma-separated value; the reply's "integer" is the number of rows
		// deleted.
		JsonNode deleted = call(get(MSG + "/deleteInformationMsgByIds").session(admin).param("ids", first + "," + second), 200);
		assertEquals(2, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_INFORMATION_MSG where INFORMATION_ID = ?", Integer.class, info));
	}

	// with comment audit on, a comment waits unaudited; approving / rejecting moves the count
	@Test
	public void auditedCommentsCountedOnApproval() throws Exception {
		String info = addInformation(tag + "-ma", "x", "msgAuditState", "1");
		String first = addComment(info, "一");
		String second = addComment(info, "二");
		// With audit on, a new comment is stored in state 3 and is not counted, so the counter
		// stays 0.
		assertEquals(3, comment(first).get("MSG_STATE"));
		assertEquals(0, commentTime(info));

		// Approving both comments moves the counter from 0 to 2, and the reply counts the two rows
		// changed.
		JsonNode result = call(get(MSG + "/updateInformationMsgState").session(admin).param("ids", first + "," + second).param("auditState", "1"), 200);
		assertEquals(2, result.path("integer").asInt());
		assertEquals(1, comment(second).get("MSG_STATE"));
		assertEquals(2, commentTime(info));

		// Rejecting an approved comment sets state 2 and takes it off the count, so the counter
		// falls from 2 to 1.
		call(get(MSG + "/updateInformationMsgState").session(admin).param("ids", first).param("auditState", "2"), 200);
		assertEquals(2, comment(first).get("MSG_STATE"));
		assertEquals(1, commentTime(info));

		// a non-numeric state changes nothing and reports the error
		result = call(get(MSG + "/updateInformationMsgState").session(admin).param("ids", first).param("auditState", "x"), 500);
		// The 500 reply still carries a client message of severity error, and the comment keeps
		// state 2.
		assertEquals("error", result.path("clientMessage").path("severity").asText());
		assertEquals(2, comment(first).get("MSG_STATE"));
	}

	// comments approved together count on their own articles, once; deleting an approved one uncounts it
	@Test
	public void commentCountsFollowTheirArticles() throws Exception {
		String a = addInformation(tag + "-ca", "x", "msgAuditState", "1");
		String b = addInformation(tag + "-cb", "x", "msgAuditState", "1");
		String onA = addComment(a, "一");
		String onB = addComment(b, "二");
		// One batch spans two articles, and each counter rises by its own comment only: 1 and 1,
		// not 2 on either.
		call(get(MSG + "/updateInformationMsgState").session(admin).param("ids", onA + "," + onB).param("auditState", "1"), 200);
		assertEquals(1, commentTime(a));
		assertEquals(1, commentTime(b));
		// Approving a comment that is already approved leaves the counter at 1, so only a real
		// state change is counted.
		call(get(MSG + "/updateInformationMsgState").session(admin).param("ids", onA).param("auditState", "1"), 200);
		assertEquals(1, commentTime(a));
		// Deleting an approved comment lowers its article's counter from 1 to 0.
		call(get(MSG + "/deleteInformationMsgByIds").session(admin).param("ids", onB), 200);
		assertEquals(0, commentTime(b));
	}

	// editing a comment keeps state and time; the form token is required
	@Test
	public void commentEditedWithToken() throws Exception {
		String info = addInformation(tag + "-me", "x", "msgAuditState", "2");
		String id = addComment(info, "原文");
		// The time is captured before the edit so that it can be shown unchanged afterwards.
		Object time = comment(id).get("MSG_TIME");
		// The detail call hands out the token that the edit post needs.
		String token = call(get(MSG + "/findInformationMsg").session(admin).param("id", id), 200).path("webToken").asText();
		// Sending msgId makes the save an update; state and time are not sent and must survive.
		call(post(MSG + "/saveOrUpdateInformationMsg").session(admin).param("webToken", token).param("msgId", id).param("msgContent", "改后"), 200);
		assertEquals("改后", comment(id).get("MSG_CONTENT"));
		assertEquals(1, comment(id).get("MSG_STATE"));
		assertEquals(time, comment(id).get("MSG_TIME"));
		// Posting again with the token already used is refused with 403, and the content stays as
		// the first edit left it.
		call(post(MSG + "/saveOrUpdateInformationMsg").session(admin).param("webToken", token).param("msgId", id).param("msgContent", "再改"), 403);
		assertEquals("改后", comment(id).get("MSG_CONTENT"));
	}

	// browse records added, listed, found, edited, deleted
	@Test
	public void browseRecordsManaged() throws Exception {
		String info = addInformation(tag + "-b", "x");
		// Browse records follow the same token flow as comments, using the browse path's own
		// preAdd.
		String token = call(get(BROWSE + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode added = call(post(BROWSE + "/saveOrUpdateInformationBrowse").session(admin).param("webToken", token)
				.param("informationId", info).param("informationBrowseIp", "10.0.0.1").param("informationBrowseTime", "2026-01-02"), 200)
				.path("informationBrowseBean");
		String id = added.path("informationBrowseId").asText();
		assertEquals("10.0.0.1", jdbc.queryForObject("select INFORMATION_BROWSE_IP from GT_INFORMATION_BROWSE where INFORMATION_BROWSE_ID = ?", String.class, id));

		JsonNode query = call(get(BROWSE + "/findInformationBrowseList").session(admin).param("informationId", info), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		// A date-only browse time comes back as that date at midnight, with seconds.
		assertEquals("2026-01-02 00:00:00", query.path("resultList").get(0).path("informationBrowseTime").asText());

		JsonNode found = call(get(BROWSE + "/findInformationBrowse").session(admin).param("id", id), 200);
		assertEquals(info, found.path("informationBrowseBean").path("informationId").asText());
		// The edit sends only the id and a new IP; the check below shows INFORMATION_ID is kept
		// although it was not sent.
		call(post(BROWSE + "/saveOrUpdateInformationBrowse").session(admin).param("webToken", found.path("webToken").asText())
				.param("informationBrowseId", id).param("informationBrowseIp", "10.0.0.2"), 200);
		assertEquals("10.0.0.2", jdbc.queryForObject("select INFORMATION_BROWSE_IP from GT_INFORMATION_BROWSE where INFORMATION_BROWSE_ID = ?", String.class, id));
		assertEquals(info, jdbc.queryForObject("select INFORMATION_ID from GT_INFORMATION_BROWSE where INFORMATION_BROWSE_ID = ?", String.class, id));

		JsonNode deleted = call(get(BROWSE + "/deleteInformationBrowseByIds").session(admin).param("ids", id), 200);
		// The reply counts one deleted row, and no browse record is left for the article.
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_INFORMATION_BROWSE where INFORMATION_ID = ?", Integer.class, info));
	}
}
