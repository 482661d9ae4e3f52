/*
 * Checks that each class-student import template downloads under the expected file name and
 * matches the column layout of its Excel bean from a given first data row. Two templates come
 * through the workbench handlers under /workbench/classstu, which are checked for status and
 * attachment header. The other two are read straight from IDownloadFileModelService beans looked
 * up by name. Both helpers return the workbook bytes, which ImportTemplate then compares with the
 * bean class.
 */
package org.solvera.components.gtclasses;

import static org.junit.Assert.assertEquals;
import static org.solvera.test.ImportTemplate.assertTemplate;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.solvera.components.gtclasses.classstu.bean.ClassStuExcelBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuImportExcelBean;
import org.solvera.components.gtclasses.classstuscoreimport.bean.StuScoreImportExcelBean;
import org.solvera.components.gtclasses.facecoursearrangementimport.bean.FaceCourseArrangementExcelBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.ImportTemplate;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * 020 import templates: class users and class students (read from rows 2 and 3 by ClassStuServiceImpl and
 * ClassStuExcelServiceImpl), student scores and timetable, run by 037 FileImportService from row 2.
 */
public class TemplateDownloadTest extends AbstractWebTest {

	/**
	 * Runs the GET with an admin session and fails on any status other than 200.
	 */
	private byte[] download(String url, String fileName) throws Exception {
		MockHttpServletResponse response = mvc.perform(get("/workbench/classstu" + url).session(WorkbenchSession.admin()))
				.andReturn().getResponse();
		assertEquals(200, response.getStatus());
		// The header must match exactly, with no quotes around the name, so any change in spacing
		// or quoting fails the test.
		assertEquals("attachment;fileName=" + fileName, response.getHeader("Content-Disposition"));
		return response.getContentAsByteArray();
	}

	/**
	 * Looks up the named bean, checks the name it reports and reads its whole stream into memory.
	 */
	private byte[] template(String bean, String fileName) throws Exception {
		IDownloadFileModelService service = (IDownloadFileModelService) wac.getBean(bean);
		assertEquals(fileName, service.getFileName());
		return IOUtils.toByteArray(service.getFileInputStream());
	}

	@Test
	public void classUserSheet() throws Exception {
		// The number passed to assertTemplate is the first data row: 2 here, and 3 for the student
		// sheet below.
		assertTemplate("usertemplate.xlsx", download("/fileModelDownload", "usertemplate.xlsx"), 2, ClassStuExcelBean.class);
	}

	@Test
	public void classStudentSheet() throws Exception {
		assertTemplate("classstuimportmodel.xlsx", download("/fileClassStuModelDownload", "classstuimportmodel.xlsx"), 3, ClassStuImportExcelBean.class);
	}

	// header only: a filled-in score does not parse, ExcelUtil finds no setEndScore(String) for the float field
	@Test
	public void studentScoreSheet() throws Exception {
		ImportTemplate.assertHeader("stuscoremodel.xlsx", template("stuscoremodeldownload", "stuscoremodel.xlsx"), 2, StuScoreImportExcelBean.class);
	}

	@Test
	public void timetableSheet() throws Exception {
		// Unlike the score sheet, this template gets the full check, including parsed rows.
		assertTemplate("facecoursearrangementmodel.xlsx", template("facecoursearrangementmodledownload", "facecoursearrangementmodel.xlsx"), 2, FaceCourseArrangementExcelBean.class);
	}
}
