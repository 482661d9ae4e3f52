/*
 * Exercises the workbench paper, rule and paper-copy handlers and the portal exam handlers through
 * MockMvc. Before each test, a fresh theme with three single choice questions (answers A, B, A)
 * and two true/false questions (A, B) is inserted. addPaper then posts a paper that draws two
 * single choice questions at 10 points and one true/false at 5, for a total of 25 with a pass mark
 * of 15, and saveRule stores RULE for it. The exam tests begin an exam to get the blanked
 * PaperInfo from the model and build answers from the question rows. They then post those answers
 * to save, resume, hand in and read results. removeRows deletes every row reached from the theme,
 * children before parents.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.observable.ExamResultSubject;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.core.service.observer.Observer;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 016 examtheme: papers, exam rule, paper copies, taking an exam and its result.
 * Each test builds its own theme (3 single choice + 2 true/false questions) and paper.
 */
public class ExamPaperTest extends AbstractWebTest {

	static final String PAPER = "/workbench/examtheme/paper";
	static final String CACHE = "/workbench/examtheme/cache";
	static final String EXAM = "/portal/exam";
	/**
	 * Totals 25 and pass 15 match addPaper; the shuffling tests swap questionRandom by string
	 * replacement, so the exact text "questionRandom":1 has to stay in this string.
	 */
	static final String RULE = "{\"examTotalTime\":30,\"examCountScore\":25,\"examPassScore\":15,\"questionRandom\":1,\"autoRead\":1,"
			+ "\"scoreCheck\":2,\"examTotal\":0,\"passGoExam\":1}";

	final ObjectMapper mapper = new ObjectMapper();

	final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * The random suffix keeps titles and student ids apart from other runs and tests.
	 */
	final String tag = "eptest-" + UUID.randomUUID().toString().substring(0, 8);

	String themeId;

	@Before
	public void theme() {
		themeId = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into GT_EXAM_THEME (EXAM_THEME_ID, THEME_NAME, ACTIVE_STATE, PUBLISH_STATE, MODIFY_TIME) values (?, ?, 1, 1, now())", themeId, tag);
		for (int i = 1; i <= 3; i++) {
			// Only i == 2 gets B, giving the three single choice answers A, B, A.
			question(1, "single" + i, i == 2 ? "B" : "A");
		}
		question(3, "tf1", "A");
		question(3, "tf2", "B");
	}

	void question(int type, String description, String answer) {
		// Every question has the same two options A and B, so the flip in answers() always picks
		// the other valid option.
		jdbc.update("insert into GT_EXAM_QUESTION (QUESTION_ID, EXAM_THEME_ID, QUESTION_TYPE, DESCRIPTION, ANSWER, ITEM_CONTENT, ACTIVE_STATE, MODIFY_TIME)"
				+ " values (?, ?, ?, ?, ?, ?, 1, now())", UUID.randomUUID().toString().replace("-", ""), themeId, type, description, answer,
				"[{\"optionNum\":\"A\",\"option\":\"a\"},{\"optionNum\":\"B\",\"option\":\"b\"}]");
	}

	@After
	public void removeRows() {
		jdbc.update("delete from GT_EXAM_RECORD_DETAILS where RECORD_ID in (select RECORD_ID from GT_EXAM_RECORD where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_RECORD_TEMP where RECORD_ID in (select RECORD_ID from GT_EXAM_RECORD where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_RECORD where EXAM_THEME_ID = ?", themeId);
		// Papers are reached through their theme, because the tests keep paper ids only in local
		// variables.
		jdbc.update("delete from GT_EXAM_PAPER_CACHE where PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_PAPER where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_THEME where EXAM_THEME_ID = ?", themeId);
	}

	MvcResult perform(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The body is the assert message, so a wrong status shows the handler's error text.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return result;
	}

	JsonNode call(RequestBuilder request) throws Exception {
		return mapper.readTree(perform(request, 200).getResponse().getContentAsByteArray());
	}

	Map<String, Object> config(int type, int num, int score) {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("questionType", type);
		c.put("typeQuestionNum", num);
		c.put("typeQuestionScore", score);
		// The miss score is always 0 in these configs.
		c.put("typeQuestionMissScore", 0);
		return c;
	}

	/** a published paper of 2 single choice (10 each) + 1 true/false (5) with `copies` empty copy rows; returns its id */
	String addPaper(int copies) throws Exception {
		Map<String, Object> paper = new HashMap<String, Object>();
		paper.put("examThemeId", themeId);
		paper.put("title", tag);
		paper.put("score", 25);
		paper.put("passScore", 15);
		paper.put("totalExamTime", 30);
		// Copies are created as rows with null codes; they are filled later by saving a rule or by
		// generatePaperCache.
		paper.put("paperCacheNum", copies);
		List<Object> configs = new ArrayList<Object>();
		configs.add(config(1, 2, 10));
		configs.add(config(3, 1, 5));
		paper.put("configList", configs);
		JsonNode res = call(post(PAPER + "/addExamPaper").session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(paper)));
		return res.path("examPaperInfo").path("examPaperId").asText();
	}

	String saveRule(String paperId) throws Exception {
		return call(get(PAPER + "/saveExamRule").session(admin).param("paperId", paperId).param("examRuleJson", RULE)).path("examRuleId").asText();
	}

	List<String> copyCodes(String paperId) {
		// One row per copy; the code stays null until the copy is filled.
		return jdbc.queryForList("select PAPER_CACHE_CODE from GT_EXAM_PAPER_CACHE where PAPER_ID = ?", String.class, paperId);
	}

	@Test
	public void paperAddedWithConfigAndEmptyCopies() throws Exception {
		String paperId = addPaper(2);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_EXAM_PAPER where EXAM_PAPER_ID = ?", paperId);
		assertEquals(1, ((Number) row.get("PUBLISH_STATE")).intValue());
		assertEquals(1, ((Number) row.get("ACTIVE_STATE")).intValue());
		assertEquals(2, call(get("/workbench/examtheme/paperConfig/findPaperConfig").session(admin).param("paperId", paperId)).path("paperConfig").size());
		List<String> codes = copyCodes(paperId);
		assertEquals(2, codes.size());
		// Before any rule is saved, the copy rows exist but carry no code.
		assertEquals(null, codes.get(0));

		JsonNode pre = call(get(PAPER + "/preAddExamPaper").session(admin).param("paperId", paperId).param("themeId", themeId)).path("paperInfo");
		assertEquals(2, pre.path("paperCacheNum").asInt());
		assertEquals(tag, pre.path("title").asText());

		JsonNode list = call(get(PAPER + "/listExamPaperInfoByPage").session(admin).param("examThemeId", themeId)).path("examPaperQuery");
		assertEquals(1, list.path("count").asInt());
		assertEquals(tag, list.path("resultList").get(0).path("examTheme").path("themeName").asText());

		call(get(PAPER + "/deleteExamPaper").session(admin).param("ids", paperId));
		// Deleting sets ACTIVE_STATE to 2 and keeps the row.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_EXAM_PAPER where EXAM_PAPER_ID = ?", Integer.class, paperId));
	}

	@Test
	public void ruleSavedFillsCopiesAndReadsBack() throws Exception {
		String paperId = addPaper(2);
		String ruleId = saveRule(paperId);
		assertFalse(ruleId.isEmpty());
		// Saving the rule filled every copy row with a code.
		for (String code : copyCodes(paperId)) {
			assertNotNull(code);
		}
		JsonNode rule = call(get(PAPER + "/findExamRule").session(admin).param("examRuleId", ruleId)).path("examRule");
		assertEquals(15, rule.path("examPassScore").asInt());
	}

	// rules shuffling options (2) or questions and options (3) fill every copy, each question with both its options
	@Test
	public void rulesShufflingOptionsFillCopies() throws Exception {
		String paperId = addPaper(2);
		for (String random : new String[] { "2", "3" }) {
			// The rule is saved twice on the same paper, with questionRandom 2 and then 3, and all
			// copies are checked after each save.
			call(get(PAPER + "/saveExamRule").session(admin).param("paperId", paperId).param("examRuleJson", RULE.replace("\"questionRandom\":1", "\"questionRandom\":" + random)));
			for (String code : copyCodes(paperId)) {
				// The previewed paper lies under an empty-string key in the response, hence
				// path("").
				JsonNode types = call(get(CACHE + "/previewPaper").session(admin).param("paperCacheCode", code)).path("").path("questionTypeList");
				// Only the sum of both types is checked: 2 single choice + 1 true/false = 3.
				assertEquals(3, types.path("1").size() + types.path("3").size());
				for (JsonNode list : types) {
					for (JsonNode q : list) {
						// itemContent is a JSON string parsed a second time; a size of 2 means
						// shuffling kept both options.
						assertEquals(2, mapper.readTree(q.path("itemContent").asText()).size());
					}
				}
			}
		}
	}

	// a rule that shuffles nothing (questionRandom 0) fills every copy with the drawn questions
	@Test
	public void ruleWithoutShufflingFillsCopies() throws Exception {
		String paperId = addPaper(2);
		call(get(PAPER + "/saveExamRule").session(admin).param("paperId", paperId).param("examRuleJson", RULE.replace("\"questionRandom\":1", "\"questionRandom\":0")));
		assertEquals(2, copyCodes(paperId).size());
		for (String code : copyCodes(paperId)) {
			JsonNode types = call(get(CACHE + "/previewPaper").session(admin).param("paperCacheCode", code)).path("").path("questionTypeList");
			// Without shuffling, each copy holds exactly the configured counts: 2 of type 1 and 1
			// of type 3.
			assertEquals(2, types.path("1").size());
			assertEquals(1, types.path("3").size());
		}
	}

	@Test
	public void copiesGeneratedAndPreviewed() throws Exception {
		String paperId = addPaper(0);
		// The paper was added with no copies, so all 3 copies come from this call.
		JsonNode res = call(get(CACHE + "/generatePaperCache").session(admin).param("paperId", paperId).param("cacheNum", "3"));
		assertTrue(res.path("flag").asBoolean());
		assertEquals(3, call(get(CACHE + "/queryPaperCache").session(admin).param("paperId", paperId)).path("paperCache").size());

		JsonNode preview = call(get(CACHE + "/previewBypaperId").session(admin).param("paperId", paperId)).path("paperInfo");
		assertEquals(2, preview.path("questionTypeList").path("1").size());
		assertEquals(1, preview.path("questionTypeList").path("3").size());
	}

	@Test
	public void copiesRefusedWhenThemeHasTooFewQuestions() throws Exception {
		String paperId = addPaper(0);
		// Raising the single choice count to 4 while the theme holds only 3 makes generation
		// impossible.
		jdbc.update("update GT_EXAM_PAPER_CONFIG set TYPE_QUESTION_NUM = 4 where EXAM_PAPER_ID = ? and QUESTION_TYPE = 1", paperId);
		JsonNode res = call(get(CACHE + "/generatePaperCache").session(admin).param("paperId", paperId).param("cacheNum", "1"));
		assertFalse(res.path("flag").asBoolean());
		assertEquals("考试主题试题数量有变化，请重新配置试卷", res.path("message").asText());
		// The refusal leaves no copy rows behind.
		assertEquals(0, copyCodes(paperId).size());
	}

	// a paper asking for a question type the theme no longer holds is refused the same way
	@Test
	public void copiesRefusedWhenThemeHasNoQuestionOfAType() throws Exception {
		String paperId = addPaper(0);
		// Without true/false questions, the config's one type-3 question cannot be drawn.
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and QUESTION_TYPE = 3", themeId);
		JsonNode res = call(get(CACHE + "/generatePaperCache").session(admin).param("paperId", paperId).param("cacheNum", "1"));
		assertFalse(res.path("flag").asBoolean());
		assertEquals("考试主题试题数量有变化，请重新配置试卷", res.path("message").asText());
	}

	// a regeneration refused for too few questions keeps the paper's copies
	@Test
	public void copiesKeptWhenRegenerationRefused() throws Exception {
		String paperId = addPaper(0);
		assertTrue(call(get(CACHE + "/generatePaperCache").session(admin).param("paperId", paperId).param("cacheNum", "2")).path("flag").asBoolean());
		List<String> codes = copyCodes(paperId);
		// After 2 good copies exist, the config is made unsatisfiable so that the next
		// regeneration is refused.
		jdbc.update("update GT_EXAM_PAPER_CONFIG set TYPE_QUESTION_NUM = 4 where EXAM_PAPER_ID = ? and QUESTION_TYPE = 1", paperId);
		assertFalse(call(get(CACHE + "/generatePaperCache").session(admin).param("paperId", paperId).param("cacheNum", "1")).path("flag").asBoolean());
		// Compared as sets because the query has no order.
		assertEquals(new HashSet<String>(codes), new HashSet<String>(copyCodes(paperId)));
		assertEquals(2, call(get(CACHE + "/previewPaper").session(admin).param("paperCacheCode", codes.get(0))).path("").path("questionTypeList").path("1").size());
	}

	/** the portal's start request with the rule fields it sends: attempt limit, no retake after pass (2) or allowed (1) */
	MockHttpServletRequestBuilder beginRequest(String paperId, String student, int examTotal, int passGoExam) {
		// examTotal 0 and passGoExam 1 are what begin() sends; the retake tests pass other values.
		return get(EXAM + "/examBegin").param("paperId", paperId).param("examType", "exem_exem").param("studentId", student)
				.param("examRuleBean.examTotal", String.valueOf(examTotal)).param("examRuleBean.passGoExam", String.valueOf(passGoExam))
				.param("examRuleBean.examCountScore", "25").param("examRuleBean.examPassScore", "15").param("examRuleBean.examTotalTime", "30");
	}

	/** starts an exam for the student; returns the paper shown (answers blanked) */
	PaperInfo begin(String paperId, String student) throws Exception {
		MvcResult result = perform(beginRequest(paperId, student, 0, 1), 200);
		// The handler renders a view, so the paper is taken from the model as "paperInfo".
		return (PaperInfo) result.getModelAndView().getModel().get("paperInfo");
	}

	/** the answers for every question of the shown paper: right ones from the theme's rows, or all wrong */
	String answers(PaperInfo paperInfo, boolean right) throws Exception {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (ExamPaperInfoConfig config : paperInfo.getPaperConfigList()) {
			// Questions are grouped by type, keyed by each config's question type.
			for (Question q : paperInfo.getQuestionTypeList().get(config.getQuestionType())) {
				// The shown paper must not reveal answers; each comes back as an empty string.
				assertEquals("", q.getAnswer());
				String answer = jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where QUESTION_ID = ?", String.class, q.getQuestionId());
				Map<String, String> a = new HashMap<String, String>();
				a.put("questionId", q.getQuestionId());
				// A wrong answer is the other option, e.g. a right answer B becomes A.
				a.put("studentAnswer", right ? answer : ("A".equals(answer) ? "B" : "A"));
				list.add(a);
			}
		}
		return mapper.writeValueAsString(list);
	}

	@Test
	public void examTakenSavedResumedSubmittedAndShown() throws Exception {
		String paperId = addPaper(2);
		saveRule(paperId);
		String student = tag + "-s";
		PaperInfo paperInfo = begin(paperId, student);
		String recordId = paperInfo.getRecordDto().getRecordId();
		// A begun exam's record has EXAM_STATE 2; it becomes 1 after hand-in below.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select EXAM_STATE from GT_EXAM_RECORD where RECORD_ID = ?", Integer.class, recordId));

		String answers = answers(paperInfo, true);
		perform(post(EXAM + "/examTsDetails").param("recordId", recordId).param("studentAns", answers), 200);
		// The temp row keeps the exact JSON string that was posted.
		assertEquals(answers, jdbc.queryForObject("select RECORD_TEMP_DETILS from GT_EXAM_RECORD_TEMP where RECORD_ID = ?", String.class, recordId));

		PaperInfo resumed = (PaperInfo) perform(get(EXAM + "/examGoto").param("recordId", recordId), 200).getModelAndView().getModel().get("paperInfo");
		Question first = resumed.getQuestionTypeList().get(1).get(0);
		assertNotNull(first.getStudentAnswer());

		JsonNode record = call(post(EXAM + "/examPaper").param("recordId", recordId).param("studentAns", answers));
		// All right answers: 10 + 10 + 5 = 25.
		assertEquals(25, record.path("examGetScore").asInt());
		assertEquals(1, record.path("examState").asInt());
		// One detail row per question, all three marked correct.
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from GT_EXAM_RECORD_DETAILS where RECORD_ID = ? and IS_CORRECT = 1", Integer.class, recordId));

		JsonNode result = call(get(EXAM + "/examResult").param("recordId", recordId)).path("paperInfo");
		JsonNode shown = result.path("questionTypeList").path("1").get(0);
		assertEquals(1, shown.path("isCorrect").asInt());
		assertFalse(shown.path("answer").asText().isEmpty());
	}

	@Test
	public void wrongAnswersScoreZero() throws Exception {
		String paperId = addPaper(1);
		saveRule(paperId);
		PaperInfo paperInfo = begin(paperId, tag + "-w");
		// All answers flipped, so no question scores and the total is 0.
		JsonNode record = call(post(EXAM + "/examPaper").param("recordId", paperInfo.getRecordDto().getRecordId()).param("studentAns", answers(paperInfo, false)));
		assertEquals(0, record.path("examGetScore").asInt());
	}

	@Test
	public void secondOpenAttemptAndSecondSubmitRefused() throws Exception {
		String paperId = addPaper(1);
		saveRule(paperId);
		String student = tag + "-o";
		PaperInfo paperInfo = begin(paperId, student);
		// A second begin while the first record is still open fails with status 500.
		perform(beginRequest(paperId, student, 0, 1), 500);

		String recordId = paperInfo.getRecordDto().getRecordId();
		// An empty answer list is accepted on the first hand-in; handing in the same record again
		// fails.
		call(post(EXAM + "/examPaper").param("recordId", recordId).param("studentAns", "[]"));
		perform(post(EXAM + "/examPaper").param("recordId", recordId).param("studentAns", "[]"), 500);
	}

	@Test
	public void ruleRefusesRetakeAfterPassAndOverAttemptLimit() throws Exception {
		String paperId = addPaper(1);
		saveRule(paperId);
		String student = tag + "-p";
		PaperInfo paperInfo = begin(paperId, student);
		call(post(EXAM + "/examPaper").param("recordId", paperInfo.getRecordDto().getRecordId()).param("studentAns", answers(paperInfo, true)));

		// The student has already passed, so passGoExam 2 refuses a new start with the no-retake
		// message.
		MvcResult passed = perform(beginRequest(paperId, student, 0, 2), 500);
		assertTrue(passed.getResponse().getContentAsString().contains("考试通过后不能继续考试"));

		// With examTotal 1, the one record already taken reaches the limit, so starting again is
		// refused with the attempt-limit message.
		MvcResult limit = perform(beginRequest(paperId, student, 1, 1), 500);
		assertTrue(limit.getResponse().getContentAsString().contains("你已经超过考试次数"));
	}

	@Test
	public void submitAnnouncedWhenRuleAsksScoreCheck() throws Exception {
		final String student = tag + "-n";
		final List<Map<?, ?>> seen = new ArrayList<Map<?, ?>>();
		((ExamResultSubject) wac.getBean("org.solvera.components.examtheme.observable.ExamResultObservable")).addObserver(new Observer() {
			@Override
			public boolean update(Object arg) {
				// The subject is a shared bean, so only events for this test's student are
				// collected.
				if (student.equals(((Map<?, ?>) arg).get("userId"))) {
					seen.add((Map<?, ?>) arg);
				}
				return true;
			}
		});
		String paperId = addPaper(1);
		saveRule(paperId);
		PaperInfo paperInfo = begin(paperId, student);
		// The rule fields are sent with the hand-in; scoreCheck 1 makes the hand-in announce its
		// result.
		call(post(EXAM + "/examPaper").param("recordId", paperInfo.getRecordDto().getRecordId()).param("studentAns", answers(paperInfo, true))
				.param("examRuleBean.examTotal", "0").param("examRuleBean.passGoExam", "1").param("examRuleBean.autoRead", "1")
				.param("examRuleBean.scoreCheck", "1"));
		// Exactly one announcement, marked passed, carrying the exam type and the paper id.
		assertEquals(1, seen.size());
		assertEquals("1", seen.get(0).get("isPass"));
		assertEquals("exem_exem", seen.get(0).get("examType"));
		assertEquals(paperId, seen.get(0).get("paperId"));
	}
}
