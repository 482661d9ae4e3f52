/*
 * Drives the checks component through its workbench endpoints as admin and checks the rows behind
 * them with JDBC. A typical test adds a check for this test's professional level, sets one course
 * target, and publishes it so that matching users are enrolled. It then feeds course results or
 * user changes through the observer subjects of other components and reads back progress, pass
 * state and statistics. Check names, user ids, organisation ids and course ids all start with the
 * random tag, which is how removeRows finds what to delete after each test.
 */
package org.solvera.components.gtchecks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 019 gtchecks: checks defined, learner groups and targets set, published (users enrolled), enrolled persons
 * managed, passed persons listed, statistics, learning results counted toward targets (course observer),
 * user state changes followed. Every check name, user id and professional level carries a per-test tag.
 */
public class GtChecksTest extends AbstractWebTest {

	/**
	 * Base path of the check definition controller.
	 */
	private static final String CHECK = "/workbench/checkbaseinfo";

	/**
	 * Shared mapper that parses every reply and writes the target JSON body.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One admin session is reused for every call within a test.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Prefix of every name and id this test writes; the LIKE patterns in removeRows depend on it.
	 */
	private final String tag = "gtc" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Date format the add form takes for the begin and end times.
	 */
	private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@After
	public void removeRows() {
		// Subquery selecting the checks made by this test; the deletes below use it, so
		// gt_check_base itself is deleted last.
		String checks = "select CHECK_ID from gt_check_base where CHECK_NAME like '" + tag + "%'";
		// Extension rows go first, because they are found through the user-target rows. Rows are
		// also matched by user id, which catches any made for tagged users under another check.
		jdbc.update("delete from gt_check_user_target_ext where USER_TARGET_ID in (select USER_TARGET_ID from gt_check_user_target where CHECK_ID in (" + checks + ") or USER_ID like ?)", tag + "%");
		jdbc.update("delete from gt_check_user_target where CHECK_ID in (" + checks + ") or USER_ID like ?", tag + "%");
		jdbc.update("delete from gt_check_user where CHECK_ID in (" + checks + ") or USER_ID like ?", tag + "%");
		// Target ranges are found through their targets, so they are deleted before the targets.
		jdbc.update("delete from gt_check_target_range where TARGET_ID in (select TARGET_ID from gt_check_target where CHECK_ID in (" + checks + "))");
		jdbc.update("delete from gt_check_target where CHECK_ID in (" + checks + ")");
		jdbc.update("delete from gt_check_user_group where CHECK_ID in (" + checks + ")");
		jdbc.update("delete from gt_check_base where CHECK_NAME like ?", tag + "%");
		// Organisation links, organisations and base users carry the tag in their ids, so they are
		// deleted by prefix.
		jdbc.update("delete from GT_ORG_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_ID like ?", tag + "%");
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
	}

	/**
	 * On a status mismatch the response body becomes the failure message; the body is then parsed
	 * as JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a check running from yesterday to next month, saved through the add form; returns its id */
	private int addCheck(String name, String userGroupJson) throws Exception {
		// The check begins one day (86400000 ms) before now and ends 30 days after. The L makes 30
		// * 86400000 a long multiplication; the product, 2592000000, exceeds the int range.
		long now = System.currentTimeMillis();
		JsonNode json = call(post(CHECK + "/saveOrUpdateCheckBaseInfo").session(admin).param("checkName", tag + name)
				.param("checkBeginTime", fmt.format(new Date(now - 86400000L)))
				.param("checkEndTime", fmt.format(new Date(now + 30 * 86400000L)))
				.param("isCertificate", "2").param("isTime", "1").param("userGroupJson", userGroupJson), 200);
		// The new check id is read from checkBaseInfoBean.checkId in the reply.
		return json.path("checkBaseInfoBean").path("checkId").asInt();
	}

	private String levelGroup() {
		// Learner group of kind appoint_level whose code is the tag, matching the
		// PROFESSIONAL_LEVEL given to users by addUser.
		return "[{\"groupCode\":\"appoint_level\",\"groupName\":\"指定职级\",\"userGroupCode\":\"" + tag + "\",\"userGroupName\":\"" + tag + "\"}]";
	}

	/** an active base user (043 GT_USER) with this test's professional level */
	private String addUser(String suffix) {
		String id = tag + suffix;
		// USER_STATE 1 and the tag as professional level make the user match the level group. The
		// name is built from the suffix, and the list tests read it back.
		jdbc.update("insert into GT_USER (USER_ID, USER_STATE, NAME, GENDER, PROFESSIONAL_LEVEL) values (?, 1, ?, 1, ?)", id, "姓名" + suffix, tag);
		return id;
	}

	/** one Course target (required code score, value 4) with per-range quotas, set through saveOrUpdateCheckTarget */
	private void setCourseTarget(int checkId, Integer range1Quota) throws Exception {
		// LinkedHashMap keeps the field order in the serialized body.
		Map<String, Object> target = new LinkedHashMap<String, Object>();
		target.put("targetServiceName", "课程");
		target.put("targetServiceCode", "Course");
		target.put("targetRequireUnit", "学时");
		target.put("targetRequiredCode", "score");
		target.put("targetRequireValue", 4);
		target.put("targetRelation", 1);
		List<Object> ranges = new ArrayList<Object>();
		// With null no range is sent; otherwise a single range with code "1" carries the quota.
		if (range1Quota != null) {
			Map<String, Object> range = new LinkedHashMap<String, Object>();
			range.put("rangeName", "必修");
			range.put("rangeNameCode", "1");
			range.put("rangeValue", range1Quota);
			ranges.add(range);
		}
		target.put("targetRangeList", ranges);
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		// The first entry is the root, marked by parTargetId -1, and the Course target follows it.
		// targetsReplacedWithRootAndRanges checks that both are stored as rows.
		root.put("parTargetId", -1);
		List<Object> targets = new ArrayList<Object>();
		targets.add(root);
		targets.add(target);
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("checkId", checkId);
		body.put("checkTargetsList", targets);
		call(post("/workbench/checktarget/saveOrUpdateCheckTarget").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
	}

	private JsonNode publish(int checkId, int state) throws Exception {
		// Sends the check id and state as strings and returns the reply, so callers can read any
		// warning in it.
		return call(get(CHECK + "/publishById").session(admin).param("checkId", "" + checkId).param("publishState", "" + state), 200);
	}

	private int count(String sql, Object... args) {
		// Reads one integer, whether a count or a state column.
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	/** a course result as 013's CourseSubject announces it */
	private void courseResult(String userId, String courseId, String type, int score, boolean passed) {
		// Keys as the course subject sends them. The course id carries the tag, so ENTITY_ID
		// queries and removeRows find it. courseCheckState is 1 when passed and 2 otherwise. The
		// assertions right after each call rely on the listeners having finished by the time
		// notifyListeners returns.
		Map<String, String> map = new HashMap<String, String>();
		map.put("courseId", tag + courseId);
		map.put("courseName", "课程" + courseId);
		map.put("courseType", type);
		map.put("userId", userId);
		map.put("validIncreaseTime", "600");
		map.put("courseCheckState", passed ? "1" : "2");
		map.put("score", "" + score);
		((AbstractSubjectImpl) wac.getBean("org.solvera.components.courseinfo.observable.CourseSubject")).notifyListeners(map);
	}

	// ---- define checks ----

	@Test
	public void checkAddedListedDisabledAndDeleted() throws Exception {
		// preAdd must hand out a non-empty webToken.
		assertFalse(call(get(CHECK + "/preAdd").session(admin), 200).path("webToken").asText().isEmpty());
		int checkId = addCheck("定义", levelGroup());
		// A new check has PUBLISH_STATE 3 and ACTIVE_STATE 1, and the admin as editor. The level
		// group is stored with the tag as its code.
		assertEquals(3, count("select PUBLISH_STATE from gt_check_base where CHECK_ID = ?", checkId));
		assertEquals(1, count("select ACTIVE_STATE from gt_check_base where CHECK_ID = ?", checkId));
		assertEquals("admin", jdbc.queryForObject("select EDITOR from gt_check_base where CHECK_ID = ?", String.class, checkId));
		assertEquals(tag, jdbc.queryForObject("select USER_GROUP_CODE from gt_check_user_group where CHECK_ID = ?", String.class, checkId));

		// Filtering by the tag and state 1 must find exactly this check.
		JsonNode list = call(get(CHECK + "/findCheckBaseInfoList").session(admin).param("queryCheckName", tag)
				.param("queryCheckState", "1"), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		assertEquals(checkId, list.path("resultList").get(0).path("checkId").asInt());

		JsonNode found = call(get(CHECK + "/findCheckBaseInfo").session(admin).param("id", "" + checkId), 200);
		assertEquals(tag + "定义", found.path("checkBaseInfoBean").path("checkName").asText());

		// instructionActiveState sets ACTIVE_STATE to 2 for the listed check ids.
		call(get(CHECK + "/updateActiveState").session(admin).param("checkIds", "" + checkId).param("instructionActiveState", "2"), 200);
		assertEquals(2, count("select ACTIVE_STATE from gt_check_base where CHECK_ID = ?", checkId));

		// Deleting by id removes the base row.
		call(get(CHECK + "/deleteCheckBaseInfoByIds").session(admin).param("ids", "" + checkId), 200);
		assertEquals(0, count("select count(*) from gt_check_base where CHECK_ID = ?", checkId));
	}

	@Test
	public void checkEditedKeepsItsStates() throws Exception {
		int checkId = addCheck("改前", levelGroup());
		// The edit sends only the id and a new name; PUBLISH_STATE must stay at 3.
		call(post(CHECK + "/saveOrUpdateCheckBaseInfo").session(admin).param("checkId", "" + checkId).param("checkName", tag + "改后"), 200);
		assertEquals(tag + "改后", jdbc.queryForObject("select CHECK_NAME from gt_check_base where CHECK_ID = ?", String.class, checkId));
		assertEquals(3, count("select PUBLISH_STATE from gt_check_base where CHECK_ID = ?", checkId));
	}

	// ---- target types ----

	@Test
	public void checkTargetTypesListed() throws Exception {
		// Every target type listed must carry a non-empty checkBusCode; an empty array also
		// passes.
		JsonNode list = call(get(CHECK + "/findCheckTarget").session(admin), 200).path("checkTarget");
		assertTrue(list.isArray());
		for (JsonNode support : list) {
			assertFalse(support.path("checkBusCode").asText().isEmpty());
		}
	}

	// ---- learner groups ----

	@Test
	public void userGroupsReplaced() throws Exception {
		int checkId = addCheck("分组", levelGroup());
		// The replacement list holds only the all group.
		String body = "{\"checkId\":\"" + checkId + "\",\"checkUserGroupList\":[{\"groupCode\":\"all\",\"groupName\":\"全部\"}]}";
		call(post("/workbench/checkusergroup/saveOrUpdateCheckUserGroup").session(admin).contentType(MediaType.APPLICATION_JSON).content(body), 200);
		JsonNode groups = call(get("/workbench/checkusergroup/findCheckUserGroupList").session(admin).param("checkId", "" + checkId), 200)
				.path("checkUserGroupList");
		// Only the all group remains, so saving replaces the level group rather than adding to it.
		assertEquals(1, groups.size());
		assertEquals("all", groups.get(0).path("groupCode").asText());
	}

	// ---- targets ----

	@Test
	public void targetsReplacedWithRootAndRanges() throws Exception {
		int checkId = addCheck("目标", levelGroup());
		// Targets are saved twice, with quota 3 and then 2. The second save replaces the first,
		// leaving one root, one Course target and one range with value 2.
		setCourseTarget(checkId, 3);
		setCourseTarget(checkId, 2);
		assertEquals(2, count("select count(*) from gt_check_target where CHECK_ID = ?", checkId));
		assertEquals(1, count("select count(*) from gt_check_target where CHECK_ID = ? and PAR_TARGET_ID = -1", checkId));
		JsonNode list = call(get("/workbench/checktarget/findCheckTargetListByCheckId").session(admin).param("checkId", "" + checkId), 200)
				.path("checkTargetBeanList");
		// The list endpoint leaves out the root and returns only the Course target.
		assertEquals(1, list.size());
		assertEquals("Course", list.get(0).path("targetServiceCode").asText());
		assertEquals(2, list.get(0).path("targetRangeList").get(0).path("rangeValue").asInt());
		assertEquals(1, count("select count(*) from gt_check_target_range r join gt_check_target t on t.TARGET_ID = r.TARGET_ID where t.CHECK_ID = ?", checkId));
	}

	// ---- publish ----

	@Test
	public void publishRefusedWithoutTargets() throws Exception {
		int checkId = addCheck("缺目标", levelGroup());
		// With no targets, publishing still answers 200 but carries a warning, and the state stays
		// 3.
		JsonNode json = publish(checkId, 1);
		assertEquals("warning", json.path("clientMessage").path("severity").asText());
		assertEquals(3, count("select PUBLISH_STATE from gt_check_base where CHECK_ID = ?", checkId));
	}

	@Test
	public void publishRefusedForAppointedStudentsWithoutUsers() throws Exception {
		// An appoint_student group with nobody enrolled: publishing is refused even though a
		// target exists.
		int checkId = addCheck("指定", "[{\"groupCode\":\"appoint_student\",\"groupName\":\"指定学员\"}]");
		setCourseTarget(checkId, null);
		assertEquals("warning", publish(checkId, 1).path("clientMessage").path("severity").asText());
		assertEquals(3, count("select PUBLISH_STATE from gt_check_base where CHECK_ID = ?", checkId));
	}

	@Test
	public void publishEnrolsUsersOfTheLevel() throws Exception {
		String u1 = addUser("u1");
		String u2 = addUser("u2");
		int checkId = addCheck("发布", levelGroup());
		setCourseTarget(checkId, null);
		// Publishing enrols both tagged users of the level with PASS_STATE 2 and progress 0%. The
		// total of 2 shows that no other user was enrolled.
		publish(checkId, 1);
		assertEquals(1, count("select PUBLISH_STATE from gt_check_base where CHECK_ID = ?", checkId));
		assertEquals(2, count("select count(*) from gt_check_user where CHECK_ID = ? and USER_ID in (?, ?) and PASS_STATE = 2 and CHECK_PROGRESS = '0%'", checkId, u1, u2));
		assertEquals(2, count("select count(*) from gt_check_user where CHECK_ID = ?", checkId));
	}

	// ---- enrolled persons ----

	@Test
	public void personsAddedOnceListedAndDeleted() throws Exception {
		String u1 = addUser("p1");
		int checkId = addCheck("人员", "[{\"groupCode\":\"appoint_student\",\"groupName\":\"指定学员\"}]");
		String json = "[{\"checkId\":" + checkId + ",\"userId\":\"" + u1 + "\"}]";
		// The same user is saved twice, each time with a fresh token from preAdd. Only one active
		// row results, so a repeated user is not added again.
		for (int i = 0; i < 2; i++) {
			String token = call(get("/workbench/usercheck/preAdd").session(admin), 200).path("webToken").asText();
			call(post("/workbench/usercheck/saveOrUpdateUserCheck").session(admin).param("webToken", token).param("checkUserJson", json), 200);
		}
		assertEquals(1, count("select count(*) from gt_check_user where CHECK_ID = ? and USER_ID = ? and PASS_STATE = 2 and USER_CHECK_ACTIVE_STATE = 1", checkId, u1));

		// The user id list for the check, and the list filtered by pass state 2, both contain just
		// this user.
		JsonNode ids = call(get("/workbench/usercheck/findUserIdList").session(admin).param("checkId", "" + checkId), 200).path("userIdList");
		assertEquals(u1, ids.get(0).asText());
		JsonNode byState = call(get("/workbench/usercheck/findUserIdListByPassState").session(admin).param("checkId", "" + checkId)
				.param("passState", "2"), 200).path("userIdList");
		assertEquals(1, byState.size());

		JsonNode list = call(get("/workbench/usercheck/findUserList").session(admin).param("checkId", "" + checkId), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		// Each listed row joins the base user, so the name comes from GT_USER.
		assertEquals("姓名p1", list.path("resultList").get(0).path("baseUserBean").path("name").asText());
		assertEquals(u1, list.path("resultList").get(0).path("userId").asText());

		int userCheckId = list.path("resultList").get(0).path("userCheckId").asInt();
		// Deleting by userCheckId removes the only enrolment.
		call(get("/workbench/usercheck/deleteUserCheckByIds").session(admin).param("ids", "" + userCheckId), 200);
		assertEquals(0, count("select count(*) from gt_check_user where CHECK_ID = ?", checkId));
	}

	@Test
	public void personsSaveRefusedWithoutToken() throws Exception {
		int checkId = addCheck("无令牌", levelGroup());
		// Without a webToken the save is refused with 403 and nothing is written.
		call(post("/workbench/usercheck/saveOrUpdateUserCheck").session(admin)
				.param("checkUserJson", "[{\"checkId\":" + checkId + ",\"userId\":\"" + tag + "x\"}]"), 403);
		assertEquals(0, count("select count(*) from gt_check_user where CHECK_ID = ?", checkId));
	}

	// ---- learning results counted, passed persons listed ----

	@Test
	public void courseResultsCountTowardTargetUntilPassed() throws Exception {
		String u1 = addUser("c1");
		int checkId = addCheck("学习", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);

		// The target requires 4. A passed range-1 course scoring 2 gives 2 / 4 = 50%, and three
		// extension rows are written for the one user-target row.
		courseResult(u1, "a", "1", 2, true);
		assertEquals("50%", jdbc.queryForObject("select CHECK_PROGRESS from gt_check_user where CHECK_ID = ? and USER_ID = ?", String.class, checkId, u1));
		assertEquals(3, count("select count(*) from gt_check_user_target_ext e join gt_check_user_target ut on ut.USER_TARGET_ID = e.USER_TARGET_ID where ut.CHECK_ID = ? and ut.USER_ID = ?", checkId, u1));

		// not passed: time only, score 0 → no progress
		courseResult(u1, "b", "1", 5, false);
		assertEquals("50%", jdbc.queryForObject("select CHECK_PROGRESS from gt_check_user where CHECK_ID = ? and USER_ID = ?", String.class, checkId, u1));

		// A passed course of type 2 scoring 3 brings the total to 2 + 3 = 5, which meets 4, so
		// PASS_STATE becomes 1 and progress shows 100%.
		courseResult(u1, "c", "2", 3, true);
		assertEquals(1, count("select PASS_STATE from gt_check_user where CHECK_ID = ? and USER_ID = ?", checkId, u1));
		assertEquals("100%", jdbc.queryForObject("select CHECK_PROGRESS from gt_check_user where CHECK_ID = ? and USER_ID = ?", String.class, checkId, u1));

		JsonNode passed = call(get("/workbench/usercheck/findUserIssueCertificateList").session(admin).param("queryCheckId", "" + checkId), 200)
				.path("query").path("resultList");
		assertEquals(1, passed.size());
		assertEquals("姓名c1", passed.get(0).path("userName").asText());
		// The description joins the target name, the summed value 5.0 and the unit.
		assertEquals("课程5.0学时", passed.get(0).path("userCheckDesc").asText());

		// passed: later results are no longer recorded
		courseResult(u1, "d", "1", 2, true);
		// The later course leaves no user-target row under its entity id.
		assertEquals(0, count("select count(*) from gt_check_user_target where CHECK_ID = ? and ENTITY_ID = ?", checkId, tag + "d"));
	}

	@Test
	public void rangeQuotaTrimsRecordedValue() throws Exception {
		String u1 = addUser("r1");
		int checkId = addCheck("配额", levelGroup());
		// Range "1" gets a quota of 1.
		setCourseTarget(checkId, 1);
		publish(checkId, 1);
		// quota 1 for range 1, slack 3 for any range: 3 of range 1 records 1 + 3 = ... capped to the required 4
		courseResult(u1, "a", "1", 3, true);
		courseResult(u1, "b", "1", 3, true);
		// The two passed range-1 courses offer 6 in all; the assertion only requires the recorded
		// sum to stay at or below the required 4.
		Double sum = jdbc.queryForObject("select sum(CURRENT_REQUIRE_VALUE) from gt_check_user_target where CHECK_ID = ? and USER_ID = ?", Double.class, checkId, u1);
		assertTrue("recorded " + sum, sum <= 4.0);
	}

	// ---- user changes ----

	@Test
	public void userDeactivatedAndActivated() throws Exception {
		String u1 = addUser("s1");
		int checkId = addCheck("停用", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", u1);
		// The user update subject reports state 2 for this enrolled user.
		map.put("userState", "2");
		((AbstractSubjectImpl) wac.getBean("org.solvera.components.userinfo.subject.UserUpdateSubject")).notifyListeners(map);
		// The enrolment's USER_CHECK_ACTIVE_STATE follows the user to 2.
		assertEquals(2, count("select USER_CHECK_ACTIVE_STATE from gt_check_user where CHECK_ID = ? and USER_ID = ?", checkId, u1));
	}

	@Test
	public void newUserOfTheLevelEnrolled() throws Exception {
		int checkId = addCheck("新用户", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);
		// The user is created after publishing, so only the add notification carrying the tag as
		// professional level can enrol them.
		String u1 = addUser("n1");
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", u1);
		map.put("professionalLevel", tag);
		((AbstractSubjectImpl) wac.getBean("org.solvera.components.userinfo.subject.UserAddSubject")).notifyListeners(map);
		assertEquals(1, count("select count(*) from gt_check_user where CHECK_ID = ? and USER_ID = ? and USER_CHECK_ACTIVE_STATE = 1", checkId, u1));
	}

	// ---- user-target rows ----

	@Test
	public void userTargetsListedAndDeleted() throws Exception {
		String u1 = addUser("t1");
		int checkId = addCheck("用户目标", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);
		// One passed course scoring 1 gives one user-target row, with entity id tag plus "a" and
		// three extension rows.
		courseResult(u1, "a", "1", 1, true);
		JsonNode list = call(get("/workbench/usertarget/findUserTargetList").session(admin).param("checkId", "" + checkId), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		assertEquals(tag + "a", list.path("resultList").get(0).path("entityId").asText());
		int id = list.path("resultList").get(0).path("userTargetId").asInt();
		JsonNode one = call(get("/workbench/usertarget/findUserTarget").session(admin).param("id", "" + id), 200);
		assertEquals(3, one.path("userTargetBean").path("userTargetExtList").size());
		// Deleting by userTargetId leaves no user-target rows for the check.
		call(get("/workbench/usertarget/deleteUserTargetByIds").session(admin).param("ids", "" + id), 200);
		assertEquals(0, count("select count(*) from gt_check_user_target where CHECK_ID = ?", checkId));
	}

	// ---- statistics ----

	@Test
	public void overviewCountsAndRunningChecks() throws Exception {
		// One user of the level is enrolled, so the running check has a person to count.
		addUser("o1");
		int checkId = addCheck("统计", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);
		// Counts cover every check in the database, so only lower bounds are asserted: at least
		// this running check, and a total not below the running count.
		JsonNode num = call(get("/workbench/countCheck/findCheckNum").session(admin), 200).path("checkNumBean");
		assertTrue(num.path("sumChecking").asInt() >= 1);
		assertTrue(num.path("sumCheck").asInt() >= num.path("sumChecking").asInt());

		// Filtered by the tag with pageSize -1; there is one row, with 1 person enrolled and none
		// passed.
		JsonNode running = call(get("/workbench/countCheck/findCheckCouontList").session(admin).param("queryCheckName", tag)
				.param("pageSize", "-1"), 200).path("checkCountQuery").path("resultList");
		assertEquals(1, running.size());
		assertEquals(1, running.get(0).path("totalPerson").asInt());
		assertEquals(0, running.get(0).path("passPerson").asInt());
	}

	@Test
	public void statisticsByOrganisationAndPerson() throws Exception {
		String u1 = addUser("g1");
		String u2 = addUser("g2");
		// Root-level organisation whose scope code carries the tag; the statistics below filter by
		// that scope code.
		jdbc.update("insert into GT_ORGANIZATION (ORGANIZATION_ID, ORGANIZATION_NAME, PARENT_ID, SCOPE_CODE, ORGANIZATION_STATE) values (?, ?, '-1', ?, 1)",
				tag + "org", "机构" + tag, "root" + tag);
		// One statement inserts two link rows, putting both users in the organisation.
		jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?), (?, ?, ?)",
				tag + "ou1", tag + "org", u1, tag + "ou2", tag + "org", u2);
		int checkId = addCheck("机构", levelGroup());
		setCourseTarget(checkId, null);
		publish(checkId, 1);
		// Only u1 gets a result, a passed course scoring 2.
		courseResult(u1, "a", "1", 2, true);

		JsonNode orgs = call(get("/workbench/countCheck/findCheckDetailList").session(admin).param("queryCheckId", "" + checkId)
				.param("queryScopeCode", "root" + tag), 200).path("checkCountQuery").path("resultList");
		assertEquals(1, orgs.size());
		assertEquals("机构" + tag, orgs.get(0).path("organizationName").asText());
		// Two people enrolled and one studied, for a score total of 2. The zero-score count of 1
		// is u2, who has no result.
		assertEquals(2, orgs.get(0).path("totalPerson").asInt());
		assertEquals(1, orgs.get(0).path("studyPerson").asInt());
		assertEquals(1, orgs.get(0).path("zeroScorePerson").asInt());
		assertEquals(2, orgs.get(0).path("sumScore").asInt());

		JsonNode persons = call(get("/workbench/countCheck/findCheckUserList").session(admin).param("checkId", "" + checkId)
				.param("queryScopeCode", "root" + tag), 200).path("userCheckQuery").path("resultList");
		assertEquals(2, persons.size());
		// Picks u1's row. Its courseRequired must equal the recorded 2.0 within 0.001, and the
		// whole list is the failure message.
		double required = 0;
		for (JsonNode p : persons) {
			if (u1.equals(p.path("userId").asText())) {
				required = p.path("courseRequired").asDouble();
			}
		}
		assertEquals(persons.toString(), 2.0, required, 0.001);

		// The three Excel exports are only checked for status 200 and a non-empty body.
		MvcResult excel = mvc.perform(get("/workbench/countCheck/orgdownload").session(admin).param("queryCheckId", "" + checkId)
				.param("queryScopeCode", "root" + tag)).andReturn();
		assertEquals(200, excel.getResponse().getStatus());
		assertTrue(excel.getResponse().getContentAsByteArray().length > 0);
		MvcResult users = mvc.perform(get("/workbench/countCheck/userdownload").session(admin).param("checkId", "" + checkId)
				.param("queryScopeCode", "root" + tag)).andReturn();
		assertEquals(200, users.getResponse().getStatus());
		assertTrue(users.getResponse().getContentAsByteArray().length > 0);
		MvcResult study = mvc.perform(get("/workbench/countCheck/userCourseDownload").session(admin).param("checkId", "" + checkId)
				.param("queryScopeCode", "root" + tag)).andReturn();
		assertEquals(200, study.getResponse().getStatus());
		assertTrue(study.getResponse().getContentAsByteArray().length > 0);
	}
}
