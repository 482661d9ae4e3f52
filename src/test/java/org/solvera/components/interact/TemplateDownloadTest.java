/*
 * Downloads the question import template as the admin workbench user and checks that it comes back
 * as a 200 attachment named questionmodel.xls, whose sheet assertTemplate matches against the
 * columns of QuestionExcelBean.
 */
package org.solvera.components.interact;

import static org.junit.Assert.assertEquals;
import static org.solvera.test.ImportTemplate.assertTemplate;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.solvera.components.interact.instancequestion.bean.QuestionExcelBean;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * 028 questionnaire question template, read from row 2 by InstanceQuestionServiceImpl.
 */
public class TemplateDownloadTest extends AbstractWebTest {

	@Test
	public void questionSheet() throws Exception {
		// The response is read without MockMvc expectations, so the three assertions below alone
		// decide whether the test passes.
		MockHttpServletResponse response = mvc.perform(get("/workbench/instancequestion/fileModelDownload")
				.session(WorkbenchSession.admin())).andReturn().getResponse();
		assertEquals(200, response.getStatus());
		assertEquals("attachment;fileName=questionmodel.xls", response.getHeader("Content-Disposition"));
		// The 2 is the row number given to assertTemplate, matching the row the class comment says
		// the import reads from.
		assertTemplate("questionmodel.xls", response.getContentAsByteArray(), 2, QuestionExcelBean.class);
	}
}
