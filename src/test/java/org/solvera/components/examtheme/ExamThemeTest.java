/*
 * Drives the exam theme and theme question handlers through MockMvc as an admin session, then
 * checks both the JSON replies and the database rows through JDBC. Each test builds its own themes
 * and questions with helper methods. Those helpers post to the handlers and then read the new ids
 * back from the tables by name or description. Names and bank descriptions begin with a
 * per-instance tag, and removeRows deletes only rows carrying that tag, so tests do not see each
 * other's data. The tests cover theme listing, updating and disabling, per-type question counts,
 * answer normalisation and refusal, and copying bank questions into a new theme.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 016 examtheme: exam themes, a theme's questions, bank questions copied into a theme.
 */
public class ExamThemeTest extends AbstractWebTest {

	/**
	 * Base paths for the theme handlers and the question handlers; each request appends the
	 * handler name.
	 */
	static final String THEME = "/workbench/examtheme/theme";
	static final String QUESTION = "/workbench/examtheme/question";

	final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Every request goes through this session, and the first test expects rows written through it
	 * to carry MODIFY_USER_NAME "admin".
	 */
	final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: theme names and bank descriptions start with it */
	final String tag = "ettest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Questions are deleted first because their subselect finds themes by name; deleting the
	 * themes first would leave those question rows behind. Bank rows are matched by description,
	 * since addRepoQuestion puts the tag there.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID in (select EXAM_THEME_ID from GT_EXAM_THEME where THEME_NAME like ?)", tag + "%");
		jdbc.update("delete from GT_EXAM_THEME where THEME_NAME like ?", tag + "%");
		jdbc.update("delete from GT_EXAM_QUESTION_REPO where DESCRIPTION like ?", tag + "%");
	}

	/**
	 * Fails unless the reply has the expected status, then parses the reply body as JSON for the
	 * caller to inspect with path().
	 */
	JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The reply body is the assertion message, so a failing status shows the server's answer
		// in the test report.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	String json(Object o) throws Exception {
		return mapper.writeValueAsString(o);
	}

	/** a theme added through the handler; returns its id */
	String addTheme(String name) throws Exception {
		Map<String, Object> theme = new HashMap<String, Object>();
		theme.put("themeName", name);
		theme.put("themeRemark", "remark");
		call(post(THEME + "/addExamTheme").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(theme)), 200);
		// The add reply is not used for the id. The row is found by its name instead, which is
		// unique because every name starts with this instance's tag.
		return jdbc.queryForObject("select EXAM_THEME_ID from GT_EXAM_THEME where THEME_NAME = ?", String.class, name);
	}

	/** a question added to the theme through the handler; returns its id */
	String addQuestion(String themeId, int type, String description, String answer) throws Exception {
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("examThemeId", themeId);
		q.put("questionType", type);
		q.put("description", description);
		q.put("answer", answer);
		// Every theme question gets options A, B and C, so answers such as "A,B" or "B,C" name
		// options that exist.
		q.put("itemContent", "[{\"optionNum\":\"A\",\"option\":\"a\"},{\"optionNum\":\"B\",\"option\":\"b\"},{\"optionNum\":\"C\",\"option\":\"c\"}]");
		call(post(QUESTION + "/addQuestion").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(q)), 200);
		// The lookup needs each description to be distinct within a theme, which every test below
		// keeps.
		return jdbc.queryForObject("select QUESTION_ID from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = ?", String.class, themeId, description);
	}

	/**
	 * Writes a bank row directly with JDBC instead of going through a handler. The id is a random
	 * UUID with its dashes removed, which gives 32 hex characters. Difficulty and active state are
	 * both fixed at 1, and the row has one option, A.
	 */
	String addRepoQuestion(String description, int type, String answer) {
		String id = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into GT_EXAM_QUESTION_REPO (QUESTION_ID, QUESTION_TYPE, DESCRIPTION, ANSWER, ITEM_CONTENT, DIFFICULTY, ACTIVE_STATE, MODIFY_TIME)"
				+ " values (?, ?, ?, ?, ?, 1, 1, now())", id, type, description, answer, "[{\"optionNum\":\"A\",\"option\":\"x\"}]");
		return id;
	}

	@Test
	public void themeAddedListedUpdatedAndDisabled() throws Exception {
		String id = addTheme(tag + "-a");
		Map<String, Object> row = jdbc.queryForMap("select * from GT_EXAM_THEME where EXAM_THEME_ID = ?", id);
		assertEquals(1, ((Number) row.get("ACTIVE_STATE")).intValue());
		assertEquals(1, ((Number) row.get("PUBLISH_STATE")).intValue());
		assertEquals("admin", row.get("MODIFY_USER_NAME"));

		// Other themes may already be in the table, so the new theme is looked for by id anywhere
		// in resultList rather than at a fixed position.
		JsonNode list = call(get(THEME + "/listExamThemeByPage").session(admin).param("pageSize", "-1"), 200).path("examThemeQuery");
		boolean found = false;
		for (JsonNode t : list.path("resultList")) {
			// The |= keeps found true once any row matches.
			found |= id.equals(t.path("examThemeId").asText());
		}
		assertTrue(list.toString(), found);

		Map<String, Object> theme = new HashMap<String, Object>();
		theme.put("examThemeId", id);
		theme.put("themeName", tag + "-b");
		// The update body carries only the id and the new name, and only the name is checked
		// afterwards.
		call(post(THEME + "/updateExamTheme").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(theme)), 200);
		assertEquals(tag + "-b", call(get(THEME + "/getExamThemeById").session(admin).param("queryExamThemeId", id), 200)
				.path("examTheme").path("themeName").asText());

		// The ids go as a JSON array in the body, while the target state 2 goes as a request
		// parameter.
		call(post(THEME + "/changeExamThemeActiveState").session(admin).param("instructionActiveState", "2")
				.contentType(MediaType.APPLICATION_JSON).content(json(new String[] { id })), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_EXAM_THEME where EXAM_THEME_ID = ?", Integer.class, id));
	}

	@Test
	public void questionsListedWithCountPerType() throws Exception {
		String themeId = addTheme(tag + "-q");
		// One type-1 question and two type-2 questions, so the expected totals are a count of 3
		// and typeCount {1: 1, 2: 2}.
		addQuestion(themeId, 1, "q1", "A");
		addQuestion(themeId, 2, "q2", "A,B");
		addQuestion(themeId, 2, "q3", "B,C");
		JsonNode query = call(get(QUESTION + "/listQuestionByPage").session(admin).param("queryExamThemeId", themeId), 200).path("questionQuery");
		assertEquals(3, query.path("count").asInt());
		Map<Integer, Integer> perType = new HashMap<Integer, Integer>();
		for (JsonNode c : query.path("typeCount")) {
			perType.put(c.path("questionType").asInt(), c.path("typeQuestionTotalNum").asInt());
		}
		assertEquals(Integer.valueOf(1), perType.get(1));
		assertEquals(Integer.valueOf(2), perType.get(2));
		// A question added through the handler is expected to start with active state 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'q1'", Integer.class, themeId));
	}

	@Test
	public void questionListEmptyWithoutTheme() throws Exception {
		// Without queryExamThemeId the handler is expected to return empty lists, not every
		// question.
		JsonNode query = call(get(QUESTION + "/listQuestionByPage").session(admin), 200).path("questionQuery");
		assertEquals(0, query.path("resultList").size());
		assertEquals(0, query.path("typeCount").size());
	}

	@Test
	public void questionUpdatedAnswerSortedFoundAndDeleted() throws Exception {
		String themeId = addTheme(tag + "-u");
		String qid = addQuestion(themeId, 2, "multi", "A");
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("questionId", qid);
		q.put("questionType", 2);
		// For type 2 the answer "c,a" is expected back as "A,C", which means upper-cased and
		// sorted.
		q.put("answer", "c,a");
		call(post(QUESTION + "/updateQuestion").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(q)), 200);
		assertEquals("A,C", call(get(QUESTION + "/findQuestionByQuestionId").session(admin).param("questionId", qid), 200)
				.path("question").path("answer").asText());

		call(get(QUESTION + "/deleteQuestionById").session(admin).param("questionId", qid), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_QUESTION where QUESTION_ID = ?", Integer.class, qid));
	}

	@Test
	public void questionUpdatedSingleLowerCaseAnswerUpperCased() throws Exception {
		String themeId = addTheme(tag + "-l");
		String qid = addQuestion(themeId, 1, "single", "A");
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("questionId", qid);
		q.put("questionType", 1);
		// A lower-case single answer "b" is expected to be stored as "B".
		q.put("answer", "b");
		call(post(QUESTION + "/updateQuestion").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(q)), 200);
		assertEquals("B", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where QUESTION_ID = ?", String.class, qid));
	}

	@Test
	public void questionUpdateWithNonLetterAnswerRefused() throws Exception {
		String themeId = addTheme(tag + "-r");
		String qid = addQuestion(themeId, 1, "single", "A");
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("questionId", qid);
		q.put("questionType", 1);
		// A non-letter answer still gets status 200, but the reply carries an error clientMessage
		// and the stored answer stays "A".
		q.put("answer", "1");
		JsonNode res = call(post(QUESTION + "/updateQuestion").session(admin).contentType(MediaType.APPLICATION_JSON).content(json(q)), 200);
		assertEquals("error", res.path("clientMessage").path("severity").asText());
		assertEquals("A", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where QUESTION_ID = ?", String.class, qid));
	}

	@Test
	public void bankQuestionsCopiedIntoNewTheme() throws Exception {
		String r1 = addRepoQuestion(tag + "-r1", 1, "A");
		String r2 = addRepoQuestion(tag + "-r2", 3, "B");
		// repoQuestionId is sent twice, once per bank question, and the reply carries the id of
		// the theme it creates.
		JsonNode res = call(post(QUESTION + "/addQuestionRepo").session(admin).param("themeName", tag + "-copy")
				.param("repoQuestionId", r1, r2), 200);
		String themeId = res.path("examThemeId").asText();
		assertEquals(tag + "-copy", jdbc.queryForObject("select THEME_NAME from GT_EXAM_THEME where EXAM_THEME_ID = ?", String.class, themeId));
		JsonNode ids = call(get(QUESTION + "/findRepoQuestionId").session(admin).param("examThemeId", themeId), 200).path("questionIds");
		assertEquals(2, ids.size());
		// The copied question keeps the bank description and points back to its source through
		// REPO_QUESTION_ID.
		assertEquals(tag + "-r2", jdbc.queryForObject("select DESCRIPTION from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and REPO_QUESTION_ID = ?", String.class, themeId, r2));
	}
}
