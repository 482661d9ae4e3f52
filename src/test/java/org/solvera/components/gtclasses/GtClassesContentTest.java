/*
 * Integration tests for a class's homework, submission states, message board, albums, face-course
 * library and timetable drive the workbench endpoints as an administrator and read the rows back
 * through jdbc. Every row is scoped to a class id built from a random tag, and face-course names
 * start with that tag. The @Before step makes sure the class face-course table exists, and the
 * @After step deletes the rows the tests made. The call helper takes the expected status, so both
 * accepted requests (200) and a refused save (403) can be asserted.
 */
package org.solvera.components.gtclasses;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 020 gtclasses class content: homework and its submission states, message board, albums, face-course library.
 * Rows carry a per-test class id / name, so rows of earlier runs don't count.
 */
public class GtClassesContentTest extends AbstractWebTest {

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * For example "clsctest-1a2b3c4d"; the same tag prefixes the class id, course names, student
	 * ids and job ids.
	 */
	private final String tag = "clsctest-" + UUID.randomUUID().toString().substring(0, 8);

	/** a class id that exists only in the rows of this test */
	private final String classId = tag + "-class";

	/** a test database installed before GT_CLASS_FACE_COURSE joined install.sql lacks it (same DDL as install.sql) */
	@Before
	public void classFaceCourseTable() {
		// CREATE TABLE IF NOT EXISTS does nothing when the table is present, so running it before
		// every test is harmless.
		jdbc.execute("CREATE TABLE IF NOT EXISTS GT_CLASS_FACE_COURSE (CLASS_FACE_COURSE_ID VARCHAR(64) NOT NULL PRIMARY KEY, "
				+ "FACE_COURSE_ID VARCHAR(64), CLASS_ID VARCHAR(64), INSTANCE_ITEM_ID VARCHAR(64)) DEFAULT CHARSET=utf8mb4");
	}

	@After
	public void removeRows() {
		// Job rows are found through their homework, so this delete must run before the homework
		// rows go.
		jdbc.update("delete from GT_CLASS_STU_JOB where HOMEWORK_ID in (select HOMEWORK_ID from GT_CLASS_HOMEWORK where CLASS_ID = ?)", classId);
		// The submission test inserts a job whose HOMEWORK_ID points to no homework, so it is
		// caught by its student id prefix instead.
		jdbc.update("delete from GT_CLASS_STU_JOB where STU_ID like ?", tag + "%");
		for (String table : new String[] { "GT_CLASS_HOMEWORK", "GT_CLASS_DISCUSS", "GT_CLASS_ALBUM", "GT_FACE_COURSE_ARRANGEMENT" }) {
			jdbc.update("delete from " + table + " where CLASS_ID = ?", classId);
		}
		// Prefix match because library course names are the tag followed by a word, such as "law".
		jdbc.update("delete from GT_FACE_COURSE_BASIC where COURSE_NAME like ?", tag + "%");
	}

	/**
	 * Any status other than the expected one fails the test, with the response body as the
	 * message.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	private String token(String url) throws Exception {
		return call(get(url).session(admin), 200).path("webToken").asText();
	}

	// ---- homework

	@Test
	public void homeworkIsStoredWithTheEditorAndListedWithCounts() throws Exception {
		call(post("/workbench/classhomework/saveOrUpdateClassHomework").session(admin).param("webToken", token("/workbench/classhomework/preAdd"))
				.param("classId", classId).param("title", tag + " essay").param("homeRequire", "write"), 200);
		// The editor name comes from the administrator session, not from any request parameter.
		assertEquals("admin", jdbc.queryForObject("select MODIFY_USERNAME from GT_CLASS_HOMEWORK where CLASS_ID = ?", String.class, classId));
		JsonNode list = call(get("/workbench/classhomework/findClassHomeworkList").session(admin).param("queryClassId", classId), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		// No student has submitted yet, so the submitted count on the single listed homework is 0.
		assertEquals(0, list.path("query").path("resultList").path(0).path("submitPerson").asInt());
	}

	@Test
	public void homeworkWithoutTokenIsRefused() throws Exception {
		// A save without a webToken is answered with 403, and no homework row may be written.
		call(post("/workbench/classhomework/saveOrUpdateClassHomework").session(admin).param("classId", classId).param("title", "x"), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_HOMEWORK where CLASS_ID = ?", Integer.class, classId));
	}

	// ---- submission states: 1->2, 2/4->3, 2/3->4, nothing else

	private int state(String jobId) {
		return jdbc.queryForObject("select HOMEWORK_STATE from GT_CLASS_STU_JOB where ID = ?", Integer.class, jobId);
	}

	private void move(String jobId, int to) throws Exception {
		// The endpoint answers 200 even when it refuses a step, so each move is checked by reading
		// the state back.
		call(post("/workbench/classstujob/updateStuJobState").session(admin).param("id", jobId).param("homeworkState", String.valueOf(to)), 200);
	}

	@Test
	public void submissionStateMovesOnlyAlongTheAllowedSteps() throws Exception {
		String jobId = tag + "-job";
		jdbc.update("insert into GT_CLASS_STU_JOB (ID, HOMEWORK_STATE, HOMEWORK_ID, STU_ID) values (?, 1, ?, ?)", jobId, tag + "-hw", tag + "-stu");
		// Trace: 1→3 is refused (stays 1), 1→2 allowed, 2→4 allowed, 4→1 refused (stays 4), 4→3
		// allowed.
		move(jobId, 3);
		assertEquals(1, state(jobId));
		move(jobId, 2);
		assertEquals(2, state(jobId));
		move(jobId, 4);
		assertEquals(4, state(jobId));
		move(jobId, 1);
		assertEquals(4, state(jobId));
		move(jobId, 3);
		assertEquals(3, state(jobId));
	}

	// ---- message board

	@Test
	public void messageIsStoredAndListedForItsClass() throws Exception {
		// The message is saved with verifyState 1, and the list for the class must return it as
		// its only entry.
		call(post("/workbench/classdiscuss/saveOrUpdateClassDiscuss").session(admin).param("webToken", token("/workbench/classdiscuss/preAdd"))
				.param("classId", classId).param("content", "hello").param("userId", tag + "-u").param("verifyState", "1").param("discussType", "1"), 200);
		JsonNode list = call(get("/workbench/classdiscuss/findClassDiscussList").session(admin).param("queryClassId", classId), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals("hello", list.path("query").path("resultList").path(0).path("content").asText());
	}

	// ---- albums

	@Test
	public void albumIsStoredWithItsCreatorAndCounted() throws Exception {
		call(post("/workbench/basicalbum/saveOrUpdateBasicAlbum").session(admin).param("webToken", token("/workbench/basicalbum/preAdd"))
				.param("classId", classId).param("albumName", tag + " trip"), 200);
		// The creator id comes from the administrator session.
		assertEquals("admin", jdbc.queryForObject("select CREATE_USER_ID from GT_CLASS_ALBUM where CLASS_ID = ?", String.class, classId));
		JsonNode list = call(get("/workbench/basicalbum/findBasicAlbumList").session(admin).param("queryClassId", classId), 200);
		// One album and no pictures, so the album sum is 1 and the picture total is 0.
		assertEquals(1, list.path("albumSum").asInt());
		assertEquals(0, list.path("pictureTotal").asInt());
	}

	// ---- face-course library

	private JsonNode addCourse(String name, String teacher) throws Exception {
		// Returns the JSON body so the caller can read a warning from a refused duplicate.
		return call(post("/workbench/facecoursebasic/saveOrUpdateFaceCourseBasic").session(admin)
				.param("webToken", token("/workbench/facecoursebasic/preAdd")).param("courseName", name).param("teacherName", teacher), 200);
	}

	@Test
	public void faceCourseIsActiveOnAddRefusedTwiceAndSwitchedOff() throws Exception {
		addCourse(tag + " law", "Li");
		String id = jdbc.queryForObject("select FACE_COURSE_ID from GT_FACE_COURSE_BASIC where COURSE_NAME = ?", String.class, tag + " law");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from GT_FACE_COURSE_BASIC where FACE_COURSE_ID = ?", Integer.class, id));
		// A newly added course starts with ACTIVE_STATE 1 and AUDIT_STATE 10.
		assertEquals(Integer.valueOf(10), jdbc.queryForObject("select AUDIT_STATE from GT_FACE_COURSE_BASIC where FACE_COURSE_ID = ?", Integer.class, id));

		// A second course with the same name still gets status 200 but carries a warning message,
		// and the count stays at one row.
		JsonNode again = addCourse(tag + " law", "Li");
		assertEquals("warning", again.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_FACE_COURSE_BASIC where COURSE_NAME = ?", Integer.class, tag + " law"));

		// Switching off is a GET that takes the course ids and the new state 2.
		call(get("/workbench/facecoursebasic/updateActiveState").session(admin).param("faceCourseIds", id).param("activeState", "2"), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from GT_FACE_COURSE_BASIC where FACE_COURSE_ID = ?", Integer.class, id));
	}

	// ---- timetable

	@Test
	public void timetableRowIsStoredListedAndDeleted() throws Exception {
		call(post("/workbench/facecoursearrangement/saveOrUpdateFaceCourseArrangement").session(admin)
				.param("webToken", token("/workbench/facecoursearrangement/preAdd")).param("classId", classId).param("trainingDate", "2030-03-01")
				.param("timeSlot", "1").param("startTime", "08:30").param("endTime", "10:00").param("faceCourseName", tag + " law"), 200);
		JsonNode list = call(get("/workbench/facecoursearrangement/findFaceCourseArrangementList").session(admin).param("queryClassId", classId), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		// The start time is stored as sent and listed back in the same "08:30" form.
		assertEquals("08:30", list.path("query").path("resultList").path(0).path("startTime").asText());
		// Deletes every timetable row of the class in one request, so the count afterward must be
		// 0.
		call(post("/workbench/facecoursearrangement/deleteAllFaceCourseArrangementsByClasId").session(admin).param("classId", classId), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_FACE_COURSE_ARRANGEMENT where CLASS_ID = ?", Integer.class, classId));
	}
}
