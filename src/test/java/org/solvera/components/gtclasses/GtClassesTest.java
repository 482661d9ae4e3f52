/*
 * Integration tests for the workbench class-management endpoints. Each test sends requests through
 * MockMvc under one admin session, then checks both the JSON replies and the database rows it
 * reads with jdbc. Every class name and user, teacher or organisation id starts with a random
 * per-test tag, so filters and counts see only that test's rows, and the @After method deletes the
 * tagged rows. The helpers call, json and addClass wrap request sending, status checking and
 * reading back a new class id. A few tests take service beans from the web application context and
 * call them directly instead of going through a URL.
 */
package org.solvera.components.gtclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Arrays;
import java.util.HashMap;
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
 * 020 gtclasses: classes (add, list, detail, state, review, delete), students, teachers, announcements,
 * organisations, courses, certificates, unit purchases, face-course library, menus and install.
 */
public class GtClassesTest extends AbstractWebTest {

	/**
	 * Base path of the class controller; most other endpoints have their own prefix written out in
	 * full.
	 */
	private static final String CLS = "/workbench/classbasicinfo";

	/**
	 * One mapper both serialises request bodies and parses every response body.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Every request goes out with this session; the review test expects the stored reviewer to be
	 * "admin", which comes from it.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: class names, user/teacher ids start with it, so rows of earlier runs don't count */
	private final String tag = "clstest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Cleanup runs after every test, including failed ones, and finds rows through the tag rather
	 * than through ids the test may not have reached.
	 */
	@After
	public void removeRows() {
		// Subquery that selects the ids of this test's classes by name prefix; the tag holds only
		// letters, digits and hyphens, so it is concatenated into the SQL as it is.
		String inClasses = " in (select CLASS_ID from GT_CLASS_BASIC where CLASS_INFO_NAME like '" + tag + "%')";
		// Announcement-user rows carry no CLASS_ID and are found only through GT_CLASS_ATTENTION,
		// so they must go first; once the attention rows are gone, this subquery would match
		// nothing and they would stay.
		jdbc.update("delete from GT_CLASS_ATTENTION_USER where ATTENTION_ID in (select ATTENTION_ID from GT_CLASS_ATTENTION where CLASS_ID" + inClasses + ")");
		// The child tables are cleared before GT_CLASS_BASIC because each delete finds its classes
		// through the basic rows' names.
		for (String table : new String[] { "GT_CLASS_ATTENTION", "GT_CLASS_STU", "GT_CLASS_TEACHER", "GT_CLASS_ORGANIZATION", "GT_CLASS_COURSE",
				"GT_CLASS_CERTIFICATE", "GT_CLASS_ENTERPRISE", "GT_CLASS_CHECK_STREAM", "GT_CLASS_HOMEWORK", "GT_CLASS_LEARN_RESOURCE" }) {
			jdbc.update("delete from " + table + " where CLASS_ID" + inClasses);
		}
		// The basic rows go last, after nothing else needs them for lookup.
		jdbc.update("delete from GT_CLASS_BASIC where CLASS_INFO_NAME like ?", tag + "%");
		// Face-course rows are not tied to a class here, so they are matched on their own name
		// prefix.
		jdbc.update("delete from GT_FACE_COURSE_BASIC where COURSE_NAME like ?", tag + "%");
	}

	/**
	 * The response body is the assertion message, so a failed status check shows what the server
	 * replied; the body is then parsed as JSON for the caller.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Sends body as a JSON POST and requires 200; tests that expect a refusal build the request by
	 * hand instead.
	 */
	private JsonNode json(String url, Object body) throws Exception {
		return call(post(url).session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body)), 200);
	}

	/** a class added through the workbench form; returns its id */
	private String addClass(String suffix, String... extra) throws Exception {
		// An empty classId makes the save create a new class; the type, score and 2030 dates are
		// shared by every class the tests add.
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder req = post(CLS + "/saveOrUpdateClassBasicInfo").session(admin)
				.param("classId", "").param("classInfoName", tag + suffix).param("classType", "1").param("score", "2.5")
				.param("beginTime", "2030-01-01 08:00:00").param("endTime", "2030-01-10 18:00:00");
		// Extra form fields come as name/value pairs; with an odd count the last name is dropped,
		// e.g. ("a","1","b") sends only a=1.
		for (int i = 0; i + 1 < extra.length; i += 2) {
			req.param(extra[i], extra[i + 1]);
		}
		call(req, 200);
		// The id is read back by the exact name, so each suffix must be unique within a test;
		// queryForObject throws if none or several rows match.
		return jdbc.queryForObject("select CLASS_ID from GT_CLASS_BASIC where CLASS_INFO_NAME = ?", String.class, tag + suffix);
	}

	/**
	 * Fetches the whole GT_CLASS_BASIC row as a column-keyed map; numeric columns are read through
	 * Number because the driver's type is not fixed here.
	 */
	private Map<String, Object> row(String classId) {
		return jdbc.queryForMap("select * from GT_CLASS_BASIC where CLASS_ID = ?", classId);
	}

	// ---- classes

	@Test
	public void classIsAddedAsDraftWithItsHeadTeacherListedShownAndDeleted() throws Exception {
		// needCheckState 1 is sent here, and the head teacher id goes in through classManagerId.
		String id = addClass("-a", "classManagerId", tag + "-teacher", "needCheckState", "1");
		Map<String, Object> row = row(id);
		// A new class is stored with CLASS_STATE 5, CHECK_STATE 2 for needCheckState 1, and no
		// enrolled students.
		assertEquals(5, ((Number) row.get("CLASS_STATE")).intValue());
		assertEquals(2, ((Number) row.get("CHECK_STATE")).intValue());
		assertEquals(0, ((Number) row.get("ENTRY_STU_NUM")).intValue());
		// The head teacher is linked in GT_CLASS_TEACHER with IS_CLASS_MANAGER 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select IS_CLASS_MANAGER from GT_CLASS_TEACHER where CLASS_ID = ? and TEACHER_ID = ?",
				Integer.class, id, tag + "-teacher"));

		// The name filter is the tag, so exactly this test's one class is counted.
		JsonNode list = call(get(CLS + "/findClassBasicInfoList").session(admin).param("queryClassName", tag), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals(id, list.path("query").path("resultList").path(0).path("classId").asText());

		JsonNode detail = call(get(CLS + "/findClassBasicInfo").session(admin).param("id", id), 200);
		assertEquals(tag + "-a", detail.path("classBasicInfo").path("classInfoName").asText());
		// hasStusFlag is false while the class has no organisations; the organisation test sees it
		// turn true.
		assertFalse(detail.path("hasStusFlag").asBoolean());

		// The teacher's own list finds the class through the head-teacher link made at creation.
		JsonNode mine = call(get(CLS + "/findMyClassInfoList").session(admin).param("teacherId", tag + "-teacher"), 200);
		assertEquals(1, mine.path("query").path("count").asInt());

		call(post(CLS + "/deleteClassBasicInfoByIds").session(admin).param("ids", id), 200);
		// Deletion removes the basic row itself.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_BASIC where CLASS_ID = ?", Integer.class, id));
	}

	@Test
	public void classNeedingReviewStartsUnchecked() throws Exception {
		// needCheckState 2 gives CHECK_STATE 1, where 1 gave 2 in the first test.
		String id = addClass("-r", "needCheckState", "2");
		assertEquals(1, ((Number) row(id).get("CHECK_STATE")).intValue());
	}

	@Test
	public void teacherListNeedsATeacherId() throws Exception {
		// The teacher list without a teacherId fails on the server with 500.
		call(get(CLS + "/findMyClassInfoList").session(admin), 500);
	}

	// ---- state, review

	@Test
	public void publishingResetsTheCheckStateAndClosingKeepsIt() throws Exception {
		String id = addClass("-s");
		// Setting state 1 with needCheckState 2 also sets CHECK_STATE to 1; the class was created
		// without needCheckState.
		call(post(CLS + "/updateClassState").session(admin).param("classId", id).param("classState", "1").param("needCheckState", "2"), 200);
		assertEquals(1, ((Number) row(id).get("CLASS_STATE")).intValue());
		assertEquals(1, ((Number) row(id).get("CHECK_STATE")).intValue());
		// Setting state 4 without needCheckState changes only CLASS_STATE, and CHECK_STATE keeps
		// the 1 set above.
		call(post(CLS + "/updateClassState").session(admin).param("classId", id).param("classState", "4"), 200);
		assertEquals(4, ((Number) row(id).get("CLASS_STATE")).intValue());
		assertEquals(1, ((Number) row(id).get("CHECK_STATE")).intValue());
	}

	@Test
	public void reviewMarksCheckingThenStoresTheVerdictAndItsHistory() throws Exception {
		String a = addClass("-c1");
		String b = addClass("-c2");
		// Several classes go in one comma-joined ids value, and each is marked CHECK_STATE 4.
		call(post(CLS + "/checkClassToParOrg").session(admin).param("ids", a + "," + b), 200);
		assertEquals(4, ((Number) row(a).get("CHECK_STATE")).intValue());
		assertEquals(4, ((Number) row(b).get("CHECK_STATE")).intValue());

		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classIdList", Arrays.asList(a, b));
		body.put("checkState", 3);
		body.put("checkContent", "not ok");
		// The verdict endpoint takes a JSON body; its "integer" field is the number of classes
		// updated, here 2.
		JsonNode res = json(CLS + "/updateClassCheckState", body);
		assertEquals(2, res.path("integer").asInt());
		assertEquals(3, ((Number) row(a).get("CHECK_STATE")).intValue());
		// Each class gets a check-stream row holding the verdict text.
		assertEquals("not ok", jdbc.queryForObject("select CHECK_CONTENT from GT_CLASS_CHECK_STREAM where CLASS_ID = ?", String.class, b));

		// The history is read through its own controller, filtered to class a, so it holds a
		// single row.
		JsonNode history = call(get("/workbench/classcheckstream/findClassCheckStreamList").session(admin).param("queryClassId", a), 200);
		assertEquals(1, history.path("query").path("count").asInt());
		assertEquals("admin", history.path("query").path("resultList").path(0).path("checkUserId").asText());
	}

	@Test
	public void reviewWithoutClassesIsRefused() throws Exception {
		// A verdict without classIdList is refused with 500.
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("checkState", 3);
		call(post(CLS + "/updateClassCheckState").session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body)), 500);
	}

	// ---- students

	private void addStudents(String classId, String... userIds) throws Exception {
		// Students are added as one JSON body with the class id and an array of user ids.
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classId", classId);
		body.put("stuIds", userIds);
		json("/workbench/classstu/addClassStu", body);
	}

	@Test
	public void studentsAreEnrolledCountedPassedAndRemoved() throws Exception {
		String id = addClass("-stu");
		addStudents(id, tag + "-u1", tag + "-u2");
		// Students added by the admin are stored as verified (VERIFY_STATE 1) and not passed
		// (PASS_STATE 2), and ENTRY_STU_NUM follows to 2.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_CLASS_STU where CLASS_ID = ? and VERIFY_STATE = 1 and PASS_STATE = 2",
				Integer.class, id));
		assertEquals(2, ((Number) row(id).get("ENTRY_STU_NUM")).intValue());

		JsonNode ids = call(get("/workbench/classstu/findStuIdsByClass").session(admin).param("classId", id), 200);
		assertEquals(2, ids.path("stringList").size());

		// The pass and delete endpoints take CLASS_STU_ID row ids, not user ids, so the row id of
		// u1 is looked up first.
		List<String> stuIds = jdbc.queryForList("select CLASS_STU_ID from GT_CLASS_STU where CLASS_ID = ? and USER_ID = ?", String.class, id, tag + "-u1");
		// Passing sets PASS_STATE 1, stores the end score and stamps PASS_TIME.
		call(post("/workbench/classstu/batchSetUserPassState").session(admin).param("ids", stuIds.get(0)).param("passState", "1").param("endScore", "88.5"), 200);
		Map<String, Object> stu = jdbc.queryForMap("select * from GT_CLASS_STU where CLASS_STU_ID = ?", stuIds.get(0));
		assertEquals(1, ((Number) stu.get("PASS_STATE")).intValue());
		assertEquals(88.5, ((Number) stu.get("END_SCORE")).doubleValue(), 0.001);
		assertTrue(stu.get("PASS_TIME") != null);
		// Only u1 is passed, so the passed-user list starts with u1.
		JsonNode passed = call(get("/workbench/classstu/findUserIdListByPassState").session(admin).param("classId", id).param("passState", "1"), 200);
		assertEquals(tag + "-u1", passed.path("userIdList").path(0).asText());

		// The certificate-issue list counts both students, although only one has passed.
		JsonNode issue = call(get("/workbench/classstu/findUserIssueCertificateList").session(admin).param("queryClassId", id), 200);
		assertEquals(2, issue.path("query").path("count").asInt());

		// Removing a student also lowers ENTRY_STU_NUM, from 2 to 1.
		call(post("/workbench/classstu/deleteClassStuByIds").session(admin).param("ids", stuIds.get(0)), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_CLASS_STU where CLASS_ID = ?", Integer.class, id));
		assertEquals(1, ((Number) row(id).get("ENTRY_STU_NUM")).intValue());
	}

	@Test
	public void groupLeaderIsSetAndARenamedGroupLosesItsLeader() throws Exception {
		String id = addClass("-grp");
		addStudents(id, tag + "-g1");
		String stuId = jdbc.queryForObject("select CLASS_STU_ID from GT_CLASS_STU where CLASS_ID = ?", String.class, id);
		// Setting a leader marks the student's row GROUP_LEADER 1.
		call(post("/workbench/classstu/setGroupLeader").session(admin).param("groupName", tag + "-team").param("classStuId", stuId), 200);
		assertEquals(1, ((Number) jdbc.queryForMap("select GROUP_LEADER from GT_CLASS_STU where CLASS_STU_ID = ?", stuId).get("GROUP_LEADER")).intValue());
		// Renaming the student's group clears the leader flag to 2.
		call(post("/workbench/classstu/updateGroupName").session(admin).param("classStuId", stuId).param("groupName", tag + "-other"), 200);
		Map<String, Object> stu = jdbc.queryForMap("select GROUP_NAME, GROUP_LEADER from GT_CLASS_STU where CLASS_STU_ID = ?", stuId);
		assertEquals(tag + "-other", stu.get("GROUP_NAME"));
		assertEquals(2, ((Number) stu.get("GROUP_LEADER")).intValue());
	}

	// a leader set in one class leaves the leader of the same-named group in another class
	@Test
	public void groupLeaderOfTheSameGroupNameInAnotherClassStays() throws Exception {
		// Two classes, each with one student in the same group name, made leader one after the
		// other.
		for (String suffix : new String[] { "-grpa", "-grpb" }) {
			String id = addClass(suffix);
			addStudents(id, tag + suffix);
			String stuId = jdbc.queryForObject("select CLASS_STU_ID from GT_CLASS_STU where CLASS_ID = ?", String.class, id);
			// The group name is set before the leader, because setGroupLeader names the group.
			call(post("/workbench/classstu/updateGroupName").session(admin).param("classStuId", stuId).param("groupName", tag + "-team"), 200);
			call(post("/workbench/classstu/setGroupLeader").session(admin).param("groupName", tag + "-team").param("classStuId", stuId), 200);
		}
		// Both leaders remain, so setting a leader affects only the group within its own class.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_CLASS_STU where GROUP_NAME = ? and GROUP_LEADER = 1", Integer.class, tag + "-team"));
	}

	// ---- teachers, announcements

	@Test
	public void teachersAreLinkedAndRemovedByRole() throws Exception {
		String id = addClass("-t");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classId", id);
		// isClassManager 2 links ordinary teachers, against 1 for the head teacher added at class
		// creation.
		body.put("teacherIds", new String[] { tag + "-t1", tag + "-t2" });
		body.put("isClassManager", 2);
		json("/workbench/classteacher/addClassTeacher", body);
		// The id list is filtered by the same role value, so both teachers are returned.
		JsonNode ids = call(get("/workbench/classteacher/findTeacherIdsByClass").session(admin).param("classId", id).param("isClassManager", "2"), 200);
		assertEquals(2, ids.path("stringList").size());
		// The delete takes only the class id and removes every teacher link of that class.
		call(post("/workbench/classteacher/deleteTeachersByClassId").session(admin).param("classId", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_TEACHER where CLASS_ID = ?", Integer.class, id));
	}

	@Test
	public void announcementIsStoredWithUnreadRowsForTheClassAndReadBack() throws Exception {
		String id = addClass("-att");
		addStudents(id, tag + "-s1", tag + "-s2");
		// The save needs a webToken, which preAdd hands out first.
		String token = call(get("/workbench/classattention/preAdd").session(admin), 200).path("webToken").asText();
		// The title goes in under the parameter name titile, which is the name the endpoint reads.
		call(post("/workbench/classattention/saveOrUpdateClassAttention").session(admin).param("webToken", token).param("classId", id)
				.param("titile", "notice").param("contentDesc", "<p>hello</p>"), 200);
		// Saving creates one unread row (ATTENTION_USER_STATE 2) per enrolled student, here 2.
		String attId = jdbc.queryForObject("select ATTENTION_ID from GT_CLASS_ATTENTION where CLASS_ID = ?", String.class, id);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_CLASS_ATTENTION_USER where ATTENTION_ID = ? and ATTENTION_USER_STATE = 2",
				Integer.class, attId));
		JsonNode list = call(get("/workbench/classattention/findClassAttentionList").session(admin).param("queryClassId", id), 200);
		assertEquals(1, list.path("query").path("count").asInt());
	}

	@Test
	public void announcementWithoutContentIsRefused() throws Exception {
		String id = addClass("-att2");
		String token = call(get("/workbench/classattention/preAdd").session(admin), 200).path("webToken").asText();
		// Without contentDesc the save fails with 500, and no announcement row is stored.
		call(post("/workbench/classattention/saveOrUpdateClassAttention").session(admin).param("webToken", token).param("classId", id)
				.param("titile", "empty"), 500);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_ATTENTION where CLASS_ID = ?", Integer.class, id));
	}

	// ---- organisations, courses, certificates, unit purchases

	@Test
	public void organisationsAreStoredWithTheirQuotas() throws Exception {
		String id = addClass("-org");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classId", id);
		// orgIds and totalMaxNumList pair by index: o1 gets a quota of 5, o2 a quota of 7.
		body.put("orgIds", Arrays.asList(tag + "-o1", tag + "-o2"));
		body.put("totalMaxNumList", Arrays.asList("5", "7"));
		// The reply's integer is the number of organisations saved.
		assertEquals(2, json("/workbench/classorg/saveClassOrgs", body).path("integer").asInt());
		assertEquals(Integer.valueOf(7), jdbc.queryForObject("select ORG_PLAN_STU_NUM from GT_CLASS_ORGANIZATION where CLASS_ID = ? and ORG_ID = ?",
				Integer.class, id, tag + "-o2"));
		JsonNode ids = call(get("/workbench/classorg/findAllOrgIdsByClass").session(admin).param("classId", id), 200);
		assertEquals(2, ids.path("stringList").size());
		// With organisations linked, the class detail reports hasStusFlag true.
		assertTrue(call(get(CLS + "/findClassBasicInfo").session(admin).param("id", id), 200).path("hasStusFlag").asBoolean());
	}

	// saved again: a kept organisation gets its new quota and keeps its entry count, a dropped one is removed
	@Test
	public void organisationsSavedAgainAreUpdatedOrRemoved() throws Exception {
		String id = addClass("-org2");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classId", id);
		body.put("orgIds", Arrays.asList(tag + "-o1", tag + "-o2"));
		body.put("totalMaxNumList", Arrays.asList("5", "7"));
		json("/workbench/classorg/saveClassOrgs", body);
		// The entry count is set directly in the database to stand for students already enrolled
		// through o1.
		jdbc.update("update GT_CLASS_ORGANIZATION set ORG_ENTRY_STU_NUM = 3 where CLASS_ID = ? and ORG_ID = ?", id, tag + "-o1");
		// The second save keeps o1, drops o2 and adds o3.
		body.put("orgIds", Arrays.asList(tag + "-o1", tag + "-o3"));
		body.put("totalMaxNumList", Arrays.asList("6", "4"));
		assertEquals(2, json("/workbench/classorg/saveClassOrgs", body).path("integer").asInt());
		// Expected "o1:6:3,o3:4:0": o1 takes its new quota 6 and keeps its 3 entries, o3 starts at
		// 0, and o2 is gone; group_concat and concat are MySQL functions.
		assertEquals(tag + "-o1:6:3," + tag + "-o3:4:0", jdbc.queryForObject("select group_concat(concat(ORG_ID, ':', ORG_PLAN_STU_NUM, ':', ORG_ENTRY_STU_NUM)"
				+ " order by ORG_ID) from GT_CLASS_ORGANIZATION where CLASS_ID = ?", String.class, id));
	}

	@Test
	public void coursesAndCertificatesAreLinkedOneRowEach() throws Exception {
		String id = addClass("-cc");
		Map<String, Object> course = new HashMap<String, Object>();
		course.put("classId", id);
		course.put("courseIds", new String[] { tag + "-c1", tag + "-c2" });
		json("/workbench/classcourse/saveOrUpdateClassCourse", course);
		// Each selected course is linked in its own row.
		assertEquals(2, call(get("/workbench/classcourse/findCourseIdsByClass").session(admin).param("classId", id), 200).path("stringList").size());
		// a second selection replaces the first
		course.put("courseIds", new String[] { tag + "-c1", tag + "-c3" });
		json("/workbench/classcourse/saveOrUpdateClassCourse", course);
		// After the second selection only c1 and c3 are linked, so c2 has been removed.
		assertEquals(tag + "-c1," + tag + "-c3", jdbc.queryForObject("select group_concat(COURSE_ID order by COURSE_ID) from GT_CLASS_COURSE where CLASS_ID = ?", String.class, id));

		Map<String, Object> cert = new HashMap<String, Object>();
		cert.put("classId", id);
		cert.put("certificateIds", new String[] { tag + "-z1" });
		// Certificates are linked from a JSON array, one row per id.
		json("/workbench/classcertificate/addClassCertificate", cert);
		JsonNode ids = call(get("/workbench/classcertificate/findCertificateIdListByClassId").session(admin).param("classId", id), 200);
		assertEquals(tag + "-z1", ids.path("stringList").path(0).asText());
		// The delete takes only the class id and clears all its certificates.
		call(post("/workbench/classcertificate/deleteCertificatesByClassId").session(admin).param("classId", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_CERTIFICATE where CLASS_ID = ?", Integer.class, id));
	}

	@Test
	public void unitPurchasesAreStoredFromJsonAndOrdered() throws Exception {
		String id = addClass("-ep");
		// The unit purchases go as a JSON array inside a single form parameter, starting at state
		// 3.
		String list = "[{\"classId\":\"" + id + "\",\"enterpriseId\":\"" + tag + "-ep\",\"state\":3,\"planPerson\":4,\"price\":100.0}]";
		assertEquals(1, call(post("/workbench/classEnterprise/addClassEnterprise").session(admin).param("classEnterprise", list), 200).path("integer").asInt());
		String ceId = jdbc.queryForObject("select CLASS_ENTERPRISE_ID from GT_CLASS_ENTERPRISE where CLASS_ID = ?", String.class, id);
		// Creating the order moves the purchase from state 3 to 2.
		call(post("/workbench/classEnterprise/createOrder").session(admin).param("classEnterpriseId", ceId), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select STATE from GT_CLASS_ENTERPRISE where CLASS_ENTERPRISE_ID = ?", Integer.class, ceId));
		// The unit ids come back under enterpriseIds instead of stringList.
		JsonNode ids = call(get("/workbench/classEnterprise/findEnterpriseIds").session(admin).param("classId", id), 200);
		assertEquals(tag + "-ep", ids.path("enterpriseIds").path(0).asText());
	}

	@Test
	public void classesOfTheAdminsOrganisationTreeAreListed() throws Exception {
		String id = addClass("-sub");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("classId", id);
		// Linking the class to organisation "-1" makes it appear in the admin's organisation-tree
		// list.
		body.put("orgIds", Arrays.asList("-1"));
		body.put("totalMaxNumList", Arrays.asList("3"));
		json("/workbench/classorg/saveClassOrgs", body);
		// The name filter is again the tag, so only this class can match.
		JsonNode list = call(get("/workbench/classorg/findSubOrgClassList").session(admin).param("queryClassName", tag), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals(id, list.path("query").path("resultList").path(0).path("classId").asText());
	}

	@Test
	public void learningMaterialIsStoredForItsClass() throws Exception {
		String id = addClass("-lr");
		// Learning material uses the same preAdd token step as announcements.
		String token = call(get("/workbench/classlearnresource/preAdd").session(admin), 200).path("webToken").asText();
		call(post("/workbench/classlearnresource/saveOrUpdateClassLearnResource").session(admin).param("webToken", token)
				.param("classId", id).param("title", tag + " slides"), 200);
		JsonNode list = call(get("/workbench/classlearnresource/findClassLearnResourceList").session(admin).param("queryClassId", id), 200);
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals(tag + " slides", list.path("query").path("resultList").path(0).path("title").asText());
	}

	// ---- detail text, statistics

	@Test
	public void detailTextIsKeptAsAnAttachmentAndReadBack() throws Exception {
		String id = addClass("-d");
		// The detail text is not kept in the basic row; saving it sets DESC_ATTA_ID to an
		// attachment.
		call(post(CLS + "/saveOrUpdateClassDetailInfo").session(admin).param("classId", id).param("classDetailContent", "<p>about</p>"), 200);
		String attId = (String) row(id).get("DESC_ATTA_ID");
		assertTrue(attId != null);
		JsonNode detail = call(get(CLS + "/findClassBasicInfo").session(admin).param("id", id), 200);
		// The class detail reads the text back from that attachment.
		assertTrue(detail.path("classBasicInfo").path("classDetailContent").asText().contains("about"));
	}

	@Test
	public void statisticsCountClassesInTotalAndPerType() throws Exception {
		addClass("-n1");
		// The statistics service is called as a bean, not through a URL.
		org.solvera.components.gtclasses.classbasic.service.impl.ClassBusinessServiceImpl stats = wac.getBean(
				org.solvera.components.gtclasses.classbasic.service.impl.ClassBusinessServiceImpl.class);
		assertTrue(stats.support("BUSINESS_CLASS"));
		Map<String, Object> key = new HashMap<String, Object>();
		// With an empty key the result holds a single entry.
		assertEquals(1, stats.findBusinessMap(key).size());
		// With a type key, the map holds a total and a per-type count under labelled keys.
		key.put("BUSINESS_CLASS_TYPE", "1");
		Map<String, Object> map = stats.findBusinessMap(key);
		// The total is compared with the whole table, not only this test's class, because the
		// service counts every class.
		long total = ((Number) map.get("班级数")).longValue();
		assertEquals(jdbc.queryForObject("select count(*) from GT_CLASS_BASIC", Long.class).longValue(), total);
		assertEquals(jdbc.queryForObject("select count(*) from GT_CLASS_BASIC where CLASS_TYPE = 1", Long.class).longValue(),
				((Number) map.get("线上班级")).longValue());
	}

	// ---- study-check target

	@Test
	public void passedClassesOfAUserAreStudyTargetsWithTheirScore() throws Exception {
		String id = addClass("-chk");
		addStudents(id, tag + "-p1");
		String stuId = jdbc.queryForObject("select CLASS_STU_ID from GT_CLASS_STU where CLASS_ID = ?", String.class, id);
		// The student passes with an end score of 60.
		call(post("/workbench/classstu/batchSetUserPassState").session(admin).param("ids", stuId).param("passState", "1").param("endScore", "60"), 200);
		org.solvera.components.gtclasses.classbasic.service.impl.ClassCheckTargetImpl target = wac.getBean(
				org.solvera.components.gtclasses.classbasic.service.impl.ClassCheckTargetImpl.class);
		// Only the user id is given; the two other filters are left null.
		List<org.solvera.components.gtchecks.api.UserTarget> targets = target.findUserCheck(tag + "-p1", null, null);
		assertEquals(1, targets.size());
		assertEquals(id, targets.get(0).getEntityId());
		assertEquals(tag + "-chk", targets.get(0).getEntityName());
		// The target's score is 2 for a class created with score 2.5, not the student's end score
		// of 60.
		assertEquals(Integer.valueOf(2), targets.get(0).getScore());
		// A user with no class gives an empty list, not null.
		assertTrue(target.findUserCheck(tag + "-nobody", null, null).isEmpty());
	}

	// ---- student import

	private byte[] studentSheet(String[]... rows) throws Exception {
		// Builds an in-memory .xlsx with a title row, a header row, and data from row 2 on.
		org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
		org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("班级学员导入");
		sheet.createRow(1).createCell(0).setCellValue("登录名");
		for (int r = 0; r < rows.length; r++) {
			// Each data row is offset by the two header rows.
			org.apache.poi.ss.usermodel.Row row = sheet.createRow(r + 2);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// The workbook is written out before it is closed, and the bytes become the upload.
		book.write(out);
		book.close();
		return out.toByteArray();
	}

	private JsonNode importStudents(String classId, byte[] sheet) throws Exception {
		// The sheet is sent as multipart part "file", with the target class as a form parameter.
		return call(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/workbench/classstu/importClassStu")
				.file(new org.springframework.mock.web.MockMultipartFile("file", "stu.xlsx", "application/octet-stream", sheet))
				.param("classId", classId).session(admin), 200);
	}

	@Test
	public void importedStudentsBecomeUsersOfTheOrganisationAndJoinTheClass() throws Exception {
		String id = addClass("-imp");
		String login = tag + "-imp";
		try {
			// One data row in the column layout the import reads; the phone position is left empty
			// here.
			JsonNode res = importStudents(id, studentSheet(new String[] { login, "张三", "男", "", "", "", "root" }));
			// The outcome comes in jsonObject.success, and the whole reply is the assertion
			// message.
			assertTrue(res.toString(), res.path("jsonObject").path("success").asBoolean());
			String userId = jdbc.queryForObject("select USER_ID from GT_CLASS_STU where CLASS_ID = ?", String.class, id);
			// The imported user is placed in organisation '-1'.
			assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ORG_USER where USER_ID = ? and ORGANIZATION_ID = '-1'", Integer.class, userId));
		} finally {
			// The user, org-user and account rows carry no class id, so @After cannot reach them;
			// they are removed here while GT_CLASS_STU still lists the user ids.
			for (String userId : jdbc.queryForList("select USER_ID from GT_CLASS_STU where CLASS_ID = ?", String.class, id)) {
				jdbc.update("delete from GT_ORG_USER where USER_ID = ?", userId);
				jdbc.update("delete from GT_USER where USER_ID = ?", userId);
			}
			jdbc.update("delete from GT_ACCOUNT where USER_NAME = ?", login);
		}
	}

	@Test
	public void importWithABadPhoneNumberIsRefusedAndStoresNothing() throws Exception {
		String id = addClass("-imp2");
		// The value 12345 in the phone position makes the import fail.
		JsonNode res = importStudents(id, studentSheet(new String[] { tag + "-imp2", "李四", "男", "12345", "", "", "root" }));
		assertFalse(res.path("jsonObject").path("success").asBoolean());
		// The failure message names the bad value.
		assertTrue(res.path("jsonObject").path("message").asText().contains("12345"));
		// Nothing is stored for the rejected row: no student and no account.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_STU where CLASS_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ACCOUNT where USER_NAME = ?", Integer.class, tag + "-imp2"));
	}

	// ---- purchases

	private void bought(String classId, String userId, String num) {
		// A purchase item holds string values only, including the count.
		Map<String, String> item = new HashMap<String, String>();
		item.put("resourceId", classId);
		item.put("userId", userId);
		item.put("commodityNum", num);
		// The class observer is called directly with a one-item list and must report true.
		org.solvera.components.gtclasses.observable.ClassObservable observer = wac.getBean(org.solvera.components.gtclasses.observable.ClassObservable.class);
		assertTrue(observer.update(Arrays.asList(item)));
	}

	@Test
	public void aBuyerIsEnrolledAndAUnitPurchaseIsPaidThenEnlarged() throws Exception {
		String id = addClass("-buy");
		// A buyer with no unit purchase is enrolled in the class at once as verified.
		bought(id, tag + "-buyer", "1");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select VERIFY_STATE from GT_CLASS_STU where CLASS_ID = ? and USER_ID = ?", Integer.class, id, tag + "-buyer"));

		// A unit purchase waiting at state 2 with four planned places.
		String list = "[{\"classId\":\"" + id + "\",\"enterpriseId\":\"" + tag + "-unit\",\"state\":2,\"planPerson\":4,\"price\":10.0}]";
		call(post("/workbench/classEnterprise/addClassEnterprise").session(admin).param("classEnterprise", list), 200);
		// The first purchase by the unit sets the state to 1 and leaves PLAN_PERSON at 4, although
		// 3 were bought.
		bought(id, tag + "-unit", "3");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select STATE from GT_CLASS_ENTERPRISE where CLASS_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select PLAN_PERSON from GT_CLASS_ENTERPRISE where CLASS_ID = ?", Integer.class, id));
		// A later purchase adds its count: 4 + 3 = 7.
		bought(id, tag + "-unit", "3");
		assertEquals(Integer.valueOf(7), jdbc.queryForObject("select PLAN_PERSON from GT_CLASS_ENTERPRISE where CLASS_ID = ?", Integer.class, id));
		// The unit itself is never enrolled as a student.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_CLASS_STU where CLASS_ID = ? and USER_ID = ?", Integer.class, id, tag + "-unit"));
	}

	// ---- install

	@Test
	public void tablesMenusAndDictionariesAreInstalled() throws Exception {
		// Install checks: the class menu is shown and linked under its group, the time-slot
		// dictionary has three entries, and the show map is served.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select IS_SHOW from gt_swb_menu where MENU_CODE = 'gtclasses'", Integer.class));
		assertEquals("uuid-menugrp-learnmng-gtclasses",
				jdbc.queryForObject("select LINK_MENU_ID from gt_swb_menu where MENU_CODE = 'classinfostu'", String.class));
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from gt_dict where DICT_CODE = 'face_course_time_slot'", Integer.class));
		JsonNode map = call(get(CLS + "/findShowMap").session(admin), 200);
		assertTrue(map.has("canShowMap"));
	}
}
