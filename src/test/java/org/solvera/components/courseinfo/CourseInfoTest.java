/*
 * Tests for the course module that drive its workbench and portal endpoints through MockMvc with
 * an admin session, and call some Spring beans directly by bean name: observers, import handlers,
 * the statistics service and the check-target service. Results are checked in the JSON replies and
 * also straight in the database through jdbc. Every row a test makes carries the per-instance tag,
 * either as a course-name, user-id or courseware-title prefix or as a unit id that points at a
 * tagged course. removeRows runs after each test and deletes those rows. Tests that write tables
 * removeRows does not cover delete their own rows, in a finally block or at the end.
 */
package org.solvera.components.courseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 013 courseinfo through its controllers: courses (add, list, publish/withdraw, delete drafts), classification
 * in use, unit tree, teachers, unit exams, courseware records, users' course totals, learning-data check,
 * AICC (HACP) tracking callback, module/menu/dictionary rows.
 */
public class CourseInfoTest extends AbstractWebTest {

	/**
	 * Base path of the course controller; the unit, teacher, exam, courseware and import endpoints
	 * are written out in full in their tests.
	 */
	private static final String COURSE = "/workbench/courseinfo/course";

	/**
	 * Parses every JSON reply in call; JUnit 4 makes a new test instance per test method, so each
	 * test also gets its own mapper.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Passed with .session(admin) on every workbench request; the course rows it creates get
	 * MODIFY_USER_ID "admin", as addedCourseIsListedAsDraft checks.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: course names and user ids start with it, so rows of earlier runs don't count */
	private final String tag = "ci-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after every test, including failed ones, so a failing assert does not leave tagged rows
	 * behind for later runs.
	 */
	@After
	public void removeRows() {
		// The LIKE pattern is the tag plus "%", so it matches every course this test created,
		// whatever suffix the test added to the name.
		List<String> ids = jdbc.queryForList("select COURSE_ID from GT_COURSE where COURSE_NAME like ?", String.class, tag + "%");
		for (String id : ids) {
			// Unit exams and coursewares are found through GT_COURSE_UNIT.ENTITY_ID, so these two
			// deletes must come before the loop below removes the unit rows; in the other order
			// the subqueries would find nothing.
			jdbc.update("delete from GT_COURSE_UNIT_EXAM where UNIT_EXAM_ID in (select ENTITY_ID from GT_COURSE_UNIT where COURSE_ID = ?)", id);
			jdbc.update("delete from GT_COURSEWARE where COURSEWARE_ID in (select ENTITY_ID from GT_COURSE_UNIT where COURSE_ID = ?)", id);
			// GT_COURSE comes last, after every table that refers to the course by COURSE_ID.
			for (String t : new String[] { "GT_COURSE_UNIT", "GT_COURSE_EXT", "GT_COURSE_CLASSIFICATION", "GT_COURSE_TEACHER", "GT_USER_COURSE",
					"GT_UNIT_LEARNINFO", "GT_LEARN_INFO", "GT_COURSE" }) {
				// Table names come only from the fixed array above; the course id is bound as a
				// parameter.
				jdbc.update("delete from " + t + " where COURSE_ID = ?", id);
			}
		}
		// User-course rows can exist without a tagged course, as in userCheckTotals, whose rows
		// point at course ids 'c1' and 'c2'; they are matched through the tagged user id instead.
		jdbc.update("delete from GT_USER_COURSE where USER_ID like ?", tag + "%");
		// AICC rows are keyed by STUDENT_ID, which the AICC tests take from the tagged part of the
		// session id.
		jdbc.update("delete from GT_AICC_CS_PREF where STUDENT_ID like ?", tag + "%");
		// GT_COURSEWARE is last because the other two deletes select their ids from it; the ids
		// are read through the derived table x so the delete can still filter on a subquery of the
		// table it deletes from.
		for (String t : new String[] { "GT_COURSEWARE_VIDEO", "GT_COURSEWARE_BASIC", "GT_COURSEWARE" }) {
			jdbc.update("delete from " + t + " where COURSEWARE_ID in (select COURSEWARE_ID from (select COURSEWARE_ID from GT_COURSEWARE where COURSEWARE_TITLE like ?) x)", tag + "%");
		}
	}

	/**
	 * Asserts the expected status with the response body as the failure message, so a wrong status
	 * shows the server's own reply. Then it parses the body as JSON and returns the tree for the
	 * caller to navigate with path().
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Creates a course with courseType "1" and returns the id from the reply's queryCourseId.
	 * path().asText() gives "" when the field is missing, so the assertFalse fails the test right
	 * here instead of later in a query.
	 */
	private String addCourse(String name) throws Exception {
		JsonNode json = call(post(COURSE + "/addCourse").session(admin).param("courseName", name).param("courseType", "1"), 200);
		String id = json.path("queryCourseId").asText();
		assertFalse(id.isEmpty());
		return id;
	}

	/**
	 * Spring's queryForMap throws when no row matches, so a call on a deleted or never-created
	 * course fails the test.
	 */
	private Map<String, Object> course(String id) {
		return jdbc.queryForMap("select * from GT_COURSE where COURSE_ID = ?", id);
	}

	/** a new course is a draft, active, counted from 0, stamped with the workbench user, and listed */
	@Test
	public void addedCourseIsListedAsDraft() throws Exception {
		String id = addCourse(tag + "-java");
		Map<String, Object> row = course(id);
		// 3 is the publish state a new course starts in; compare 1 after publishing and 2 after
		// disabling in publishThenOnlyDraftsAreDeleted.
		assertEquals(3, ((Number) row.get("PUBLISH_STATE")).intValue());
		assertEquals(1, ((Number) row.get("ACTIVE_STATE")).intValue());
		assertEquals(0, ((Number) row.get("STUDY_COUNT")).intValue());
		assertEquals("admin", row.get("MODIFY_USER_ID"));

		// Filtering by the bare tag matches the course whose name starts with it, so both the page
		// rows and the count must be exactly 1.
		JsonNode list = call(get(COURSE + "/listCourseByPage").session(admin).param("queryCourseName", tag), 200);
		JsonNode rows = list.path("courseQuery").path("resultList");
		assertEquals(1, rows.size());
		assertEquals(tag + "-java", rows.get(0).path("courseName").asText());
		assertEquals(1, list.path("courseQuery").path("count").asInt());
	}

	/** course basics saved as JSON rewrite the course's classifications; getCourseById returns them */
	@Test
	public void courseBasicRewritesClassifications() throws Exception {
		String id = addCourse(tag + "-basic");
		// The body is hand-built JSON; classificationChange "CHANGE" goes with the courseClassifys
		// array, and the single entry uses a tagged classify id so the later checks cannot match
		// other data.
		String body = "{\"courseId\":\"" + id + "\",\"courseName\":\"" + tag + "-basic2\",\"classificationChange\":\"CHANGE\","
				+ "\"courseClassifys\":[{\"classifyId\":\"" + tag + "-k1\",\"classifyName\":\"k1\"}]}";
		call(post(COURSE + "/updateOrSaveCourseBasic").session(admin).contentType(MediaType.APPLICATION_JSON).content(body), 200);
		assertEquals(tag + "-basic2", course(id).get("COURSE_NAME"));
		// One classification row after the save means the course's classifications were replaced
		// by the one sent.
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_COURSE_CLASSIFICATION where COURSE_ID = ?", Integer.class, id).intValue());

		JsonNode json = call(get(COURSE + "/getCourseById").session(admin).param("queryCourseId", id), 200);
		JsonNode classifys = json.path("courseBasic").path("courseClassifys");
		assertEquals(1, classifys.size());
		assertEquals(tag + "-k1", classifys.get(0).path("classifyId").asText());
		// the classification is in use
		JsonNode check = call(get(COURSE + "/checkResourceUrl").session(admin).param("classifyId", tag + "-k1"), 200);
		assertTrue(check.path("isExist").asBoolean());
		assertFalse(call(get(COURSE + "/checkResourceUrl").session(admin).param("classifyId", tag + "-none"), 200).path("isExist").asBoolean());
	}

	/** publish sets the state and builds the ext flags; a published course is not deleted, a draft is */
	@Test
	public void publishThenOnlyDraftsAreDeleted() throws Exception {
		String published = addCourse(tag + "-pub");
		String draft = addCourse(tag + "-draft");
		// Publishing is a GET that takes a list of course ids and the target state 1; the reply's
		// clientMessage severity reports the outcome.
		JsonNode json = call(get(COURSE + "/updatePublishState").session(admin).param("courseIds", published).param("instructionPublishState", "1"), 200);
		assertEquals("success", json.path("clientMessage").path("severity").asText());
		assertEquals(1, ((Number) course(published).get("PUBLISH_STATE")).intValue());
		Map<String, Object> ext = jdbc.queryForMap("select * from GT_COURSE_EXT where COURSE_ID = ?", published);
		// Publishing a course without units writes ext flags of 2 for both;
		// courseHistoryRebuildsExtFlags shows IS_SHOW_APP becoming 1 once a unit is shown to APP.
		assertEquals(2, ((Number) ext.get("IS_SHOW_APP")).intValue());
		assertEquals(2, ((Number) ext.get("IS_EXAM")).intValue());

		// Asking to delete only a published course is refused with severity "warning".
		JsonNode refused = call(get(COURSE + "/deleteCourseByIds").session(admin).param("ids", published), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		// With both ids sent, the draft is removed and the published course stays: one of the two
		// ids is left, and it is the published one.
		call(get(COURSE + "/deleteCourseByIds").session(admin).param("ids", published, draft), 200);
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_COURSE where COURSE_ID in (?, ?)", Integer.class, published, draft).intValue());
		assertEquals(published, jdbc.queryForObject("select COURSE_ID from GT_COURSE where COURSE_ID in (?, ?)", String.class, published, draft));

		// disabling also withdraws
		call(get(COURSE + "/updateActiveState").session(admin).param("courseIds", published).param("instructionActiveState", "2"), 200);
		assertEquals(2, ((Number) course(published).get("PUBLISH_STATE")).intValue());
		assertEquals(2, ((Number) course(published).get("ACTIVE_STATE")).intValue());
	}

	/** units get level, sequence and previous sibling; the tree lists in order; delete removes the unit */
	@Test
	public void unitTreeKeepsOrder() throws Exception {
		String id = addCourse(tag + "-units");
		String u = "/workbench/courseinfo/unit";
		// A unit without parentUnitId is a top unit: stored with PARENT_UNIT_ID "-1", level 1 and
		// FROM_UNIT_ID equal to its own id.
		call(post(u + "/addUnit").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content("{\"courseId\":\"" + id + "\",\"title\":\"ch1\",\"unitType\":1}"), 200);
		// The addUnit reply is not read, so the new unit's id is found by course and title.
		String ch1 = jdbc.queryForObject("select UNIT_ID from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = 'ch1'", String.class, id);
		// Three children are added in order under ch1. Each gets level 2 and the next SEQ_NUM (1,
		// 2, 3); PER_UNIT_ID points at the previous sibling, or "-1" for the first one.
		for (String title : new String[] { "s1", "s2", "s3" }) {
			call(post(u + "/addUnit").session(admin).contentType(MediaType.APPLICATION_JSON)
					.content("{\"courseId\":\"" + id + "\",\"title\":\"" + title + "\",\"unitType\":1,\"parentUnitId\":\"" + ch1 + "\"}"), 200);
		}
		Map<String, Object> ch = jdbc.queryForMap("select * from GT_COURSE_UNIT where UNIT_ID = ?", ch1);
		assertEquals("-1", ch.get("PARENT_UNIT_ID"));
		assertEquals(1, ((Number) ch.get("LEVEL")).intValue());
		assertEquals(ch1, ch.get("FROM_UNIT_ID"));
		Map<String, Object> s1 = jdbc.queryForMap("select * from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = 's1'", id);
		Map<String, Object> s2 = jdbc.queryForMap("select * from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = 's2'", id);
		Map<String, Object> s3 = jdbc.queryForMap("select * from GT_COURSE_UNIT where COURSE_ID = ? and TITLE = 's3'", id);
		assertEquals(2, ((Number) s1.get("LEVEL")).intValue());
		assertEquals(1, ((Number) s1.get("SEQ_NUM")).intValue());
		assertEquals(2, ((Number) s2.get("SEQ_NUM")).intValue());
		assertEquals(3, ((Number) s3.get("SEQ_NUM")).intValue());
		assertEquals("-1", s1.get("PER_UNIT_ID"));
		assertEquals(s2.get("UNIT_ID"), s3.get("PER_UNIT_ID"));

		// listUnit returns the whole tree of the course: the chapter plus its three sections, 4
		// rows.
		JsonNode list = call(get(u + "/listUnit").session(admin).param("queryCourseId", id), 200).path("unitQuery").path("resultList");
		assertEquals(4, list.size());

		// Removing s3 leaves 3 units, so deleteUnit removes only the given unit and not its
		// siblings or parent.
		call(get(u + "/deleteUnit").session(admin).param("unitIds", (String) s3.get("UNIT_ID")), 200);
		assertEquals(3, jdbc.queryForObject("select count(*) from GT_COURSE_UNIT where COURSE_ID = ?", Integer.class, id).intValue());
	}

	/** teachers linked to a course are listed by id and removed with the course link */
	@Test
	public void teachersLinkedToCourse() throws Exception {
		String id = addCourse(tag + "-teachers");
		// Teacher links are sent as one form parameter that holds a JSON array, one object per
		// course-teacher pair.
		String str = "[{\"courseId\":\"" + id + "\",\"teacherId\":\"t1\"},{\"courseId\":\"" + id + "\",\"teacherId\":\"t2\"}]";
		call(post("/workbench/courseteacher/saveTeacher").session(admin).param("courseTeacherStr", str), 200);
		// findCourseTeacherList answers the linked teacher ids as an array, here t1 and t2.
		JsonNode ids = call(get("/workbench/courseteacher/findCourseTeacherList").session(admin).param("courseId", id), 200).path("teacherIds");
		assertEquals(2, ids.size());
		// After deleteByCourseId no GT_COURSE_TEACHER row is left for the course.
		call(get("/workbench/courseteacher/deleteByCourseId").session(admin).param("courseId", id), 200);
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_COURSE_TEACHER where COURSE_ID = ?", Integer.class, id).intValue());
	}

	/** a unit exam is saved with a form token and read back */
	@Test
	public void unitExamSavedAndFound() throws Exception {
		// The save endpoint takes the webToken handed out by preAdd, so the token is fetched
		// first; coursewareSavedInSeconds uses the same order.
		String token = call(get("/workbench/unitexam/preAdd").session(admin), 200).path("webToken").asText();
		String paper = tag + "-paper";
		call(post("/workbench/unitexam/saveOrUpdateUnitExam").session(admin).param("webToken", token)
				.param("unitExamType", "2").param("passToCourse", "1").param("examPaperId", paper), 200);
		// The tagged paper id is unique to this test, so it finds the exam row the save just
		// wrote.
		String examId = jdbc.queryForObject("select UNIT_EXAM_ID from GT_COURSE_UNIT_EXAM where EXAM_PAPER_ID = ?", String.class, paper);
		JsonNode json = call(get("/workbench/unitexam/findUnitExam").session(admin).param("id", examId), 200);
		assertEquals(paper, json.path("unitExamBean").path("examPaperId").asText());
		call(get("/workbench/unitexam/deleteUnitExamByIds").session(admin).param("ids", examId), 200);
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_COURSE_UNIT_EXAM where EXAM_PAPER_ID = ?", Integer.class, paper).intValue());
	}

	/** a user's check totals count courses, passed courses and time */
	@Test
	public void userCheckTotals() throws Exception {
		String user = tag + "-u";
		// Two rows are inserted straight into the table: 30 and 20 minutes of course time, check
		// states 1 and 2. removeRows deletes them through the tagged user id.
		jdbc.update("insert into GT_USER_COURSE (USER_COURSE_ID, COURSE_ID, USER_ID, START_LEARN_TIME, CURRENT_COURSE_TIME, COURSE_CHECK_STATE) "
				+ "values (?, 'c1', ?, '2026-01-02 10:00:00', 30, 1), (?, 'c2', ?, '2026-01-05 10:00:00', 20, 2)",
				tag + "-uc1", user, tag + "-uc2", user);
		JsonNode check = call(get("/workbench/usercourse/findUserCheck").session(admin).param("queryUserId", user), 200).path("findUserCheck");
		// 2 rows give 2 courses; only the row with check state 1 counts as passed; time is 30 + 20
		// = 50; the first study time is the earlier of the two start times.
		assertEquals(2, check.path("totalCourse").asInt());
		assertEquals(1, check.path("passTotalCourse").asInt());
		assertEquals(50, check.path("totalCourseTime").asInt());
		assertEquals("2026-01-02 10:00:00", check.path("firstStudyTime").asText());
		JsonNode list = call(get("/workbench/usercourse/listUserCourseByPage").session(admin).param("queryUserId", user), 200);
		assertEquals(2, list.path("userCourseQuery").path("resultList").size());
	}

	/** a user course with negative time is reported as an error record */
	@Test
	public void negativeCourseTimeIsReported() throws Exception {
		String id = addCourse(tag + "-op");
		String user = tag + "-op-u";
		// A unit of type 2 whose ENTITY_ID names a tagged courseware id; no courseware row is
		// inserted for it.
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID) values (?, ?, '-1', 'v', 1, 2, 1, ?)",
				tag + "-unit", id, tag + "-cw");
		// CURRENT_COURSE_TIME of -5 is the negative time that the check should report.
		jdbc.update("insert into GT_USER_COURSE (USER_COURSE_ID, COURSE_ID, USER_ID, CURRENT_COURSE_TIME, COURSE_CHECK_STATE) values (?, ?, ?, -5, 2)",
				tag + "-opuc", id, user);
		// The getList reply is walked as an array of lists of rows; every row is scanned for this
		// test's user, since the check also reports rows from other data.
		JsonNode json = call(get("/workbench/operation/learning/getList").session(admin), 200);
		boolean found = false;
		for (JsonNode list : json) {
			for (JsonNode row : list) {
				if (user.equals(row.path("userId").asText())) {
					found = true;
					assertEquals(id, row.path("courseId").asText());
					assertFalse(row.path("errorState").asText().isEmpty());
				}
			}
		}
		// The whole reply is the failure message, so a missing record shows what the check did
		// return.
		assertTrue(json.toString(), found);
	}

	/** an error record adds up the play time of the course's units once: 300 s and 200 s give 500 s */
	@Test
	public void errorRecordAddsPlayTimeOnce() throws Exception {
		String id = addCourse(tag + "-sum");
		String user = tag + "-sum-u";
		// Two video units, each with its own courseware id, so the course has two units that play
		// time could be joined through.
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID) values (?, ?, '-1', 'v1', 1, 2, 1, ?), (?, ?, '-1', 'v2', 1, 2, 2, ?)",
				tag + "-su1", id, tag + "-scw1", tag + "-su2", id, tag + "-scw2");
		jdbc.update("insert into GT_USER_COURSE (USER_COURSE_ID, COURSE_ID, USER_ID, CURRENT_COURSE_TIME, COURSE_CHECK_STATE) values (?, ?, ?, -5, 2)",
				tag + "-sumuc", id, user);
		// Play lengths 300 and 200 for the two units; the expected total is 300 + 200 = 500, each
		// record counted once.
		jdbc.update("insert into GT_LEARN_INFO (COURSE_ID, UNIT_ID, USER_ID, PLAY_LENGTH) values (?, ?, ?, 300), (?, ?, ?, 200)",
				id, tag + "-su1", user, id, tag + "-su2", user);
		JsonNode json = call(get("/workbench/operation/learning/getList").session(admin), 200);
		JsonNode found = null;
		for (JsonNode list : json) {
			for (JsonNode row : list) {
				if (user.equals(row.path("userId").asText())) {
					// The last matching row is kept; the test expects one record for this user.
					found = row;
				}
			}
		}
		assertNotNull(json.toString(), found);
		assertEquals(500, found.path("totalPlayLength").asLong());
	}

	/** (the AU runs in the workbench user's browser, so the call carries its session) GetParam creates the user's AICC row and answers core data; PutParam stores status, score, lesson data */
	@Test
	public void aiccTrackingStored() throws Exception {
		String user = tag + "-s";
		// The session id is built as user--cw1--au1--suffix. The asserts show the part before the
		// first "--" becoming Student_ID and STUDENT_ID, and "cw1" becoming RESOURCE_ID.
		String sid = user + "--cw1--au1--abcde";
		// The first GetParam has no stored row, so it creates one with SCORE "0" and
		// ATTEMPT_NUMBER 1; the reply starts with "error=0" followed by CRLF.
		String get = hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "GetParam").param("session_id", sid));
		assertTrue(get, get.startsWith("error=0\r\n"));
		assertTrue(get, get.contains("Student_ID=" + user));
		assertTrue(get, get.contains("Credit=C"));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_AICC_CS_PREF where STUDENT_ID = ? and RESOURCE_ID = 'cw1'", user);
		assertEquals("0", row.get("SCORE"));
		assertEquals(1, ((Number) row.get("ATTEMPT_NUMBER")).intValue());

		// HACP data with CRLF line ends: a [Core] group of key=value lines, then a [Core_Lesson]
		// group of free text. Lesson_Status "Passed" is stored as "passed"; Time goes to TOTALTIME
		// and the lesson text to CORE_LESSON.
		String data = "[Core]\r\nLesson_Status=Passed\r\nLesson_Location=p3\r\nScore=80\r\nTime=00:10:00\r\n[Core_Lesson]\r\nbookmark";
		String put = hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "PutParam").param("session_id", sid).param("aicc_data", data));
		assertTrue(put, put.startsWith("error=0"));
		row = jdbc.queryForMap("select * from GT_AICC_CS_PREF where STUDENT_ID = ? and RESOURCE_ID = 'cw1'", user);
		assertEquals("passed", row.get("LESSON_STATUS"));
		assertEquals("80", row.get("SCORE"));
		assertEquals("p3", row.get("LESSON_LOCATION"));
		assertEquals("bookmark", row.get("CORE_LESSON"));
		assertEquals("00:10:00", row.get("TOTALTIME"));

		// a second GetParam keeps the row and answers the stored values
		String again = hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "getparam").param("session_id", user + "--cw1--au1--zzzzz"));
		assertTrue(again, again.contains("Lesson_Status=passed") && again.contains("[Core_Lesson]\r\nbookmark"));
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_AICC_CS_PREF where STUDENT_ID = ?", Integer.class, user).intValue());
		// ExitAU with the first session id also answers error=0.
		assertTrue(hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "ExitAU").param("session_id", sid)).startsWith("error=0"));
	}

	/** PutParam core lines with spaces around "=", as AICC allows, store status and score */
	@Test
	public void aiccCoreLinesWithSpacesStored() throws Exception {
		String user = tag + "-sp";
		String sid = user + "--cw1--au1--abcde";
		hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "GetParam").param("session_id", sid));
		// Same data as aiccTrackingStored, but with spaces around each "="; stored values must
		// match the unspaced form.
		String data = "[Core]\r\nLesson_Status = Passed\r\nScore = 80\r\nTime = 00:10:00\r\n[Core_Lesson]\r\nbookmark";
		String put = hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "PutParam").param("session_id", sid).param("aicc_data", data));
		assertTrue(put, put.startsWith("error=0"));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_AICC_CS_PREF where STUDENT_ID = ? and RESOURCE_ID = 'cw1'", user);
		assertEquals("passed", row.get("LESSON_STATUS"));
		assertEquals("80", row.get("SCORE"));
		assertEquals("00:10:00", row.get("TOTALTIME"));
	}

	/** a PutParam without the optional Core_Lesson group still stores the status */
	@Test
	public void aiccPutParamWithoutLessonDataStored() throws Exception {
		String user = tag + "-nl";
		String sid = user + "--cw1--au1--abcde";
		hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "GetParam").param("session_id", sid));
		// Only a [Core] group; "Completed" is stored lower-cased as "completed".
		String data = "[Core]\r\nLesson_Status=Completed\r\nScore=90\r\nTime=00:05:00";
		String put = hacp(post("/workbench/courseware/infoBackFromAICC").session(admin).param("command", "PutParam").param("session_id", sid).param("aicc_data", data));
		assertTrue(put, put.startsWith("error=0"));
		assertEquals("completed", jdbc.queryForObject("select LESSON_STATUS from GT_AICC_CS_PREF where STUDENT_ID = ? and RESOURCE_ID = 'cw1'", String.class, user));
	}

	/** the HACP reply, written by the controller as a Java-serialized String */
	private String hacp(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(result.getResponse().getContentAsByteArray()))) {
			return (String) in.readObject();
		}
	}

	/** a courseware record is saved with its length in seconds and found again */
	@Test
	public void coursewareSavedInSeconds() throws Exception {
		// coursewareLength "3" is sent and 180 is stored: 3 × 60 = 180 seconds.
		String token = call(get("/workbench/courseware/preAdd").session(admin), 200).path("webToken").asText();
		call(post("/workbench/courseware/saveOrUpdateCourseware").session(admin).param("webToken", token)
				.param("coursewareTitle", tag + "-cw").param("coursewareType", "6").param("coursewareLength", "3"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_COURSEWARE where COURSEWARE_TITLE = ?", tag + "-cw");
		assertEquals(180, ((Number) row.get("COURSEWARE_LENGTH")).intValue());
		JsonNode json = call(get("/workbench/courseware/findCourseware").session(admin).param("id", (String) row.get("COURSEWARE_ID")), 200);
		// findValue searches the whole reply tree, so this passes wherever the controller nests
		// the courseware title.
		assertNotNull(json.toString(), json.findValue("coursewareTitle"));
	}

	/** the outline text is stored as an attachment and read back with the course */
	@Test
	public void outlineStoredAsAttachment() throws Exception {
		String id = addCourse(tag + "-outline");
		// The HTML outline is stored as an attachment whose id lands in CONTENT_ATTA_ID;
		// getCourseById reads the text back as courseContent.contentStr.
		call(post(COURSE + "/updateCourseContent").session(admin).param("courseId", id).param("contentStr", "<p>outline</p>"), 200);
		String first = (String) course(id).get("CONTENT_ATTA_ID");
		assertNotNull(first);
		JsonNode json = call(get(COURSE + "/getCourseById").session(admin).param("queryCourseId", id), 200);
		assertEquals("<p>outline</p>", json.path("courseContent").path("contentStr").asText());
		// Saving again with the old attachment id and new text leaves a different CONTENT_ATTA_ID
		// on the course.
		call(post(COURSE + "/updateCourseContent").session(admin).param("courseId", id).param("contentAttaId", first).param("contentStr", "v2"), 200);
		assertFalse(first.equals(course(id).get("CONTENT_ATTA_ID")));
	}

	/** per-user-per-course learning records are listed with the course name */
	@Test
	public void userLearnInfoListed() throws Exception {
		String id = addCourse(tag + "-learn");
		String user = tag + "-lu";
		// GT_LEARNINFO_USER is not cleared by removeRows, so the finally block below deletes the
		// row even when an assert fails.
		jdbc.update("insert into GT_LEARNINFO_USER (USER_LEARN_INFO_ID, USER_ID, COURSE_ID, LAST_LEARN_DATE, COURSE_TIME) values (?, ?, ?, now(), 12)",
				tag + "-li", user, id);
		try {
			// findValue locates resultList wherever the page object sits in the reply.
			JsonNode rows = call(get("/workbench/userlearninfo/listUserLearnInfoByPage").session(admin).param("queryUserId", user), 200)
					.findValue("resultList");
			assertEquals(1, rows.size());
			assertEquals(tag + "-learn", rows.get(0).path("course").path("courseName").asText());
			assertEquals(12, rows.get(0).path("courseTime").asInt());
		} finally {
			jdbc.update("delete from GT_LEARNINFO_USER where USER_ID = ?", user);
		}
	}

	/** the check-target form gets its fixed option maps */
	@Test
	public void courseTargetRangeOffered() throws Exception {
		// checkObjMap's code "Course" is the same code CourseCheckTargetImpl answers support for
		// in courseAsCheckTarget.
		JsonNode json = call(post("/workbench/courseinfo/courseoutexpand/fillCourseTargetRange").session(admin), 200);
		assertEquals("Course", json.path("checkObjMap").path("code").asText());
		assertEquals("所有课程", json.path("targetRangeMap").path("all").asText());
		assertEquals("学时", json.path("targetRequiredMap").path("score").asText());
	}

	/** a passed course exam marks the unit learned and finishes the user's course with the course score */
	@Test
	@SuppressWarnings("unchecked")
	public void passedCourseExamFinishesCourse() throws Exception {
		String id = addCourse(tag + "-exam");
		// STUDY_SCORE 4 is the score the finished user course must take over as CURRENT_SCORE.
		jdbc.update("update GT_COURSE set STUDY_SCORE = 4 where COURSE_ID = ?", id);
		String user = tag + "-eu";
		String paper = tag + "-p";
		// An exam of type 2 on the tagged paper, linked to the course by a unit of type 4 whose
		// ENTITY_ID is the exam id.
		jdbc.update("insert into GT_COURSE_UNIT_EXAM (UNIT_EXAM_ID, UNIT_EXAM_TYPE, EXAM_PAPER_ID) values (?, 2, ?)", tag + "-ue", paper);
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID) values (?, ?, '-1', 'exam', 1, 4, 1, ?)",
				tag + "-eunit", id, tag + "-ue");
		// UNIT_LEARN_FLAG starts at 2 and must become 1 once the exam is passed.
		jdbc.update("insert into GT_UNIT_LEARNINFO (COURSE_ID, UNIT_ID, USER_ID, UNIT_LEARN_FLAG) values (?, ?, ?, 2)", id, tag + "-eunit", user);
		// CURRENT_PROGRESS starts as '' and check state as 2; after the pass they are "E" and 1.
		jdbc.update("insert into GT_USER_COURSE (USER_COURSE_ID, COURSE_ID, USER_ID, CURRENT_COURSE_TIME, COURSE_CHECK_STATE, CURRENT_PROGRESS) values (?, ?, ?, 0, 2, '')",
				tag + "-euc", id, user);
		// The observer payload: the course_exam type, isPass "1", the paper id that leads to the
		// unit exam, and the user.
		java.util.Map<String, String> payload = new java.util.HashMap<String, String>();
		payload.put("examType", "course_exam");
		payload.put("isPass", "1");
		payload.put("paperId", paper);
		payload.put("userId", user);
		// The bean is looked up under its fully qualified class name; update must return true for
		// a handled pass.
		org.solvera.core.service.observer.Observer observer = (org.solvera.core.service.observer.Observer) wac
				.getBean("org.solvera.components.courseinfo.observable.CourseExamObserver");
		assertTrue(observer.update(payload));
		assertEquals(1, jdbc.queryForObject("select UNIT_LEARN_FLAG from GT_UNIT_LEARNINFO where UNIT_ID = ? and USER_ID = ?", Integer.class,
				tag + "-eunit", user).intValue());
		Map<String, Object> uc = jdbc.queryForMap("select * from GT_USER_COURSE where USER_COURSE_ID = ?", tag + "-euc");
		assertEquals("E", uc.get("CURRENT_PROGRESS"));
		assertEquals(1, ((Number) uc.get("COURSE_CHECK_STATE")).intValue());
		assertEquals(4f, ((Number) uc.get("CURRENT_SCORE")).floatValue(), 0.001);
		jdbc.update("delete from GT_COURSE_UNIT_EXAM where UNIT_EXAM_ID = ?", tag + "-ue");
	}

	/** the history rebuild writes each course's ext flags from its units */
	@Test
	public void courseHistoryRebuildsExtFlags() throws Exception {
		String id = addCourse(tag + "-hist");
		// A unit of type 2 shown to 'PC,APP': the rebuild gives IS_SHOW_APP 1 and, with no exam
		// unit, IS_EXAM 2.
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, SHOW_CLIENT) values (?, ?, '-1', 'v', 1, 2, 1, 'PC,APP')",
				tag + "-hu", id);
		JsonNode json = call(get(COURSE + "/updateCourseHistory").session(admin), 200);
		// The reply's integer field is asserted to be at least 1, not an exact count, because the
		// rebuild runs over every course in the database.
		assertTrue(json.toString(), json.path("integer").asInt() >= 1);
		Map<String, Object> ext = jdbc.queryForMap("select * from GT_COURSE_EXT where COURSE_ID = ?", id);
		assertEquals(1, ((Number) ext.get("IS_SHOW_APP")).intValue());
		assertEquals(2, ((Number) ext.get("IS_EXAM")).intValue());
	}

	/** the statistics module gets the published course total */
	@Test
	@SuppressWarnings("unchecked")
	public void courseFiguresForStatistics() throws Exception {
		// Looked up by class name as bean name; support("BUSINESS_COURSE") must be true before its
		// figures are read.
		org.solvera.components.statistic.api.IBusinessService business = (org.solvera.components.statistic.api.IBusinessService) wac
				.getBean("org.solvera.components.courseinfo.course.service.impl.CourseBusinessServiceImpl");
		assertTrue(business.support("BUSINESS_COURSE"));
		String id = addCourse(tag + "-stat");
		call(get(COURSE + "/updatePublishState").session(admin).param("courseIds", id).param("instructionPublishState", "1"), 200);
		// The total is read from the map under its fixed key, using an empty filter map. It must
		// equal the count of every published and active course in the table, not only this test's.
		long total = ((Number) business.findBusinessMap(new java.util.HashMap<String, Object>()).get("课程数")).longValue();
		assertTrue(total >= 1);
		assertEquals(jdbc.queryForObject("select count(*) from GT_COURSE where PUBLISH_STATE = 1 and ACTIVE_STATE = 1", Long.class).longValue(), total);
	}

	/** play events for a unit add the user's learn row, and a finished state (1) is final */
	@Test
	public void unitLearnedFromPlayEvents() throws Exception {
		// Play events for a unit id that has no GT_UNIT_LEARNINFO row yet; the first event must
		// create one.
		String user = tag + "-pu";
		String unit = tag + "-punit";
		org.solvera.core.service.observer.Observer observer = (org.solvera.core.service.observer.Observer) wac
				.getBean("org.solvera.components.courseinfo.unitlearninfo.utils.UnitLearnResourceObserver");
		try {
			// State "2" creates the row with flag 2; state "1" then sets flag 1 and a last learn
			// time; a later "2" leaves the flag at 1.
			observer.update(playEvent(unit, user, "2"));
			assertEquals(2, jdbc.queryForObject("select UNIT_LEARN_FLAG from GT_UNIT_LEARNINFO where UNIT_ID = ? and USER_ID = ?", Integer.class, unit, user).intValue());
			observer.update(playEvent(unit, user, "1"));
			Map<String, Object> row = jdbc.queryForMap("select * from GT_UNIT_LEARNINFO where UNIT_ID = ? and USER_ID = ?", unit, user);
			assertEquals(1, ((Number) row.get("UNIT_LEARN_FLAG")).intValue());
			assertNotNull(row.get("LAST_LEARN_TIME"));
			observer.update(playEvent(unit, user, "2"));
			assertEquals(1, jdbc.queryForObject("select UNIT_LEARN_FLAG from GT_UNIT_LEARNINFO where UNIT_ID = ? and USER_ID = ?", Integer.class, unit, user).intValue());
		} finally {
			// removeRows clears GT_UNIT_LEARNINFO only by course id, and these events carry no
			// course, so the user's rows are deleted here.
			jdbc.update("delete from GT_UNIT_LEARNINFO where USER_ID = ?", user);
		}
	}

	/**
	 * Builds the observer's map; the unit id goes under "orgId", the key the observer reads it
	 * from.
	 */
	private static java.util.HashMap<String, String> playEvent(String unitId, String userId, String state) {
		java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
		map.put("orgId", unitId);
		map.put("userId", userId);
		map.put("playState", state);
		return map;
	}

	/** the SCORM relay stub echoes the data it gets */
	@Test
	public void scormRelayEchoes() throws Exception {
		// A portal endpoint called without a session; the stub echoes scoDataStr as
		// jsonObject.data with message "ok".
		JsonNode json = call(get("/portal/relay/lmsScorm").param("scoDataStr", "cmi.core.lesson_status=passed"), 200);
		assertEquals("cmi.core.lesson_status=passed", json.path("jsonObject").path("data").asText());
		assertEquals("ok", json.path("jsonObject").path("message").asText());
	}

	/** an imported finished row creates the user's course with learn records, score and check state */
	@Test
	public void importedUserCourseStored() throws Exception {
		String id = addCourse(tag + "-imp");
		// Course score 2, course time 60, prop '1', plus a 60-second courseware unit, so the
		// imported row can be checked against the course's values.
		jdbc.update("update GT_COURSE set STUDY_SCORE = 2, COURSE_TIME = 60, COURSE_PROP = '1' where COURSE_ID = ?", id);
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, COURSEWARE_LENGTH) values (?, ?, 6, 60)", tag + "-icw", tag + "-icw");
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID) values (?, ?, '-1', 'v', 1, 2, 1, ?)",
				tag + "-iu", id, tag + "-icw");
		String user = tag + "-iuser";
		org.solvera.components.courseinfo.usercourseimport.bean.UserCourseExcelBean row = new org.solvera.components.courseinfo.usercourseimport.bean.UserCourseExcelBean();
		row.setUserId(user);
		row.setCourseId(id);
		row.setCourseName(tag + "-imp");
		row.setFinish(true);
		row.setCurrentScore(2f);
		row.setCourseTime(60);
		// playLength 90 shows up as CURRENT_COURSE_TIME 90; the pass time becomes
		// START_LEARN_TIME, compared on its first 19 characters.
		row.setPlayLength(90);
		row.setPassStudyTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-03-01 09:00:00"));
		org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean batch = new org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean();
		org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract handler = (org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract) wac
				.getBean("userCourseImport");
		// One Excel row is handled against a fresh batch bean, which collects the success flag and
		// messages; the messages are the failure text.
		handler.modifySingleExcel(batch, row);
		assertTrue(batch.getExcuteMsg().toString(), batch.isExcuteFlag());

		Map<String, Object> uc = jdbc.queryForMap("select * from GT_USER_COURSE where USER_ID = ? and COURSE_ID = ?", user, id);
		assertEquals(1, ((Number) uc.get("COURSE_CHECK_STATE")).intValue());
		// A finished import gives check state 1, progress "EC" and the row's score 2.
		assertEquals("EC", uc.get("CURRENT_PROGRESS"));
		assertEquals(90, ((Number) uc.get("CURRENT_COURSE_TIME")).intValue());
		assertEquals(2f, ((Number) uc.get("CURRENT_SCORE")).floatValue(), 0.001);
		assertEquals("2026-03-01 09:00:00", uc.get("START_LEARN_TIME").toString().substring(0, 19));
		assertTrue(jdbc.queryForObject("select count(*) from GT_LEARN_INFO where USER_ID = ? and COURSE_ID = ?", Integer.class, user, id) >= 1);
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_LEARNINFO_USER where USER_ID = ? and COURSE_ID = ?", Integer.class, user, id).intValue());
		// counted by the import row and again by the first learn record that creates the user course
		assertEquals(2, ((Number) course(id).get("BROWSE_COUNT")).intValue());
		assertEquals(2, ((Number) course(id).get("STUDY_COUNT")).intValue());
		// These three tables hold rows keyed by user only, so they are cleared here; removeRows
		// does not touch them.
		jdbc.update("delete from GT_LEARNINFO_USER where USER_ID = ?", user);
		jdbc.update("delete from GT_COURSEWARE_PLAY_INFO_USER where USER_ID = ?", user);
		jdbc.update("delete from GT_COURSEWARE_PLAY_DETAILINFO where USER_ID = ?", user);
	}

	/** a course import checked while another runs leaves the other's later rows in the course they began */
	@Test
	public void courseImportsKeepTheirOwnCourses() throws Exception {
		// Two batches share one import handler. Batch 0 is checked first; then each row goes into
		// batch 0 while batch 1 is checked between rows. Both rows carry the same course name, and
		// must end up in a single course.
		org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract handler = (org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract) wac
				.getBean("courseInfoImport");
		org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean[] batches = new org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean[2];
		for (int i = 0; i < 2; i++) {
			batches[i] = new org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean();
			// Each batch gets the same workbench user and an empty result list before checkData is
			// called on it.
			batches[i].setSwbUser(new org.solvera.components.securityworkbench.bean.SwbAuthUser("admin", "admin", "超级管理员"));
			batches[i].setExcelImportResult(new org.solvera.components.utils.excel.ExcelImportResult());
			batches[i].getExcelImportResult().setResultList(new java.util.ArrayList<org.solvera.components.courseinfo.courseimport.bean.CourseExcelBean>());
		}
		handler.checkData(batches[0]);
		for (int i = 0; i < 2; i++) {
			org.solvera.components.courseinfo.courseimport.bean.CourseExcelBean row = new org.solvera.components.courseinfo.courseimport.bean.CourseExcelBean();
			row.setCourseName(tag + "-cimp");
			row.setCourseType("1");
			row.setCourseProp("1");
			row.setCourseYear(2026);
			row.setContent("x");
			row.setUnitName("U" + i);
			row.setUnitType(1);
			// Unit U0 gets sequence 1 and U1 gets 2, both under the one course name.
			row.setSeqNum(i + 1);
			handler.modifySingleExcel(batches[0], row);
			handler.checkData(batches[1]);
		}
		// One course with the tagged name means the check of batch 1 did not make batch 0's second
		// row start a new course; removeRows deletes it by name.
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_COURSE where COURSE_NAME = ?", Integer.class, tag + "-cimp").intValue());
	}

	/** a media conversion result marks the waiting courseware done and takes the video duration as its length */
	@Test
	public void mediaResultAppliedToCourseware() throws Exception {
		String cw = tag + "-mcw";
		String att = tag + "-att";
		// A courseware waiting for media processing: MEDIA_DEAL_STATUS 1, length 0, and
		// ORG_FILE_ID set to the attachment key the result is stored under.
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, ORG_FILE_ID, MEDIA_DEAL_STATUS, COURSEWARE_LENGTH) values (?, ?, 6, ?, 1, 0)",
				cw, cw, att);
		java.util.Map<String, Object> result = new java.util.HashMap<String, Object>();
		result.put("mediaServiceState", "success");
		result.put("videoTotalTime", "125");
		// SwbUtils.unUsedMediaMap is static and shared, keyed by attachment id. The observer takes
		// its entry from there, so the entry is also removed in finally in case an assert fails
		// before that.
		org.solvera.components.securityworkbench.utils.SwbUtils.unUsedMediaMap.put(att, result);
		try {
			org.solvera.core.service.observer.Observer observer = (org.solvera.core.service.observer.Observer) wac
					.getBean("org.solvera.components.courseinfo.observable.MediaUploadResourceObserver");
			observer.update("media done");
			Map<String, Object> row = jdbc.queryForMap("select * from GT_COURSEWARE where COURSEWARE_ID = ?", cw);
			assertEquals(2, ((Number) row.get("MEDIA_DEAL_STATUS")).intValue());
			// The "125" duration string is stored as 125 both in COURSEWARE_LENGTH and in the
			// video row's TOTAL_TIME, and the status moves from 1 to 2.
			assertEquals(125, ((Number) row.get("COURSEWARE_LENGTH")).intValue());
			assertEquals(125, jdbc.queryForObject("select TOTAL_TIME from GT_COURSEWARE_VIDEO where COURSEWARE_ID = ?", Integer.class, cw).intValue());
			// The handled entry is removed from the shared map, so a second run of the observer
			// would not apply it again.
			assertFalse(org.solvera.components.securityworkbench.utils.SwbUtils.unUsedMediaMap.containsKey(att));
		} finally {
			org.solvera.components.securityworkbench.utils.SwbUtils.unUsedMediaMap.remove(att);
			jdbc.update("delete from GT_COURSEWARE_VIDEO where COURSEWARE_ID = ?", cw);
		}
	}

	/** an imported learning record is stored with its play length and makes the user's course and unit rows */
	@Test
	public void importedLearnRecordStored() throws Exception {
		String id = addCourse(tag + "-limp");
		jdbc.update("update GT_COURSE set STUDY_SCORE = 1, COURSE_TIME = 2 where COURSE_ID = ?", id);
		// A 120-second courseware behind one video unit; the unit's FROM_UNIT_ID is its own id, as
		// for top units made through addUnit.
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, COURSEWARE_LENGTH) values (?, ?, 6, 120)", tag + "-lcw", tag + "-lcw");
		jdbc.update("insert into GT_COURSE_UNIT (UNIT_ID, COURSE_ID, PARENT_UNIT_ID, TITLE, LEVEL, UNIT_TYPE, SEQ_NUM, ENTITY_ID, FROM_UNIT_ID) values (?, ?, '-1', 'v', 1, 2, 1, ?, ?)",
				tag + "-lu", id, tag + "-lcw", tag + "-lu");
		String user = tag + "-luser";
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		org.solvera.components.courseinfo.learninfoimport.bean.LearnInfoExcelBean row = new org.solvera.components.courseinfo.learninfoimport.bean.LearnInfoExcelBean();
		row.setUserId(user);
		row.setCourseId(id);
		row.setCourseName(tag + "-limp");
		row.setUnitId(tag + "-lu");
		row.setResourceId(tag + "-lcw");
		// Access and exit times are 3 minutes apart and playLength is 3. The stored 180 equals
		// both 3 × 60 and that gap in seconds, so this test does not tell which of the two is
		// used.
		row.setAccessTime(f.parse("2026-04-01 10:00:00"));
		row.setExitTime(f.parse("2026-04-01 10:03:00"));
		row.setPlayLength(3);
		org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean batch = new org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean();
		org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract handler = (org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract) wac
				.getBean("learnInfoImport");
		try {
			handler.modifySingleExcel(batch, row);
			assertTrue(batch.getExcuteMsg().toString(), batch.isExcuteFlag());
			Map<String, Object> learn = jdbc.queryForMap("select * from GT_LEARN_INFO where USER_ID = ? and COURSE_ID = ?", user, id);
			assertEquals(180, ((Number) learn.get("PLAY_LENGTH")).intValue());
			assertEquals(tag + "-lu", learn.get("UNIT_ID"));
			// One import row must create exactly one user course and one unit learn row for the
			// user.
			assertEquals(1, jdbc.queryForObject("select count(*) from GT_USER_COURSE where USER_ID = ? and COURSE_ID = ?", Integer.class, user, id).intValue());
			assertEquals(1, jdbc.queryForObject("select count(*) from GT_UNIT_LEARNINFO where USER_ID = ? and UNIT_ID = ?", Integer.class, user, tag + "-lu").intValue());
		} finally {
			jdbc.update("delete from GT_LEARNINFO_USER where USER_ID = ?", user);
			jdbc.update("delete from GT_COURSEWARE_PLAY_INFO_USER where USER_ID = ?", user);
			jdbc.update("delete from GT_COURSEWARE_PLAY_DETAILINFO where USER_ID = ?", user);
		}
	}

	/** as an assessment target, courses give per-type ranges, a user's courses in a period and study totals */
	@Test
	public void courseAsCheckTarget() throws Exception {
		// Looked up by class name as bean name; it must support the "Course" target code.
		org.solvera.components.gtchecks.api.ICheckTarget target = (org.solvera.components.gtchecks.api.ICheckTarget) wac
				.getBean("org.solvera.components.courseinfo.course.service.impl.CourseCheckTargetImpl");
		assertTrue(target.support("Course"));
		String id = addCourse(tag + "-chk");
		jdbc.update("update GT_COURSE set COURSE_TYPE = '1', STUDY_SCORE = 3, COURSE_TIME = 40 where COURSE_ID = ?", id);
		call(get(COURSE + "/updatePublishState").session(admin).param("courseIds", id).param("instructionPublishState", "1"), 200);
		boolean range = false;
		for (org.solvera.components.gtchecks.api.TargetSupport t : target.findCheckBus().getTargetList()) {
			// Range code "1" matches the course type set above; its "course" count must include at
			// least the course just published.
			if ("1".equals(t.getRangeCode())) {
				range = true;
				assertTrue(((Number) t.getRangeMap().get("course")).longValue() >= 1);
			}
		}
		assertTrue(range);

		String user = tag + "-cu";
		// One row inside the queried period, for this course with score 3, and one on course
		// 'other' from an earlier year with no end time and state 2.
		jdbc.update("insert into GT_USER_COURSE (USER_COURSE_ID, COURSE_ID, COURSE_TYPE, USER_ID, START_LEARN_TIME, END_LEARN_TIME, CURRENT_COURSE_TIME, COURSE_CHECK_STATE, CURRENT_SCORE) "
				+ "values (?, ?, '1', ?, '2026-02-01 08:00:00', '2026-02-03 08:00:00', 40, 1, 3), (?, 'other', '1', ?, '2025-01-01 08:00:00', null, 5, 2, 0)",
				tag + "-cuc1", id, user, tag + "-cuc2", user);
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
		// Only the row dated inside the period is returned, carrying the course's id, name and
		// score.
		List<org.solvera.components.gtchecks.api.UserTarget> inPeriod = target.findUserCheck(user, f.parse("2026-01-01"), f.parse("2026-12-31"));
		assertEquals(1, inPeriod.size());
		assertEquals(id, inPeriod.get(0).getEntityId());
		assertEquals(tag + "-chk", inPeriod.get(0).getEntityName());
		assertEquals(3, inPeriod.get(0).getScore().intValue());
		// With a null second argument the study totals cover both rows: 2 courses, 1 passed (state
		// 1), time 40 + 5 = 45.
		org.solvera.components.gtchecks.api.StudyCountBean study = target.findUserCheckStudy(user, null);
		assertEquals(2, study.getTotalCourse().longValue());
		assertEquals(1, study.getPassTotalCourse().longValue());
		assertEquals(45, study.getSystemTotalTime().longValue());
	}

	/** module installed with its menus and dictionaries */
	@Test
	public void menusAndDictionariesInstalled() {
		// All six menu codes of the module must be present; the course_type dictionary needs at
		// least one row.
		assertEquals(6, jdbc.queryForObject("select count(*) from gt_swb_menu where MENU_CODE in ('coursemng','coursedetail','courselabelmng',"
				+ "'courseTreehmng','usercourseimport','learninfoimport')", Integer.class).intValue());
		assertTrue(jdbc.queryForObject("select count(*) from gt_dict where DICT_CODE = 'course_type'", Integer.class) > 0);
	}
}
