/*
 * Checks the edge rules of teacher login set-up, validation, and the Q&A and resume endpoints.
 * Each test builds its own tagged teacher through the base helpers, then reads the database
 * directly to see what was or was not stored. A refusal is checked twice: in the JSON
 * clientMessage and in columns that stay unset.
 */
package org.solvera.components.gtteachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 026 gtteachers rules the jobs rest on: login set-up by idCode, duplicate accounts, required name,
 * empty photo, token and "mine" filters of the Q&amp;A, resume deletion.
 */
public class GtTeachersRulesTest extends AbstractGtTeachersTest {

	// idCode without "1": no front account, the workbench user takes the teacher id and name; "2" adds CLASS_MANAGER
	@Test
	public void classManagerWithoutFrontAccount() throws Exception {
		String id = addTeacher(tag + "-cm");
		// The account name drops the dash, so it differs from the teacher name but still starts
		// with the tag for clean-up.
		JsonNode saved = enableLogin(id, tag + "-cm", "2", tag + "cm");
		assertEquals("success", saved.path("clientMessage").path("severity").asText());
		assertNull(column("ACCOUNT_ID", id));
		// Because ADMIN_ID equals the teacher id, removeRows clears this workbench user and its
		// role links through the teachers subquery.
		assertEquals(id, column("ADMIN_ID", id));
		assertEquals(tag + "-cm", jdbc.queryForObject("select DISPLAY_NAME from gt_swb_user where SWB_USER_ID = ?", String.class, id));
		List<String> roles = jdbc.queryForList("select ROLE_ID from gt_auth_role_user where USER_ID = ?", String.class, id);
		// There are two role links even though only CLASS_MANAGER is named here; the id of the
		// other role is not asserted.
		assertEquals(2, roles.size());
		assertTrue(roles.contains("uuid-role-CLASS_MANAGER"));
	}

	// idCode "1" only: TEACHER alone
	@Test
	public void teacherRoleOnly() throws Exception {
		String id = addTeacher(tag + "-t1");
		enableLogin(id, tag + "-t1", "1", tag + "t1");
		// Here the workbench user has an id of its own, read from ADMIN_ID, unlike in the idCode
		// "2" case.
		List<String> roles = jdbc.queryForList("select ROLE_ID from gt_auth_role_user where USER_ID = ?", String.class, column("ADMIN_ID", id));
		assertEquals(1, roles.size());
		assertEquals("uuid-role-TEACHER", roles.get(0));
	}

	// an account name already used by another account is refused, the teacher stays without login
	@Test
	public void duplicateAccountRefused() throws Exception {
		String first = addTeacher(tag + "-d1");
		enableLogin(first, tag + "-d1", "1", tag + "dup");
		String second = addTeacher(tag + "-d2");
		// Both teachers ask for the same account name. The first save claims it, so this second
		// save must fail.
		JsonNode refused = enableLogin(second, tag + "-d2", "1", tag + "dup");
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals("当前教师对应的账号已存在，请修改账号", refused.path("clientMessage").path("message_text").asText());
		// The refused save leaves both the login flag and the account of the second teacher unset.
		assertNull(column("LOGIN_FLAG", second));
		assertNull(column("ACCOUNT_ID", second));
	}

	// a workbench login name already taken is refused with its own message
	@Test
	public void duplicateWorkbenchUserRefused() throws Exception {
		// Plants a workbench user under the wanted login name. Its name starts with the tag, so
		// removeRows deletes it through the USER_NAME match.
		jdbc.update("insert into gt_swb_user (SWB_USER_ID, USER_NAME, ACTIVE_STATE) values (?, ?, 1)", tag + "-swb", tag + "swb");
		String id = addTeacher(tag + "-w");
		// idCode "2" makes no front account, so the clash is met on the workbench user and yields
		// a different message from the duplicate-account case.
		JsonNode refused = enableLogin(id, tag + "-w", "2", tag + "swb");
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals("当前教师对应的教务人员账户已存在，请修改账号", refused.path("clientMessage").path("message_text").asText());
		assertNull(column("LOGIN_FLAG", id));
	}

	// @Valid: a teacher needs a name; nothing is stored
	@Test
	public void nameRequired() throws Exception {
		String token = call(get(TEACHERS + "/preAdd").session(admin), 200).path("webToken").asText();
		// An empty name is rejected with 400. The tag goes into JOB_TITLE because the name cannot
		// carry it, and counting rows by JOB_TITLE proves that nothing was inserted.
		JsonNode refused = call(post(TEACHERS + "/saveOrUpdateTeachers").session(admin).param("webToken", token).param("teacherId", "").param("teacherName", "")
				.param("jobTitle", tag), 400);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHERS where JOB_TITLE = ?", Integer.class, tag));
	}

	// state change without a login flag leaves login set-up alone
	@Test
	public void stateChangeKeepsLogin() throws Exception {
		String id = addTeacher(tag + "-s");
		enableLogin(id, tag + "-s", "1", tag + "s");
		// Only teacherState "1" is sent, with no loginFlag. Compare enableAndDisableLogin, where
		// state "2" also switches off the login and the workbench user.
		call(post(TEACHERS + "/changeTeacherState").session(admin).param("teacherId", id).param("teacherState", "1"), 200);
		assertEquals("1", column("LOGIN_FLAG", id));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, column("ADMIN_ID", id)));
	}

	// an empty photo upload fails before anything is stored
	@Test
	public void emptyPhotoRefused() throws Exception {
		String id = addTeacher(tag + "-e");
		// A zero-byte file yields status 500 with a JSON error body, and the teacher's photo
		// column stays null.
		JsonNode error = call(fileUpload(TEACHERS + "/uploadUserImg").file(new MockMultipartFile("file", "e.png", "image/png", new byte[0]))
				.param("teacherId", id).session(admin), 500);
		assertEquals("error", error.path("clientMessage").path("severity").asText());
		assertNull(column("TEACHER_HEAD_PHOTO", id));
	}

	// questions: saving needs the form token; an update changes the question; "mine" of a non-teacher is empty
	@Test
	public void questionTokenUpdateAndMine() throws Exception {
		String id = addTeacher(tag + "-q");
		// This save sends no webToken and is refused with 403. It is read through mvc directly
		// because only the status matters here.
		assertEquals(403, mvc.perform(post(ANSWER + "/saveOrUpdateTeacherAnswer").session(admin).param("teacherId", id)
				.param("questionContent", "无令牌")).andReturn().getResponse().getStatus());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHER_ANSWER where TEACHER_ID = ?", Integer.class, id));

		String token = call(get(ANSWER + "/preAdd").session(admin), 200).path("webToken").asText();
		String qid = call(post(ANSWER + "/saveOrUpdateTeacherAnswer").session(admin).param("webToken", token).param("teacherId", id)
				.param("questionContent", "原问题").param("contentType", "1"), 200).path("teacherAnswerResult").path("teacherAnswerId").asText();
		// The update token comes from findTeacherAnswer. teacherAnswerId selects the row, and
		// teacherId is not sent again.
		token = call(get(ANSWER + "/findTeacherAnswer").session(admin).param("id", qid), 200).path("webToken").asText();
		call(post(ANSWER + "/saveOrUpdateTeacherAnswer").session(admin).param("webToken", token).param("teacherAnswerId", qid)
				.param("questionContent", "新问题"), 200);
		assertEquals("新问题", jdbc.queryForObject("select QUESTION_CONTENT from GT_TEACHER_ANSWER where TEACHER_ANSWER_ID = ?", String.class, qid));
		// Editing the question leaves the reply state at 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select REPLY_STATE from GT_TEACHER_ANSWER where TEACHER_ANSWER_ID = ?", Integer.class, qid));

		// The admin session is not a teacher, so queryIsMine "1" finds nothing even with the tag
		// as the teacher name. The same question is found through queryTeacherId.
		JsonNode mine = call(get(ANSWER + "/findTeacherAnswerList").session(admin).param("queryIsMine", "1").param("queryTeacherName", tag), 200);
		assertEquals(0, mine.path("query").path("count").asInt());
		JsonNode byTeacher = call(get(ANSWER + "/findTeacherAnswerList").session(admin).param("queryTeacherId", id), 200);
		assertEquals(1, byTeacher.path("query").path("count").asInt());
	}

	// resume ids sent as separate values are deleted as given
	@Test
	public void resumeIdsAsSeparateValues() throws Exception {
		String id = addTeacher(tag + "-r");
		// Two resumes are saved, and a fresh preAdd token is fetched for each save.
		for (String time : new String[] { "2001", "2002" }) {
			String token = call(get(RESUME + "/preAdd").session(admin), 200).path("webToken").asText();
			call(post(RESUME + "/saveOrUpdateTeachingResume").session(admin).param("webToken", token).param("teacherId", id).param("resumeTime", time), 200);
		}
		List<String> ids = jdbc.queryForList("select RESUME_ID from GT_TEACHING_RESUME where TEACHER_ID = ?", String.class, id);
		// The ids are sent as a repeated parameter here, while GtTeachersTest.teachingResume joins
		// them with a comma into one value; both forms must delete every row.
		call(post(RESUME + "/deleteTeachingResumeByIds").session(admin).param("ids", ids.get(0)).param("ids", ids.get(1)), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_TEACHING_RESUME where TEACHER_ID = ?", Integer.class, id));
	}
}
