/*
 * Tests that call the exam import services directly as Spring beans, without HTTP. Rows are built
 * in memory and wrapped in a FileImportDataBean that carries the admin user plus the theme id and
 * title. They are validated with checkData and then stored one at a time with modifySingleExcel.
 * Each test gets a fresh theme row, which is deleted afterward together with everything created
 * under it.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.examtheme.examimport.bean.ExamRuleExcelBean;
import org.solvera.components.examtheme.question.bean.QuestionExcelBean;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;

/**
 * 016 examtheme: course package imports (beans questionImport, excelRuleImport) and registration.
 */
public class ExamImportTest extends AbstractWebTest {

	/**
	 * The random tag serves as both the theme name and the exam title passed to the services.
	 */
	final String tag = "eitest-" + UUID.randomUUID().toString().substring(0, 8);

	String themeId;

	@Before
	public void theme() {
		// A dash-free random id for the theme that every imported question and paper hangs off.
		themeId = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into GT_EXAM_THEME (EXAM_THEME_ID, THEME_NAME, ACTIVE_STATE, PUBLISH_STATE) values (?, ?, 1, 1)", themeId, tag);
	}

	@After
	public void removeRows() {
		// Deletes child rows first, paper caches and configs found through the theme's papers,
		// then the papers, questions and finally the theme itself.
		jdbc.update("delete from GT_EXAM_PAPER_CACHE where PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID = ?)", themeId);
		jdbc.update("delete from GT_EXAM_PAPER where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_QUESTION where EXAM_THEME_ID = ?", themeId);
		jdbc.update("delete from GT_EXAM_THEME where EXAM_THEME_ID = ?", themeId);
	}

	/**
	 * Builds one question row. Up to three option texts fill items A, B and C in order; any
	 * further ones are ignored.
	 */
	QuestionExcelBean row(int type, String description, String answer, String... items) {
		QuestionExcelBean b = new QuestionExcelBean();
		b.setQuestionType(type);
		b.setDescription(description);
		b.setAnswer(answer);
		if (items.length > 0) b.setItemA(items[0]);
		if (items.length > 1) b.setItemB(items[1]);
		if (items.length > 2) b.setItemC(items[2]);
		return b;
	}

	/**
	 * otherParMap passes exam_theme_id and exam_title to the services. The rule import also writes
	 * exam_paper_id and exam_rule_id back into this same map.
	 */
	FileImportDataBean data(List<? extends ExcelBean> rows) {
		FileImportDataBean data = new FileImportDataBean();
		ExcelImportResult result = new ExcelImportResult();
		result.setResultList(rows);
		data.setExcelImportResult(result);
		data.setSwbUser((SwbAuthUser) WorkbenchSession.admin().getAttribute(WorkbenchSession.USER_KEY));
		data.setOtherParMap(new HashMap<String, String>());
		data.getOtherParMap().put("exam_theme_id", themeId);
		data.getOtherParMap().put("exam_title", tag);
		return data;
	}

	/**
	 * checkData must accept every row before any row is stored. Its message becomes the failure
	 * text.
	 */
	void importQuestions(List<QuestionExcelBean> rows) throws Exception {
		DealDataAbstract service = (DealDataAbstract) wac.getBean("questionImport");
		FileImportDataBean data = data(rows);
		assertTrue(data.getExcuteMsg().toString(), service.checkData(data));
		for (QuestionExcelBean b : rows) {
			service.modifySingleExcel(data, b);
		}
	}

	// questionImport
	@Test
	public void courseQuestionsImportedWithSortedAnswersAndOptions() throws Exception {
		// The multi-choice answer "c, a" is stored as "A,C": upper-cased, spaces dropped and
		// letters sorted.
		importQuestions(Arrays.asList(row(2, "multi", "c, a", "x", "y", "z"), row(4, "fill", "text")));
		assertEquals("A,C", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'multi'", String.class, themeId));
		// Options are stored as JSON, with a letter in optionNum for each item.
		String items = jdbc.queryForObject("select ITEM_CONTENT from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'multi'", String.class, themeId);
		assertTrue(items, items.contains("\"optionNum\":\"C\"") && items.contains("\"z\""));
		assertEquals("text", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'fill'", String.class, themeId));
	}

	@Test
	public void courseQuestionsWithNonLetterAnswerOrUnknownTypeRefused() {
		DealDataAbstract service = (DealDataAbstract) wac.getBean("questionImport");
		FileImportDataBean bad = data(new ArrayList<QuestionExcelBean>(Arrays.asList(row(1, "q", "1"))));
		// A single-choice answer that is not a letter fails with a message containing 答案设置错误. A
		// row of type 7 is also refused.
		assertFalse(service.checkData(bad));
		assertTrue(bad.getExcuteMsg().toString().contains("答案设置错误"));
		assertFalse(service.checkData(data(new ArrayList<QuestionExcelBean>(Arrays.asList(row(7, "q", "A"))))));
	}

	// excelRuleImport
	@Test
	public void courseRuleImportedAsPaperWithTwoCopies() throws Exception {
		// The paper is drawn from two questions of type 1 and one of type 3.
		importQuestions(Arrays.asList(row(1, "s1", "A", "x", "y"), row(1, "s2", "B", "x", "y"), row(3, "tf", "A", "x", "y")));
		ExamRuleExcelBean rule = new ExamRuleExcelBean();
		rule.setExamCountScore(25);
		rule.setExamPassScore(15);
		// The per-type counts and scores are split on /, giving 2 of the first type at 10 each,
		// none of the second, and 1 of the third at 5. That makes 2×10 + 1×5 = 25, equal to
		// examCountScore.
		rule.setNumOfQuestionArr("2/0/1");
		rule.setScoreOfQustionArr("10/0/5");
		rule.setExamTotalTime(30);
		rule.setQuestionRandom(1);
		DealDataAbstract service = (DealDataAbstract) wac.getBean("excelRuleImport");
		FileImportDataBean data = data(new ArrayList<ExamRuleExcelBean>(Arrays.asList(rule)));
		assertTrue(service.checkData(data));
		service.modifySingleExcel(data, rule);

		// modifySingleExcel writes the new paper and rule ids back into otherParMap.
		String paperId = data.getOtherParMap().get("exam_paper_id");
		assertNotNull(data.getOtherParMap().get("exam_rule_id"));
		assertEquals(tag, jdbc.queryForObject("select TITLE from GT_EXAM_PAPER where EXAM_PAPER_ID = ?", String.class, paperId));
		List<String> codes = jdbc.queryForList("select PAPER_CACHE_CODE from GT_EXAM_PAPER_CACHE where PAPER_ID = ?", String.class, paperId);
		// The paper is cached as two copies, each with a code.
		assertEquals(2, codes.size());
		assertNotNull(codes.get(0));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID = ?", Integer.class, paperId)); // types with questions only
	}

	@Test
	public void menusAndDictionariesRegistered() {
		// Menu codes are collected from the learnmng menu group by id prefix.
		List<String> codes = jdbc.queryForList("select MENU_CODE from gt_swb_menu where MENU_ID like 'uuid-menugrp-learnmng-%'", String.class);
		for (String code : new String[] { "themelist", "questionlist", "createpaperlist", "paperlist", "examplanlist", "examplandetail", "examrecord",
				"examcount", "examcountdetail", "questionclassify", "questionrepolist" }) {
			assertTrue(code, codes.contains(code));
		}
		// The question_type dictionary holds five entries.
		assertEquals(5, DictHelper.findListDictByCode("question_type").size());
		assertTrue(wac.containsBean("org.solvera.components.examtheme.exam.service.JudgeCommon_4"));
	}
}
