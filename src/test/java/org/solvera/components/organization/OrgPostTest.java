/*
 * Exercises the post endpoints through MockMvc. Every save must carry a webToken, which comes from
 * preAdd for a new post or from findOrgPost for an edit. The same addOrgPost handler inserts a
 * post, or updates one when postId is given. Post codes start with a per-instance tag so that
 * removeRows clears only this test's rows.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * posts: add, list, find for edit, update through the same save, delete; the save needs a form token.
 */
public class OrgPostTest extends AbstractWebTest {

	private static final String POST = "/workbench/orgpost";

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * The tag prefixes both post codes and post names, so both cleanup and name search can match
	 * it.
	 */
	private final String tag = "posttest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		jdbc.update("delete from GT_ORG_POST where POST_CODE like ?", tag + "%");
	}

	/**
	 * Asserts the status, using the body as the failure message, and parses the reply as JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Fetches a new token from preAdd before each save, then reads back the new post's id by its
	 * tagged code.
	 */
	private String addPost(String code, String name) throws Exception {
		String token = call(get(POST + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(POST + "/addOrgPost").session(admin).param("webToken", token).param("postCode", tag + code).param("postName", name), 200);
		return jdbc.queryForObject("select POST_ID from GT_ORG_POST where POST_CODE = ?", String.class, tag + code);
	}

	// add, list (paged, by name), find + update, delete
	@Test
	public void managePosts() throws Exception {
		// Both names start with the tag, so queryPostName=tag matches both posts.
		String p1 = addPost("1", tag + "-经理");
		addPost("2", tag + "-主管");
		// With page size 1, count still reports both posts while only one row is returned, and
		// that row is post 1.
		JsonNode query = call(get(POST + "/findOrgPostList").session(admin).param("queryPostName", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		assertEquals(tag + "1", query.path("resultList").get(0).path("postCode").asText());

		// The edit lookup returns the post together with a new token for the following save.
		JsonNode found = call(get(POST + "/findOrgPost").session(admin).param("id", p1), 200);
		assertEquals(tag + "-经理", found.path("orgPostBean").path("postName").asText());
		// The save sends only postId and a new name. The code stays tag1 and no third row appears,
		// so this updates the post.
		call(post(POST + "/addOrgPost").session(admin).param("webToken", found.path("webToken").asText()).param("postId", p1)
				.param("postName", tag + "-总经理"), 200);
		assertEquals(tag + "-总经理", jdbc.queryForObject("select POST_NAME from GT_ORG_POST where POST_ID = ?", String.class, p1));
		assertEquals(tag + "1", jdbc.queryForObject("select POST_CODE from GT_ORG_POST where POST_ID = ?", String.class, p1));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_ORG_POST where POST_CODE like ?", Integer.class, tag + "%"));

		// The delete reply holds the number of removed rows in its integer field.
		assertEquals(1, call(get(POST + "/deleteOrgPostByIds").session(admin).param("ids", p1), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ORG_POST where POST_CODE like ?", Integer.class, tag + "%"));
	}

	// a save without a form token is refused and stores nothing
	@Test
	public void saveWithoutTokenRefused() throws Exception {
		// No webToken parameter is sent; the status is 403 and no row is stored.
		call(post(POST + "/addOrgPost").session(admin).param("postCode", tag + "x").param("postName", "x"), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORG_POST where POST_CODE like ?", Integer.class, tag + "%"));
	}
}
