/*
 * Checks the validation rules of the enterprise and enterprise-user endpoints through the shared
 * helpers of AbstractEnterpriseTest. Each case makes a valid row first where needed, sends a
 * request that should be refused, and asserts the clientMessage text or severity. It then checks
 * in the database that nothing changed. The import case builds a sheet of bad rows, runs the
 * synchronous import and checks that no row was stored and no user-add notification was sent.
 */
package org.solvera.components.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.Test;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 015 enterprise rules the jobs rest on: required and unique enterprise fields, state change without state or ids,
 * incomplete certificates, one enterprise per user, member user uniqueness, import checks.
 */
public class EnterpriseRulesTest extends AbstractEnterpriseTest {

	/**
	 * Same request as addEnterprise, but with free values and no success check, so refusals can be
	 * asserted.
	 */
	private JsonNode save(String username, String mobile, String title) throws Exception {
		return call(post(ENTERPRISE + "/saveOrUpdateEnterprise").session(admin).param("enterpriseId", "")
				.param("username", username).param("mobilePhone", mobile).param("title", title), 200);
	}

	/**
	 * Counts the enterprises this test made, by the tag prefix.
	 */
	private int enterprises() {
		return jdbc.queryForObject("select count(*) from GT_ENTERPRISE where USERNAME like ?", Integer.class, tag + "%");
	}

	// username, mobile and title are required
	@Test
	public void requiredFields() throws Exception {
		// Empty mobile first, then empty username, both with the same "incomplete" message.
		// Neither stores a row.
		JsonNode refused = save(tag + "r", "", tag + "r公司");
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals("信息填写不完整!", refused.path("clientMessage").path("message_text").asText());
		assertEquals("信息填写不完整!", save("", mobile(), tag + "r公司").path("clientMessage").path("message_text").asText());
		assertEquals(0, enterprises());
	}

	// a second enterprise with the same username, mobile or title is refused
	@Test
	public void uniqueFields() throws Exception {
		// The one mobile the later duplicate check reuses.
		String mobile = mobile();
		assertEquals("success", save(tag + "u", mobile, tag + "u公司").path("clientMessage").path("severity").asText());
		// Each refusal message starts with the clashing value: the username, then the mobile, then
		// the title.
		assertEquals(tag + "u用户名已存在!", save(tag + "u", mobile(), tag + "v公司").path("clientMessage").path("message_text").asText());
		assertEquals(mobile + "手机号已存在!", save(tag + "v", mobile, tag + "v公司").path("clientMessage").path("message_text").asText());
		assertEquals(tag + "u公司公司名已存在!", save(tag + "v", mobile(), tag + "u公司").path("clientMessage").path("message_text").asText());
		assertEquals(1, enterprises());
		// The refused "v" saves also made no login user.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_swb_user where USER_NAME = ?", Integer.class, tag + "v"));
	}

	// a state change without a state does nothing; without enterprise ids it fails
	@Test
	public void stateChangeNeedsStateAndIds() throws Exception {
		String id = addEnterprise("st");
		// No activeState: accepted with status 200 and no change expected. The next call has a
		// state but no ids and must answer "error"; ACTIVE_STATE stays 1.
		call(post(ENTERPRISE + "/updateEnterpriseStateByIds").session(admin).param("updateEnterpriseIds", id), 200);
		JsonNode refused = call(post(ENTERPRISE + "/updateEnterpriseStateByIds").session(admin).param("activeState", "2"), 200);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from GT_ENTERPRISE where ENTERPRISE_ID = ?", Integer.class, id));
	}

	// a new certificate needs enterprise, type and code
	@Test
	public void incompleteCertificateRefused() throws Exception {
		String id = addEnterprise("ce");
		// No certificate code is sent, so the save is refused and no paper row is written.
		JsonNode refused = call(post(ENTERPRISE + "/saveOrUpdateCertificate").session(admin).param("enterpriseId", id).param("paperType", "certificate_X"), 200);
		assertEquals("信息不完整!", refused.path("clientMessage").path("message_text").asText());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_PAPER where ENTERPRISE_ID = ?", Integer.class, id));
	}

	// a user belongs to one enterprise: binding to another is refused; binding again to the same one resets to pending
	@Test
	public void oneEnterprisePerUser() throws Exception {
		String first = addEnterprise("o1");
		String second = addEnterprise("o2");
		String user = addMember(first, "o1u");
		// The user is already a member of first, so binding to second is refused and the
		// membership row still names first.
		JsonNode refused = call(post(EPUSER + "/bindEnterpriseUser").session(admin).param("userId", user).param("enterpriseId", second), 200);
		assertEquals("用户已在其他企业中", refused.path("clientMessage").path("message_text").asText());
		assertEquals(first, jdbc.queryForObject("select ENTERPRISE_ID from GT_ENTERPRISE_USER where USER_ID = ?", String.class, user));

		// Binding to the same enterprise again sets AUDIT_STATE to 3 and keeps a single row rather
		// than adding one.
		call(post(EPUSER + "/bindEnterpriseUser").session(admin).param("userId", user).param("enterpriseId", first), 200);
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select AUDIT_STATE from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, user));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where USER_ID = ?", Integer.class, user));
	}

	// member users: login name, mobile and id card stay unique; a user name is required
	@Test
	public void memberUserUniqueness() throws Exception {
		String id = addEnterprise("mu");
		String user = addMember(id, "mu1");
		// The member's stored mobile, reused to trigger the duplicate-mobile refusal.
		String mobile = jdbc.queryForObject("select MOBILE_PHONE from GT_USER where USER_ID = ?", String.class, user);
		// Reuses mu1's login name; the request carries no mobile or id card.
		JsonNode dupName = call(post(EPUSER + "/addEnterpriseUser").session(admin).param("enterpriseId", id)
				.param("userName", tag + "mu1").param("name", tag + "-mu2"), 200);
		assertEquals("您输入的登录名已被占用", dupName.path("clientMessage").path("message_text").asText());
		JsonNode dupMobile = call(post(EPUSER + "/addEnterpriseUser").session(admin).param("enterpriseId", id)
				.param("userName", tag + "mu3").param("name", tag + "-mu3").param("mobilePhone", mobile), 200);
		assertEquals("该手机号码用户已存在", dupMobile.path("clientMessage").path("message_text").asText());
		// Only mu1 became a member; both refused adds left no row.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ?", Integer.class, id));

		// A plain user holding the id card "mu4id", which mu1 then tries to take.
		String other = plainUser("mu4", tag + "mu4id");
		JsonNode idTaken = call(post(EPUSER + "/updateUser").session(admin).param("webToken", editToken(user)).param("userId", user).param("userName", tag + "mu1")
				.param("idCardNum", tag + "mu4id"), 200);
		assertEquals("该身份号码用户已存在", idTaken.path("clientMessage").path("message_text").asText());
		// This update gives a display name but no userName, and is refused for that.
		JsonNode noName = call(post(EPUSER + "/updateUser").session(admin).param("webToken", editToken(other)).param("userId", other).param("name", "x"), 200);
		assertEquals("用户名不能为空", noName.path("clientMessage").path("message_text").asText());
		// mu1 keeps the id card addMember gave it.
		assertEquals(tag + "mu1id", jdbc.queryForObject("select ID_CARD_NUM from GT_USER where USER_ID = ?", String.class, user));
	}

	// import checks: bad mobile, login name twice in the sheet, id card in another enterprise refuse the whole file
	@Test
	public void importRefusesBadRows() throws Exception {
		String id = addEnterprise("ir");
		String other = addEnterprise("ir2");
		addMember(other, "irx");
		// Row 1 has mobile "12345", a bad format. Rows 2 and 3 share login name ir2. Row 4 uses
		// the id card of the member irx, who belongs to the other enterprise.
		FileImportDataBean data = runImport(id, new String[][] {
				{ tag + "ir1", tag + "-ir1", "男", "12345", "" },
				{ tag + "ir2", tag + "-ir2", "女", "", "" },
				{ tag + "ir2", tag + "-ir3", "女", "", "" },
				{ tag + "ir4", tag + "-ir4", "", "", tag + "irxid" } });
		try {
			String message = data.getExcuteMsg().toString();
			assertTrue(message, message.contains("格式有误"));
			assertTrue(message, message.contains("登录名为[" + tag + "ir2]的用户重复"));
			assertTrue(message, message.contains("已在其他企业中"));
			// One bad row refuses the whole file: the success count is 0, no member or user from
			// any row is stored, and no notification was recorded.
			Map<String, Object> result = jdbc.queryForMap("select * from gt_import_result where RESULT_ID = ?", data.getImportResultId());
			assertEquals(0, ((Number) result.get("SUCCESS_RESULT_COUNT")).intValue());
			assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ENTERPRISE_USER where ENTERPRISE_ID = ?", Integer.class, id));
			assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_USER where NAME in (?, ?, ?, ?)", Integer.class,
					tag + "-ir1", tag + "-ir2", tag + "-ir3", tag + "-ir4"));
			assertTrue(NOTIFIED.isEmpty());
		} finally {
			// removeRows doesn't cover gt_import_result, so the result row is deleted here.
			jdbc.update("delete from gt_import_result where RESULT_ID = ?", data.getImportResultId());
		}
	}

	/**
	 * findBaseUser hands out the webToken the updateUser calls send.
	 */
	private String editToken(String userId) throws Exception {
		return call(get(EPUSER + "/findBaseUser").session(admin).param("id", userId), 200).path("webToken").asText();
	}
}
