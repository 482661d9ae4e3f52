/*
 * Drives the learner's exam pages through a real HTTP client against PageServer, so the checks run
 * on the rendered HTML rather than on a model. Before each test, a theme with one single choice
 * and one true/false question is inserted with JDBC. A paper worth 10 plus 5 points with one copy
 * is then added through the workbench handler as admin, and its rule is saved. Each test begins an
 * exam, scrapes the page's hidden fields and question ids with regexes, posts the right answers to
 * the save or hand-in handler, and then reads the resumed paper or the result page. After each
 * test the rows are deleted, child tables first.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.PageServer;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 016 examtheme: taking an exam and reading its result through the pages /exam/paper.jsp and
 * /exam/result.jsp, served by {@link PageServer}. A published paper of one single choice (10) and one true/false
 * question (5) with one copy is set up through the workbench handlers.
 */
public class ExamPageTest extends AbstractWebTest {

	/**
	 * Total 15 and pass 10 match the paper's 10 plus 5 points, so answering both questions right
	 * scores 15 and passes; begin() sends the same values again as examRuleBean request fields.
	 */
	static final String RULE = "{\"examTotalTime\":30,\"examCountScore\":15,\"examPassScore\":10,\"questionRandom\":1,\"autoRead\":1,"
			+ "\"scoreCheck\":2,\"examTotal\":0,\"passGoExam\":1}";

	/**
	 * Used only for the workbench calls made through MockMvc; the learner's requests go through
	 * the browser client with no session.
	 */
	final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * The random suffix keeps the theme name, question descriptions, paper title and studentId
	 * unique to one run, so page text can be matched on the tag and recordId() finds only this
	 * run's record.
	 */
	final String tag = "eppage-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * One HTTP client per test instance, closed at the start of removeRows.
	 */
	final CloseableHttpClient browser = HttpClients.createDefault();

	String themeId;

	String paperId;

	@Before
	public void publishedPaper() throws Exception {
		// A 32-character hex id with the dashes removed, also used to find every row to delete
		// afterwards.
		themeId = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into GT_EXAM_THEME (EXAM_THEME_ID, THEME_NAME, ACTIVE_STATE, PUBLISH_STATE, MODIFY_TIME) values (?, ?, 1, 1, now())", themeId, tag);
		// Both questions share these two options, so the single choice's answer B renders as
		// option B and the true/false answer A as option A.
		String options = "[{\"optionNum\":\"A\",\"option\":\"first\"},{\"optionNum\":\"B\",\"option\":\"second\"}]";
		String insert = "insert into GT_EXAM_QUESTION (QUESTION_ID, EXAM_THEME_ID, QUESTION_TYPE, DESCRIPTION, ANSWER, ITEM_CONTENT, ACTIVE_STATE, MODIFY_TIME)"
				+ " values (?, ?, ?, ?, ?, ?, 1, now())";
		// Question type 1 is the single choice with answer B; the type 3 line below is the
		// true/false question with answer A.
		jdbc.update(insert, UUID.randomUUID().toString().replace("-", ""), themeId, 1, tag + " single", "B", options);
		jdbc.update(insert, UUID.randomUUID().toString().replace("-", ""), themeId, 3, tag + " judge", "A", options);
		// One type-1 question at 10 and one type-3 question at 5 add up to the paper's score of
		// 15; paperCacheNum 1 asks for one copy.
		String paper = "{\"examThemeId\":\"" + themeId + "\",\"title\":\"" + tag + "\",\"score\":15,\"passScore\":10,\"totalExamTime\":30,\"paperCacheNum\":1,"
				+ "\"configList\":[{\"questionType\":1,\"typeQuestionNum\":1,\"typeQuestionScore\":10},{\"questionType\":3,\"typeQuestionNum\":1,\"typeQuestionScore\":5}]}";
		String added = mvc.perform(post("/workbench/examtheme/paper/addExamPaper").session(admin).contentType(MediaType.APPLICATION_JSON).content(paper))
				.andReturn().getResponse().getContentAsString();
		// If the response lacks examPaperInfo.examPaperId, the missing node yields an empty string
		// instead of throwing.
		paperId = new ObjectMapper().readTree(added).path("examPaperInfo").path("examPaperId").asText();
		// Saving the rule is what fills the paper's copy rows (ExamPaperTest checks that their
		// codes stop being null), and it runs before any test begins an exam.
		mvc.perform(get("/workbench/examtheme/paper/saveExamRule").session(admin).param("paperId", paperId).param("examRuleJson", RULE));
	}

	@After
	public void removeRows() throws Exception {
		browser.close();
		// Detail and temp rows are found through their record ids, so they go before
		// GT_EXAM_RECORD; likewise cache and config rows go before the paper, and questions before
		// the theme.
		jdbc.update("delete from GT_EXAM_RECORD_DETAILS where RECORD_ID in (select RECORD_ID from GT_EXAM_RECORD where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_RECORD_TEMP where RECORD_ID in (select RECORD_ID from GT_EXAM_RECORD where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_RECORD where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_PAPER_CACHE where PAPER_ID = ?", paperId);
		jdbc.update("delete from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID = ?", paperId);
		jdbc.update("delete from GT_EXAM_PAPER where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_THEME where EXAM_THEME_ID = ?", themeId);
	}

	String page(HttpUriRequest request) throws Exception {
		try (CloseableHttpResponse response = browser.execute(request)) {
			// The body is read before the status check so that a failing status reports the page
			// text as its message; try-with-resources releases the response.
			String text = EntityUtils.toString(response.getEntity(), "UTF-8");
			assertEquals(text, 200, response.getStatusLine().getStatusCode());
			return text;
		}
	}

	/** the learner opens the paper, with the rule fields of the plan */
	String begin() throws Exception {
		// The query string is built by concatenation, with studentId set to the tag, and the
		// examRuleBean fields repeat RULE's values.
		return page(new HttpGet(PageServer.url() + "/portal/exam/examBegin?examType=exem_exem&paperId=" + paperId + "&studentId=" + tag
				+ "&examRuleBean.examTotal=0&examRuleBean.passGoExam=1&examRuleBean.autoRead=1&examRuleBean.scoreCheck=2"
				+ "&examRuleBean.examCountScore=15&examRuleBean.examPassScore=10&examRuleBean.examTotalTime=30"));
	}

	/** the paper's form sent to the handler: its hidden fields and, as its script builds it, studentAns with the right option of each question */
	HttpPost send(String paper, String handler) throws Exception {
		List<NameValuePair> fields = new ArrayList<NameValuePair>();
		// The pattern needs name before value and no closing slash, so hidden inputs written in
		// any other form are simply not sent.
		Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(paper);
		while (hidden.find()) {
			// The page's own studentAns field is dropped because the answers built below take its
			// place.
			if (!hidden.group(1).equals("studentAns")) {
				fields.add(new BasicNameValuePair(hidden.group(1), hidden.group(2)));
			}
		}
		StringBuilder answers = new StringBuilder();
		// Each data-id on the page is a question id; its right answer comes from the question row,
		// and the assert proves the page renders a radio q_<id> with that value.
		Matcher question = Pattern.compile("data-id=\"([^\"]+)\"").matcher(paper);
		while (question.find()) {
			String answer = jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where QUESTION_ID = ?", String.class, question.group(1));
			assertTrue(paper.contains("name=\"q_" + question.group(1) + "\" value=\"" + answer + "\""));
			// The comma goes before every entry but the first, so two questions give
			// [{...},{...}], the JSON array the page's script would send.
			answers.append(answers.length() > 0 ? "," : "").append("{\"questionId\":\"" + question.group(1) + "\",\"studentAnswer\":\"" + answer + "\"}");
		}
		fields.add(new BasicNameValuePair("studentAns", "[" + answers + "]"));
		HttpPost post = new HttpPost(PageServer.url() + "/portal/exam/" + handler);
		post.setEntity(new UrlEncodedFormEntity(fields, "UTF-8"));
		return post;
	}

	String recordId() {
		// queryForObject throws unless exactly one record exists for the tag, so each test begins
		// only one exam.
		return jdbc.queryForObject("select RECORD_ID from GT_EXAM_RECORD where STUDENT_ID = ?", String.class, tag);
	}

	@Test
	public void paperShowsQuestionsAndResumesSavedAnswers() throws Exception {
		String paper = begin();
		// The record exists once begin() returns, so its id must already appear as the form's
		// hidden recordId.
		assertTrue(paper, paper.contains("<input type=\"hidden\" name=\"recordId\" value=\"" + recordId() + "\">"));
		assertTrue(paper.contains("考试时长：30 分钟"));
		assertTrue(paper.contains("<p>" + tag + " single</p>") && paper.contains("<p>" + tag + " judge</p>"));
		// The single choice's option B is rendered with its label text.
		assertTrue(paper.contains("> B. second</label>"));

		// examTsDetails stores the answers without handing in; examGoto then rebuilds the paper
		// from the same record.
		page(send(paper, "examTsDetails"));
		String resumed = page(new HttpGet(PageServer.url() + "/portal/exam/examGoto?recordId=" + recordId()));
		// The saved answer B for the single choice comes back checked.
		assertTrue(resumed, resumed.contains("value=\"B\" checked> B. second"));
	}

	@Test
	public void handedInPaperShowsResult() throws Exception {
		// examPaper hands the paper in with both answers right.
		page(send(begin(), "examPaper"));
		String result = page(new HttpGet(PageServer.url() + "/portal/exam/findExamResult?recordId=" + recordId()));
		// 10 + 5 gives 15, at least the pass score of 10, so the pass label is shown.
		assertTrue(result, result.contains("<span id=\"score\">15") && result.contains("<span id=\"pass\">通过</span>"));
		// The single choice's line shows the learner's B against the right answer B, marked
		// correct.
		assertTrue(result.contains("你的答案：B；正确答案：B；正确"));
	}
}
