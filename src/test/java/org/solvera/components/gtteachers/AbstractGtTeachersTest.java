/*
 * Provides the base for the teacher-module web tests. Each instance draws a random tag that
 * prefixes every teacher and account name it creates, and it drives the workbench controllers
 * through MockMvc with an admin session. addTeacher and enableLogin follow the token handshake the
 * screens use: a GET supplies a webToken, then saveOrUpdateTeachers is posted with it. After every
 * test, removeRows deletes all tagged rows, child tables before their parents.
 */
package org.solvera.components.gtteachers;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.UUID;

import org.junit.After;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared helpers of the 026 gtteachers tests: teacher names and account names carry a per-test tag; every row
 * made under that tag (teachers, resumes, answers, accounts, users, workbench users, role links) is removed.
 */
public abstract class AbstractGtTeachersTest extends AbstractWebTest {

	protected static final String TEACHERS = "/workbench/teachers";
	protected static final String RESUME = "/workbench/teachingresume";
	protected static final String ANSWER = "/workbench/teacheranswer";

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Eight hex characters of a random UUID with the dashes dropped. Every name built in the tests
	 * starts with it, so the LIKE 'tag%' clean-up finds the rows made by this instance.
	 */
	protected final String tag = "tch" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);

	@After
	public void removeRows() {
		// These are subquery strings rather than ids, so the clean-up finds the tagged rows itself
		// even when a test failed before it kept any ids. Both resolve through GT_TEACHERS, which
		// is why the teacher rows are deleted last.
		String teachers = "(select TEACHER_ID from GT_TEACHERS where TEACHER_NAME like '" + tag + "%')";
		String admins = "(select ADMIN_ID from GT_TEACHERS where TEACHER_NAME like '" + tag + "%' and ADMIN_ID is not null)";
		// Role links are removed for both workbench user ids and teacher ids, because a workbench
		// user may carry the teacher's own id, as the class-manager test asserts.
		jdbc.update("delete from gt_auth_role_user where USER_ID in " + admins + " or USER_ID in " + teachers);
		// The USER_NAME match also catches workbench users inserted directly under a tagged login
		// name, which no teacher points to.
		jdbc.update("delete from gt_swb_user where SWB_USER_ID in " + admins + " or USER_NAME like ?", tag + "%");
		// Answer images go before answers, and answers and resumes before teachers; logins and
		// users go before accounts. This order keeps each subquery able to find the parent rows it
		// selects from.
		jdbc.update("delete from GT_TEACHER_ANSWER_IMG where TEACHER_ANSWER_ID in (select TEACHER_ANSWER_ID from GT_TEACHER_ANSWER where TEACHER_ID in " + teachers + ")");
		jdbc.update("delete from GT_TEACHER_ANSWER where TEACHER_ID in " + teachers);
		jdbc.update("delete from GT_TEACHING_RESUME where TEACHER_ID in " + teachers);
		String accounts = "(select ACCOUNT_ID from GT_ACCOUNT where USER_NAME like '" + tag + "%')";
		jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID in " + accounts);
		jdbc.update("delete from GT_USER where ACCOUNT_ID in " + accounts);
		jdbc.update("delete from GT_ACCOUNT where USER_NAME like ?", tag + "%");
		jdbc.update("delete from GT_TEACHERS where TEACHER_NAME like ?", tag + "%");
	}

	/**
	 * Performs the request and fails with the response body as the message when the status
	 * differs. It then parses the body as JSON, so a caller must expect a JSON body even on error
	 * statuses.
	 */
	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a teacher added through preAdd + saveOrUpdateTeachers; returns its id */
	protected String addTeacher(String name) throws Exception {
		// preAdd hands out the form token that saveOrUpdateTeachers requires, and an empty
		// teacherId makes the save an insert.
		String token = call(get(TEACHERS + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode saved = call(post(TEACHERS + "/saveOrUpdateTeachers").session(admin).param("webToken", token).param("teacherId", "")
				.param("teacherName", name).param("teacherType", "1").param("skillField", "a,b"), 200);
		assertEquals("success", saved.path("clientMessage").path("severity").asText());
		return saved.path("teachersBean").path("teacherId").asText();
	}

	/** login enabled for a teacher (saveOrUpdateTeachers update with loginFlag 1) */
	protected JsonNode enableLogin(String teacherId, String name, String idCode, String accountName) throws Exception {
		// The token for an update comes from findTeachers of the same teacher. The digits of
		// idCode choose the roles and accountName becomes the login name, as the rules tests show.
		String token = call(get(TEACHERS + "/findTeachers").session(admin).param("id", teacherId), 200).path("webToken").asText();
		return call(post(TEACHERS + "/saveOrUpdateTeachers").session(admin).param("webToken", token).param("teacherId", teacherId)
				.param("teacherName", name).param("loginFlag", "1").param("idCode", idCode).param("accountName", accountName), 200);
	}

	/**
	 * Reads one column of one teacher as a String. Numeric columns come back as text, so
	 * LOGIN_FLAG reads as "1", and a null column reads as null.
	 */
	protected String column(String column, String teacherId) {
		return jdbc.queryForObject("select " + column + " from GT_TEACHERS where TEACHER_ID = ?", String.class, teacherId);
	}
}
