/*
 * Checks community rules through the workbench handlers and direct database reads, using the
 * random forum type and root forum from the parent class so that every row written here is reached
 * by the shared cleanup. Each test builds forums, threads and replies through the parent's save
 * helpers, which fetch a fresh web token before each POST, then compares handler responses with
 * stored rows and counters. Some tests write rows straight through JDBC to show which behaviour
 * follows only from the handlers' own saves.
 */
package org.solvera.components.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 012 community rules the jobs rest on: tokens and operation rights, the cached forum tree, the optional
 * forum of a reply, thread-class saves without forum, evaluation edits, list defaults and blanked content.
 */
public class CommunityRulesTest extends AbstractCommunityTest {

	/**
	 * Counts only forums of this test's type, so short names such as "f" or "y" can repeat across
	 * tests without matching another test's rows.
	 */
	int forumCount(String name) {
		return jdbc.queryForObject("select count(*) from gt_community_forum where FORUM_TYPE = ? and FORUM_NAME = ?", Integer.class, type, name);
	}

	// a save needs a fresh token: missing or reused → 403, nothing stored
	@Test
	public void forumSaveNeedsFreshToken() throws Exception {
		// No webToken and no parent forum: the save is refused with 403, and forum "x" is never
		// stored.
		call(post("/workbench/forum/saveOrUpdateForum").session(admin).param("forumName", "x").param("forumType", String.valueOf(type)), 403);
		// One token from preAdd, used by the next two saves.
		String token = token("/workbench/forum/preAdd");
		call(post("/workbench/forum/saveOrUpdateForum").session(admin).param("webToken", token).param("forumName", "y")
				.param("forumType", String.valueOf(type)).param("parentForumId", root), 200);
		// The same token again; the save above has spent it, so this one gets 403 and forum "z" is
		// not stored.
		call(post("/workbench/forum/saveOrUpdateForum").session(admin).param("webToken", token).param("forumName", "z")
				.param("forumType", String.valueOf(type)).param("parentForumId", root), 403);
		assertEquals(0, forumCount("x"));
		assertEquals(1, forumCount("y"));
		assertEquals(0, forumCount("z"));
	}

	// a role with forum.find lists forums but may not manage them
	@Test
	public void findRightOnlyLists() throws Exception {
		// A non-admin session whose rights include forum.find.
		MockHttpSession finder = WorkbenchSession.user("cmtest-finder", "finder", "forumlist", "forum.find");
		call(get("/workbench/forum/findForumList").session(finder).param("queryForumType", String.valueOf(type)), 200);
		// The status is read directly instead of through call, so the response body is not parsed
		// as JSON.
		assertEquals(405, mvc.perform(post("/workbench/forum/updateForumByIds").session(finder).param("forumId", root)).andReturn().getResponse().getStatus());
		// The root is still undeleted, so the refused delete changed nothing.
		assertEquals(0, number("gt_community_forum", "FORUM_ID", root, "IS_DELETED"));
	}

	// the cached tree follows the handlers' saves, not rows written around them; a type without forums has no tree
	@Test
	public void forumTreeCachedAndRebuilt() throws Exception {
		// Saved through the handler, so the cached tree is built with "a".
		forum("a");
		// Inserted by JDBC, past the handlers: the cache does not see "b", and titles() still
		// returns one child.
		jdbc.update("insert into gt_community_forum (FORUM_ID, PARENT_FORUM_ID, FORUM_TYPE, FORUM_NAME, IS_DELETED) values (?, ?, ?, 'b', 0)",
				"cmtest-" + type + "-b", root, type);
		assertEquals(1, titles().size());
		// Saving "c" through the handler rebuilds the tree from the table, which now also holds
		// the hand-written "b".
		forum("c");
		assertEquals(java.util.Arrays.asList("a", "b", "c"), titles());
		// type + 1 has no forums in this test, and its treeList is expected to read as an empty
		// string.
		assertEquals("", call(get("/workbench/forum/findTreeByCalType").session(admin).param("forumType", String.valueOf(type + 1)), 200)
				.path("treeList").asText());
	}

	List<String> titles() throws Exception {
		// resultList carries the tree as a JSON string, so it is parsed a second time; element 0
		// is the root and its nodes are the child forums.
		JsonNode nodes = mapper.readTree(call(get("/workbench/forum/getTreeByTypeCode").session(admin).param("queryType", String.valueOf(type)), 200)
				.path("resultList").asText());
		List<String> titles = new ArrayList<String>();
		for (JsonNode node : nodes.get(0).path("nodes")) {
			titles.add(node.path("title").asText());
		}
		// Sorted because only which titles are present is checked, not their order.
		java.util.Collections.sort(titles);
		return titles;
	}

	// a thread class without forum is not saved
	@Test
	public void threadClassNeedsForum() throws Exception {
		// No forumId is sent; the handler still answers 200, but no row carries this test's unique
		// display name.
		save("/workbench/threadclass", "/saveOrUpdateThreadclass", "displayName", "cmtest-" + type);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_threadclass where DISPLAY_NAME = ?", Integer.class,
				"cmtest-" + type));
	}

	// thread list defaults: only undeleted threads in state 2; other states on request
	@Test
	public void threadListDefaults() throws Exception {
		String f = forum("f");
		thread(f, "online");
		// Saved with threadState 0, next to the "online" thread saved with the default state.
		save("/workbench/thread", "/saveOrUpdateThread", "forumId", f, "threadTitle", "draft", "threadState", "0");
		// With no state given, the list returns only the state-2 thread: count 1.
		JsonNode online = call(get("/workbench/thread/findThreadList").session(admin).param("queryForumId", f), 200).path("query");
		assertEquals(1, online.path("count").asInt());
		assertEquals("online", online.path("resultList").get(0).path("threadTitle").asText());
		JsonNode drafts = call(get("/workbench/thread/findThreadList").session(admin).param("queryForumId", f).param("queryThreadState", "0"), 200)
				.path("query");
		assertEquals("draft", drafts.path("resultList").get(0).path("threadTitle").asText());
		// THREAD_NUM counts both saves whatever their state, so it reads 2 while the default list
		// shows 1.
		assertEquals(2, number("gt_community_forum", "FORUM_ID", f, "THREAD_NUM"));
	}

	// a reply without forum raises the thread's count only; no forum count, no member row
	@Test
	public void replyWithoutForum() throws Exception {
		String f = forum("f");
		String t = thread(f, "t");
		// No forumId is sent, unlike the parent's reply helper.
		save("/workbench/post", "/saveOrUpdatePost", "threadId", t, "postUserId", "u9", "postContent", "x");
		assertEquals(1, number("gt_community_thread", "THREAD_ID", t, "TOTAL_REPLY"));
		assertEquals(0, number("gt_community_forum", "FORUM_ID", f, "POST_NUM"));
		// Counts every member row of the forum, not just u9's, so none at all was created.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_forum_member where FORUM_ID = ?", Integer.class, f));
	}

	// content holding a client message array is shown blank
	@Test
	public void clientMessageContentBlanked() throws Exception {
		String f = forum("f");
		String t = thread(f, "t");
		String p = reply(f, t, "u1", "ok");
		// The attachment service is fetched by bean name so a content body can be stored without
		// the post handler.
		IAttachmentService attachments = (IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
		AttachmentBean bean = new AttachmentBean();
		// Stores the JSON body and fills the bean's attachid, which the update below reads.
		attachments.saveAttachmentJson(bean, "{\"clientmessagearray\":[]}");
		String old = (String) row("gt_community_post", "POST_ID", p).get("CONTENT_ID");
		// The post now points at the new content; its old content row is deleted by hand, since
		// the cleanup only removes attachments still referenced by this type's posts.
		jdbc.update("update gt_community_post set CONTENT_ID = ? where POST_ID = ?", bean.getAttachid(), p);
		jdbc.update("delete from gt_attach_info where attachid = ?", old);
		JsonNode list = call(get("/workbench/post/findPostList").session(admin).param("queryThreadId", t), 200).path("query").path("resultList");
		assertEquals("", list.get(0).path("postContent").asText());
	}

	// editing an evaluation leaves the counters alone
	@Test
	public void evaluationEditKeepsCounts() throws Exception {
		String f = forum("f");
		String t = thread(f, "t");
		String p = reply(f, t, "u1", "x");
		String base = "/workbench/postevaluation";
		// Type 1 raises the post's SUPPORT_NUM to 1; no threadId or isFirstPost is sent, so the
		// thread counters stay 0.
		String id = save(base, "/saveOrUpdatePostEvaluation", "postId", p, "evaluationType", "1").path("postEvaluationBean").path("evaluationId").asText();
		JsonNode found = call(get(base + "/findPostEvaluation").session(admin).param("id", id), 200);
		// The edit sends the token returned by findPostEvaluation, not one from preAdd, and
		// switches the type from 1 to 2.
		call(post(base + "/saveOrUpdatePostEvaluation").session(admin).param("webToken", found.path("webToken").asText())
				.param("evaluationId", id).param("evaluationType", "2"), 200);
		assertEquals(2, number("gt_community_post_evaluation", "EVALUATION_ID", id, "EVALUATION_TYPE"));
		// Support stays 1 and against stays 0: switching the type did not move a count from one
		// column to the other.
		assertEquals(1, number("gt_community_post", "POST_ID", p, "SUPPORT_NUM"));
		assertEquals(0, number("gt_community_post", "POST_ID", p, "AGAINST_NUM"));
		assertTrue(number("gt_community_thread", "THREAD_ID", t, "SUPPORT_NUM") == 0);
	}
}
