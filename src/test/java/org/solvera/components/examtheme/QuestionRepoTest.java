/*
 * Tests the question bank handlers, the guard that flags a classify still holding questions, Excel
 * import of questions into a new theme, and the bank's row import service. The web tests reach
 * handlers through MockMvc with an admin session. Every bank save first fetches a webToken from
 * preAdd and then sends it with the save. The Excel tests build an .xls in memory with Apache POI
 * and upload it. The import test calls the questionRepoImport bean directly: checkData validates a
 * batch, and modifySingleExcel then writes one row. All bank rows share one made-up classify id,
 * which removeRows uses to delete them after each test.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.examtheme.questionrepository.bean.QuestionRepoExcelBean;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 016 examtheme: question bank, classify deletion guard, Excel import into a theme, bank import.
 */
public class QuestionRepoTest extends AbstractWebTest {

	/**
	 * Base path of the question bank handlers; the Excel tests post to the exam theme question
	 * path instead.
	 */
	static final String REPO = "/workbench/questionrepo";

	final ObjectMapper mapper = new ObjectMapper();

	final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Unique per instance; theme names and bank descriptions start with it, and classifyId is
	 * built from it.
	 */
	final String tag = "qrtest-" + UUID.randomUUID().toString().substring(0, 8);

	/** classify id of this test (no classify row needed: the bank keeps the id) */
	final String classifyId = tag + "-cla";

	/**
	 * Bank rows are removed by classify id. Theme questions are removed before their themes
	 * because the subselect needs the theme rows to find them.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_EXAM_QUESTION_REPO where CLASSIFY_ID = ?", classifyId);
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID in (select EXAM_THEME_ID from GT_EXAM_THEME where THEME_NAME like ?)", tag + "%");
		jdbc.update("delete from GT_EXAM_THEME where THEME_NAME like ?", tag + "%");
	}

	/**
	 * Every call through here must return status 200. saveWithoutTokenRefused expects 403, so it
	 * uses mvc directly instead.
	 */
	JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Each save fetches a fresh token from preAdd. Without one, saveWithoutTokenRefused shows the
	 * save answering 403.
	 */
	String token() throws Exception {
		return call(get(REPO + "/preAdd").session(admin)).path("webToken").asText();
	}

	/** saves a bank question through preAdd + saveOrUpdateQuestionRepo; returns the response */
	JsonNode save(String questionId, int type, String description, String answer) throws Exception {
		// An empty questionId creates a new row, and an existing id updates that row. The options
		// go as indexed form parameters, A "first" and B "second".
		return call(get(REPO + "/saveOrUpdateQuestionRepo").session(admin).param("webToken", token()).param("questionId", questionId)
				.param("classifyId", classifyId).param("questionType", String.valueOf(type)).param("description", description)
				.param("answer", answer).param("difficulty", "1").param("activeState", "1")
				.param("questionItemList[0].optionNum", "A").param("questionItemList[0].option", "first")
				.param("questionItemList[1].optionNum", "B").param("questionItemList[1].option", "second"));
	}

	/**
	 * Needs descriptions to be unique within the classify; sameDescriptionInClassifyRefused shows
	 * the save enforces that.
	 */
	String idOf(String description) {
		return jdbc.queryForObject("select QUESTION_ID from GT_EXAM_QUESTION_REPO where CLASSIFY_ID = ? and DESCRIPTION = ?", String.class, classifyId, description);
	}

	@Test
	public void bankQuestionSavedListedFoundAndDisabled() throws Exception {
		// Here the multi-choice answer "B,A,C" is stored unchanged, unlike a theme question
		// update, which sorts the letters.
		save("", 2, tag + "-multi", "B,A,C");
		String id = idOf(tag + "-multi");
		assertEquals("B,A,C", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION_REPO where QUESTION_ID = ?", String.class, id));
		// The option texts sent as questionItemList end up in ITEM_CONTENT, which is why "second"
		// is found there.
		assertTrue(jdbc.queryForObject("select ITEM_CONTENT from GT_EXAM_QUESTION_REPO where QUESTION_ID = ?", String.class, id).contains("second"));

		JsonNode list = call(get(REPO + "/findQuestionRepoList").session(admin).param("queryClassifyId", classifyId)).path("query");
		assertEquals(1, list.path("count").asInt());

		JsonNode found = call(get(REPO + "/findQuestionRepo").session(admin).param("id", id)).path("questionRepoResult");
		assertEquals(2, found.path("questionItemList").size());

		// Setting active state 2 disables the row, so a list filtered on queryActiveState 1 then
		// counts 0.
		call(get(REPO + "/enableOrDisable").session(admin).param("ids", id).param("activeState", "2"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_EXAM_QUESTION_REPO where QUESTION_ID = ?", Integer.class, id));
		assertEquals(0, call(get(REPO + "/findQuestionRepoList").session(admin).param("queryClassifyId", classifyId).param("queryActiveState", "1"))
				.path("query").path("count").asInt());

		call(get(REPO + "/deleteQuestionRepoByIds").session(admin).param("ids", id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_QUESTION_REPO where QUESTION_ID = ?", Integer.class, id));
	}

	@Test
	public void multiAnswerWrittenWithoutCommasIsCommaJoined() throws Exception {
		// A multi answer written without commas is split into letters, so "ABD" becomes "A,B,D".
		save("", 2, tag + "-join", "ABD");
		assertEquals("A,B,D", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION_REPO where QUESTION_ID = ?", String.class, idOf(tag + "-join")));
	}

	@Test
	public void sameDescriptionInClassifyRefused() throws Exception {
		// A second save with the same description in the same classify gets a warning instead of a
		// new row, and the count stays 1.
		save("", 1, tag + "-dup", "A");
		JsonNode res = save("", 1, tag + "-dup", "B");
		assertEquals("warning", res.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_EXAM_QUESTION_REPO where CLASSIFY_ID = ?", Integer.class, classifyId));

		save("", 1, tag + "-other", "A");
		// Renaming a different row to an existing description is refused the same way.
		JsonNode update = save(idOf(tag + "-other"), 1, tag + "-dup", "A");
		assertEquals("warning", update.path("clientMessage").path("severity").asText());
	}

	@Test
	public void saveWithoutTokenRefused() throws Exception {
		// call() is not used here because the expected status is 403, not 200.
		MvcResult result = mvc.perform(get(REPO + "/saveOrUpdateQuestionRepo").session(admin).param("classifyId", classifyId)
				.param("questionType", "1").param("description", tag + "-x").param("answer", "A")).andReturn();
		assertEquals(403, result.getResponse().getStatus());
	}

	@Test
	public void classifyWithQuestionsFlagged() throws Exception {
		// isExist is false while the classify holds no bank rows, and true, with a warning
		// clientMessage, once one row exists.
		JsonNode empty = call(get(REPO + "/checkQuestionUrl").session(admin).param("classifyId", classifyId));
		assertFalse(empty.path("isExist").asBoolean());
		save("", 1, tag + "-c", "A");
		JsonNode held = call(get(REPO + "/checkQuestionUrl").session(admin).param("classifyId", classifyId));
		assertTrue(held.path("isExist").asBoolean());
		assertEquals("warning", held.path("clientMessage").path("severity").asText());
	}

	/**
	 * Builds an .xls workbook in memory. Row 0 holds a single header cell, and each given array
	 * becomes a data row from row 1 on, one string cell per entry. The workbook is closed after
	 * writing, and its bytes are returned.
	 */
	byte[] sheet(String[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		Sheet sheet = wb.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("题型");
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		wb.close();
		return out.toByteArray();
	}

	@Test
	public void excelImportedIntoNewTheme() throws Exception {
		// Three rows with type codes 1, 2 and 4. The type-2 answer "c a" is expected back as
		// "A,C", and the type-4 answer is kept as written.
		byte[] xls = sheet(new String[] { "1", "单选", "A", "", "x", "y" }, new String[] { "2", "多选", "c a", "", "x", "y", "z" },
				new String[] { "4", "填空", "文字" });
		JsonNode res = call(fileUpload("/workbench/examtheme/question/importExcelQuestion").file(new MockMultipartFile("file", "q.xls", null, xls))
				.session(admin).param("themeName", tag + "-imp"));
		assertTrue(res.toString(), res.path("flag").asBoolean());
		String themeId = res.path("examThemeId").asText();
		assertEquals(tag + "-imp", jdbc.queryForObject("select THEME_NAME from GT_EXAM_THEME where EXAM_THEME_ID = ?", String.class, themeId));
		// The list is ordered by type, so it prints as "[A, A,C, 文字]". The comma inside "A,C"
		// comes from the stored answer, while ", " comes from List.toString.
		List<String> answers = jdbc.queryForList("select ANSWER from GT_EXAM_QUESTION where EXAM_THEME_ID = ? order by QUESTION_TYPE", String.class, themeId);
		assertEquals("[A, A,C, 文字]", answers.toString());
		// The reply message is itself a JSON string of counts keyed by question type; type 2 has
		// one question here.
		JsonNode counts = mapper.readTree(res.path("message").asText());
		assertEquals(1, counts.path("2").asInt());
	}

	@Test
	public void excelWithBadRowSavesNothing() throws Exception {
		// The second row's answer "1" is invalid, so the whole import is refused, with a non-empty
		// message, and not even the theme is created.
		byte[] xls = sheet(new String[] { "1", "单选", "A" }, new String[] { "1", "坏答案", "1" });
		JsonNode res = call(fileUpload("/workbench/examtheme/question/importExcelQuestion").file(new MockMultipartFile("file", "q.xls", null, xls))
				.session(admin).param("themeName", tag + "-bad"));
		assertFalse(res.path("flag").asBoolean());
		assertFalse(res.path("message").asText().isEmpty());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_THEME where THEME_NAME = ?", Integer.class, tag + "-bad"));
	}

	/**
	 * Fills only options A and B, so single answers can use A or B and a multi answer such as "BA"
	 * refers to existing options.
	 */
	QuestionRepoExcelBean bankRow(String classify, String type, String description, String difficulty, String answer) {
		QuestionRepoExcelBean b = new QuestionRepoExcelBean();
		b.setClassifyName(classify);
		b.setQuestionTypeStr(type);
		b.setDescription(description);
		b.setDifficulty(difficulty);
		b.setAnswer(answer);
		b.setOptionA("first");
		b.setOptionB("second");
		return b;
	}

	/**
	 * Wraps the rows as an import batch, with the admin user from the session and an empty map of
	 * extra parameters, which is what checkData and modifySingleExcel receive.
	 */
	FileImportDataBean bankData(QuestionRepoExcelBean... rows) {
		FileImportDataBean data = new FileImportDataBean();
		ExcelImportResult result = new ExcelImportResult();
		result.setResultList(new ArrayList<QuestionRepoExcelBean>(Arrays.asList(rows)));
		data.setExcelImportResult(result);
		data.setSwbUser((SwbAuthUser) admin.getAttribute(WorkbenchSession.USER_KEY));
		data.setOtherParMap(new HashMap<String, String>());
		return data;
	}

	@Test
	public void bankImportByClassifyNameTypeAndDifficulty() throws Exception {
		// The import resolves the classify by its name, which is the tag, so this test needs a
		// real classify row of type QUESTION.
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, TREE_PATH, CLASSIFY_LEVEL) values (?, ?, 'QUESTION', ?, 1)",
				classifyId, tag, "/" + classifyId);
		try {
			// The cache is rebuilt after the insert so the new classify name can be resolved
			// during the import.
			wac.getBean(ClassifyCacheService.class).buildCache("QUESTION");
			DealDataAbstract service = (DealDataAbstract) wac.getBean("questionRepoImport");

			// The labels for multi-choice type and difficulty are expected to be stored as type 2
			// and difficulty 3, and the answer "BA" is accepted.
			QuestionRepoExcelBean good = bankRow(tag, "多选题", tag + "-imp", "困难", "BA");
			FileImportDataBean data = bankData(good);
			assertTrue(data.getExcuteMsg().toString(), service.checkData(data));
			service.modifySingleExcel(data, good);
			Map<String, Object> row = jdbc.queryForMap("select * from GT_EXAM_QUESTION_REPO where CLASSIFY_ID = ? and DESCRIPTION = ?", classifyId, tag + "-imp");
			assertEquals(2, ((Number) row.get("QUESTION_TYPE")).intValue());
			assertEquals(3, ((Number) row.get("DIFFICULTY")).intValue());
			assertTrue(row.get("ITEM_CONTENT").toString().contains("second"));

			// Four batches are refused, each for one reason: an unknown classify name, the
			// description just imported, two letters for a single-choice question, and an empty
			// answer.
			assertFalse(service.checkData(bankData(bankRow("no-such-" + tag, "单选题", tag + "-x", "简单", "A"))));
			assertFalse(service.checkData(bankData(bankRow(tag, "单选题", tag + "-imp", "简单", "A"))));
			assertFalse(service.checkData(bankData(bankRow(tag, "单选题", tag + "-two", "简单", "AB"))));
			assertFalse(service.checkData(bankData(bankRow(tag, "单选题", tag + "-none", "简单", ""))));
		} finally {
			// The classify row is removed and the cache rebuilt even after a failure, so later
			// tests do not resolve this classify.
			jdbc.update("delete from gt_cla_classify where CLASSIFY_ID = ?", classifyId);
			wac.getBean(ClassifyCacheService.class).buildCache("QUESTION");
		}
	}
}
