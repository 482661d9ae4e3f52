/*
 * Drives the signature module through MockMvc with the admin session and checks the results with
 * direct JDBC. Rules are saved over HTTP. Class and class-student events, published on the subject
 * beans, create or remove rules, attendance rows and sign-in records, and the count and list
 * endpoints are then read back. A random tag serves as class id, application code and student-id
 * prefix, and the @After method deletes by that prefix, so tests do not see each other's rows. A
 * rule must exist before students are added, because attendance rows are made per rule for the
 * students in each event.
 */
package org.solvera.components.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtclasses.subject.ClassStuSubject;
import org.solvera.components.gtclasses.subject.ClassSubject;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 038 signature: attendance rules saved and counted, attendance corrected, sign-in records managed,
 * class events followed, rule service for 020, module and config registered.
 */
public class SignatureTest extends AbstractWebTest {

	private static final String RULE = "/workbench/signrule";
	private static final String ATT = "/workbench/attendanceStu";
	private static final String SIGN = "/workbench/signstu";

	/**
	 * One mapper both writes request bodies and parses every JSON response.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: org (class) id and student id prefix, so leftovers of earlier runs don't count */
	private final String tag = "sgntest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Deletes by tag prefix rather than by stored ids, so rows made indirectly by events, such as
	 * attendance per student and rules from class creation, are removed too.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_ATTENDANCE_STU where STU_ID like ?", tag + "%");
		jdbc.update("delete from GT_SIGNATURE_STU where STU_ID like ?", tag + "%");
		jdbc.update("delete from GT_SIGNATURE_RULE where APPLICATION_CODE like ?", tag + "%");
	}

	/**
	 * Asserts the expected status, with the response body as the failure message, then parses the
	 * body as JSON for the caller.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** one rule for org tag saved through saveOrUpdateRule; returns its id */
	private String saveRule(String inBegin, String inEnd, String outBegin, String outEnd) throws Exception {
		// Times travel as strings in the *TimeStr fields; applicationCode ties the rule to the
		// class whose id is the tag.
		Map<String, Object> rule = new HashMap<String, Object>();
		rule.put("applicationCode", tag);
		rule.put("applicationName", "class " + tag);
		rule.put("orgCode", "classinfo");
		rule.put("signInBeginTimeStr", inBegin);
		rule.put("signInEndTimeStr", inEnd);
		rule.put("signOutBeginTimeStr", outBegin);
		rule.put("signOutEndTimeStr", outEnd);
		// The endpoint takes a JSON array of rules, so a one-element list is posted.
		List<Object> body = new ArrayList<Object>();
		body.add(rule);
		JsonNode saved = call(post(RULE + "/saveOrUpdateRule").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		// The integer field is the number of rules saved.
		assertEquals(1, saved.path("integer").asInt());
		// The id is read from the table, newest first by CREATE_TIME, because a class-created
		// event may already have made another rule with the same application code.
		return jdbc.queryForObject("select RULE_ID from GT_SIGNATURE_RULE where APPLICATION_CODE = ? order by CREATE_TIME desc limit 1",
				String.class, tag);
	}

	/**
	 * Publishes a class-student event as the class module would, with the student ids comma-joined
	 * in userIdArr and the tag as class id.
	 */
	private void classStudents(String action, String... stuIds) {
		Map<String, String> event = new HashMap<String, String>();
		event.put("action", action);
		event.put("classId", tag);
		event.put("userIdArr", String.join(",", stuIds));
		wac.getBean("org.solvera.components.gtclasses.subject.ClassStuSubject", ClassStuSubject.class).notifyListeners(event);
	}

	/**
	 * Expects exactly one attendance row per rule and student; queryForObject throws if there is
	 * none or more than one.
	 */
	private String attendanceId(String ruleId, String stuId) {
		return jdbc.queryForObject("select STU_ATTENDANCE_ID from GT_ATTENDANCE_STU where RULE_ID = ? and STU_ID = ?", String.class, ruleId, stuId);
	}

	// rule saved (creator from session), students of the class get attendance rows, states corrected and counted
	@Test
	public void ruleSavedAttendanceCorrectedAndCounted() throws Exception {
		// Sign-in 08:00–09:00 and sign-out 17:00–18:00, all in 2020, so both windows have passed.
		String ruleId = saveRule("2020-01-01 08:00:00", "2020-01-01 09:00:00", "2020-01-01 17:00:00", "2020-01-01 18:00:00");
		// The creator comes from the admin session, not from the posted body; a rule with explicit
		// times is stored with flag 2 and interval 0.
		Map<String, Object> row = jdbc.queryForMap("select CREATE_USER_ID, CREATE_USER_NAME, SIGN_RULE_FLAG, SIGN_INTERVAL_TIME, SIGN_IN_END_TIME "
				+ "from GT_SIGNATURE_RULE where RULE_ID = ?", ruleId);
		assertEquals("admin", row.get("CREATE_USER_ID"));
		assertEquals("超级管理员", row.get("CREATE_USER_NAME"));
		assertEquals(2, ((Number) row.get("SIGN_RULE_FLAG")).intValue());
		assertEquals(0, ((Number) row.get("SIGN_INTERVAL_TIME")).intValue());
		// The column is read back as a timestamp, whose toString adds ".0".
		assertEquals("2020-01-01 09:00:00.0", row.get("SIGN_IN_END_TIME").toString());

		JsonNode rules = call(get(RULE + "/findSignRuleListByOrg").session(admin).param("orgId", tag), 200).path("signatureRuleBeanList");
		assertEquals(1, rules.size());
		assertEquals(ruleId, rules.get(0).path("ruleId").asText());

		// Four students added to the class give one attendance row each for this rule: 4.
		classStudents("create", tag + "-s1", tag + "-s2", tag + "-s3", tag + "-s4");
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from GT_ATTENDANCE_STU where RULE_ID = ?", Integer.class, ruleId));

		// s1 and s2 get one of each of the two sign-in and the two sign-out states, which the
		// counts below report as 1 apiece.
		call(post(ATT + "/updateAttendanceStuState").session(admin).param("stuAttendanceId", attendanceId(ruleId, tag + "-s1"))
				.param("signInState", "1").param("signOutState", "3"), 200);
		call(post(ATT + "/updateAttendanceStuState").session(admin).param("stuAttendanceId", attendanceId(ruleId, tag + "-s2"))
				.param("signInState", "2").param("signOutState", "4"), 200);
		// a leave clears sign states
		call(post(ATT + "/updateAttendanceStuState").session(admin).param("stuAttendanceId", attendanceId(ruleId, tag + "-s3"))
				.param("signInState", "1").param("leaveState", "1"), 200);
		// Sent together with signInState, leaveState is not stored: the row keeps sign-in 1, no
		// leave state, and its creation time.
		Map<String, Object> s3 = jdbc.queryForMap("select SIGN_IN_STATE, LEAVE_STATE, CREATE_TIME from GT_ATTENDANCE_STU where STU_ID = ?", tag + "-s3");
		assertEquals(1, ((Number) s3.get("SIGN_IN_STATE")).intValue());
		assertEquals(null, s3.get("LEAVE_STATE"));
		assertTrue(s3.get("CREATE_TIME") != null);
		// A request carrying only leaveState records the leave for s3.
		call(post(ATT + "/updateAttendanceStuState").session(admin).param("stuAttendanceId", attendanceId(ruleId, tag + "-s3"))
				.param("leaveState", "1"), 200);

		// Of the 4 students, s1 and s2 count as signed (2), s3 as on leave (1) and no longer as
		// signed in, and s4 as not signed (1). showNoSign is true here, where the 2020 windows
		// have closed; the 2099 rule in the next test gives false.
		JsonNode counted = call(get(RULE + "/countSignRuleListByOrg").session(admin).param("orgId", tag), 200).path("signatureRuleBeanList").get(0);
		assertEquals(1, counted.path("signInNum").asInt());
		assertEquals(1, counted.path("signInLaterNum").asInt());
		assertEquals(1, counted.path("signOutNum").asInt());
		assertEquals(1, counted.path("signOutBeforeNum").asInt());
		assertEquals(1, counted.path("leaveNum").asInt());
		assertEquals(2, counted.path("signNum").asInt());
		assertEquals(1, counted.path("noSignNum").asInt());
		assertTrue(counted.path("showNoSign").asBoolean());

		// Filtered by rule, all 4 rows are listed; with no rule id the list is empty.
		JsonNode list = call(get(ATT + "/findAttendanceStuList").session(admin).param("queryRuleId", ruleId), 200).path("query");
		assertEquals(4, list.path("count").asInt());
		assertEquals(0, call(get(ATT + "/findAttendanceStuList").session(admin), 200).path("query").path("resultList").size());
	}

	// before the deadline an early sign-out (4) without a time is not shown; count not yet showNoSign
	@Test
	public void earlySignOutHiddenBeforeDeadline() throws Exception {
		// The sign-out window lies in 2099, so it is still open.
		String ruleId = saveRule("2020-01-01 08:00:00", "2020-01-01 09:00:00", "2099-01-01 17:00:00", "2099-01-01 18:00:00");
		classStudents("create", tag + "-e1");
		call(post(ATT + "/updateAttendanceStuState").session(admin).param("stuAttendanceId", attendanceId(ruleId, tag + "-e1"))
				.param("signInState", "1").param("signOutState", "4"), 200);
		// State 4 is stored, but while the window is open the list returns signOutState as null
		// and still shows the sign-in state.
		JsonNode stu = call(get(ATT + "/findAttendanceStuList").session(admin).param("queryRuleId", ruleId), 200).path("query").path("resultList").get(0);
		assertTrue(stu.path("signOutState").isNull());
		assertEquals(1, stu.path("signInState").asInt());
		JsonNode counted = call(get(RULE + "/countSignRuleListByOrg").session(admin).param("orgId", tag), 200).path("signatureRuleBeanList").get(0);
		// The same early sign-out is not counted yet, and showNoSign stays false.
		assertEquals(0, counted.path("signOutBeforeNum").asInt());
		assertFalse(counted.path("showNoSign").asBoolean());
	}

	// sign-in records: token, add, list, modal list by org, detail, delete; modal list needs the org id
	@Test
	public void signRecordsManaged() throws Exception {
		// A rule with sign-in times only; the sign-out times are null.
		String ruleId = saveRule("2020-01-01 08:00:00", "2020-01-01 09:00:00", null, null);
		// preAdd issues the webToken that the save request must carry; the save without one
		// further down is refused with 403.
		String token = call(get(SIGN + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode added = call(post(SIGN + "/saveOrUpdateSignatureStu").session(admin).param("webToken", token).param("stuId", tag + "-r1")
				.param("ruleId", ruleId).param("location", "room 1").param("signinDate", "2020-01-01").param("longitude", "116.3"), 200);
		// The id comes back in the field singnStuId, spelled as the API spells it.
		String id = added.path("signatureStuBean").path("singnStuId").asText();
		assertEquals("room 1", jdbc.queryForObject("select LOCATION from GT_SIGNATURE_STU where SINGN_STU_ID = ?", String.class, id));

		assertEquals(1, call(get(SIGN + "/findSignatureStuList").session(admin).param("queryRuleId", ruleId), 200).path("query").path("count").asInt());
		// The modal list is filtered by org (the tag); a request with no queryOrgId answers 500.
		JsonNode modal = call(get(SIGN + "/findModalSignStuList").session(admin).param("queryOrgId", tag), 200).path("query").path("resultList");
		assertEquals(1, modal.size());
		assertEquals("116.3", modal.get(0).path("longitude").asText());
		call(get(SIGN + "/findModalSignStuList").session(admin), 500);

		// The update sends the token returned by the detail request.
		String token2 = call(get(SIGN + "/findSignatureStu").session(admin).param("id", id), 200).path("webToken").asText();
		call(post(SIGN + "/saveOrUpdateSignatureStu").session(admin).param("webToken", token2).param("singnStuId", id).param("location", "room 2"), 200);
		assertEquals("room 2", jdbc.queryForObject("select LOCATION from GT_SIGNATURE_STU where SINGN_STU_ID = ?", String.class, id));
		call(post(SIGN + "/saveOrUpdateSignatureStu").session(admin).param("singnStuId", id).param("location", "room 3"), 403);

		// The integer field is the number of records deleted.
		assertEquals(1, call(post(SIGN + "/deleteSignatureStuByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_SIGNATURE_STU where STU_ID like ?", Integer.class, tag + "%"));
	}

	// class created -> rule (default config); students removed -> their attendance and sign-ins go; class deleted -> rules go
	@Test
	public void classEventsFollowed() throws Exception {
		// The default sign_rule_flag config value is "1".
		assertEquals("1", ConfigHolder.getConfigValue("org.solvera.components.signature.base", "sign_rule_flag"));
		ClassSubject classes = wac.getBean("org.solvera.components.gtclasses.subject.ClassSubject", ClassSubject.class);
		Map<String, String> created = new HashMap<String, String>();
		created.put("action", "create");
		created.put("classId", tag);
		created.put("className", "class " + tag);
		created.put("userId", "admin");
		created.put("single_day_sign_times", "2");
		created.put("single_sign_interval_time", "30");
		// A class-created event makes a rule for the class, carrying the 30-minute interval sent
		// in the event.
		classes.notifyListeners(created);
		assertEquals(Integer.valueOf(30), jdbc.queryForObject("select SIGN_INTERVAL_TIME from GT_SIGNATURE_RULE where APPLICATION_CODE = ?",
				Integer.class, tag));

		String ruleId = saveRule("2020-01-01 08:00:00", "2020-01-01 09:00:00", null, null);
		classStudents("create", tag + "-c1", tag + "-c2");
		// Two rules for the tag (the event's and the saved one) times two students give 4
		// attendance rows.
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from GT_ATTENDANCE_STU where STU_ID like ?", Integer.class, tag + "%"));
		// A sign-in record is inserted directly so the removal below can be checked.
		jdbc.update("insert into GT_SIGNATURE_STU (SINGN_STU_ID, STU_ID, RULE_ID) values (?, ?, ?)", tag + "-sig", tag + "-c1", ruleId);
		classStudents("delete", tag + "-c1");
		// Removing c1 drops its 2 attendance rows (4 down to 2) and its sign-in record.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_ATTENDANCE_STU where STU_ID like ?", Integer.class, tag + "%"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_SIGNATURE_STU where STU_ID like ?", Integer.class, tag + "%"));

		Map<String, String> deleted = new HashMap<String, String>();
		deleted.put("action", "delete");
		// classIdArr is comma-separated; the second id has no rules, and both rules of the tag are
		// deleted.
		deleted.put("classIdArr", tag + ",other-" + tag);
		classes.notifyListeners(deleted);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_SIGNATURE_RULE where APPLICATION_CODE = ?", Integer.class, tag));
	}

	// the interval rule of a new class (no sign-in/out times) is counted and its attendance listed
	@Test
	public void intervalRuleOfNewClassListed() throws Exception {
		// A class-created event without a userId and without sign-in or sign-out times gives an
		// interval rule.
		Map<String, String> created = new HashMap<String, String>();
		created.put("action", "create");
		created.put("classId", tag);
		created.put("className", "class " + tag);
		created.put("single_day_sign_times", "2");
		created.put("single_sign_interval_time", "30");
		wac.getBean("org.solvera.components.gtclasses.subject.ClassSubject", ClassSubject.class).notifyListeners(created);
		classStudents("create", tag + "-i1");
		String ruleId = jdbc.queryForObject("select RULE_ID from GT_SIGNATURE_RULE where APPLICATION_CODE = ?", String.class, tag);

		// The one student counts as not signed, but showNoSign stays false for this rule.
		JsonNode counted = call(get(RULE + "/countSignRuleListByOrg").session(admin).param("orgId", tag), 200).path("signatureRuleBeanList").get(0);
		assertEquals(1, counted.path("noSignNum").asInt());
		assertFalse(counted.path("showNoSign").asBoolean());
		assertEquals(1, call(get(ATT + "/findAttendanceStuList").session(admin).param("queryRuleId", ruleId), 200).path("query").path("count").asInt());
	}

	// rule service used by 020 face-to-face courses: add (flag 2, classinfo) and delete
	@Test
	public void ruleServiceForCourses() throws Exception {
		ISignatureRuleService service = wac.getBean("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl",
				ISignatureRuleService.class);
		SignatureRuleBean rule = new SignatureRuleBean();
		rule.setApplicationCode(tag);
		rule.setApplicationName("course " + tag);
		rule.setOrgCode("classinfo");
		rule.setSignRuleFlag(2);
		// addSignatureRule returns the saved bean, whose ruleId is then used to find and delete
		// it.
		String id = service.addSignatureRule(rule).getRuleId();
		assertEquals(tag, service.findSignatureRuleById(id).getApplicationCode());
		// deleteSignatureRule returns the number of rules removed.
		assertEquals(1, service.deleteSignatureRule(new String[] { id }));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_SIGNATURE_RULE where APPLICATION_CODE = ?", Integer.class, tag));
	}

	// module installed with its config items
	@Test
	public void moduleAndConfigRegistered() throws Exception {
		assertEquals("1.5.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.signature").version().toString());
		assertEquals("3", ConfigHolder.getConfigValue("org.solvera.components.signature.base", "single_sign_max_pic_num"));
	}
}
