/*
 * Walks each job of the teacher module end to end through the workbench controllers, using either
 * the admin session or a session built for a teacher's workbench user. Most tests create tagged
 * teachers with addTeacher and switch on login with enableLogin. They then check the JSON the
 * controllers return and the stored rows: teachers, accounts, users, workbench users and role
 * links. The last tests go past HTTP: one calls the login post-handler bean directly, and another
 * checks module, menu, role-resource and dictionary registration.
 */
package org.solvera.components.gtteachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.solvera.components.gtteachers.teacher.service.impl.TeacherLoginService;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 026 gtteachers, one test a job: teachers managed, login enabled/disabled, photo, picking,
 * roles of an account, current teacher, teaching resume, Q&amp;A answered/refused,
 * teacherId put into the login session, module/menu/dictionary registration.
 */
public class GtTeachersTest extends AbstractGtTeachersTest {

	// add (state 1, operator from the session), paged list with dictionaries, all rows, detail with default password, delete
	@Test
	public void manageTeachers() throws Exception {
		// Two tagged teachers are made so that the paged list below holds more rows than its page
		// size of one.
		String a = addTeacher(tag + "-a");
		addTeacher(tag + "-b");
		Map<String, Object> row = jdbc.queryForMap("select * from GT_TEACHERS where TEACHER_ID = ?", a);
		assertEquals(1, ((Number) row.get("TEACHER_STATE")).intValue());
		// The modifying user is stored as the display name of the admin session, not as its id.
		assertEquals("超级管理员", row.get("MODIFY_USER"));
		assertNotNull(row.get("MODIFY_TIME"));

		JsonNode list = call(get(TEACHERS + "/findTeachersList").session(admin).param("queryTeacherName", tag).param("pageSize", "1"), 200);
		// count is the total over all pages (2), while resultList holds only the single row of the
		// first page.
		assertEquals(2, list.path("query").path("count").asInt());
		assertEquals(1, list.path("query").path("resultList").size());
		assertTrue(list.has("teacherTypeList"));
		assertTrue(list.has("skillFieldList"));
		// findAllTeachersList does not apply pageSize: with pageSize 1 it still returns both rows.
		JsonNode all = call(get(TEACHERS + "/findAllTeachersList").session(admin).param("queryTeacherName", tag).param("pageSize", "1"), 200);
		assertEquals(2, all.path("query").path("resultList").size());

		JsonNode found = call(get(TEACHERS + "/findTeachers").session(admin).param("id", a), 200);
		assertEquals(tag + "-a", found.path("teachersBean").path("teacherName").asText());
		// The detail carries the default password, the same value enableAndDisableLogin finds
		// MD5-hashed on the workbench user.
		assertEquals("888888", found.path("teachersBean").path("defaultPwd").asText());
		// findTeachers also issues a form token, which is reused right away for the update below.
		assertFalse(found.path("webToken").asText().isEmpty());

		// The name and job title are rewritten. The new name still starts with the tag, so
		// clean-up still finds the row.
		call(post(TEACHERS + "/saveOrUpdateTeachers").session(admin).param("webToken", found.path("webToken").asText()).param("teacherId", a).param("teacherName", tag + "-a2")
				.param("jobTitle", "教授"), 200);
		assertEquals(tag + "-a2", column("TEACHER_NAME", a));
		assertEquals("教授", column("JOB_TITLE", a));

		// The delete is posted with only the id and no form token.
		call(post(TEACHERS + "/deleteTeachersByIds").session(admin).param("ids", a), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHERS where TEACHER_ID = ?", Integer.class, a));
	}

	// login enabled: front account + user registered, workbench user (md5 password) with TEACHER and CLASS_MANAGER; disabled by state 2
	@Test
	public void enableAndDisableLogin() throws Exception {
		String id = addTeacher(tag + "-login");
		// idCode "12" holds both digits. The workbench user therefore gets TEACHER and
		// CLASS_MANAGER, and a front account is made as well.
		JsonNode saved = enableLogin(id, tag + "-login", "12", tag + "acc");
		assertEquals("success", saved.path("clientMessage").path("severity").asText());

		Map<String, Object> teacher = jdbc.queryForMap("select * from GT_TEACHERS where TEACHER_ID = ?", id);
		assertEquals(1, ((Number) teacher.get("LOGIN_FLAG")).intValue());
		assertEquals(1, ((Number) teacher.get("USER_ADMIN_FLAG")).intValue());
		String accountId = (String) teacher.get("ACCOUNT_ID");
		String adminId = (String) teacher.get("ADMIN_ID");
		assertEquals(tag + "acc", jdbc.queryForObject("select USER_NAME from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, accountId));
		// The front user row ties the account to the workbench user, because its USER_ID is the
		// teacher's ADMIN_ID.
		assertEquals(adminId, jdbc.queryForObject("select USER_ID from GT_USER where ACCOUNT_ID = ?", String.class, accountId));
		Map<String, Object> swbUser = jdbc.queryForMap("select * from gt_swb_user where SWB_USER_ID = ?", adminId);
		assertEquals(tag + "acc", swbUser.get("USER_NAME"));
		assertEquals(tag + "-login", swbUser.get("DISPLAY_NAME"));
		// The stored password is the hex MD5 of the default password shown on the detail.
		assertEquals(DigestUtils.md5Hex("888888"), swbUser.get("PASSWORD"));
		assertEquals(1, ((Number) swbUser.get("ACTIVE_STATE")).intValue());
		List<String> roles = jdbc.queryForList("select ROLE_ID from gt_auth_role_user where USER_ID = ? order by ROLE_ID", String.class, adminId);
		assertEquals(2, roles.size());
		assertTrue(roles.contains("uuid-role-TEACHER"));
		assertTrue(roles.contains("uuid-role-CLASS_MANAGER"));

		// State 2 disables the teacher, also sets LOGIN_FLAG to 2, and deactivates the workbench
		// user.
		call(post(TEACHERS + "/changeTeacherState").session(admin).param("teacherId", id).param("teacherState", "2"), 200);
		assertEquals("2", column("TEACHER_STATE", id));
		assertEquals("2", column("LOGIN_FLAG", id));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, adminId));

		// enabled again: the same workbench user becomes active, no second one is made
		enableLogin(id, tag + "-login", "12", tag + "acc");
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, adminId));
		// Re-enabling reuses the stored account id, and the count by login name below confirms
		// that only one workbench user exists.
		assertEquals(accountId, column("ACCOUNT_ID", id));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_swb_user where USER_NAME = ?", Integer.class, tag + "acc"));
	}

	// photo stored as an attachment; a second upload replaces it and deletes the first
	@Test
	public void uploadPhoto() throws Exception {
		String id = addTeacher(tag + "-photo");
		// The first upload stores three bytes as an attachment, and its attachment id lands in
		// TEACHER_HEAD_PHOTO.
		call(fileUpload(TEACHERS + "/uploadUserImg").file(new MockMultipartFile("file", "t.png", "image/png", new byte[] { 1, 2, 3 }))
				.param("teacherId", id).session(admin), 200);
		String first = column("TEACHER_HEAD_PHOTO", id);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, first));
		JsonNode second = call(fileUpload(TEACHERS + "/uploadUserImg").file(new MockMultipartFile("file", "u.png", "image/png", new byte[] { 4, 5 }))
				.param("teacherId", id).session(admin), 200);
		String photo = column("TEACHER_HEAD_PHOTO", id);
		// The response carries the updated teacher, whose photo id matches the column.
		assertEquals(photo, second.path("teachersBean").path("teacherHeadPhoto").asText());
		assertFalse(photo.equals(first));
		// The first attachment row is gone once it has been replaced.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, first));
		// removeRows does not touch attachments, so the remaining photo row is deleted here.
		jdbc.update("delete from gt_attach_info where attachid = ?", photo);
	}

	// picking teachers for a class: those not chosen yet, and the chosen ones
	@Test
	public void pickTeachers() throws Exception {
		String a = addTeacher(tag + "-pa");
		String b = addTeacher(tag + "-pb");
		// queryTeacherIdList names the teachers already chosen. findListChoose returns the tagged
		// teachers outside that list and findThoseTeacherList those inside it, so with only a
		// chosen, each returns one row: b and a.
		JsonNode choose = call(get(TEACHERS + "/findListChoose").session(admin).param("queryTeacherName", tag).param("queryTeacherIdList", a), 200);
		assertEquals(1, choose.path("query").path("resultList").size());
		assertEquals(b, choose.path("query").path("resultList").get(0).path("teacherId").asText());
		JsonNode chosen = call(get(TEACHERS + "/findThoseTeacherList").session(admin).param("queryTeacherIdList", a), 200);
		assertEquals(1, chosen.path("query").path("resultList").size());
		assertEquals(a, chosen.path("query").path("resultList").get(0).path("teacherId").asText());
	}

	// all roles, and the roles of a teacher's account
	@Test
	public void rolesOfAccount() throws Exception {
		String id = addTeacher(tag + "-role");
		enableLogin(id, tag + "-role", "1", tag + "racc");
		String accountId = column("ACCOUNT_ID", id);
		// roleList holds every role and roleUserList only the account's roles. idCode "1" gives
		// the single TEACHER link.
		JsonNode roles = call(get(TEACHERS + "/findRoleAllList").session(admin).param("accountId", accountId), 200);
		assertTrue(roles.path("hasRole").asBoolean());
		assertTrue(roles.path("roleList").toString().contains("uuid-role-TEACHER"));
		assertEquals(1, roles.path("roleUserList").size());
		assertTrue(roles.path("roleUserList").toString().contains("uuid-role-TEACHER"));
	}

	// the session user's own teacher profile (adminId = workbench user id, login enabled)
	@Test
	public void currentTeacher() throws Exception {
		String id = addTeacher(tag + "-me");
		enableLogin(id, tag + "-me", "1", tag + "meacc");
		// The session is built on the teacher's ADMIN_ID and login name; findCurrentTeacher
		// resolves it to this teacher.
		MockHttpSession me = WorkbenchSession.user(column("ADMIN_ID", id), tag + "meacc", null);
		assertEquals(id, call(get(TEACHERS + "/findCurrentTeacher").session(me), 200).path("teachersBean").path("teacherId").asText());
		// The admin session has no teacher profile, so its response has no teachersBean node.
		assertFalse(call(get(TEACHERS + "/findCurrentTeacher").session(admin), 200).has("teachersBean"));
	}

	// teaching resume: token-checked save, list by teacher and for the current teacher, edit, comma-joined delete
	@Test
	public void teachingResume() throws Exception {
		String id = addTeacher(tag + "-res");
		// Each resume save needs its own preAdd token.
		String token = call(get(RESUME + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode saved = call(post(RESUME + "/saveOrUpdateTeachingResume").session(admin).param("webToken", token).param("teacherId", id)
				.param("resumeTime", "2010-2015").param("resumeDesc", "讲授数学"), 200);
		String first = saved.path("teachingResumeBean").path("resumeId").asText();
		token = call(get(RESUME + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(RESUME + "/saveOrUpdateTeachingResume").session(admin).param("webToken", token).param("teacherId", id)
				.param("resumeTime", "2016-2020").param("resumeDesc", "讲授物理"), 200);
		// The save without a token is refused with 403 and stores nothing, as the count of 2 below
		// shows.
		assertEquals(403, mvc.perform(post(RESUME + "/saveOrUpdateTeachingResume").session(admin).param("teacherId", id)
				.param("resumeDesc", "no token")).andReturn().getResponse().getStatus());

		JsonNode list = call(get(RESUME + "/findTeachingResumeByTeacher").session(admin).param("queryTeacherId", id), 200);
		assertEquals(2, list.path("query").path("count").asInt());
		// The resume saved second, 2016-2020, comes first in the list.
		assertEquals("2016-2020", list.path("query").path("resultList").get(0).path("resumeTime").asText());

		JsonNode found = call(get(RESUME + "/findTeachingResume").session(admin).param("id", first), 200);
		assertEquals("讲授数学", found.path("teachingResumeBean").path("resumeDesc").asText());
		// The token from findTeachingResume permits the update. resumeId chooses the row, and only
		// the description is sent.
		call(post(RESUME + "/saveOrUpdateTeachingResume").session(admin).param("webToken", found.path("webToken").asText())
				.param("resumeId", first).param("resumeDesc", "讲授代数"), 200);
		assertEquals("讲授代数", jdbc.queryForObject("select RESUME_DESC from GT_TEACHING_RESUME where RESUME_ID = ?", String.class, first));

		// Login is enabled only at this point, so findCurrentResumeByTeacher can resolve the
		// session's workbench user to this teacher.
		enableLogin(id, tag + "-res", "1", tag + "resacc");
		MockHttpSession me = WorkbenchSession.user(column("ADMIN_ID", id), tag + "resacc", null);
		assertEquals(2, call(get(RESUME + "/findCurrentResumeByTeacher").session(me), 200).path("query").path("count").asInt());

		List<String> ids = jdbc.queryForList("select RESUME_ID from GT_TEACHING_RESUME where TEACHER_ID = ?", String.class, id);
		// Both ids are joined by a comma into one parameter value.
		call(post(RESUME + "/deleteTeachingResumeByIds").session(admin).param("ids", ids.get(0) + "," + ids.get(1)), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHING_RESUME where TEACHER_ID = ?", Integer.class, id));
	}

	// question saved (reply state 1), listed as "mine" for the teacher's workbench user, answered, refused, deleted
	@Test
	public void answerAndAuditQuestions() throws Exception {
		String id = addTeacher(tag + "-qa");
		String other = addTeacher(tag + "-qb");
		String q1 = ask(id, "问题一");
		String q2 = ask(id, "问题二");
		// This question belongs to a different tagged teacher, so the first teacher's "mine" list
		// must leave it out.
		ask(other, "别人的问题");
		Map<String, Object> row = jdbc.queryForMap("select * from GT_TEACHER_ANSWER where TEACHER_ANSWER_ID = ?", q1);
		assertEquals(1, ((Number) row.get("REPLY_STATE")).intValue());
		assertNotNull(row.get("CREATE_TIME"));

		// The session's user id is the teacher id itself. It carries the resources of the
		// own-answers screen and of answer management.
		MockHttpSession teacher = WorkbenchSession.user(id, tag + "qa", "myteacheranswerlist", "teacheranswer.find", "teacheranswer.manange");
		// The "mine" filter finds the teacher's two questions and not the other teacher's.
		JsonNode mine = call(get(ANSWER + "/findTeacherAnswerList").session(teacher).param("queryIsMine", "1"), 200);
		assertEquals(2, mine.path("query").path("count").asInt());
		assertEquals(tag + "-qa", mine.path("query").path("resultList").get(0).path("teacherName").asText());

		// A reply from the teacher session moves REPLY_STATE from 1 to 2, sets READ_STATE to 1,
		// and stamps LAST_UPDATE_TIME.
		call(post(ANSWER + "/replyInfo").session(teacher).param("teacherAnswerId", q1).param("replyContent", "答案")
				.param("replyContentType", "1"), 200);
		row = jdbc.queryForMap("select * from GT_TEACHER_ANSWER where TEACHER_ANSWER_ID = ?", q1);
		assertEquals(2, ((Number) row.get("REPLY_STATE")).intValue());
		assertEquals(1, ((Number) row.get("READ_STATE")).intValue());
		assertEquals("答案", row.get("REPLY_CONTENT"));
		assertNotNull(row.get("LAST_UPDATE_TIME"));

		// The admin posts replyState 3 with an audit opinion instead of a reply, and the audit
		// user is recorded as "admin".
		call(post(ANSWER + "/replyInfo").session(admin).param("teacherAnswerId", q2).param("replyState", "3").param("auditOpinion", "不宜回答"), 200);
		row = jdbc.queryForMap("select * from GT_TEACHER_ANSWER where TEACHER_ANSWER_ID = ?", q2);
		assertEquals(3, ((Number) row.get("REPLY_STATE")).intValue());
		assertEquals("admin", row.get("AUDIT_USER_ID"));
		assertEquals("不宜回答", row.get("AUDIT_OPINION"));

		// Filtering by the tag and reply state 2 leaves only q1, because q2 is at state 3 and the
		// other question at state 1.
		JsonNode replied = call(get(ANSWER + "/findTeacherAnswerList").session(admin).param("queryTeacherName", tag).param("queryReplyState", "2"), 200);
		assertEquals(1, replied.path("query").path("count").asInt());
		JsonNode found = call(get(ANSWER + "/findTeacherAnswer").session(admin).param("id", q1), 200);
		assertEquals("问题一", found.path("teacherAnswerResult").path("questionContent").asText());
		// q1 was saved without images, so its image list has size 0.
		assertEquals(0, found.path("teacherAnswerResult").path("answerImgList").size());

		// The ids are sent as repeated values. The other teacher's question stays and is removed
		// by removeRows.
		call(post(ANSWER + "/deleteTeacherAnswerByIds").session(admin).param("ids", q1).param("ids", q2), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHER_ANSWER where TEACHER_ID = ?", Integer.class, id));
	}

	/**
	 * Saves a question through a preAdd token, always with content type "1", and returns the new
	 * id from teacherAnswerResult.
	 */
	private String ask(String teacherId, String question) throws Exception {
		String token = call(get(ANSWER + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode saved = call(post(ANSWER + "/saveOrUpdateTeacherAnswer").session(admin).param("webToken", token).param("teacherId", teacherId)
				.param("questionContent", question).param("contentType", "1"), 200);
		return saved.path("teacherAnswerResult").path("teacherAnswerId").asText();
	}

	// after a front-end login, a login-enabled teacher's id goes into the user's extended account map
	@Test
	public void teacherIdPutIntoLoginSession() throws Exception {
		String id = addTeacher(tag + "-front");
		enableLogin(id, tag + "-front", "1", tag + "facc");
		// The service is fetched from the web application context by bean name and called
		// directly, outside any HTTP request.
		TeacherLoginService service = wac.getBean("org.solvera.components.gtteachers.teacher.service.impl.TeacherLoginService", TeacherLoginService.class);

		Map<String, String> accountMap = login(service, column("ACCOUNT_ID", id));
		assertEquals(id, accountMap.get("teacherId"));
		// Setting loginFlag 2 alone through changeTeacherState stops the handler from adding
		// teacherId on the next login.
		call(post(TEACHERS + "/changeTeacherState").session(admin).param("teacherId", id).param("loginFlag", "2"), 200);
		assertFalse(login(service, column("ACCOUNT_ID", id)).containsKey("teacherId"));
	}

	/**
	 * Builds an authenticated user whose extended account map holds only accountId, places it
	 * under the login plugin session attribute, and runs the post-login handler. The same map
	 * object is returned, so any entries the handler adds can be read from it.
	 */
	private Map<String, String> login(TeacherLoginService service, String accountId) {
		AuthenticatedUserImpl user = new AuthenticatedUserImpl(accountId, tag, tag);
		Map<String, String> accountMap = new HashMap<String, String>();
		accountMap.put("accountId", accountId);
		user.setExtendAccountInfo(accountMap);
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("LOGIN_PLUGIN_SESSION_NAME", user);
		service.loginPostHandler(request, new MockHttpServletResponse());
		return accountMap;
	}

	// module installed, its screens routed (detail page hidden), role resources seeded, dictionaries registered
	@Test
	public void moduleMenuAndDictionaryRegistered() throws Exception {
		// The module registry must report version 2.7.0 for this module.
		assertEquals("2.7.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtteachers").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		List<String> missing = new ArrayList<String>();
		// Each screen state must appear in config.js as learnmngcode.<state> followed by a quote.
		// Missing states are gathered so that a failure lists all of them at once.
		for (String state : new String[] { "teacherslist", "teacherlabel", "teacherdetail", "teacheranswerlist", "myteacheranswerlist", "teacherinfo" }) {
			if (!config.contains("learnmngcode." + state + "'")) {
				missing.add(state);
			}
		}
		assertTrue(missing.toString(), missing.isEmpty());
		// The list page template must be routed as well.
		assertTrue(config.contains("teacher/list.html"));
		// teacherdetail is registered in the menu table with IS_SHOW 0.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select IS_SHOW from gt_swb_menu where MENU_CODE = 'teacherdetail'", Integer.class));

		// This session holds only the own-answers screen and its find resource.
		MockHttpSession teacher = WorkbenchSession.user(tag + "-t", tag, "myteacheranswerlist", "teacheranswer.find");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(teacher)).andReturn().getResponse()
				.getContentAsString().contains("learnmngcode.myteacheranswerlist"));
		// The same session gets status 405 from the teacher list.
		assertEquals(405, mvc.perform(get(TEACHERS + "/findTeachersList").session(teacher)).andReturn().getResponse().getStatus());
		// Exactly one role-resource row must link TEACHER to
		// myteacheranswerlist:teacheranswer.find.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from gt_auth_role_resource where ROLE_ID = 'uuid-role-TEACHER' and RESOURCE_ID = 'myteacheranswerlist:teacheranswer.find'", Integer.class));

		// Builds the dictionary cache and checks, by key, the three dictionaries the module
		// registers.
		Map<String, ?> dicts = wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		assertTrue(dicts.containsKey("teacher_type"));
		assertTrue(dicts.containsKey("skill_field"));
		assertTrue(dicts.containsKey("guid_department"));
	}
}
