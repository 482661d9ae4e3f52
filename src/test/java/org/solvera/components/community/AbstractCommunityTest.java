package org.solvera.components.community;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 012 community test support: each test uses its own forum type (a random number) with its own root forum;
 * every thread, post, member, class and evaluation hangs below those forums and is removed with them.
 */
public abstract class AbstractCommunityTest extends AbstractWebTest {

	final ObjectMapper mapper = new ObjectMapper();

	final MockHttpSession admin = WorkbenchSession.admin();

	/** the forum type of this test */
	final int type = 100000 + new Random().nextInt(800000);

	/** the type's root forum */
	final String root = "cmtest-" + type + "-root";

	static final String FORUMS = "select FORUM_ID from gt_community_forum where FORUM_TYPE = ?";

	static final String THREADS = "select THREAD_ID from gt_community_thread where FORUM_ID in (" + FORUMS + ")";

	static final String POSTS = "select POST_ID from gt_community_post where THREAD_ID in (" + THREADS + ")";

	@Before
	public void addRoot() {
		jdbc.update("insert into gt_community_forum (FORUM_ID, FORUM_TYPE, FORUM_NAME, FORUM_CODE, DISPLAY_ORDER, IS_DELETED, THREAD_NUM, POST_NUM)"
				+ " values (?, ?, 'root', ?, 1, 0, 0, 0)", root, type, root);
	}

	@After
	public void removeRows() {
		jdbc.update("delete from gt_attach_info where attachid in (select CONTENT_ID from gt_community_post where POST_ID in (" + POSTS + "))", type);
		jdbc.update("delete from gt_community_post_evaluation where POST_ID in (" + POSTS + ")", type);
		jdbc.update("delete from gt_community_post where THREAD_ID in (" + THREADS + ")", type);
		jdbc.update("delete from gt_community_thread where FORUM_ID in (" + FORUMS + ")", type);
		jdbc.update("delete from gt_community_threadclass where FORUM_ID in (" + FORUMS + ")", type);
		jdbc.update("delete from gt_community_forum_member where FORUM_ID in (" + FORUMS + ")", type);
		jdbc.update("delete from gt_community_forum where FORUM_TYPE = ?", type);
	}

	JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a web token from the GENERATE handler at path */
	String token(String path) throws Exception {
		return call(get(path).session(admin), 200).path("webToken").asText();
	}

	/** POST to a VERIFY handler with a fresh token from its preAdd */
	JsonNode save(String base, String path, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(base + path).session(admin).param("webToken", token(base + "/preAdd"));
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return call(request, 200);
	}

	/** a forum below the root, added through the workbench */
	String forum(String name) throws Exception {
		return save("/workbench/forum", "/saveOrUpdateForum", "forumName", name, "forumCode", name, "forumType", String.valueOf(type),
				"parentForumId", root).path("forumBean").path("forumId").asText();
	}

	/** a thread of the forum, added through the workbench */
	String thread(String forumId, String title) throws Exception {
		return save("/workbench/thread", "/saveOrUpdateThread", "forumId", forumId, "threadTitle", title).path("threadBean").path("threadId").asText();
	}

	/** a reply to the thread, added through the workbench */
	String reply(String forumId, String threadId, String userId, String content) throws Exception {
		return save("/workbench/post", "/saveOrUpdatePost", "forumId", forumId, "threadId", threadId, "postUserId", userId,
				"postUserName", userId + "-name", "postContent", content).path("postBean").path("postId").asText();
	}

	Map<String, Object> row(String table, String idColumn, String id) {
		return jdbc.queryForMap("select * from " + table + " where " + idColumn + " = ?", id);
	}

	int number(String table, String idColumn, String id, String column) {
		Object value = row(table, idColumn, id).get(column);
		return value == null ? 0 : ((Number) value).intValue();
	}
}
