package org.solvera.components.simplereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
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
 * 039 simplereport: a registered report run and exported to Excel (the demo course report), module and menus
 * registered. The courses are made through 013's workbench.
 */
public class SimpleReportTest extends AbstractWebTest {

	private static final String REPORT = "/workbench/report";

	private static final String COURSE_REPORT = "org.solvera.components.simplereport.demo.bean.CourseInfoDao";

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: course name prefix, so rows of earlier runs don't count */
	private final String tag = "rpttest-" + UUID.randomUUID().toString().substring(0, 8);

	/** the ids of the two courses added through 013 */
	private String maths, english;

	@Before
	public void courses() throws Exception {
		maths = call(post("/workbench/courseinfo/course/addCourse").session(admin).param("courseName", tag + "高等数学"), 200).path("queryCourseId").asText();
		english = call(post("/workbench/courseinfo/course/addCourse").session(admin).param("courseName", tag + "大学英语"), 200).path("queryCourseId").asText();
	}

	@After
	public void removeRows() {
		jdbc.update("delete from GT_COURSE where COURSE_NAME like ?", tag + "%");
	}

	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	// the course report run with queryA: rows as column maps in query order, title and column names set
	@Test
	public void runCourseReport() throws Exception {
		JsonNode report = call(post(REPORT + "/findReportData").session(admin).param("functionCode", COURSE_REPORT).param("queryA", english), 200)
				.path("reportBaseEntity");
		assertEquals(1, report.path("resultList").size());
		JsonNode row = report.path("resultList").get(0);
		assertEquals(english, row.path("courseId").asText());
		assertEquals(tag + "大学英语", row.path("courseName").asText());
		Iterator<String> columns = row.fieldNames();
		assertEquals("courseId", columns.next());
		assertEquals("courseName", columns.next());
		assertEquals("课程报表", report.path("reportHeadName").asText());
		assertEquals("课程ID", report.path("columnName").get(0).asText());
		assertEquals(2, report.path("columnSize").asInt());

		// without queryA every course is listed
		JsonNode all = call(post(REPORT + "/findReportData").session(admin).param("functionCode", COURSE_REPORT), 200);
		int mine = 0;
		for (JsonNode course : all.path("reportBaseEntity").path("resultList")) {
			mine += course.path("courseName").asText().startsWith(tag) ? 1 : 0;
		}
		assertEquals(2, mine);
	}

	// no function code gives no rows, a bean that is not a report an error; no workbench login is refused
	@Test
	public void unknownReportGivesNoRows() throws Exception {
		assertTrue(call(post(REPORT + "/findReportData").session(admin), 200).path("reportBaseEntity").path("resultList").isNull());
		assertEquals("error", call(post(REPORT + "/findReportData").session(admin).param("functionCode",
				"org.solvera.components.simplereport.report.service.impl.ReportServiceImpl"), 500).path("clientMessage").path("severity").asText());
		assertEquals(403, mvc.perform(post(REPORT + "/findReportData").param("functionCode", COURSE_REPORT)).andReturn().getResponse().getStatus());
	}

	// the report exported as an Excel sheet: column names, then one row per course in column order
	@Test
	public void exportCourseReport() throws Exception {
		MvcResult result = mvc.perform(get(REPORT + "/reportImportExcel").session(admin).param("functionCode", COURSE_REPORT)
				.param("queryA", maths)).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(result.getResponse().getContentAsByteArray()));
		try {
			Sheet sheet = workbook.getSheetAt(0);
			Row head = sheet.getRow(0);
			assertEquals("课程ID", head.getCell(0).getStringCellValue());
			assertEquals("课程名称", head.getCell(1).getStringCellValue());
			assertEquals(1, sheet.getLastRowNum());
			assertEquals(maths, sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals(tag + "高等数学", sheet.getRow(1).getCell(1).getStringCellValue());
		} finally {
			workbook.close();
		}
	}

	// module installed, both report menus routed and shown in the statistics group
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		assertEquals("1.1.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.simplereport").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('statisticcode.reportmng'"));
		assertTrue(config.contains(".state('statisticcode.coursereportmng'"));
		assertTrue(config.contains("report/list.html"));
		assertTrue(config.contains(COURSE_REPORT));
		String navigation = mvc.perform(get("/workbench/menu/navigation.html").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(navigation.contains("statisticcode.coursereportmng"));
	}
}
