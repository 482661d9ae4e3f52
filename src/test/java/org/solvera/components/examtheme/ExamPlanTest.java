/*
 * Tests the workbench exam plan and exam count handlers through MockMvc. Each test works on a plan
 * that setUp saves for a made-up paper id, so no paper or question rows exist. Examinees are added
 * through saveExamUser. Their results are simulated by inserting GT_EXAM_RECORD rows for that
 * paper id with total 100, pass 60 and a chosen score, and the handlers then derive best scores,
 * pass states and counts from those rows. Every plan, theme, user and organization carries the
 * random tag, so removeRows can delete them by prefix.
 */
package org.solvera.components.examtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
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
 * 016 examtheme: exam plans, examinees, their records, statistics, a user's exams with
 * results. Plans are tied to a paper id of this test; examinees' records are stored rows of that paper.
 */
public class ExamPlanTest extends AbstractWebTest {

	static final String PLAN = "/workbench/examplan";
	static final String COUNT = "/workbench/examcount";

	final ObjectMapper mapper = new ObjectMapper();

	final MockHttpSession admin = WorkbenchSession.admin();

	final String tag = "pltest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * No paper row is ever created with this id; plans and inserted records are linked only
	 * through it.
	 */
	final String paperId = tag + "-paper";

	String planId;

	@Before
	public void plan() throws Exception {
		// The save response is not used; the new plan's id is read back by its unique name.
		call(post(PLAN + "/saveOrUpdateExamPlan").session(admin).param("examPlanName", tag).param("examPaperId", paperId)
				.param("examSource", "exam_default"));
		planId = jdbc.queryForObject("select EXAM_PLAN_ID from GT_EXAM_PLAN where EXAM_PLAN_NAME = ?", String.class, tag);
	}

	@After
	public void removeRows() {
		// Examinees are found through plans with the tag prefix, which also covers the "-2" plan
		// of plansDeletedCounted, and must go before the plans.
		jdbc.update("delete from GT_EXAM_USER where EXAM_PLAN_ID in (select EXAM_PLAN_ID from GT_EXAM_PLAN where EXAM_PLAN_NAME like ?)", tag + "%");
		jdbc.update("delete from GT_EXAM_THEME where THEME_NAME like ?", tag + "%");
		jdbc.update("delete from GT_EXAM_PLAN where EXAM_PLAN_NAME like ?", tag + "%");
		jdbc.update("delete from GT_EXAM_RECORD where PAPER_ID = ?", paperId);
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORG_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_ID like ?", tag + "%");
	}

	JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		// The status is asserted with the body as message before the body is parsed as JSON.
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	void addExaminees(String... userIds) throws Exception {
		StringBuilder json = new StringBuilder("[");
		for (String u : userIds) {
			// A length above 1 means an entry already follows "[", so two ids give [{...},{...}];
			// the JSON is then URL-encoded into userListStr.
			json.append(json.length() > 1 ? "," : "").append("{\"userId\":\"").append(u).append("\",\"examPlanId\":\"").append(planId).append("\"}");
		}
		call(get(PLAN + "/saveExamUser").session(admin).param("userListStr", URLEncoder.encode(json.append("]").toString(), "utf-8")));
	}

	void record(String student, int score) {
		// Every simulated attempt is a finished record (state 1) out of 100 with pass 60, so a
		// score of 60 or more counts as passed.
		jdbc.update("insert into GT_EXAM_RECORD (RECORD_ID, EXAM_START_TIME, EXAM_END_TIME, EXAM_TYPE, EXAM_COUNT_SCORE, EXAM_PASS_SCORE, EXAM_GET_SCORE,"
				+ " EXAM_STATE, STUDENT_ID, PAPER_ID) values (?, now(), now(), 'exem_exem', 100, 60, ?, 1, ?, ?)",
				UUID.randomUUID().toString().replace("-", ""), new BigDecimal(score), student, paperId);
	}

	String u(String name) {
		return tag + "-" + name;
	}

	@Test
	public void planAddedListedPublishedFoundAndDeleted() throws Exception {
		// The admin session's user is stored as the plan's operator.
		assertEquals("admin", jdbc.queryForObject("select OPERATOR from GT_EXAM_PLAN where EXAM_PLAN_ID = ?", String.class, planId));

		JsonNode list = call(get(PLAN + "/findExamPlanList").session(admin).param("queryExamPlanName", tag)).path("query");
		assertEquals(1, list.path("count").asInt());
		assertEquals(planId, list.path("resultList").get(0).path("examPlanId").asText());

		// Once the plan is set to publish state 2, a listing filtered on state 1 no longer finds
		// it.
		call(get(PLAN + "/publishOrCancel").session(admin).param("examPlanId", planId).param("publishState", "2"));
		Map<String, Object> row = jdbc.queryForMap("select PUBLISH_STATE, PUBLISH_TIME from GT_EXAM_PLAN where EXAM_PLAN_ID = ?", planId);
		assertEquals(2, ((Number) row.get("PUBLISH_STATE")).intValue());
		assertTrue(row.get("PUBLISH_TIME") != null);
		assertEquals(0, call(get(PLAN + "/findExamPlanList").session(admin).param("queryExamPlanName", tag).param("queryPublishState", "1"))
				.path("query").path("count").asInt());

		JsonNode found = call(get(PLAN + "/findExamPlan").session(admin).param("id", planId));
		assertEquals(tag, found.path("examPlan").path("examPlanName").asText());
		assertFalse(found.path("webToken").asText().isEmpty());

		String themeId = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into GT_EXAM_THEME (EXAM_THEME_ID, THEME_NAME) values (?, ?)", themeId, tag + "-theme");
		// The plan is tied to a theme so that deleting the plan can be shown to delete the theme
		// too.
		jdbc.update("update GT_EXAM_PLAN set EXAM_THEME_ID = ? where EXAM_PLAN_ID = ?", themeId, planId);
		call(get(PLAN + "/deleteExamPlanByIds").session(admin).param("ids", planId));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_PLAN where EXAM_PLAN_ID = ?", Integer.class, planId));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_THEME where EXAM_THEME_ID = ?", Integer.class, themeId));
	}

	// deleting several plans answers the number of plans removed
	@Test
	public void plansDeletedCounted() throws Exception {
		call(post(PLAN + "/saveOrUpdateExamPlan").session(admin).param("examPlanName", tag + "-2").param("examPaperId", paperId)
				.param("examSource", "exam_default"));
		String second = jdbc.queryForObject("select EXAM_PLAN_ID from GT_EXAM_PLAN where EXAM_PLAN_NAME = ?", String.class, tag + "-2");
		// Both ids are sent as one repeated parameter; the response's integer field counts the
		// plans removed.
		assertEquals(2, call(get(PLAN + "/deleteExamPlanByIds").session(admin).param("ids", planId, second)).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_EXAM_PLAN where EXAM_PLAN_NAME like ?", Integer.class, tag + "%"));
	}

	@Test
	public void planUpdateStoresRuleAsAttachment() throws Exception {
		String rule = "{\"examPassScore\":60,\"examCountScore\":100}";
		call(post(PLAN + "/saveOrUpdateExamPlan").session(admin).param("examPlanId", planId).param("examPlanName", tag + "-b")
				.param("examRuleJson", rule).param("isCache", "0"));
		// The rule JSON is not kept on the plan itself; EXAM_RULE holds a non-empty id, and
		// findExamPlan reads the rule back as examRuleBean.
		String ruleId = jdbc.queryForObject("select EXAM_RULE from GT_EXAM_PLAN where EXAM_PLAN_ID = ?", String.class, planId);
		assertTrue(ruleId != null && !ruleId.isEmpty());
		JsonNode found = call(get(PLAN + "/findExamPlan").session(admin).param("id", planId));
		assertEquals(60, found.path("examRuleBean").path("examPassScore").asInt());
		assertEquals(tag + "-b", found.path("examPlan").path("examPlanName").asText());
	}

	@Test
	public void examineesAddedListedWithBestScoreAndDeleted() throws Exception {
		addExaminees(u("a"), u("b"));
		record(u("a"), 50);
		record(u("a"), 70);
		record(u("b"), 40);
		// Both examinees are listed, whatever their number of records.
		assertEquals(2, call(get(PLAN + "/findExamUserByExamPlanId").session(admin).param("examPlanId", planId)).path("examUserList").size());

		JsonNode users = call(get(PLAN + "/findExamOptUserList").session(admin).param("examPlanId", planId)).path("query").path("resultList");
		Map<String, JsonNode> byUser = new HashMap<String, JsonNode>();
		for (JsonNode e : users) {
			byUser.put(e.path("userId").asText(), e);
		}
		// The best of 50 and 70 is 70, which is at least 60, so isPass is 1; b's 40 gives isPass
		// 2.
		assertEquals(70, byUser.get(u("a")).path("examGetScore").asInt());
		assertEquals(1, byUser.get(u("a")).path("isPass").asInt());
		assertEquals(2, byUser.get(u("b")).path("isPass").asInt());

		String examUserId = byUser.get(u("b")).path("examUserId").asText();
		call(get(PLAN + "/deleteExamUserById").session(admin).param("ids", examUserId));
		// After b is deleted, only a is left in the plan.
		assertEquals(1, call(get(PLAN + "/findExamUserList").session(admin).param("examPlanId", planId)).path("query").path("count").asInt());
	}

	@Test
	public void examineeRecordsListed() throws Exception {
		addExaminees(u("a"), u("c"));
		record(u("a"), 50);
		record(u("a"), 80);
		JsonNode records = call(get(PLAN + "/findUserRecrod").session(admin).param("examPlanId", planId)).path("examUserQuery");
		// Examinees a and c, with only a holding records; a comes first.
		assertEquals(2, records.path("count").asInt());
		assertEquals(u("a"), records.path("resultList").get(0).path("userId").asText());
	}

	@Test
	public void statisticsPerPlanAndPerUser() throws Exception {
		addExaminees(u("pass"), u("fail"), u("absent"));
		record(u("pass"), 90);
		record(u("fail"), 30);
		// pageSize -1 returns every plan, so the loop can find this one among plans from other
		// data.
		JsonNode plans = call(get(COUNT + "/findExamCountList").session(admin).param("pageSize", "-1")).path("examCountQuery").path("resultList");
		JsonNode mine = null;
		for (JsonNode p : plans) {
			if (planId.equals(p.path("examPlanId").asText())) {
				mine = p;
			}
		}
		// 3 examinees: 90 passes, 30 fails and absent has no record, giving 1 / 1 / 1.
		assertEquals(3, mine.path("totalPerson").asInt());
		assertEquals(1, mine.path("passPerson").asInt());
		assertEquals(1, mine.path("unPassPerson").asInt());
		assertEquals(1, mine.path("missPerson").asInt());

		JsonNode users = call(get(COUNT + "/findUserExamCount").session(admin).param("examPlanId", planId)).path("examUserQuery");
		assertEquals(3, users.path("count").asInt());
		// The first row is the 90 score of the passing user.
		assertEquals(90, users.path("resultList").get(0).path("examGetScore").asInt());
		// Result state 3 narrows the list to one of the three users.
		assertEquals(1, call(get(COUNT + "/findUserExamCount").session(admin).param("examPlanId", planId).param("queryExamResultState", "3"))
				.path("examUserQuery").path("count").asInt());

		// Only at least 1, since the database may hold other plans' exams.
		assertTrue(call(get(COUNT + "/findExamCount").session(admin)).path("examCountBean").path("sumExam").asInt() >= 1);
	}

	@Test
	public void userExamsWithBestScore() throws Exception {
		// The pass mark comes from the plan's rule, and 65 reaches 60.
		call(post(PLAN + "/saveOrUpdateExamPlan").session(admin).param("examPlanId", planId).param("examRuleJson", "{\"examPassScore\":60}")
				.param("isCache", "0"));
		addExaminees(u("me"));
		record(u("me"), 65);
		JsonNode plans = call(get(PLAN + "/findUserExamAndScoreList").session(admin).param("queryUserId", u("me"))).path("examPlanQuery").path("resultList");
		assertEquals(1, plans.size());
		// One record counts as one exam taken.
		assertEquals(1, plans.get(0).path("examTotal").asInt());
		assertEquals(1, plans.get(0).path("isPass").asInt());
		assertEquals(65, plans.get(0).path("examGetScore").asInt());
	}

	@Test
	public void userExamsNeedUser() throws Exception {
		// Without queryUserId the handler fails with status 500.
		MvcResult result = mvc.perform(get(PLAN + "/findUserExamAndScoreList").session(admin)).andReturn();
		assertEquals(500, result.getResponse().getStatus());
	}

	@Test
	public void noRangeBeanMeansNobodyToAdd() throws Exception {
		// Without optUserImpl there is no range to draw from, so the handler answers a false flag
		// and its message.
		JsonNode res = call(get(PLAN + "/addAllOptUserToExam").session(admin).param("examPlanId", planId)).path("examResultBean");
		assertFalse(res.path("flag").asBoolean());
		assertEquals("当前无可添加人员", res.path("message").asText());
	}

	// range from 034's bean = users of the organization and its children, less the plan's examinees
	@Test
	public void examineeRangeFromOrganization() throws Exception {
		// Organization a is a root, b is its child and c is a separate root, so a's subtree holds
		// a and b but not c.
		jdbc.update("insert into GT_ORGANIZATION (ORGANIZATION_ID, ORGANIZATION_NAME, PARENT_ID, SCOPE_CODE, ORGANIZATION_STATE) values (?, 'a', '-1', ?, 1),"
				+ " (?, 'b', ?, ?, 1), (?, 'c', '-1', ?, 1)", u("a"), u("A"), u("b"), u("a"), u("A001"), u("c"), u("B"));
		// u1 and u4 are in a, u2 in b, u3 in c.
		String[][] members = { { "1", "a" }, { "2", "b" }, { "3", "c" }, { "4", "a" } };
		for (String[] m : members) {
			jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE) values (?, 'u', 1)", u("u" + m[0]));
			jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?)", u("ou" + m[0]), u(m[1]), u("u" + m[0]));
		}
		// u4 is already an examinee, so the range from a is u1 and u2 (u3 lies outside a's
		// subtree).
		addExaminees(u("u4"));
		String bean = "org.solvera.components.organization.orguser.service.impl.QueryAllOrgUserOutExpandServiceImpl";
		JsonNode range = call(get(PLAN + "/findLimitExamineeRange").session(admin).param("examPlanId", planId).param("optUserImpl", bean)
				.param("examOrgSrcId", u("a"))).path("userIdList");
		assertEquals(2, range.size());
		assertTrue(range.toString().contains(u("u1")) && range.toString().contains(u("u2")));

		assertTrue(call(get(PLAN + "/addAllOptUserToExam").session(admin).param("examPlanId", planId).param("optUserImpl", bean)
				.param("examOrgSrcId", u("a"))).path("examResultBean").path("flag").asBoolean());
		// Adding the whole range joins u1 and u2 to the existing u4.
		assertEquals(java.util.Arrays.asList(u("u1"), u("u2"), u("u4")),
				jdbc.queryForList("select USER_ID from GT_EXAM_USER where EXAM_PLAN_ID = ? order by USER_ID", String.class, planId));
		// A second add finds nobody new and answers a false flag.
		assertFalse(call(get(PLAN + "/addAllOptUserToExam").session(admin).param("examPlanId", planId).param("optUserImpl", bean)
				.param("examOrgSrcId", u("a"))).path("examResultBean").path("flag").asBoolean());
	}

	@Test
	public void examineeAndStatisticsExcelDownloaded() throws Exception {
		call(post(PLAN + "/saveOrUpdateExamPlan").session(admin).param("examPlanId", planId).param("examRuleJson", "{\"examPassScore\":60}")
				.param("isCache", "0"));
		addExaminees(u("a"), u("b"));
		for (String user : new String[] { u("a"), u("b") }) {
			// User rows give the export names to fill in for both examinees.
			jdbc.update("insert into GT_USER (USER_ID, NAME, GENDER, MOBILE_PHONE) values (?, ?, 1, '13800000000')", user, user);
		}
		record(u("a"), 75);
		MvcResult users = mvc.perform(get(PLAN + "/exportExamOptUserList").session(admin).param("examPlanId", planId)).andReturn();
		assertEquals(users.getResponse().getContentAsString(), 200, users.getResponse().getStatus());
		assertTrue(users.getResponse().getContentAsByteArray().length > 0);

		// "all" asks for every result state; only a non-empty body with status 200 is checked.
		MvcResult count = mvc.perform(get(COUNT + "/download").session(admin).param("examPlanId", planId).param("queryExamResultStateName", "all")).andReturn();
		assertEquals(count.getResponse().getContentAsString(), 200, count.getResponse().getStatus());
		assertTrue(count.getResponse().getContentAsByteArray().length > 0);
	}
}
