/*
 * Checks that each import-template download bean reports the expected file name and serves sheets
 * whose header rows match the Excel bean classes. The template helper fetches a bean and checks
 * its name. The zip tests unpack the stream, check the entry list and its order, then check each
 * entry. The single-sheet tests read the stream straight into bytes. The integer given to
 * assertTemplate is the row data starts on: 2 for sheets with one header row, 3 for the exam files
 * inside the course package.
 */
package org.solvera.components.courseinfo;

import static org.junit.Assert.assertEquals;
import static org.solvera.test.ImportTemplate.assertTemplate;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.solvera.components.courseinfo.courseimport.bean.CourseExcelBean;
import org.solvera.components.courseinfo.courseimport.bean.ExcelDealBean;
import org.solvera.components.courseinfo.learninfoimport.bean.LearnInfoExcelBean;
import org.solvera.components.courseinfo.usercourseimport.bean.UserCourseExcelBean;
import org.solvera.components.examtheme.examimport.bean.ExamRuleExcelBean;
import org.solvera.components.examtheme.question.bean.QuestionExcelBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.ImportTemplate;

/**
 * 013 import templates from their template beans. Sheets run by 037 FileImportService are
 * read from row 2 (one header row); the unit exam files of a course package from row 3, as
 * CourseImportServiceImp reads them.
 */
public class TemplateDownloadTest extends AbstractWebTest {

	/**
	 * Looks the bean up by name and casts it, so a wrong name or type fails here. The file name is
	 * asserted before any stream is opened.
	 */
	private IDownloadFileModelService template(String bean, String fileName) {
		IDownloadFileModelService service = (IDownloadFileModelService) wac.getBean(bean);
		assertEquals(fileName, service.getFileName());
		return service;
	}

	// course package: course sheet, and a unit exam's question file with its "_rule" file beside it
	@Test
	public void coursePackage() throws Exception {
		// The course package's stream is a zip; unzip maps each entry path to its bytes.
		Map<String, byte[]> zip = ImportTemplate.unzip(template("coursedownload", "courseimportmodel.zip").getFileInputStream());
		// The key set is compared as a list, so the map's iteration order must match the order
		// given here, not just the set of names.
		assertEquals(Arrays.asList("course.xlsx", "exam/question.xlsx", "exam/question_rule.xlsx"), Arrays.asList(zip.keySet().toArray()));
		assertTemplate("course.xlsx", zip.get("course.xlsx"), 2, CourseExcelBean.class);
		// The exam question and rule files sit under exam/ and start at row 3, unlike course.xlsx
		// at row 2.
		assertTemplate("question.xlsx", zip.get("exam/question.xlsx"), 3, QuestionExcelBean.class);
		assertTemplate("question_rule.xlsx", zip.get("exam/question_rule.xlsx"), 3, ExamRuleExcelBean.class);
	}

	/**
	 * The deal package is also a zip, but with a single entry.
	 */
	@Test
	public void courseDealPackage() throws Exception {
		Map<String, byte[]> zip = ImportTemplate.unzip(template("courseExcelDealDownload", "courseexceldeal.zip").getFileInputStream());
		assertEquals(Arrays.asList("courseexceldeal.xlsx"), Arrays.asList(zip.keySet().toArray()));
		assertTemplate("courseexceldeal.xlsx", zip.get("courseexceldeal.xlsx"), 2, ExcelDealBean.class);
	}

	@Test
	public void userCourseSheet() throws Exception {
		// This template is a bare .xls sheet, so its stream is read whole into bytes with no unzip
		// step.
		assertTemplate("usercourseimport.xls", IOUtils.toByteArray(template("userCourseModelDownload", "usercourseimport.xls").getFileInputStream()), 2, UserCourseExcelBean.class);
	}

	@Test
	public void learnInfoSheet() throws Exception {
		assertTemplate("learninfomodel.xlsx", IOUtils.toByteArray(template("learnInfoModelDownload", "learninfomodel.xlsx").getFileInputStream()), 2, LearnInfoExcelBean.class);
	}
}
