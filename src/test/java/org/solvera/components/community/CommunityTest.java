/*
 * Drives the community workbench end to end: each test creates forums, thread classes, threads,
 * replies, evaluations and members through the handlers, then checks both the JSON responses and
 * the rows in the community tables. First saves go through the parent's save helper, which fetches
 * a token from preAdd; edits follow a find call whose response carries the webToken the next save
 * must send. Rows are tied to the test's random forum type, so the shared cleanup removes them;
 * forum images are not, and that test deletes its own attachment rows. The last test checks module
 * registration, menus and the forum_type dictionary.
 */
package org.solvera.components.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.Test;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.web.SolveRaContext;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 012 community: forums, forum trees, forum images, thread classes, threads, replies, evaluations and forum
 * members managed through the workbench; module, menus and dictionary registered.
 */
public class CommunityTest extends AbstractCommunityTest {

	// a forum added with its defaults, listed, found, edited, checked by type+code, reordered, deleted logically
	@Test
	public void forumsManaged() throws Exception {
		// Saved through the handler below the test's root; the row is read back to check the
		// defaults the save filled in.
		String id = forum("f1");
		Map<String, Object> row = row("gt_community_forum", "FORUM_ID", id);
		// The creator comes from the admin session; no creator parameter is sent.
		assertEquals("admin", row.get("CREATE_MEMBER_ID"));
		assertEquals(0, ((Number) row.get("IS_DELETED")).intValue());
		assertEquals(0, ((Number) row.get("ENABLE_CLASS")).intValue());
		assertEquals(1, ((Number) row.get("COMMUNITY_OPENNESS")).intValue());
		assertEquals(1, ((Number) row.get("VISITORS_PERMISSIONS")).intValue());
		assertEquals(0, ((Number) row.get("THREAD_NUM")).intValue());
		assertEquals(root, row.get("PARENT_FORUM_ID"));

		// Filtered by type and name, so only this test's "f1" can match: count 1 with the saved
		// id.
		JsonNode query = call(get("/workbench/forum/findForumList").session(admin).param("queryForumType", String.valueOf(type))
				.param("queryForumName", "f1"), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals(id, query.path("resultList").get(0).path("forumId").asText());

		JsonNode found = call(get("/workbench/forum/findForumById").session(admin).param("forumId", id), 200);
		assertEquals("f1", found.path("forumBean").path("forumName").asText());
		// The edit reuses the token from findForumById and sends no forumCode; the stored code
		// stays "f1" while the name changes and LAST_UPDATE_MEMBER_ID is set from the session.
		call(post("/workbench/forum/saveOrUpdateForum").session(admin).param("webToken", found.path("webToken").asText())
				.param("forumId", id).param("forumName", "f1-edited").param("forumType", String.valueOf(type)), 200);
		row = row("gt_community_forum", "FORUM_ID", id);
		assertEquals("f1-edited", row.get("FORUM_NAME"));
		assertEquals("admin", row.get("LAST_UPDATE_MEMBER_ID"));
		assertEquals("f1", row.get("FORUM_CODE"));

		// isExist is true for a code already used under this type and false for the unused "f9".
		assertTrue(call(get("/workbench/forum/findForumTypeAndCode").session(admin).param("queryForumType", String.valueOf(type))
				.param("queryForumCode", "f1"), 200).path("isExist").asBoolean());
		assertFalse(call(get("/workbench/forum/findForumTypeAndCode").session(admin).param("queryForumType", String.valueOf(type))
				.param("queryForumCode", "f9"), 200).path("isExist").asBoolean());

		// Sent without a token; the order 7 is stored as given.
		call(post("/workbench/forum/updateForumOrder").session(admin).param("forumId", id).param("displayOrder", "7")
				.param("forumType", String.valueOf(type)), 200);
		assertEquals(7, number("gt_community_forum", "FORUM_ID", id, "DISPLAY_ORDER"));

		// The delete is logical: the row stays with IS_DELETED 1, and the filtered list no longer
		// returns it (count 0).
		call(post("/workbench/forum/updateForumByIds").session(admin).param("forumId", id), 200);
		assertEquals(1, number("gt_community_forum", "FORUM_ID", id, "IS_DELETED"));
		assertEquals(0, call(get("/workbench/forum/findForumList").session(admin).param("queryForumType", String.valueOf(type))
				.param("queryForumName", "f1"), 200).path("query").path("count").asInt());
	}

	// a time sent with a forum keeps its hour: 12:30 is stored as 12:30, not 00:30
	@Test
	public void forumTimeKeepsHour() throws Exception {
		// lastThreadPubtime is sent as text with an afternoon hour in 24-hour form.
		String id = save("/workbench/forum", "/saveOrUpdateForum", "forumName", "t", "forumCode", "t", "forumType", String.valueOf(type),
				"parentForumId", root, "lastThreadPubtime", "2020-05-01 12:30:00").path("forumBean").path("forumId").asText();
		// MySQL DATE_FORMAT with %H prints the stored hour on a 0 to 23 scale, so the result
		// compares exactly with the text that was sent.
		assertEquals("2020-05-01 12:30:00", jdbc.queryForObject("select DATE_FORMAT(LAST_THREAD_PUBTIME, '%Y-%m-%d %H:%i:%s') from gt_community_forum where FORUM_ID = ?",
				String.class, id));
	}

	// the forum tree of a type, its {id,title,nodes} JSON from the cache and the two-level drop-down map
	@Test
	public void forumTrees() throws Exception {
		// Two children under the root, saved in the order a, b.
		String a = forum("a");
		String b = forum("b");
		// findTreeByCalType returns nested objects: the root on top with both forums as children.
		JsonNode tree = call(get("/workbench/forum/findTreeByCalType").session(admin).param("forumType", String.valueOf(type)), 200).path("treeList");
		assertEquals(root, tree.path("forumId").asText());
		assertEquals(2, tree.path("children").size());

		// getTreeByTypeCode returns the {id,title,nodes} tree as a JSON string inside resultList,
		// parsed again here; the children keep the order a, b.
		JsonNode nodes = mapper.readTree(call(get("/workbench/forum/getTreeByTypeCode").session(admin).param("queryType", String.valueOf(type)), 200)
				.path("resultList").asText());
		assertEquals(root, nodes.get(0).path("id").asText());
		assertEquals("a", nodes.get(0).path("nodes").get(0).path("title").asText());
		assertEquals(b, nodes.get(0).path("nodes").get(1).path("id").asText());

		// The drop-down map holds, under key "0", both child forums with "a" first.
		JsonNode dropDown = call(get("/workbench/forum/findClaTreeByClaTypeCode").session(admin).param("forumType", String.valueOf(type)), 200)
				.path("forumList");
		assertEquals(2, dropDown.path("0").size());
		assertEquals(a, dropDown.path("0").get(0).path("id").asText());
	}

	// a forum deleted from the workbench leaves the tree and the drop-down
	@Test
	public void deletedForumLeavesPickers() throws Exception {
		String a = forum("a");
		String b = forum("b");
		// Deleting "a" through the handler drops it from both the cached tree and the drop-down,
		// leaving only "b" in each.
		call(post("/workbench/forum/updateForumByIds").session(admin).param("forumId", a), 200);
		JsonNode nodes = mapper.readTree(call(get("/workbench/forum/getTreeByTypeCode").session(admin).param("queryType", String.valueOf(type)), 200)
				.path("resultList").asText());
		assertEquals(1, nodes.get(0).path("nodes").size());
		JsonNode dropDown = call(get("/workbench/forum/findClaTreeByClaTypeCode").session(admin).param("forumType", String.valueOf(type)), 200)
				.path("forumList").path("0");
		assertEquals(1, dropDown.size());
		assertEquals(b, dropDown.get(0).path("id").asText());
	}

	// forum images: uploaded (old one replaced), listed by group, deleted
	@Test
	public void forumImages() throws Exception {
		// Uploads a two-byte file as multipart part "file"; the response's attachment object
		// carries its attachid and attach_group_id.
		JsonNode first = call(fileUpload("/workbench/forum/uploadImg").file(new MockMultipartFile("file", "f.png", "image/png", new byte[] { 1, 2 }))
				.session(admin), 200).path("attachment");
		String firstId = first.path("attachid").asText();
		// Passing the first attachid as attachId makes this upload replace it: the first row is
		// gone and the group lists only the second.
		JsonNode second = call(fileUpload("/workbench/forum/uploadImg").file(new MockMultipartFile("file", "g.png", "image/png", new byte[] { 3 }))
				.param("attachId", firstId).session(admin), 200).path("attachment");
		String secondId = second.path("attachid").asText();
		// These attachments hang below no forum of this type, so the parent's cleanup misses them;
		// the finally block deletes both ids however the test ends.
		try {
			assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstId));
			JsonNode images = call(get("/workbench/forum/findImgByGroupId").session(admin).param("groupId", second.path("attach_group_id").asText()), 200)
					.path("imgList");
			assertEquals(1, images.size());
			assertEquals(secondId, images.get(0).path("attachid").asText());
			// deleteImg is a GET taking attachmentId; afterwards no row with that id remains.
			call(get("/workbench/forum/deleteImg").session(admin).param("attachmentId", secondId), 200);
			assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, secondId));
		} finally {
			jdbc.update("delete from gt_attach_info where attachid in (?, ?)", firstId, secondId);
		}
	}

	// thread classes of a forum: added, listed, found, deleted; the forum's class settings updated
	@Test
	public void threadClassesManaged() throws Exception {
		String f = forum("f");
		// A class with display name and order 2 under forum f; its classId is read from the
		// response bean.
		String id = save("/workbench/threadclass", "/saveOrUpdateThreadclass", "forumId", f, "displayName", "问答", "displayOrder", "2")
				.path("threadclassBean").path("classId").asText();
		assertEquals("问答", row("gt_community_threadclass", "CLASS_ID", id).get("DISPLAY_NAME"));
		JsonNode query = call(get("/workbench/threadclass/findThreadclassList").session(admin).param("queryForumId", f), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		JsonNode found = call(get("/workbench/threadclass/findThreadclass").session(admin).param("id", id), 200);
		assertEquals(f, found.path("threadclassBean").path("forumId").asText());
		// The edit needs the token from findThreadclass and sends forumId again.
		call(post("/workbench/threadclass/saveOrUpdateThreadclass").session(admin).param("webToken", found.path("webToken").asText())
				.param("classId", id).param("forumId", f).param("displayName", "讨论"), 200);
		assertEquals("讨论", row("gt_community_threadclass", "CLASS_ID", id).get("DISPLAY_NAME"));

		// Sets both class flags on the forum; the name check below shows the forum's name was left
		// as it was.
		call(post("/workbench/threadclass/updateForumClass").session(admin).param("forumId", f).param("enableClass", "1").param("mustClassify", "1"), 200);
		assertEquals(1, number("gt_community_forum", "FORUM_ID", f, "ENABLE_CLASS"));
		assertEquals(1, number("gt_community_forum", "FORUM_ID", f, "MUST_CLASSIFY"));
		assertEquals("f", row("gt_community_forum", "FORUM_ID", f).get("FORUM_NAME"));

		// Thread classes are removed physically: no row with the id remains, unlike the logical
		// forum delete.
		call(post("/workbench/threadclass/deleteThreadclassByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_threadclass where CLASS_ID = ?", Integer.class, id));
	}

	// a thread class id that matches no row is found empty
	@Test
	public void unknownThreadClassFoundEmpty() throws Exception {
		// The id cannot match any row, since the root id holds this test's random type; the answer
		// is 200 with no threadclassBean field.
		JsonNode found = call(get("/workbench/threadclass/findThreadclass").session(admin).param("id", root + "-none"), 200);
		assertTrue(found.path("threadclassBean").isMissingNode());
	}

	// a thread added with publisher and defaults, the forum's last thread and count set; listed, edited, deleted
	@Test
	public void threadsManaged() throws Exception {
		String f = forum("f");
		// The class is made first so the thread can reference it and the list can show its name.
		String cls = save("/workbench/threadclass", "/saveOrUpdateThreadclass", "forumId", f, "displayName", "公告")
				.path("threadclassBean").path("classId").asText();
		String id = save("/workbench/thread", "/saveOrUpdateThread", "forumId", f, "threadTitle", "第一帖", "threadClass", cls)
				.path("threadBean").path("threadId").asText();
		Map<String, Object> row = row("gt_community_thread", "THREAD_ID", id);
		// Publisher id and name come from the admin session; by default the thread is in state 2,
		// not on top, with order 1 and no replies.
		assertEquals("admin", row.get("THREADPUB_USER_ID"));
		assertEquals("超级管理员", row.get("THREADPUB_USER_NAME"));
		assertEquals(2, ((Number) row.get("THREAD_STATE")).intValue());
		assertEquals(0, ((Number) row.get("TOTAL_REPLY")).intValue());
		assertEquals(0, ((Number) row.get("IS_TOP")).intValue());
		assertEquals(1, ((Number) row.get("THREAD_ORDER")).intValue());
		// The thread save also writes the forum's last thread id and title and raises THREAD_NUM
		// to 1.
		Map<String, Object> forum = row("gt_community_forum", "FORUM_ID", f);
		assertEquals(id, forum.get("LAST_THREAD_ID"));
		assertEquals("第一帖", forum.get("LAST_THREAD_TITLE"));
		assertEquals(1, ((Number) forum.get("THREAD_NUM")).intValue());

		JsonNode query = call(get("/workbench/thread/findThreadList").session(admin).param("queryForumId", f), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals("公告", query.path("resultList").get(0).path("threadClassName").asText());

		JsonNode found = call(get("/workbench/thread/findThread").session(admin).param("id", id), 200);
		assertEquals("第一帖", found.path("threadBean").path("threadTitle").asText());
		// The edit sends only the id and a new title; the check below shows the publisher is kept.
		call(post("/workbench/thread/saveOrUpdateThread").session(admin).param("webToken", found.path("webToken").asText())
				.param("threadId", id).param("threadTitle", "改名"), 200);
		// Sets isTop alone, without a token.
		call(post("/workbench/thread/updateThread").session(admin).param("threadId", id).param("isTop", "1"), 200);
		row = row("gt_community_thread", "THREAD_ID", id);
		assertEquals("改名", row.get("THREAD_TITLE"));
		assertEquals(1, ((Number) row.get("IS_TOP")).intValue());
		assertEquals("admin", row.get("THREADPUB_USER_ID"));

		// The thread page's forum list for this type counts the root and f: 2.
		JsonNode forums = call(get("/workbench/thread/findForumList").session(admin).param("queryForumType", String.valueOf(type)), 200).path("query");
		assertEquals(2, forums.path("count").asInt());

		// Threads are deleted physically, unlike forums.
		call(post("/workbench/thread/deleteThreadByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_thread where THREAD_ID = ?", Integer.class, id));
	}

	// a reply: content stored as attachment, thread and forum counters and the poster's member count raised;
	// listed with its content, edited (content replaced), deleted
	@Test
	public void repliesManaged() throws Exception {
		String f = forum("f");
		String t = thread(f, "t");
		String id = reply(f, t, "u1", "你好");
		Map<String, Object> row = row("gt_community_post", "POST_ID", id);
		// Kept to check, after the edit, that the content was replaced by a new attachment.
		String content = (String) row.get("CONTENT_ID");
		// Default reply: approve state 2, not a first post, no support.
		assertEquals(2, ((Number) row.get("APPROVE_STATE")).intValue());
		assertEquals(0, ((Number) row.get("IS_FIRST_POST")).intValue());
		assertEquals(0, ((Number) row.get("SUPPORT_NUM")).intValue());
		// A reply with a forum raises the thread's TOTAL_REPLY, records u1 as last poster, raises
		// the forum's POST_NUM and adds a member row for u1 with PUBLISH_POST_NUM 1.
		assertEquals(1, number("gt_community_thread", "THREAD_ID", t, "TOTAL_REPLY"));
		assertEquals("u1", row("gt_community_thread", "THREAD_ID", t).get("LAST_POST_USER_ID"));
		assertEquals(1, number("gt_community_forum", "FORUM_ID", f, "POST_NUM"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select PUBLISH_POST_NUM from gt_community_forum_member where FORUM_ID = ? and USER_ID = 'u1'",
				Integer.class, f));
		// A second reply by u1 raises the same member row to 2; queryForObject would throw on two
		// rows, so no second row was added.
		reply(f, t, "u1", "再见");
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select PUBLISH_POST_NUM from gt_community_forum_member where FORUM_ID = ? and USER_ID = 'u1'",
				Integer.class, f));
		assertEquals(2, number("gt_community_thread", "THREAD_ID", t, "TOTAL_REPLY"));

		// The first result is the first reply; its content is read back from the attachment, and
		// its forumId is filled in.
		JsonNode query = call(get("/workbench/post/findPostList").session(admin).param("queryThreadId", t), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertTrue(query.path("resultList").get(0).path("postContent").asText().contains("你好"));
		assertEquals(f, query.path("resultList").get(0).path("forumId").asText());

		JsonNode found = call(get("/workbench/post/findPost").session(admin).param("id", id), 200);
		assertTrue(found.path("postBean").path("postContent").asText().contains("你好"));
		// Sending the old contentId with new text stores a new attachment and removes the old one:
		// CONTENT_ID changes and the old attach row is gone.
		call(post("/workbench/post/saveOrUpdatePost").session(admin).param("webToken", found.path("webToken").asText()).param("postId", id)
				.param("contentId", content).param("postContent", "改过"), 200);
		String newContent = (String) row("gt_community_post", "POST_ID", id).get("CONTENT_ID");
		assertFalse(content.equals(newContent));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, content));
		assertTrue(call(get("/workbench/post/findPost").session(admin).param("id", id), 200).path("postBean").path("postContent").asText().contains("改过"));

		// Replies are deleted physically.
		call(post("/workbench/post/deletePostByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_post where POST_ID = ?", Integer.class, id));
	}

	// a post id that matches no row is found empty
	@Test
	public void unknownPostFoundEmpty() throws Exception {
		// As with thread classes, an id built on this test's root matches nothing and leaves
		// postBean absent.
		JsonNode found = call(get("/workbench/post/findPost").session(admin).param("id", root + "-none"), 200);
		assertTrue(found.path("postBean").isMissingNode());
	}

	// evaluations raise the post's support/against count, and the thread's for a first post; listed, deleted
	@Test
	public void evaluationsCounted() throws Exception {
		String f = forum("f");
		String t = thread(f, "t");
		String p = reply(f, t, "u1", "x");
		String base = "/workbench/postevaluation";
		// u2 supports with isFirstPost 1 and threadId: both the post's and the thread's
		// SUPPORT_NUM reach 1.
		String support = save(base, "/saveOrUpdatePostEvaluation", "postId", p, "evaluationType", "1", "threadId", t, "isFirstPost", "1",
				"evaluationUserId", "u2").path("postEvaluationBean").path("evaluationId").asText();
		// u3 votes against with isFirstPost 0: the post's AGAINST_NUM reaches 1 while the thread's
		// stays 0.
		save(base, "/saveOrUpdatePostEvaluation", "postId", p, "evaluationType", "2", "threadId", t, "isFirstPost", "0", "evaluationUserId", "u3");
		assertEquals(1, number("gt_community_post", "POST_ID", p, "SUPPORT_NUM"));
		assertEquals(1, number("gt_community_post", "POST_ID", p, "AGAINST_NUM"));
		assertEquals(1, number("gt_community_thread", "THREAD_ID", t, "SUPPORT_NUM"));
		assertEquals(0, number("gt_community_thread", "THREAD_ID", t, "AGAINST_NUM"));

		JsonNode query = call(get(base + "/findPostEvaluationList").session(admin).param("queryPostId", p), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		// The found bean keeps the evaluator and the thread id sent with the save.
		JsonNode found = call(get(base + "/findPostEvaluation").session(admin).param("id", support), 200).path("postEvaluationBean");
		assertEquals("u2", found.path("evaluationUserId").asText());
		assertEquals(t, found.path("threadId").asText());

		// Deleting one evaluation leaves the other's row in place.
		call(post(base + "/deletePostEvaluationByIds").session(admin).param("ids", support), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_community_post_evaluation where POST_ID = ?", Integer.class, p));
	}

	// forum members: added, listed, made moderator, found, deleted
	@Test
	public void membersManaged() throws Exception {
		String f = forum("f");
		String base = "/workbench/forummember";
		// Member m1 under forum f; forumMemberId is read from the response bean.
		String id = save(base, "/saveOrUpdateForumMember", "forumId", f, "userId", "m1", "userName", "成员一")
				.path("forumMemberBean").path("forumMemberId").asText();
		assertEquals("m1", row("gt_community_forum_member", "FORUM_MEMBER_ID", id).get("USER_ID"));
		// Sets IS_MODERATOR to 1 without a token.
		call(post(base + "/updateModerator").session(admin).param("forumMemberId", id).param("isModerator", "1"), 200);
		assertEquals(1, number("gt_community_forum_member", "FORUM_MEMBER_ID", id, "IS_MODERATOR"));
		JsonNode query = call(get(base + "/findForumMemberList").session(admin).param("queryForumId", f), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals("成员一", query.path("resultList").get(0).path("userName").asText());
		JsonNode found = call(get(base + "/findForumMember").session(admin).param("id", id), 200);
		// The edit sends only the id and a new name, with the token from findForumMember.
		call(post(base + "/saveOrUpdateForumMember").session(admin).param("webToken", found.path("webToken").asText())
				.param("forumMemberId", id).param("userName", "成员1"), 200);
		assertEquals("成员1", row("gt_community_forum_member", "FORUM_MEMBER_ID", id).get("USER_NAME"));
		// Members are deleted physically.
		call(post(base + "/deleteForumMemberByIds").session(admin).param("ids", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_community_forum_member where FORUM_MEMBER_ID = ?", Integer.class, id));
	}

	// module installed, its six states routed (thread classes not in the navigation), dictionary forum_type
	@Test
	public void moduleMenusAndDictionaryRegistered() throws Exception {
		// The installed module's version is read from the module context; config.js must route
		// each of the six list pages.
		assertEquals("1.1.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.community").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String page : new String[] { "forum/list.html", "threadclass/list.html", "forummember/list.html", "post/list.html",
				"postevaluation/list.html", "thread/list.html" }) {
			assertTrue(page, config.contains(page));
		}
		// The navigation page lists forums but not thread classes.
		String navigation = mvc.perform(get("/workbench/menu/navigation.html").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(navigation.contains(".forumlist"));
		assertFalse(navigation.contains(".threadclasslist"));
		// The rebuilt dictionary cache must hold forum_type, and gt_dict two rows with that code.
		assertTrue(wac.getBean(DictCacheServiceImpl.class).buildDictCache().containsKey("forum_type"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from gt_dict where DICT_CODE = 'forum_type'", Integer.class));
		// queryForObject throws if no row matches, so this also requires a forum with id
		// root-forum-1 to exist, with no parent.
		assertNull(jdbc.queryForObject("select PARENT_FORUM_ID from gt_community_forum where FORUM_ID = 'root-forum-1'", String.class));
	}
}
