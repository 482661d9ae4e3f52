/*
 * Drives the workbench organization-user endpoints through MockMvc with an admin session, then
 * checks both the JSON replies and the rows written, using jdbc. Each test builds its own
 * organizations with org, adds users through the preAdd/addOrgUser token flow in addUser, and
 * reads stored state back with user, which matches on display name. Every organization code, post
 * code, login name and display name starts with the per-instance tag, so removeRows can find and
 * delete what a test wrote. The import tests build their workbooks in memory with sheet.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.organization.subject.OrgUserMoveSubject;
import org.solvera.core.service.observer.Observer;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 034 organization users: manage, move, state and workbench admin, password reset, Excel import,
 * maintenance by ID card / mobile.
 */
public class OrgUserTest extends AbstractWebTest {

	/**
	 * Base path shared by most requests; the outside-system endpoints in maintainByIdCardAndMobile
	 * use their own path.
	 */
	static final String ORGUSER = "/workbench/orguser";

	/**
	 * Parses every response body in call into a tree, so tests reach fields with path() and get a
	 * missing node instead of an exception.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One session is reused for every request in the class, so all calls run as the same operator;
	 * moveUsers expects that operator to be logged as "admin".
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: organization codes, login names and person names start with it */
	private final String tag = "outest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Supplies the random digits for mobile numbers and ID cards, so the numbers differ from run
	 * to run.
	 */
	private final Random random = new Random();

	/**
	 * Runs after each test. It deletes child rows before their parents: post links go first,
	 * reached through the org-user rows, then org-user, log, extension, workbench-admin, login and
	 * account rows, and the base user last. Users are matched on NAME, which is always tag + "-" +
	 * name, or tag + "-loose" in moveUsers.
	 */
	@After
	public void removeRows() {
		List<String> users = jdbc.queryForList("select USER_ID from GT_USER where NAME like ?", String.class, tag + "%");
		for (String userId : users) {
			// The account id is read before the GT_USER row is deleted, because that row is the
			// only link to it; queryForObject throws if the user has no row.
			String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_USER where USER_ID = ?", String.class, userId);
			jdbc.update("delete from GT_ORG_POST_USER where ORG_USER_ID in (select ORG_USER_ID from GT_ORG_USER where USER_ID = ?)", userId);
			jdbc.update("delete from GT_ORG_USER where USER_ID = ?", userId);
			jdbc.update("delete from GT_ORG_USER_LOG where USER_ID = ?", userId);
			jdbc.update("delete from GT_USER_EXT where USER_ID = ?", userId);
			jdbc.update("delete from gt_swb_user where SWB_USER_ID = ?", userId);
			jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_ACCOUNT where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_USER where USER_ID = ?", userId);
		}
		// Posts and organizations are matched by code: org() uses the tagged id as the code, and
		// manageOrganizationUsers does the same for posts.
		jdbc.update("delete from GT_ORG_POST where POST_CODE like ?", tag + "%");
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_CODE like ?", tag + "%");
	}

	/**
	 * Returns the parsed body only after the status matches; a body that is not JSON fails the
	 * parse.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The response body is the assertion message, so a wrong status shows the server's reply.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	private String mobile() {
		// Always 11 digits: nextInt gives 0..99999999, padded to eight, e.g. 4521 → "13900004521".
		return "139" + String.format("%08d", random.nextInt(100000000));
	}

	/** an organization row below parent (null = root), with scope code and tree path as the service builds them */
	private String org(String code, String parentId) {
		// The id also serves as ORGANIZATION_CODE, which is what removeRows and the import's
		// department codes match on.
		String id = tag + code;
		// Root defaults: parent "-1", scope "root", path "-1/", level 2.
		String scope = "root", path = "-1/", pid = "-1";
		int level = 2;
		// A child inherits its parent's scope and path and sits one level below it.
		if (parentId != null) {
			Map<String, Object> parent = jdbc.queryForMap("select * from GT_ORGANIZATION where ORGANIZATION_ID = ?", parentId);
			scope = (String) parent.get("SCOPE_CODE");
			path = (String) parent.get("TREE_PATH");
			level = (Integer) parent.get("ORGANIZATION_LEVEL") + 1;
			pid = parentId;
		}
		// Scope is the parent scope plus this id, and the path is the parent path plus id + "/". A
		// root org tag+"b" gets scope "root"+tag+"b", which moveUsers expects as the event's
		// scopeCode.
		jdbc.update("insert into GT_ORGANIZATION (ORGANIZATION_ID, ORGANIZATION_CODE, ORGANIZATION_NAME, PARENT_ID, ORDER_NUM, SCOPE_CODE, "
				+ "ORGANIZATION_TYPE, ORGANIZATION_LEVEL, TREE_PATH, ORGANIZATION_STATE) values (?, ?, ?, ?, 1, ?, 'company', ?, ?, 1)",
				id, id, tag + "-org-" + code, pid, scope + id, level, path + id + "/");
		return id;
	}

	/** adds an organization user through preAdd + addOrgUser; returns the stored user row */
	private Map<String, Object> addUser(String name, String orgId, String mobile, String... more) throws Exception {
		// addOrgUser needs a webToken issued by preAdd, so a fresh one is fetched for every add.
		String token = call(get(ORGUSER + "/preAdd").session(admin), 200).path("webToken").asText();
		// The login name is tag+name and the display name is tag+"-"+name; user() later finds the
		// row by the display name.
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = post(ORGUSER + "/addOrgUser").session(admin)
				.param("webToken", token).param("userName", tag + name).param("name", tag + "-" + name).param("organizationId", orgId);
		if (mobile != null) {
			request.param("mobilePhone", mobile);
		}
		// more holds name/value pairs, so it must have an even length.
		for (int i = 0; i < more.length; i += 2) {
			request.param(more[i], more[i + 1]);
		}
		JsonNode result = call(request, 200);
		// Status 200 alone is not enough: service-level refusals also return 200, with severity
		// "error" (see addRefusedForUsedMobileOrLoginName).
		assertEquals(result.toString(), "success", result.path("clientMessage").path("severity").asText());
		return user(name);
	}

	private Map<String, Object> user(String name) {
		// queryForMap needs exactly one matching row. The left join keeps users that have no
		// org-user row, so after a delete ORG_USER_ID reads as null instead of the query failing.
		return jdbc.queryForMap("select u.*, a.USER_NAME, a.PASSWORD, a.ACCOUNT_STATE, ou.ORG_USER_ID, ou.ORGANIZATION_ID from GT_USER u "
				+ "join GT_ACCOUNT a on a.ACCOUNT_ID = u.ACCOUNT_ID left join GT_ORG_USER ou on ou.USER_ID = u.USER_ID where u.NAME = ?", tag + "-" + name);
	}

	/**
	 * Sorted so that list assertions do not depend on the order the server returns.
	 */
	private List<String> names(JsonNode list) {
		List<String> names = new ArrayList<String>();
		for (JsonNode node : list) {
			names.add(node.path("name").asText());
		}
		Collections.sort(names);
		return names;
	}

	// add (base user + account + org-user row + post link), list, find for edit, update, delete
	@Test
	public void manageOrganizationUsers() throws Exception {
		String a = org("a", null);
		// Two posts are inserted in one multi-row statement; the user starts on p1 and the update
		// moves them to p2.
		jdbc.update("insert into GT_ORG_POST (POST_ID, POST_CODE, POST_NAME) values (?, ?, '岗位一'), (?, ?, '岗位二')", tag + "p1", tag + "p1", tag + "p2", tag + "p2");
		Map<String, Object> u = addUser("u1", a, mobile(), "postId", tag + "p1", "gender", "1");
		assertEquals(tag + "u1", u.get("USER_NAME"));
		assertEquals(a, u.get("ORGANIZATION_ID"));
		assertEquals(1, u.get("USER_STATE"));
		// Set only because a mobile number was passed; the test asserts the stored value as it
		// stands.
		assertEquals(2, u.get("PHONE_IS_BIND"));
		String orgUserId = (String) u.get("ORG_USER_ID");
		assertEquals(tag + "p1", jdbc.queryForObject("select POST_ID from GT_ORG_POST_USER where ORG_USER_ID = ?", String.class, orgUserId));

		JsonNode list = call(get(ORGUSER + "/findOrgUserList").session(admin).param("queryOrganizationId", a), 200).path("query");
		assertEquals(1, list.path("count").asInt());
		JsonNode row = list.path("resultList").get(0);
		assertEquals(tag + "u1", row.path("userName").asText());
		assertEquals(tag + "-org-a", row.path("organizationName").asText());
		assertEquals("岗位一", row.path("postName").asText());

		JsonNode found = call(get(ORGUSER + "/findOrgUser").session(admin).param("id", orgUserId), 200);
		JsonNode bean = found.path("orgUserBean");
		assertEquals(u.get("USER_ID"), bean.path("userId").asText());
		// An update needs the token from findOrgUser together with the org-user, user and existing
		// post-link ids; it renames the user to -u1x and switches the post.
		call(post(ORGUSER + "/updateOrgUser").session(admin).param("webToken", found.path("webToken").asText()).param("orgUserId", orgUserId).param("userId", (String) u.get("USER_ID"))
				.param("organizationId", a).param("userName", tag + "u1").param("name", tag + "-u1x")
				.param("postId", tag + "p2").param("orgPostUserId", bean.path("orgPostUserId").asText()), 200);
		// Looked up under the new display name, since user() matches NAME.
		Map<String, Object> updated = user("u1x");
		assertEquals(tag + "p2", jdbc.queryForObject("select POST_ID from GT_ORG_POST_USER where ORG_USER_ID = ?", String.class, orgUserId));
		// The update keeps the same account row instead of creating a new one.
		assertEquals(u.get("ACCOUNT_ID"), updated.get("ACCOUNT_ID"));

		// The delete count comes back under "integer". Only the org-user link goes; the base user
		// remains, which the next line relies on.
		assertEquals(1, call(get(ORGUSER + "/deleteOrgUserByIds").session(admin).param("ids", orgUserId), 200).path("integer").asInt());
		assertNull(user("u1x").get("ORG_USER_ID"));
	}

	// errors: a mobile number in use (OrganizationException → error message), a login name in use (@Valid → 400)
	@Test
	public void addRefusedForUsedMobileOrLoginName() throws Exception {
		String a = org("a", null);
		String mobile = mobile();
		addUser("u1", a, mobile);
		// Each attempt fetches its own token, so a refusal is caused by the duplicate value and
		// not by token reuse.
		String token = call(get(ORGUSER + "/preAdd").session(admin), 200).path("webToken").asText();
		// The mobile is already in use: the reply is still 200, but it carries an error message.
		JsonNode refused = call(post(ORGUSER + "/addOrgUser").session(admin).param("webToken", token).param("userName", tag + "u2")
				.param("name", tag + "-u2").param("organizationId", a).param("mobilePhone", mobile), 200);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		assertEquals("该手机号码用户已存在", refused.path("clientMessage").path("message_text").asText());
		token = call(get(ORGUSER + "/preAdd").session(admin), 200).path("webToken").asText();
		// Reusing the login name is rejected earlier, by validation, with status 400.
		call(post(ORGUSER + "/addOrgUser").session(admin).param("webToken", token).param("userName", tag + "u1")
				.param("name", tag + "-u3").param("organizationId", a), 400);
		// Only u1 exists, so neither refused attempt stored a user.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_USER where NAME like ?", Integer.class, tag + "%"));
	}

	// list scope: the chosen organization only, or with its subtree (queryChilderOrg); the public pool; the picker
	@Test
	public void listScopes() throws Exception {
		String a = org("a", null);
		// b is a child of a, so a's subtree covers both users.
		String b = org("b", a);
		addUser("u1", a, null);
		addUser("u2", b, null);
		JsonNode only = call(get(ORGUSER + "/findOrgUserList").session(admin).param("queryOrganizationId", a), 200).path("query").path("resultList");
		assertEquals(Arrays.asList(tag + "-u1"), names(only));
		JsonNode withChildren = call(get(ORGUSER + "/findOrgUserList").session(admin).param("queryOrganizationId", a)
				.param("queryChilderOrg", "true"), 200).path("query").path("resultList");
		assertEquals(Arrays.asList(tag + "-u1", tag + "-u2"), names(withChildren));

		JsonNode picker = call(get(ORGUSER + "/findModelOrgUserList").session(admin).param("queryScopeCode", "root")
				.param("queryOrganizationId", b), 200).path("orgUserQuery").path("resultList");
		assertEquals(Arrays.asList(tag + "-u2"), names(picker));
		// queryName narrows the picker to this test's users, since other rows may share the root
		// scope.
		picker = call(get(ORGUSER + "/findModelOrgUserList").session(admin).param("queryScopeCode", "root")
				.param("queryOrgIds", a).param("queryName", tag), 200).path("orgUserQuery").path("resultList");
		assertEquals(Arrays.asList(tag + "-u1", tag + "-u2"), names(picker));

		// Moving u2 into the special "organization_public" id puts it in the public pool, which
		// the following list reads.
		call(get(ORGUSER + "/moveOrgUser").session(admin).param("userIds", (String) user("u2").get("USER_ID")).param("organizationId", "organization_public"), 200);
		JsonNode pool = call(get(ORGUSER + "/findOrgUserList").session(admin).param("queryOrganizationId", "organization_public")
				.param("queryName", tag), 200).path("query").path("resultList");
		assertEquals(Arrays.asList(tag + "-u2"), names(pool));
	}

	// move: org-user rows updated or created, a log row per user, listeners told; into the public pool → state 2
	@Test
	public void moveUsers() throws Exception {
		String a = org("a", null);
		String b = org("b", null);
		String u1 = (String) addUser("u1", a, null).get("USER_ID");
		String u2 = tag + "loose";
		// u2 is inserted directly with an account but no org-user row, so the move must create one
		// instead of updating.
		jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE, ACCOUNT_ID) values (?, ?, 1, ?)", u2, tag + "-loose", u2);
		jdbc.update("insert into GT_ACCOUNT (ACCOUNT_ID, USER_NAME, ACCOUNT_STATE) values (?, ?, 1)", u2, u2);
		final List<Object> notified = new ArrayList<Object>();
		// The observer records every payload and returns true; the test reads only the last
		// payload.
		wac.getBean("org.solvera.components.organization.subject.OrgUserMoveSubject", OrgUserMoveSubject.class).addObserver(new Observer() {
			@Override
			public boolean update(Object arg) {
				notified.add(arg);
				return true;
			}
		});

		// userIds is comma-separated; the event later lists the ids in this same order.
		call(get(ORGUSER + "/moveOrgUser").session(admin).param("userIds", u1 + "," + u2).param("organizationId", b), 200);
		assertEquals(b, jdbc.queryForObject("select ORGANIZATION_ID from GT_ORG_USER where USER_ID = ?", String.class, u1));
		assertEquals(b, jdbc.queryForObject("select ORGANIZATION_ID from GT_ORG_USER where USER_ID = ?", String.class, u2));
		Map<String, Object> log = jdbc.queryForMap("select * from GT_ORG_USER_LOG where USER_ID = ?", u1);
		assertEquals(tag + "-org-a", log.get("BEFORE_ORG_NAME"));
		assertEquals(tag + "-org-b", log.get("IN_ORG_NAME"));
		assertEquals("admin", log.get("OPERATOR"));
		// The newly placed user had no earlier organization, so its log row has no before-name.
		assertNull(jdbc.queryForMap("select * from GT_ORG_USER_LOG where USER_ID = ?", u2).get("BEFORE_ORG_NAME"));
		@SuppressWarnings("unchecked")
		Map<String, Object> event = (Map<String, Object>) notified.get(notified.size() - 1);
		assertEquals(Arrays.asList(u1, u2), event.get("userIds"));
		assertEquals(b, event.get("inOrganizationId"));
		assertEquals("root" + b, event.get("scopeCode"));
		assertEquals(1, user("u1").get("USER_STATE"));

		call(get(ORGUSER + "/moveOrgUser").session(admin).param("userIds", u1).param("organizationId", "organization_public"), 200);
		// Moving into the public pool also sets the user state to 2, and it writes a second log
		// row for u1.
		assertEquals(2, user("u1").get("USER_STATE"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_ORG_USER_LOG where USER_ID = ?", Integer.class, u1));
	}

	// enable/disable users; workbench admin created from the user, then toggled
	@Test
	public void userStateAndWorkbenchAdmin() throws Exception {
		String a = org("a", null);
		Map<String, Object> u = addUser("u1", a, null);
		String userId = (String) u.get("USER_ID");
		// Disabling also changes the account state (USER_STATE 2, ACCOUNT_STATE 4); re-enabling is
		// checked on USER_STATE only.
		call(get(ORGUSER + "/updateUserState").session(admin).param("userIds", userId).param("toState", "2"), 200);
		assertEquals(2, user("u1").get("USER_STATE"));
		assertEquals(4, user("u1").get("ACCOUNT_STATE"));
		call(get(ORGUSER + "/updateUserState").session(admin).param("userIds", userId).param("toState", "1"), 200);
		assertEquals(1, user("u1").get("USER_STATE"));

		// The first call creates the workbench-admin row keyed by the user id, copying the login
		// name, password hash and display name, and starts it active (1).
		call(get(ORGUSER + "/adminSetting").session(admin).param("userId", userId), 200);
		Map<String, Object> swb = jdbc.queryForMap("select * from gt_swb_user where SWB_USER_ID = ?", userId);
		assertEquals(tag + "u1", swb.get("USER_NAME"));
		assertEquals(u.get("PASSWORD"), swb.get("PASSWORD"));
		assertEquals(tag + "-u1", swb.get("DISPLAY_NAME"));
		assertEquals(1, swb.get("ACTIVE_STATE"));
		// Each later call flips ACTIVE_STATE, 1 → 2 → 1.
		call(get(ORGUSER + "/adminSetting").session(admin).param("userId", userId), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, userId));
		call(get(ORGUSER + "/adminSetting").session(admin).param("userId", userId), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, userId));
		// the list shows the user's workbench admin id
		assertEquals(userId, call(get(ORGUSER + "/findOrgUserList").session(admin).param("queryOrganizationId", a), 200)
				.path("query").path("resultList").get(0).path("adminUserId").asText());
	}

	// password reset to the configured default (no SMS without a mobile number)
	@Test
	public void resetPassword() throws Exception {
		String a = org("a", null);
		// The user starts with password "secret1", so the stored hash must change after the reset.
		Map<String, Object> u = addUser("u1", a, null, "password", "secret1");
		JsonNode reset = call(get(ORGUSER + "/resetPassword").session(admin).param("accountId", (String) u.get("ACCOUNT_ID")), 200);
		assertEquals("888888", reset.path("password").asText());
		assertEquals(tag + "-u1", reset.path("userBean").path("name").asText());
		// The reset stores an MD5 hex digest of the plain default that it returned.
		assertEquals(DigestUtils.md5Hex("888888"), user("u1").get("PASSWORD"));
	}

	/**
	 * Row 0 holds a title and row 1 a header; data starts at row 2. The columns used are login
	 * name, display name, gender, mobile, an empty column, rank and department code.
	 */
	private MockMultipartFile sheet(String[]... rows) throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("机构用户");
		sheet.createRow(1).createCell(0).setCellValue("登录名");
		for (int i = 0; i < rows.length; i++) {
			Row row = sheet.createRow(i + 2);
			for (int j = 0; j < rows[i].length; j++) {
				row.createCell(j).setCellValue(rows[i][j]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		// Closed only after write has copied the bytes into out.
		workbook.close();
		return new MockMultipartFile("file", "users.xlsx", "application/vnd.ms-excel", out.toByteArray());
	}

	// direct Excel import: genders and ranks translated, departments by code, existing login names skipped
	@Test
	public void importUsersFromExcel() throws Exception {
		String a = org("a", null);
		// Creates a user whose login name the third sheet row repeats.
		addUser("old", a, null);
		JsonNode json = call(fileUpload(ORGUSER + "/importOrgUser").file(sheet(
				new String[] { tag + "i1", tag + "-i1", "男", mobile(), "", "中级", tag + "a" },
				new String[] { tag + "i2", tag + "-i2", "女", "", "", "高级", tag + "a" },
				new String[] { tag + "old", tag + "-again", "男", "", "", "初级", tag + "a" })).session(admin), 200).path("jsonObject");
		assertTrue(json.toString(), json.path("success").asBoolean());
		// The message counts all three rows: two imported and one duplicate.
		assertEquals("本次共导入用户3个，其中导入成功2个用户，1个重复用户。", json.path("message").asText());
		Map<String, Object> i1 = user("i1");
		assertEquals(1, i1.get("GENDER"));
		// The rank cell is stored as a code, not as the text from the sheet.
		assertEquals("prolevel-2", i1.get("PROFESSIONAL_LEVEL"));
		// The department code tag+"a" is the organization code org() wrote.
		assertEquals(a, i1.get("ORGANIZATION_ID"));
		assertEquals(2, user("i2").get("GENDER"));
		// The duplicate row was skipped, not used to update the existing user.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_USER where NAME = ?", Integer.class, tag + "-again"));
	}

	// the sheet template is streamed as an attachment and reads back as an .xlsx
	@Test
	public void templateDownload() throws Exception {
		MvcResult result = mvc.perform(get(ORGUSER + "/fileModelDownload").session(admin)).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		assertEquals("attachment;fileName=usertemplate.xlsx", result.getResponse().getHeader("Content-Disposition"));
		// Parsing the body with XSSFWorkbook proves it is a valid .xlsx.
		XSSFWorkbook workbook = new XSSFWorkbook(new java.io.ByteArrayInputStream(result.getResponse().getContentAsByteArray()));
		// The template's header row is row 1, with the same cell the upload sheet writes.
		assertEquals("登录名*", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
		workbook.close();
	}

	// unknown department codes or ranks: nothing is saved, the message names them
	@Test
	public void importRefusesUnknownCodes() throws Exception {
		org("a", null);
		JsonNode json = call(fileUpload(ORGUSER + "/importOrgUser").file(sheet(
				new String[] { tag + "i1", tag + "-i1", "男", "", "", "中级", tag + "a" },
				new String[] { tag + "i2", tag + "-i2", "男", "", "", "特级", tag + "nowhere" })).session(admin), 200).path("jsonObject");
		// The first row is valid on its own, yet the whole import is refused once any row has an
		// unknown code.
		assertFalse(json.path("success").asBoolean());
		// The message lists the unknown department code first, then the unknown rank.
		assertEquals("不存在的部门编码：" + tag + "nowhere。不存在的职级：特级。", json.path("message").asText());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_USER where NAME like ?", Integer.class, tag + "%"));
	}

	// outside-system maintenance by mobile number / ID card; errors come back as a plain string
	@Test
	public void maintainByIdCardAndMobile() throws Exception {
		String a = org("a", null);
		String ext = "/workbench/orguserext";
		// These endpoints report errors as a plain string under "string", with status 200.
		assertEquals("组织机构ID不能为空，用户必须所属某个组织机构", call(get(ext + "/addOrgUser").session(admin).param("userName", tag + "x")
				.param("name", tag + "-x"), 200).path("string").asText());
		assertEquals("手机号码或身份证必填一个", call(get(ext + "/addOrgUser").session(admin).param("userName", tag + "x")
				.param("name", tag + "-x").param("organizationId", a), 200).path("string").asText());
		String mobile = mobile();
		// A fixed 14-character prefix plus four zero-padded random digits, 18 characters in all.
		String idCard = "11010119900101" + String.format("%04d", random.nextInt(10000));
		call(get(ext + "/addOrgUser").session(admin).param("userName", tag + "e1").param("name", tag + "-e1").param("organizationId", a)
				.param("mobilePhone", mobile).param("idCardNum", idCard), 200);
		assertEquals(a, user("e1").get("ORGANIZATION_ID"));

		// Updates find the user by mobile number or by ID card instead of by id.
		call(get(ext + "/updateBaseUserByPhone").session(admin).param("mobilePhone", mobile).param("email", "e1@example.com"), 200);
		assertEquals("e1@example.com", user("e1").get("EMAIL"));
		call(get(ext + "/updateBaseUserByIdCardNum").session(admin).param("idCardNum", idCard).param("duty", "科长"), 200);
		assertEquals("科长", user("e1").get("DUTY"));
		// Appending "0" gives a number no user has, so the lookup fails and the error string comes
		// back.
		assertEquals("用户不存在", call(get(ext + "/updateBaseUserByIdCardNum").session(admin).param("idCardNum", idCard + "0"), 200)
				.path("string").asText());

		// State changes can go through either key; each step is checked before the next reverses
		// it.
		call(get(ext + "/updateOrgUserStateByMobilePhone").session(admin).param("mobilePhone", mobile).param("userState", "2"), 200);
		assertEquals(2, user("e1").get("USER_STATE"));
		call(get(ext + "/updateOrgUserStateByIdCardNum").session(admin).param("idCardNum", idCard).param("userState", "1"), 200);
		assertEquals(1, user("e1").get("USER_STATE"));

		// Lookups return the base user under "baseUserBean", whichever key was used.
		assertEquals(tag + "-e1", call(get(ext + "/findOrgUserByMobilePhone").session(admin).param("mobilePhone", mobile), 200)
				.path("baseUserBean").path("name").asText());
		assertEquals(mobile, call(get(ext + "/findOrgUserByIdCardNum").session(admin).param("idCardNum", idCard), 200)
				.path("baseUserBean").path("mobilePhone").asText());
	}
}
