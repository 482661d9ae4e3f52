/*
 * Integration tests send requests to the workbench course, class and timetable endpoints through
 * MockMvc as an administrator session, then check the results directly in the database through
 * jdbc. Each test instance draws a random tag and uses it as the course name, the class name and
 * the prefix of the ids it inserts, so the cleanup after each test touches only rows carrying that
 * tag. The call helper fails the test on any status other than 200 and parses the body as JSON.
 * Each save first fetches a fresh webToken from the matching preAdd page, and the fixture helpers
 * addCourse and classWithStudent build the rows that the later requests act on.
 */
package org.solvera.components.gtclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 020 face-course faults: removing a course's teacher, deleting one course resource, timetable rows that keep
 * their library course through saving and class start.
 */
public class FaceCourseFaultsTest extends AbstractWebTest {

	/**
	 * One administrator session is shared by every request in a test, including the token fetches
	 * and the saves that follow them.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Keeps the first eight characters of a random UUID, for example "fcf-1a2b3c4d", so rows from
	 * other runs or other tests never match the cleanup or the assertions.
	 */
	private final String tag = "fcf-" + UUID.randomUUID().toString().substring(0, 8);

	/** evaluation template added by the test */
	private String templateId;

	/** import result written by the test */
	private String importResultId;

	/**
	 * Rows are deleted children first: instance items and persons before their instances, and
	 * arrangements, resources and students before the class row. When no class carries the tag as
	 * its name, the tag itself is used as the class id, because some tests insert rows with
	 * CLASS_ID set to the tag and create no class. A null templateId or importResultId binds as
	 * SQL NULL, and "= NULL" matches nothing.
	 */
	@After
	public void removeRows() {
		String classId = jdbc.queryForList("select CLASS_ID from GT_CLASS_BASIC where CLASS_INFO_NAME = ?", String.class, tag).stream().findFirst().orElse(tag);
		for (String table : new String[] { "GT_INTERACT_INSTANCE_ITEM", "GT_INTERACT_INSTANCE_PERSON" }) {
			// The subquery finds instances by INSTANCE_CODE, so it must run before the instance
			// rows themselves are deleted.
			jdbc.update("delete from " + table + " where INSTANCE_ID in (select INSTANCE_ID from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?)", classId);
		}
		jdbc.update("delete from GT_INTERACT_INSTANCE where INSTANCE_CODE = ?", classId);
		for (String table : new String[] { "GT_FACE_COURSE_ARRANGEMENT", "GT_CLASS_FACE_COURSE", "GT_CLASS_LEARN_RESOURCE", "GT_CLASS_STU", "GT_CLASS_BASIC" }) {
			jdbc.update("delete from " + table + " where CLASS_ID = ?", classId);
		}
		// Resource ids are the tag followed by "1" or "2", which is why this delete uses a prefix
		// match.
		jdbc.update("delete from GT_FACE_COURSE_RESOURCE where FACE_COURSE_RESOURCE_ID like ?", tag + "%");
		jdbc.update("delete from GT_FACE_COURSE_BASIC where COURSE_NAME = ?", tag);
		jdbc.update("delete from GT_INTERACT_REPO_TEMPLATE where REPO_TEMPLATE_ID = ?", templateId);
		jdbc.update("delete from gt_import_result where RESULT_ID = ?", importResultId);
		// Removes the second teacher inserted by teacherSeesOnlyOwnFaceCourseEvaluations.
		jdbc.update("delete from GT_TEACHERS where TEACHER_ID = ?", tag + "-o");
	}

	/**
	 * The response body is the assertion message, so a refused request shows the server's answer
	 * in the failure.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}

	private String token(String url) throws Exception {
		return call(get(url).session(admin)).path("webToken").asText();
	}

	/** a library face course named by the tag, taught by teacher "tag-t" */
	private String addCourse() throws Exception {
		// The save must carry a webToken obtained from preAdd just before it. The teacher id tag +
		// "-t" differs from the logged-in teacher used in the visibility test.
		call(post("/workbench/facecoursebasic/saveOrUpdateFaceCourseBasic").session(admin).param("webToken", token("/workbench/facecoursebasic/preAdd"))
				.param("courseName", tag).param("teacherName", tag + "-tn").param("teacherId", tag + "-t"));
		// queryForObject throws unless exactly one row matches, so a second course with the same
		// name would fail here.
		return jdbc.queryForObject("select FACE_COURSE_ID from GT_FACE_COURSE_BASIC where COURSE_NAME = ?", String.class, tag);
	}

	/** removing a face course's teacher clears it */
	@Test
	public void teacherRemovedFromFaceCourse() throws Exception {
		String id = addCourse();
		call(post("/workbench/facecoursebasic/deleteByCourseId").session(admin).param("faceCourseId", id));
		// queryForMap throws if the row is gone, so the test requires that the course survives and
		// only its teacher fields are cleared, either null or empty.
		Map<String, Object> row = jdbc.queryForMap("select TEACHER_ID, TEACHER_NAME from GT_FACE_COURSE_BASIC where FACE_COURSE_ID = ?", id);
		assertTrue(row.toString(), StringUtils.isEmpty((String) row.get("TEACHER_ID")) && StringUtils.isEmpty((String) row.get("TEACHER_NAME")));
	}

	/** deleting one face-course resource removes only its own class copies */
	@Test
	public void deletedResourceRemovesOnlyItsClassCopies() throws Exception {
		// Each library resource gets one class copy, linked by COURSE_ID to the resource's
		// FACE_COURSE_ID and by RES_RES_ID to its RESOURCE_ID. Deleting tag + "1" must remove copy
		// x1 only.
		for (String n : new String[] { "1", "2" }) {
			jdbc.update("insert into GT_FACE_COURSE_RESOURCE (FACE_COURSE_RESOURCE_ID, RESOURCE_ID, FACE_COURSE_ID) values (?, ?, ?)", tag + n, tag + "-r" + n, tag + "-c" + n);
			jdbc.update("insert into GT_CLASS_LEARN_RESOURCE (RESOURCE_ID, CLASS_ID, COURSE_ID, RES_RES_ID) values (?, ?, ?, ?)", tag + "-x" + n, tag, tag + "-c" + n, tag + "-r" + n);
		}
		call(post("/workbench/facecoursebasicresource/deleteFaceCourseBasicResourceByIds").session(admin).param("ids", tag + "1"));
		// group_concat joins the remaining ids with commas, so a surviving x1 would give
		// "…-x1,…-x2" and fail the test.
		assertEquals(tag + "-x2", jdbc.queryForObject("select group_concat(RESOURCE_ID) from GT_CLASS_LEARN_RESOURCE where CLASS_ID = ?", String.class, tag));
	}

	/** the evaluation template, and a class named tag with the student tag-u; returns the class id */
	private String classWithStudent() throws Exception {
		// The template id is read from the JSON response and kept in the field so that removeRows
		// deletes it.
		templateId = call(post("/workbench/gtinteractrepotemplate/saveOrUpdateGtInteractRepoTemplate").session(admin)
				.param("webToken", token("/workbench/gtinteractrepotemplate/preAdd")).param("templateName", "教学评估模版").param("templateType", "3").param("isadmin", "true"))
				.path("gtInteractRepoTemplateBean").path("repoTemplateId").asText();
		// An empty classId makes the save create a new class; its generated id is then looked up
		// by name.
		call(post("/workbench/classbasicinfo/saveOrUpdateClassBasicInfo").session(admin).param("classId", "").param("classInfoName", tag).param("classType", "1")
				.param("beginTime", "2030-01-01 08:00:00").param("endTime", "2030-01-10 18:00:00"));
		String classId = jdbc.queryForObject("select CLASS_ID from GT_CLASS_BASIC where CLASS_INFO_NAME = ?", String.class, tag);
		// This endpoint takes a JSON body rather than form parameters.
		call(post("/workbench/classstu/addClassStu").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content("{\"classId\":\"" + classId + "\",\"stuIds\":[\"" + tag + "-u\"]}"));
		return classId;
	}

	/** a timetable row keeps its library course when saved and updated; starting the class evaluates that course */
	@Test
	public void timetableRowKeepsLibraryCourseThroughClassStart() throws Exception {
		String courseId = addCourse();
		String classId = classWithStudent();

		String save = "/workbench/facecoursearrangement/saveOrUpdateFaceCourseArrangement", preAdd = "/workbench/facecoursearrangement/preAdd";
		call(post(save).session(admin).param("webToken", token(preAdd)).param("classId", classId).param("trainingDate", "2030-01-02")
				.param("timeSlot", "AM").param("faceCourseId", courseId).param("faceCourseName", tag).param("location", "A"));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID = ?", classId);
		assertEquals(courseId, row.get("FACE_COURSE_ID"));
		String rowId = (String) row.get("FACE_COURSE_ARRANGE_ID");
		// The arrangement gets its own key rather than reusing the library course id.
		assertNotEquals(courseId, rowId);
		// The update sends no classId and no course name, yet the row must keep its FACE_COURSE_ID
		// while its location changes from A to B.
		call(post(save).session(admin).param("webToken", token(preAdd)).param("faceCourseArrangeId", rowId).param("faceCourseId", courseId).param("location", "B"));
		row = jdbc.queryForMap("select * from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID = ?", classId);
		assertEquals("B", row.get("LOCATION"));
		assertEquals(courseId, row.get("FACE_COURSE_ID"));

		// Moving the class to state 3 is what the test relies on to produce the evaluation entry
		// read next.
		call(post("/workbench/classbasicinfo/updateClassState").session(admin).param("classId", classId).param("classState", "3"));
		JsonNode course = call(get("/workbench/faceCourseEval/findClassFaceCourseList").session(admin).param("queryClassId", classId))
				.path("faceCourseEvaluateQuery").path("resultList").path(0).path("faceCourse");
		assertEquals(course.toString(), tag, course.path("faceCourseName").asText());
		// The teacher name expected here is the one stored on the library course by addCourse, not
		// one sent with the timetable row.
		assertEquals(tag + "-tn", course.path("teacherName").asText());
	}

	/** a logged-in teacher sees only their own face courses' evaluations without the teacher flag; the administrator sees all */
	@Test
	public void teacherSeesOnlyOwnFaceCourseEvaluations() throws Exception {
		String courseId = addCourse();
		String classId = classWithStudent();
		call(post("/workbench/facecoursearrangement/saveOrUpdateFaceCourseArrangement").session(admin).param("webToken", token("/workbench/facecoursearrangement/preAdd"))
				.param("classId", classId).param("trainingDate", "2030-01-02").param("timeSlot", "AM").param("faceCourseId", courseId).param("faceCourseName", tag));
		call(post("/workbench/classbasicinfo/updateClassState").session(admin).param("classId", classId).param("classState", "3"));
		// another teacher, who may log in to the workbench as tag-oadmin
		jdbc.update("insert into GT_TEACHERS (TEACHER_ID, TEACHER_NAME, LOGIN_FLAG, ADMIN_ID) values (?, ?, 1, ?)", tag + "-o", tag + "-o", tag + "-oadmin");
		MockHttpSession other = WorkbenchSession.user(tag + "-oadmin", tag + "-oadmin", null);
		String list = "/workbench/faceCourseEval/findClassFaceCourseList";
		// The administrator sees the single evaluated course. The other teacher sees none, because
		// the course is taught by tag + "-t", not tag + "-o".
		assertEquals(1, call(get(list).session(admin).param("queryClassId", classId)).path("faceCourseEvaluateQuery").path("resultList").size());
		assertEquals(0, call(get(list).session(other).param("queryClassId", classId)).path("faceCourseEvaluateQuery").path("resultList").size());
	}

	/** a timetable row whose training date carries a time of day is shown on its day */
	@Test
	public void weeklyTimetableShowsARowWithATimeOfDay() throws Exception {
		// The row points at CLASS_ID equal to the tag with no class row, and its TRAINING_DATE
		// carries 10:00, so the tab must place rows by date alone.
		jdbc.update("insert into GT_FACE_COURSE_ARRANGEMENT (FACE_COURSE_ARRANGE_ID, CLASS_ID, TRAINING_DATE, FACE_COURSE_NAME, TIME_SLOT, COURSE_SECTION_SER) "
				+ "values (?, ?, '2030-03-01 10:00:00', ?, 'AM', 1)", tag + "-row", tag, tag);
		JsonNode tab = call(get("/workbench/facecoursearrangement/findFaceCourseArrangementTab").session(admin).param("queryClassId", tag));
		// 2030-03-01 is a Friday: fifth day of its week, morning, first section
		assertEquals(tab.path("faceCourseDayArrangementList").toString(), tag,
				tab.path("faceCourseDayArrangementList").path(4).path(0).path(0).path("faceCourseName").asText());
	}

	/** a timetable sheet refused by the checks (unknown time slot) leaves the class's timetable as it was */
	@Test
	public void refusedTimetableImportKeepsTheTimetable() throws Exception {
		// A row already in the timetable, which a refused import must leave untouched.
		jdbc.update("insert into GT_FACE_COURSE_ARRANGEMENT (FACE_COURSE_ARRANGE_ID, CLASS_ID, TRAINING_DATE, FACE_COURSE_NAME, TIME_SLOT, COURSE_SECTION_SER) "
				+ "values (?, ?, '2030-03-01', ?, 'AM', 1)", tag + "-row", tag, tag);
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		// Row 0 is a title line; the data sits in the second sheet row, which is what beginRow "2"
		// points at.
		sheet.createRow(0).createCell(0).setCellValue("标题");
		Row row = sheet.createRow(1);
		// The fourth cell holds a time slot the checks do not know, so the data row must be
		// rejected.
		String[] cells = { "2030/03/08", tag, tag + "-tn", "no-such-slot", "09:00", "11:00", "101", "1", "2" };
		for (int c = 0; c < cells.length; c++) {
			row.createCell(c).setCellValue(cells[c]);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		workbook.close();
		// srcOrgId names the class whose timetable the import targets, here the tag.
		JsonNode json = call(fileUpload("/workbench/fileimport/importFile").file(new MockMultipartFile("file", "timetable.xlsx", null, out.toByteArray()))
				.session(admin).param("orgCode", "facecoursearrgementimport").param("srcOrgId", tag).param("beginRow", "2").param("syn", "true"));
		// asText(null) yields null when the response has no id, and the cleanup then deletes
		// nothing.
		importResultId = json.path("importResultId").asText(null);
		assertEquals(json.toString(), 0, json.path("successCount").asInt());
		// Only the pre-existing row may remain: the refused sheet must neither add rows nor clear
		// the old ones.
		assertEquals(tag + "-row", jdbc.queryForObject("select group_concat(FACE_COURSE_ARRANGE_ID) from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID = ?",
				String.class, tag));
	}
}
