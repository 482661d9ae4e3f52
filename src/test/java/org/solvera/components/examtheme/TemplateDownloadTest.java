/*
 * Checks that the two question import templates are served and that their sheets match the bean
 * classes the rows map to. The theme question template is fetched over HTTP as an admin, and its
 * status, attachment header and sheet layout are checked. The question-bank template is taken
 * straight from its download service bean, so no request is made for it. Both are passed to
 * assertTemplate with the file name, the bytes, row 2 as the first data row, and the bean class.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.solvera.test.ImportTemplate.assertTemplate;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.solvera.components.examtheme.question.bean.QuestionExcelBean;
import org.solvera.components.examtheme.questionrepository.bean.QuestionRepoExcelBean;
import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * 016 import templates: questions of a theme (read from row 2 by QuestionServiceImpl) and the question
 * bank (run by 037 FileImportService from row 2).
 */
public class TemplateDownloadTest extends AbstractWebTest {

	@Test
	public void questionSheet() throws Exception {
		MockHttpServletResponse response = mvc.perform(get("/workbench/examtheme/question/fileModelDownload")
				.session(WorkbenchSession.admin())).andReturn().getResponse();
		assertEquals(200, response.getStatus());
		// The whole header string is compared, so any change in the casing or spacing of fileName
		// makes this fail.
		assertEquals("attachment;fileName=questionmodel.xls", response.getHeader("Content-Disposition"));
		assertTemplate("questionmodel.xls", response.getContentAsByteArray(), 2, QuestionExcelBean.class);
	}

	@Test
	public void questionRepoSheet() throws Exception {
		IDownloadFileModelService template = (IDownloadFileModelService) wac.getBean("questionRepoImportDownload");
		assertEquals("questionRepoImport.xls", template.getFileName());
		// getFileName is called again here and must still give the name asserted just above.
		assertTemplate(template.getFileName(), IOUtils.toByteArray(template.getFileInputStream()), 2, QuestionRepoExcelBean.class);
	}
}
