/*
 * Integration tests for the evaluation, evaluation-configuration and suggestion endpoints. Each
 * sends MockMvc requests as the admin and checks both the JSON reply and the stored rows. Every
 * add or update first fetches a webToken from a preAdd or find call and sends it back, because
 * writes without a valid, unused token are refused with 403. A random tag marks each test's data,
 * so list filters match only it and removeRows can delete it afterward.
 */
package org.solvera.components.evaluates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 004 components: evaluations, evaluation configurations, suggestions, registration.
 */
public class EvaluateTest extends AbstractWebTest {

	/**
	 * Parses response bodies into JSON trees for the path lookups.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * An admin workbench session, created anew for each test instance.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: config code/name, evaluation config id, suggestion topic */
	private final String tag = "evtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after each test and deletes by tag: evaluations whose config id is the tag, configs
	 * whose code is the tag, and suggestions whose topic starts with it (topics are tag plus
	 * -topic).
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_EVALUATE where EVALUATE_CONFIG_ID = ?", tag);
		jdbc.update("delete from GT_EVALUATE_CONFIG where EVALUATE_CODE = ?", tag);
		jdbc.update("delete from GT_SUGGESTION where SUGGESTION_TOPIC like ?", tag + "%");
	}

	/**
	 * Runs the request and asserts the expected status, using the response body as the failure
	 * message so a mismatch shows the server's reply. It then parses the body as JSON, including
	 * for 403 replies.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * GETs the page as the admin and returns its webToken. If the field is absent, path().asText()
	 * gives an empty string.
	 */
	private String token(String path) throws Exception {
		return call(get(path).session(admin), 200).path("webToken").asText();
	}

	// configuration added, listed, found, edited and deleted
	@Test
	public void manageEvaluateConfig() throws Exception {
		// The add needs a token from preAdd. evaluateCode is the tag, which both the list filter
		// and cleanup key on.
		call(post("/workbench/evaluateconfig/addEvaluateConfig").session(admin).param("webToken", token("/workbench/evaluateconfig/preAdd"))
				.param("evaluateName", tag + "-name").param("evaluateCode", tag).param("evaluateTotalScore", "100")
				.param("evaluateWay", "1").param("defaultScore", "5"), 200);
		JsonNode query = call(get("/workbench/evaluateconfig/findEvaluateConfigList").session(admin).param("queryEvaluateCode", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		JsonNode row = query.path("resultList").get(0);
		assertEquals(tag + "-name", row.path("evaluateName").asText());
		assertEquals(100, row.path("evaluateTotalScore").asInt());
		String id = row.path("evaluateConfigId").asText();

		JsonNode found = call(get("/workbench/evaluateconfig/findEvaluateConfig").session(admin).param("id", id), 200);
		assertEquals(5, found.path("evaluateConfigBean").path("defaultScore").asInt());
		assertTrue(found.path("webToken").asText().length() > 0);
		call(post("/workbench/evaluateconfig/updateEvaluateConfig").session(admin).param("webToken", found.path("webToken").asText())
				.param("evaluateConfigId", id).param("defaultScore", "8"), 200);
		Map<String, Object> stored = jdbc.queryForMap("select * from GT_EVALUATE_CONFIG where EVALUATE_CONFIG_ID = ?", id);
		assertEquals(8, ((Number) stored.get("DEFAULT_SCORE")).intValue());
		assertEquals(tag + "-name", stored.get("EVALUATE_NAME"));

		// The delete is a GET with repeated ids. The unknown id is skipped, and the reply's
		// integer is the number of rows deleted, 1 here.
		JsonNode deleted = call(get("/workbench/evaluateconfig/deleteEvaluateConfigByIds").session(admin).param("ids", id, "no-such-id"), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EVALUATE_CONFIG where EVALUATE_CODE = ?", Integer.class, tag));
	}

	// evaluation added, listed by config, found, edited and deleted
	@Test
	public void manageEvaluate() throws Exception {
		// evaluateConfigId is set to the tag itself rather than a real config id, so the list
		// filter and removeRows can find the row.
		JsonNode added = call(post("/workbench/evaluate/addEvaluate").session(admin).param("webToken", token("/workbench/evaluate/preAdd"))
				.param("evaluateConfigId", tag).param("evaluateOrgId", "org-1").param("evaluateScore", "4")
				.param("evaluateContent", "good").param("userId", "u-1"), 200);
		// The add reply returns the saved bean, including its generated evaluateId.
		String id = added.path("evaluateBean").path("evaluateId").asText();
		assertTrue(id.length() > 0);

		JsonNode query = call(get("/workbench/evaluate/findEvaluateList").session(admin).param("queryEvaluateConfigId", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals("good", query.path("resultList").get(0).path("evaluateContent").asText());
		assertEquals(4, query.path("resultList").get(0).path("evaluateScore").asInt());

		JsonNode found = call(get("/workbench/evaluate/findEvaluate").session(admin).param("id", id), 200);
		assertEquals("org-1", found.path("evaluateBean").path("evaluateOrgId").asText());
		// Only the content is sent. The score check below shows that 4 is kept.
		call(post("/workbench/evaluate/updateEvaluate").session(admin).param("webToken", found.path("webToken").asText())
				.param("evaluateId", id).param("evaluateContent", "better"), 200);
		assertEquals("better", jdbc.queryForObject("select EVALUATE_CONTENT from GT_EVALUATE where EVALUATE_ID = ?", String.class, id));
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select EVALUATE_SCORE from GT_EVALUATE where EVALUATE_ID = ?", Integer.class, id));

		assertEquals(1, call(get("/workbench/evaluate/deleteEvaluateByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EVALUATE where EVALUATE_ID = ?", Integer.class, id));
	}

	// token rules: add without a preAdd token is refused; a token is used once
	@Test
	public void addWithoutTokenRefused() throws Exception {
		// Without a webToken the add is refused with 403 and nothing is stored, as the zero count
		// below confirms.
		call(post("/workbench/evaluate/addEvaluate").session(admin).param("evaluateConfigId", tag), 403);
		String token = token("/workbench/evaluateconfig/preAdd");
		call(post("/workbench/evaluateconfig/addEvaluateConfig").session(admin).param("webToken", token).param("evaluateCode", tag), 200);
		// Reusing a token that has already been consumed is refused, so only one config row exists
		// afterward.
		call(post("/workbench/evaluateconfig/addEvaluateConfig").session(admin).param("webToken", token).param("evaluateCode", tag), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EVALUATE where EVALUATE_CONFIG_ID = ?", Integer.class, tag));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_EVALUATE_CONFIG where EVALUATE_CODE = ?", Integer.class, tag));
	}

	// suggestion saved, listed with its display time, audited, edited and deleted
	@Test
	public void manageSuggestion() throws Exception {
		JsonNode added = call(post("/workbench/suggestion/saveOrUpdateSuggestion").session(admin)
				.param("webToken", token("/workbench/suggestion/preAdd")).param("suggestionId", "")
				.param("suggestionTopic", tag + "-topic").param("suggestionContent", "please fix").param("createUserId", "u-1"), 200);
		String id = added.path("suggestionBean").path("suggestionId").asText();

		JsonNode query = call(get("/workbench/suggestion/findSuggestionList").session(admin).param("querySuggestionTopic", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		JsonNode row = query.path("resultList").get(0);
		assertEquals("please fix", row.path("suggestionContent").asText());
		// createTimeStr is formatted as year-month-day, then hour:minute, with no seconds.
		assertTrue(row.path("createTimeStr").asText(), row.path("createTimeStr").asText().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

		// Auditing with code 1 stores AUDITING_STATE 1.
		call(get("/workbench/suggestion/auditingSuggestion").session(admin).param("id", id).param("code", "1"), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select AUDITING_STATE from GT_SUGGESTION where SUGGESTION_ID = ?", Integer.class, id));

		JsonNode found = call(get("/workbench/suggestion/findSuggestion").session(admin).param("id", id), 200);
		assertEquals(tag + "-topic", found.path("suggestionBean").path("suggestionTopic").asText());
		call(post("/workbench/suggestion/saveOrUpdateSuggestion").session(admin).param("webToken", found.path("webToken").asText())
				.param("suggestionId", id).param("suggestionContent", "fixed"), 200);
		assertEquals("fixed", jdbc.queryForObject("select SUGGESTION_CONTENT from GT_SUGGESTION where SUGGESTION_ID = ?", String.class, id));

		assertEquals(1, call(get("/workbench/suggestion/deleteSuggestionByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_SUGGESTION where SUGGESTION_ID = ?", Integer.class, id));
	}

	// module installed, the three screens routed
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The module is registered under its package name with version 2.1.0.
		assertEquals("2.1.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.evaluates").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains("evaluateconfig/list.html"));
		assertTrue(config.contains("evaluate/list.html"));
		assertTrue(config.contains("suggestion/list.html"));
	}
}
