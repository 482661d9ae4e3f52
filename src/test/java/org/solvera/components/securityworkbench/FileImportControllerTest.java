/*
 * Drives the workbench import controller through MockMvc as the administrator session. Each test
 * builds a workbook or zip in memory, posts it to importFile with orgCode naming the import bean
 * and beginRow and syn as request values, then checks the JSON answer and the rows written. Every
 * row a test creates carries a per-instance random tag in a key or name, so the @After method can
 * delete them with LIKE patterns over many tables, along with the import result ids gathered by
 * upload. Fixtures are inserted with JDBC or made by an earlier import in the same test, such as
 * an exam theme's questions before its rules. Two tests instead read the import templates from the
 * classpath, one checking their text-formatted columns and one the download.
 */
package org.solvera.components.securityworkbench;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.ImportTemplate;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * workbench import dialog (/workbench/fileimport): every import bean run through the upload handler on a
 * sheet or zip built here, the result read back, a refused sheet and a template download.
 */
public class FileImportControllerTest extends AbstractWebTest {

	/**
	 * Base path of the controller; importFile, findImportResult and downloadFileModel are called
	 * under it.
	 */
	private static final String IMPORT = "/workbench/fileimport";

	/** rows made by a test carry the tag in the column named here */
	private static final String[] CLEANUP = {
			"delete from GT_ORG_USER where USER_ID in (select USER_ID from GT_USER where NAME like ?)",
			"delete from GT_USER_EXT where USER_ID in (select USER_ID from GT_USER where NAME like ?)",
			"delete from GT_ENTERPRISE_USER where ENTERPRISE_ID like ?",
			"delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID in (select ACCOUNT_ID from GT_ACCOUNT where USER_NAME like ?)",
			"delete from GT_ACCOUNT where USER_NAME like ?",
			"delete from GT_USER where NAME like ?",
			"delete from GT_ORGANIZATION where ORGANIZATION_CODE like ?",
			"delete from GT_COURSE_UNIT where COURSE_ID in (select COURSE_ID from GT_COURSE where COURSE_NAME like ?)",
			"delete from GT_COURSE_CLASSIFICATION where CLASSIFY_ID like ?",
			"delete from GT_COURSE where COURSE_NAME like ?",
			"delete from GT_COURSEWARE where COURSEWARE_ID like ?",
			"delete from GT_USER_COURSE where USER_ID like ?",
			"delete from GT_LEARN_INFO where USER_ID like ?",
			"delete from GT_UNIT_LEARNINFO where USER_ID like ?",
			"delete from GT_LEARNINFO_USER where USER_ID like ?",
			"delete from GT_COURSEWARE_PLAY_INFO_USER where USER_ID like ?",
			"delete from GT_COURSEWARE_PLAY_DETAILINFO where USER_ID like ?",
			"delete from gt_cla_classify where CLASSIFY_ID like ?",
			"delete from GT_EXAM_QUESTION_REPO where CLASSIFY_ID like ?",
			"delete from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID like ?)",
			"delete from GT_EXAM_PAPER_CACHE where PAPER_ID in (select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID like ?)",
			"delete from GT_EXAM_PAPER where EXAM_THEME_ID like ?",
			"delete from GT_EXAM_QUESTION where EXAM_THEME_ID like ?",
			"delete from GT_EXAM_THEME where EXAM_THEME_ID like ?",
			"delete from GT_CLASS_STU where CLASS_ID like ?",
			"delete from GT_CLASS_BASIC where CLASS_ID like ?",
			"delete from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID like ?",
			"delete from GT_CLASS_TEACHER where CLASS_ID like ?",
			"delete from GT_CLASS_FACE_COURSE where CLASS_ID like ?",
			"delete from GT_FACE_COURSE_BASIC where FACE_COURSE_ID like ?",
			"delete from GT_TEACHERS where TEACHER_ID like ?",
			"delete from GT_INFORMATION where TITLE like ?" };

	/**
	 * Parses response bodies; call reads every answer as JSON.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One logged-in administrator session is reused for every request of a test, so the controller
	 * always sees the same user, whose display name the asynchronous test checks.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * JUnit makes a new instance per test method, so each test gets its own tag, "fi" plus the
	 * first 8 characters of a random UUID; every fixture key or name starts with it.
	 */
	private final String tag = "fi" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Import result rows are keyed by generated ids that don't carry the tag, so upload records
	 * each id here for removal.
	 */
	private final List<String> resultIds = new ArrayList<String>();

	/**
	 * Runs after each test, including one that failed an assertion.
	 */
	@After
	public void removeRows() {
		// Each statement gets tag + "%" as its one parameter, and the order matters: child rows
		// such as organization users, account logins, course units and paper configs go first,
		// while the subqueries through GT_USER, GT_ACCOUNT, GT_COURSE and GT_EXAM_PAPER can still
		// find their parents.
		for (String sql : CLEANUP) {
			jdbc.update(sql, tag + "%");
		}
		for (String id : resultIds) {
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", id);
		}
		// Question classifications just deleted may still sit in the classification cache, so it
		// is rebuilt from the table.
		wac.getBean(ClassifyCacheService.class).buildCache("QUESTION");
	}

	/**
	 * Asserts status 200 first, with the body as the failure message so a server error shows its
	 * text, then parses the body; a non-JSON answer fails here.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** an .xlsx with a header row, then the given rows as text cells (empty: no cell) */
	private byte[] xlsx(String[]... rows) throws Exception {
		// Row 0 is a header, so data starts at sheet row 2 in the 1-based count used by beginRow
		// "2"; row r of the argument goes to sheet row r + 1.
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("标题");
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				// An empty string leaves the cell absent rather than holding empty text, while the
				// column index still advances, keeping later values in their columns.
				if (!rows[r][c].isEmpty()) {
					row.createCell(c).setCellValue(rows[r][c]);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		workbook.close();
		return out.toByteArray();
	}

	/** a zip of name/content pairs */
	private byte[] zip(Object... entries) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		// Arguments alternate entry name and content: String content is written as UTF-8 bytes,
		// any other content must be a byte array, and an odd count runs past the end of the array.
		for (int i = 0; i < entries.length; i += 2) {
			zip.putNextEntry(new ZipEntry((String) entries[i]));
			zip.write(entries[i + 1] instanceof String ? ((String) entries[i + 1]).getBytes("UTF-8") : (byte[]) entries[i + 1]);
		}
		zip.close();
		return out.toByteArray();
	}

	/** posts the file to the upload handler as the workbench administrator, with the given request values */
	private JsonNode upload(String fileName, byte[] content, String... params) throws Exception {
		// The multipart part is named "file"; params alternate name and value, as in zip.
		MockMultipartHttpServletRequestBuilder request = fileUpload(IMPORT + "/importFile");
		request.file(new MockMultipartFile("file", fileName, null, content)).session(admin);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		JsonNode json = call(request);
		// Only an answer holding an import result id points at a gt_import_result row to delete;
		// answers without one are skipped.
		if (json.hasNonNull("importResultId")) {
			resultIds.add(json.path("importResultId").asText());
		}
		return json;
	}

	/** synchronous import of the rows (after one header row) by bean orgCode; asserts that every row was imported */
	private void importRows(String orgCode, String[][] rows, String... params) throws Exception {
		// The fixed values come first, so a test can add srcOrgId, exam_theme_id and similar
		// request values after them.
		List<String> all = new ArrayList<String>(Arrays.asList("orgCode", orgCode, "beginRow", "2", "syn", "true"));
		all.addAll(Arrays.asList(params));
		JsonNode json = upload("rows.xlsx", xlsx(rows), all.toArray(new String[0]));
		// Every row must succeed: for two rows, successCount 2 and failCount 0.
		assertImported(json, rows.length);
	}

	/**
	 * The whole JSON answer is the failure message, so a refused import shows the server's reason.
	 */
	private void assertImported(JsonNode json, int rows) {
		assertEquals(json.toString(), rows, json.path("successCount").asInt());
		assertEquals(json.toString(), 0, json.path("failCount").asInt());
	}

	/**
	 * A single top-level organization with name tag + "-" + suffix, code tag + suffix and no
	 * parent value, laid out like the first row of the asynchronous test.
	 */
	private void org(String suffix) throws Exception {
		importRows("organizationInfo", new String[][] { { tag + "-" + suffix, tag + suffix, "", "root", "company", "1" } });
	}

	/** a user with an account named tag + suffix; returns the user id */
	private String user(String suffix) {
		// For suffix "s" this writes account tag-as, user name tags, user id tag-us, name tag-s
		// and ID card tag + "sid", which studentScoresImported types into its sheet; each value
		// matches a cleanup pattern.
		jdbc.update("insert into GT_ACCOUNT (ACCOUNT_ID, USER_NAME, ACCOUNT_STATE) values (?, ?, 1)", tag + "-a" + suffix, tag + suffix);
		jdbc.update("insert into GT_USER (USER_ID, ACCOUNT_ID, NAME, ID_CARD_NUM, USER_STATE) values (?, ?, ?, ?, 1)", tag + "-u" + suffix,
				tag + "-a" + suffix, tag + "-" + suffix, tag + suffix + "id");
		return tag + "-u" + suffix;
	}

	/** a course named tag + "-c" with one courseware unit "v"; returns the course id */
	private String courseWithCourseware() throws Exception {
		// The course is added through the controller and its id read from queryCourseId; its name,
		// tag + "-c", is what the import sheets refer to.
		String id = call(post("/workbench/courseinfo/course/addCourse").session(admin).param("courseName", tag + "-c").param("courseType", "1"))
				.path("queryCourseId").asText();
		// Study score 1 and course time 2, which learnInfoPastCoursewareLengthFinishesUnit expects
		// back as 120 seconds after the import.
		jdbc.update("update GT_COURSE set STUDY_SCORE = 1, COURSE_TIME = 2 where COURSE_ID = ?", id);
		// Courseware length 120, the 2 minute courseware that the learning record tests play past.
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, COURSEWARE_LENGTH) values (?, ?, 6, 120)", tag + "-cw", tag);
		// A top-level unit (parent '-1') titled v, whose entity is the courseware and whose
		// FROM_UNIT_ID is itself; learning sheets name it by the title v.
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID, FROM_UNIT_ID) "
				+ "values (?, ?, '-1', 'v', 1, 2, 1, ?, ?)", tag + "-unit", id, tag + "-cw", tag + "-unit");
		return id;
	}

	// 034 organizations, imported asynchronously: the answer is the result id, read back until the import is done
	@Test
	public void organizationsImportedAsynchronously() throws Exception {
		// No syn value, so the import runs asynchronously: the answer carries the import result id
		// but no counts, which the next line checks.
		JsonNode json = upload("orgs.xlsx", xlsx(new String[] { tag + "-A", tag + "A", "", "root", "company", "1" },
				new String[] { tag + "-B", tag + "B", tag + "-A", tag + "A", "department", "2" }), "orgCode", "organizationInfo", "beginRow", "2");
		assertFalse(json.toString(), json.has("successCount"));
		JsonNode result = null;
		// Polls at most 100 times, 100 ms apart (about 10 seconds), until exportState is 2; the
		// loop runs at least once, so result is never null afterwards, and on a timeout the count
		// assertion fails with the last state read.
		for (int i = 0; i < 100 && (result == null || result.path("exportState").asInt() != 2); i++) {
			Thread.sleep(100);
			result = call(get(IMPORT + "/findImportResult").session(admin).param("importResultId", json.path("importResultId").asText())).path("importResult");
		}
		assertEquals(result.toString(), 2, result.path("successResultCount").asInt());
		assertEquals("organizationInfo", result.path("orgCode").asText());
		assertEquals("超级管理员", result.path("exportUser").asText());
		String a = jdbc.queryForObject("select ORGANIZATION_ID from GT_ORGANIZATION where ORGANIZATION_CODE = ?", String.class, tag + "A");
		// B names A in its parent columns, so B's PARENT_ID must be A's generated ORGANIZATION_ID.
		assertEquals(a, jdbc.queryForObject("select PARENT_ID from GT_ORGANIZATION where ORGANIZATION_CODE = ?", String.class, tag + "B"));
	}

	// a sheet with a bad row is refused as a whole: nothing stored, the message names the row
	@Test
	public void sheetWithBadRowRefused() throws Exception {
		// The second row carries "x" in its sixth column where the first has "1".
		JsonNode json = upload("orgs.xlsx", xlsx(new String[] { tag + "-A", tag + "A", "", "root", "company", "1" },
				new String[] { tag + "-B", tag + "B", "", "root", "company", "x" }), "orgCode", "organizationInfo", "beginRow", "2", "syn", "true");
		// Counting the header as row 1, the bad row is sheet row 3, and its sixth column gives
		// [6].
		assertTrue(json.toString(), json.path("message").asText().contains("[3]行-[6]列"));
		assertEquals(0, json.path("successCount").asInt());
		// Even the valid first row was not stored, because the whole sheet is refused.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORGANIZATION_CODE like ?", Integer.class, tag + "%"));
	}

	// import pressed without a chosen file: the message asks for one
	@Test
	public void importWithoutFileReported() throws Exception {
		// A multipart request with the usual values but no file part.
		JsonNode json = call(fileUpload(IMPORT + "/importFile").session(admin).param("orgCode", "organizationInfo").param("beginRow", "2").param("syn", "true"));
		assertTrue(json.toString(), json.path("message").asText().contains("手动上传必须选择上传文件"));
	}

	// 034 organization users
	@Test
	public void organizationUsersImported() throws Exception {
		org("A");
		// The last two columns name the organization made by org("A").
		importRows("organizationUserInfo", new String[][] { { tag + "u1", tag + "-u1", "女", "", "", "", tag + "-A", tag + "A" } });
		Map<String, Object> user = jdbc.queryForMap("select u.GENDER, ou.ORGANIZATION_ID from GT_USER u join GT_ORG_USER ou on ou.USER_ID = u.USER_ID "
				+ "join GT_ACCOUNT a on a.ACCOUNT_ID = u.ACCOUNT_ID where a.USER_NAME = ?", tag + "u1");
		// The sheet's 女 is stored as gender 2.
		assertEquals(2, ((Number) user.get("GENDER")).intValue());
		assertEquals(jdbc.queryForObject("select ORGANIZATION_ID from GT_ORGANIZATION where ORGANIZATION_CODE = ?", String.class, tag + "A"),
				user.get("ORGANIZATION_ID"));
	}

	// 015 enterprise users: added to the enterprise named by srcOrgId
	@Test
	public void enterpriseUsersImported() throws Exception {
		// srcOrgId names the enterprise; no enterprise row is inserted here, and the join row just
		// carries the id.
		importRows("enterpriseUserInfo", new String[][] { { tag + "e1", tag + "-e1", "男", "", "" } }, "srcOrgId", tag + "-ep");
		assertEquals(tag + "-e1", jdbc.queryForObject("select u.NAME from GT_ENTERPRISE_USER e join GT_USER u on u.USER_ID = e.USER_ID "
				+ "where e.ENTERPRISE_ID = ?", String.class, tag + "-ep"));
	}

	// 013 courses from a zip (sheet, picture and outline file): course, classification, dictionary values, unit tree, and the
	// sheet's publish time kept after the picture is saved
	@Test
	public void coursesImportedFromZip() throws Exception {
		// By index: 9 is the picture path and 10 the outline file inside the zip, 12 a description
		// and 22 the publish time.
		String[] first = courseRow("第一章", "", "视频");
		first[9] = "pic/a.jpg";
		first[10] = "content/c.html";
		first[12] = "说明";
		first[22] = "2025/01/02 03:04:05";
		// A second row of the same course that differs only in its unit and parent, making 第一节 a
		// child of 第一章.
		String[] second = first.clone();
		second[13] = "第一节";
		second[14] = "第一章";
		// The picture entry holds only a few bytes of text; the test only checks that an image id
		// gets set.
		byte[] zip = zip("course.xlsx", xlsx(first, second), "content/c.html", "<p>大纲</p>", "pic/a.jpg", "jpg");
		// needExtractor unpacks the zip and uploadTempFileName names the sheet inside it; both
		// rows must succeed.
		assertImported(upload("course.zip", zip, "orgCode", "courseInfoImport", "beginRow", "2", "syn", "true", "needExtractor", "true",
				"uploadTempFileName", "course.xlsx"), 2);
		Map<String, Object> course = jdbc.queryForMap("select * from GT_COURSE where COURSE_NAME = ?", tag + "-c");
		assertEquals("1", course.get("COURSE_TYPE"));
		assertEquals("1", course.get("COURSE_PROP"));
		assertTrue(course.get("DEFAULT_IMAGE_ID") != null);
		// The stored time is compared on its first 19 characters, so any fractional seconds suffix
		// from the database doesn't matter.
		assertEquals("2025-01-02 03:04:05", jdbc.queryForObject("select MODIFY_TIME from GT_COURSE where COURSE_NAME = ?", String.class, tag + "-c").substring(0, 19));
		assertEquals(tag + "-cc", jdbc.queryForObject("select CLASSIFY_ID from GT_COURSE_CLASSIFICATION where COURSE_ID = ?", String.class, course.get("COURSE_ID")));
		String chapter = jdbc.queryForObject("select UNIT_ID from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = '第一章'", String.class, course.get("COURSE_ID"));
		assertEquals(chapter, jdbc.queryForObject("select PARENT_UNIT_ID from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = '第一节'", String.class,
				course.get("COURSE_ID")));
	}

	/** a sheet row of course tag + "-c" (classification tag + "分类", added here): a directory unit, its parent and courseware type */
	private String[] courseRow(String unit, String parent, String coursewareType) {
		// insert ignore, because courseUnitFoundByWholeName calls this three times and a plain
		// insert would fail on the repeated CLASSIFY_ID.
		jdbc.update("insert ignore into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, TREE_PATH, CLASSIFY_LEVEL) values (?, ?, 'COURSE', ?, 1)",
				tag + "-cc", tag + "分类", "/" + tag + "-cc");
		// 23 columns: index 13 is the unit, 14 its parent and 16 the courseware type, filled from
		// the arguments, and the rest are fixed values shared by every course test.
		return new String[] { tag + "-c", tag + "分类", "", "", "2026", "公开", "2", "30", "", "", "", "必修", "", unit, parent, "目录", coursewareType, "PC", "1",
				"", "", "", "" };
	}

	// 013 courses: a unit is found by its whole name, so "U1.2" goes under "U1" although "U1.1" starts with "U1" too
	@Test
	public void courseUnitFoundByWholeName() throws Exception {
		// Three rows of one course; matching on a prefix of "U1" could attach U1.2 to U1.1, so the
		// assertion requires U1's own id.
		importRows("courseInfoImport", new String[][] { courseRow("U1", "", "视频"), courseRow("U1.1", "U1", "视频"), courseRow("U1.2", "U1", "视频") });
		assertEquals(jdbc.queryForObject("select UNIT_ID from GT_COURSE_UNIT where TITLE = 'U1' and COURSE_ID in (select COURSE_ID from GT_COURSE where COURSE_NAME = ?)",
				String.class, tag + "-c"), jdbc.queryForObject("select PARENT_UNIT_ID from GT_COURSE_UNIT where TITLE = 'U1.2' and COURSE_ID in "
						+ "(select COURSE_ID from GT_COURSE where COURSE_NAME = ?)", String.class, tag + "-c"));
	}

	// 013 courses: a chapter row with the optional courseware type left empty is imported
	@Test
	public void courseRowWithEmptyOptionalDictionaryImported() throws Exception {
		// The empty courseware type must not refuse the row, and its unit must be the only one
		// created for the course.
		importRows("courseInfoImport", new String[][] { courseRow("U1", "", "") });
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_COURSE_UNIT where COURSE_ID in (select COURSE_ID from GT_COURSE where COURSE_NAME = ?)",
				Integer.class, tag + "-c"));
	}

	// 013 users' courses: a passed course for the user named in the sheet
	@Test
	public void userCoursesImported() throws Exception {
		String courseId = courseWithCourseware();
		String userId = user("uc");
		// 是 in the third column marks the course passed, stored as COURSE_CHECK_STATE 1; the start
		// time column is left empty.
		importRows("userCourseImport", new String[][] { { tag + "uc", tag + "-c", "是", "2026/03/01 09:00:00", "", "90", "" } });
		assertEquals(1, jdbc.queryForObject("select COURSE_CHECK_STATE from GT_USER_COURSE where USER_ID = ? and COURSE_ID = ?", Integer.class, userId,
				courseId).intValue());
	}

	// 013 users' courses: the sheet's start time is the user course's start
	@Test
	public void userCourseStartTimeKept() throws Exception {
		String courseId = courseWithCourseware();
		String userId = user("us");
		// The fifth column now holds a start time, which must be stored as START_LEARN_TIME rather
		// than replaced.
		importRows("userCourseImport", new String[][] { { tag + "us", tag + "-c", "是", "2026/03/01 09:00:00", "2026/02/01 08:00:00", "90", "" } });
		assertEquals("2026-02-01 08:00:00", jdbc.queryForObject("select START_LEARN_TIME from GT_USER_COURSE where USER_ID = ? and COURSE_ID = ?", String.class,
				userId, courseId).substring(0, 19));
	}

	// 013 learning records: play length given in minutes, stored in seconds
	@Test
	public void learnInfoImported() throws Exception {
		String courseId = courseWithCourseware();
		String userId = user("li");
		// The last column gives 3 minutes of play, so PLAY_LENGTH is 3 × 60 = 180.
		importRows("learnInfoImport", new String[][] { { tag + "li", tag + "-c", "v", "2026/04/01 10:00:00", "2026/04/01 10:03:00", "", "3" } });
		assertEquals(180, jdbc.queryForObject("select PLAY_LENGTH from GT_LEARN_INFO where USER_ID = ? and COURSE_ID = ?", Integer.class, userId,
				courseId).intValue());
	}

	// 013 learning records: 20 minutes on a 2 minute courseware finish the unit and, in seconds, the 2 minute course
	@Test
	public void learnInfoPastCoursewareLengthFinishesUnit() throws Exception {
		String courseId = courseWithCourseware();
		String userId = user("lf");
		// 20 minutes is 1200 seconds, past the courseware's 120, so the unit's learn flag is 1;
		// the course total stored is the course's own 2 minutes as 120 seconds, not the 1200
		// played.
		importRows("learnInfoImport", new String[][] { { tag + "lf", tag + "-c", "v", "2026/04/01 10:00:00", "2026/04/01 10:20:00", "是", "20" } });
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select UNIT_LEARN_FLAG from GT_UNIT_LEARNINFO where USER_ID = ? and UNIT_ID = ?", Integer.class, userId,
				tag + "-unit"));
		assertEquals(Integer.valueOf(120), jdbc.queryForObject("select COURSE_TIME from GT_LEARNINFO_USER where USER_ID = ? and COURSE_ID = ?", Integer.class, userId,
				courseId));
	}

	/** question classification tag + "-qc" named tag, in the classification cache */
	private void questionClassify() {
		// A plain insert, since each test calls this once; the cache is rebuilt right after so the
		// import can find the classification by its name, the tag.
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, TREE_PATH, CLASSIFY_LEVEL) values (?, ?, 'QUESTION', ?, 1)",
				tag + "-qc", tag, "/" + tag + "-qc");
		wac.getBean(ClassifyCacheService.class).buildCache("QUESTION");
	}

	// 016 question bank: classify by name, type and difficulty by their words
	@Test
	public void questionRepositoryImported() throws Exception {
		questionClassify();
		// 多选题 is stored as type 2 and 困难 as difficulty 3; BA is the answer.
		importRows("questionRepoImport", new String[][] { { tag, "多选题", tag + "-q", "困难", "BA", "", "x", "y", "z" } });
		Map<String, Object> row = jdbc.queryForMap("select * from GT_EXAM_QUESTION_REPO where CLASSIFY_ID = ?", tag + "-qc");
		assertEquals(2, ((Number) row.get("QUESTION_TYPE")).intValue());
		assertEquals(3, ((Number) row.get("DIFFICULTY")).intValue());
	}

	// 016 question bank: a single choice without answer is reported, not a server error
	@Test
	public void questionRepositoryEmptyAnswerReported() throws Exception {
		questionClassify();
		// The answer column is empty for a single choice question; the message must come back in a
		// 200 answer, since upload goes through call.
		JsonNode json = upload("rows.xlsx", xlsx(new String[] { tag, "单选题", tag + "-q", "简单", "", "", "x", "y" }), "orgCode", "questionRepoImport", "beginRow",
				"2", "syn", "true");
		assertTrue(json.toString(), json.path("message").asText().contains("答案必填"));
	}

	/** an exam theme whose id starts with the tag; its questions imported through the handler */
	private String themeWithQuestions() throws Exception {
		jdbc.update("insert into GT_EXAM_THEME (EXAM_THEME_ID, THEME_NAME, ACTIVE_STATE, PUBLISH_STATE) values (?, ?, 1, 1)", tag + "-th", tag);
		// Two questions, type 2 with answer "c,a" and type 1 with "b"; the theme and title are
		// request values, not columns.
		importRows("questionImport", new String[][] { { "2", "q1", "c,a", "", "x", "y", "z" }, { "1", "q2", "b", "", "x", "y" } },
				"exam_theme_id", tag + "-th", "exam_title", tag);
		return tag + "-th";
	}

	// 016 questions of an exam theme (exam_theme_id, exam_title as request values); answers stored in upper case
	@Test
	public void questionsImported() throws Exception {
		String themeId = themeWithQuestions();
		// "c,a" comes back as "A,C", upper case and in letter order.
		assertEquals("A,C", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'q1'", String.class, themeId));
		assertEquals("B", jdbc.queryForObject("select ANSWER from GT_EXAM_QUESTION where EXAM_THEME_ID = ? and DESCRIPTION = 'q2'", String.class, themeId));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_EXAM_QUESTION where EXAM_THEME_ID = ?", Integer.class, themeId));
	}

	// 016 exam rules: a paper of the theme with its type configuration
	@Test
	public void examRulesImported() throws Exception {
		String themeId = themeWithQuestions();
		// The rule sheet works on the theme's two imported questions; two config rows are expected
		// for the paper titled tag-paper.
		importRows("excelRuleImport", new String[][] { { "10", "6", "1/1", "5/5", "30", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "规则" } },
				"exam_theme_id", themeId, "exam_title", tag + "-paper");
		String paperId = jdbc.queryForObject("select EXAM_PAPER_ID from GT_EXAM_PAPER where EXAM_THEME_ID = ? and TITLE = ?", String.class, themeId, tag + "-paper");
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_EXAM_PAPER_CONFIG where EXAM_PAPER_ID = ?", Integer.class, paperId));
	}

	// 020 students' scores of the class srcOrgId, the student found by ID card number
	@Test
	public void studentScoresImported() throws Exception {
		// user("s") has ID card tag + "sid", the value in the sheet's first column.
		String userId = user("s");
		jdbc.update("insert into GT_CLASS_BASIC (CLASS_ID, CLASS_INFO_NAME, CLASS_TYPE, SCORE) values (?, ?, 1, 2)", tag + "-class", tag);
		jdbc.update("insert into GT_CLASS_STU (CLASS_STU_ID, CLASS_ID, USER_ID, VERIFY_STATE) values (?, ?, ?, 1)", tag + "-cs", tag + "-class", userId);
		importRows("stuscoreimport", new String[][] { { tag + "sid", tag + "-s", "88", "是", "2026/05/01 10:00:00" } }, "srcOrgId", tag + "-class");
		Map<String, Object> stu = jdbc.queryForMap("select * from GT_CLASS_STU where CLASS_STU_ID = ?", tag + "-cs");
		assertEquals(88, ((Number) stu.get("END_SCORE")).intValue());
		assertEquals(1, ((Number) stu.get("PASS_STATE")).intValue());
		// Compared through the timestamp's toString, so the ".0" of a zero fraction is part of the
		// expected text.
		assertEquals("2026-05-01 10:00:00.0", stu.get("PASS_TIME").toString());
	}

	// 020 timetable of the class srcOrgId: rows for library face courses and their teachers
	@Test
	public void timetableImported() throws Exception {
		jdbc.update("insert into GT_TEACHERS (TEACHER_ID, TEACHER_NAME) values (?, ?)", tag + "-t", tag + "老师");
		jdbc.update("insert into GT_FACE_COURSE_BASIC (FACE_COURSE_ID, COURSE_NAME, TEACHER_NAME, TEACHER_ID, ACTIVE_STATE) values (?, ?, ?, ?, 1)",
				tag + "-fc", tag + "面授", tag + "老师", tag + "-t");
		// The course and teacher are given by name, not by id, and 上午 is stored as time slot "1".
		importRows("facecoursearrgementimport", new String[][] { { "2026/06/01", tag + "面授", tag + "老师", "上午", "09:00", "11:00", "101室", "1", "2" } },
				"srcOrgId", tag + "-class");
		Map<String, Object> row = jdbc.queryForMap("select * from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID = ?", tag + "-class");
		// The ids must be those of the library rows inserted above.
		assertEquals(tag + "-fc", row.get("FACE_COURSE_ID"));
		assertEquals(tag + "面授", row.get("FACE_COURSE_NAME"));
		assertEquals(tag + "-t", row.get("TEACHER_ID"));
		assertEquals("1", row.get("TIME_SLOT"));
	}

	// 027 articles from a zip (sheet and content file) into the column named in the sheet
	@Test
	public void informationImportedFromZip() throws Exception {
		// A classification of type INFORMATIONCLASSIFY; the sheet names the column by its name,
		// and the article must end up with its id.
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, TREE_PATH, CLASSIFY_LEVEL) values (?, ?, 'INFORMATIONCLASSIFY', ?, 1)",
				tag + "-col", tag + "栏目", "/" + tag + "-col");
		byte[] zip = zip("information.xlsx", xlsx(new String[] { tag + "-i", tag + "栏目", "作者", "", "", "", "content/c.html" }), "content/c.html", "<p>正文</p>");
		assertImported(upload("information.zip", zip, "orgCode", "informationInfo", "beginRow", "2", "syn", "true", "needExtractor", "true",
				"uploadTempFileName", "information.xlsx"), 1);
		assertEquals(tag + "-col", jdbc.queryForObject("select CLASSIFY_ID from GT_INFORMATION where TITLE = ?", String.class, tag + "-i"));
	}

	// templates (015, 020, 027, 034): data rows of the columns typed as digits or dates (login names, phones, ID card numbers,
	// codes, dates) are text ("@"), so what is typed stays as typed; template, first data row, columns
	@Test
	public void templateColumnsFormattedAsText() throws Exception {
		// Triples of template path under the components package, first data row index (0-based, as
		// POI counts) and the columns that must be text.
		Object[] templates = { "enterprise/workbench/epuser/epuserimportmodel.xlsx", 1, new int[] { 0, 3, 4 },
				"gtclasses/workbench/classinfostu/classstuimportmodel.xlsx", 2, new int[] { 0, 3, 4, 6 },
				"information/workbench/information/informationimportmodel.zip", 1, new int[] { 11, 12 },
				"organization/workbench/organizationtree/orgimportmodel.xlsx", 1, new int[] { 1, 3 },
				"organization/workbench/organizationuser/userorgimportmodel.xlsx", 1, new int[] { 0, 3, 4, 7 },
				"organization/workbench/orguserimport/usertemplate.xlsx", 2, new int[] { 0, 3, 4, 6 } };
		for (int t = 0; t < templates.length; t += 3) {
			InputStream in = getClass().getResourceAsStream("/org/solvera/components/" + templates[t]);
			// The zip template is unpacked and its information.xlsx read; the xlsx templates are
			// read as they are.
			Sheet sheet = ExcelUtil.createWorkbook(templates[t].toString().endsWith(".zip")
					? new ByteArrayInputStream(ImportTemplate.unzip(in).get("information.xlsx")) : in).getSheetAt(0);
			for (int c : (int[]) templates[t + 2]) {
				// Both the column's default style and the style of each cell from the first data
				// row to the last row must use the text format "@".
				assertEquals(templates[t] + " " + c, "@", sheet.getColumnStyle(c).getDataFormatString());
				for (int r = (Integer) templates[t + 1]; r <= sheet.getLastRowNum(); r++) {
					assertEquals(templates[t] + " " + r + " " + c, "@", sheet.getRow(r).getCell(c).getCellStyle().getDataFormatString());
				}
			}
		}
	}

	// the template bean named in the request is streamed under its file name
	@Test
	public void templateDownloaded() throws Exception {
		// organizationdownload is the download code for the organization template; the body must
		// equal the classpath file byte for byte.
		MvcResult result = mvc.perform(get(IMPORT + "/downloadFileModel").session(admin).param("downloadCode", "organizationdownload")).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		assertTrue(result.getResponse().getHeader("Content-Disposition").contains("orgimportmodel.xlsx"));
		assertArrayEquals(IOUtils.toByteArray(getClass().getResourceAsStream("/org/solvera/components/organization/workbench/organizationtree/orgimportmodel.xlsx")),
				result.getResponse().getContentAsByteArray());
	}
}
