/*
 * Tests the workbench security component through MockMvc and direct JDBC, using the web context,
 * `mvc` and `jdbc` that AbstractWebTest supplies. Login settings are switched through
 * ConfigDepository under LOGIN_MODULE. Those settings stay in effect across tests, so a test that
 * needs a given captcha setting sets it first, and a test that turns captcha on turns it off again
 * in a finally block. Sessions come either from a real POST to /workbench/login or ready-made from
 * the WorkbenchSession helpers. Users the tests insert are collected in createdUserIds and deleted
 * after each test by removeUsers.
 */
package org.solvera.components.securityworkbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.securityworkbench.bean.CustomSwbUserException;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 037 securityworkbench: workbench login, session guard, administrators, menus, portal settings.
 */
public class SecurityWorkbenchTest extends AbstractWebTest {

	/**
	 * Module code under which the login settings (is_login_captcha,
	 * plugins_securityworkbench_title) are stored; setConfig writes to it and the portal save test
	 * builds a parameter name from it.
	 */
	static final String LOGIN_MODULE = "org.solvera.components.securityworkbench.login";

	/**
	 * Parses every JSON response body and builds the JSON request bodies for save, role-link and
	 * menu calls.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/** workbench users created by a test, removed afterwards */
	private final List<String> createdUserIds = new ArrayList<String>();

	/**
	 * Runs after each test and deletes the role links before the user row, so no gt_auth_role_user
	 * row is left pointing at a removed user. JUnit 4 creates a new instance for each test method,
	 * so the list holds only the ids added by the test that just ran.
	 */
	@After
	public void removeUsers() {
		for (String id : createdUserIds) {
			jdbc.update("delete from gt_auth_role_user where USER_ID = ?", id);
			jdbc.update("delete from gt_swb_user where SWB_USER_ID = ?", id);
		}
	}

	/**
	 * Lowercase hex MD5 of the text. The tests store and send passwords in this same form, so
	 * md5("admin") is both the login password parameter and what the admin's stored value is
	 * expected to match.
	 */
	static String md5(String text) {
		return DigestUtils.md5Hex(text);
	}

	/**
	 * Checks no status itself: callers add andExpect before passing the actions in, or skip it
	 * where only the body matters.
	 */
	private JsonNode json(ResultActions actions) throws Exception {
		MvcResult result = actions.andReturn();
		return mapper.readTree(result.getResponse().getContentAsString());
	}

	/**
	 * Requires HTTP 200 and returns the raw text, for HTML and script resources that are searched
	 * with contains().
	 */
	private String body(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	/** a workbench user with password md5(plainPassword) */
	private String createUser(String plainPassword) {
		// The id is a random UUID, and the user name is "swbtest-" plus its first 8 characters, so
		// names stay unique between runs. The row is inserted active (state 1) and its id is
		// queued for removal.
		String id = UUID.randomUUID().toString();
		jdbc.update("insert into gt_swb_user (SWB_USER_ID, USER_NAME, DISPLAY_NAME, PASSWORD, ACTIVE_STATE, CREATE_TIME_STAMP)"
				+ " values (?, ?, ?, ?, 1, now())", id, "swbtest-" + id.substring(0, 8), "测试管理员", md5(plainPassword));
		createdUserIds.add(id);
		return id;
	}

	/**
	 * queryForObject throws if no row matches, so the id must come from a user that still exists.
	 */
	private String userName(String id) {
		return jdbc.queryForObject("select USER_NAME from gt_swb_user where SWB_USER_ID = ?", String.class, id);
	}

	/**
	 * Writes through the shared ConfigDepository bean, so the change lasts beyond the current test
	 * until it is set again.
	 */
	private void setConfig(String code, String value) {
		wac.getBean(ConfigDepository.class).update(LOGIN_MODULE, code, value);
	}

	/**
	 * The captcha parameter is added only when non-null. A refused login still answers 200, so
	 * callers must read success from the "jsonObject" node.
	 */
	private JsonNode login(MockHttpSession session, String userName, String password, String captcha) throws Exception {
		MockHttpServletRequestBuilder request = post("/workbench/login").session(session)
				.param("userName", userName).param("password", password);
		if (captcha != null) {
			request.param("captcha", captcha);
		}
		return json(mvc.perform(request).andExpect(status().isOk()));
	}

	// login (captcha off), logout; current session user
	@Test
	public void adminLogsInAndOut() throws Exception {
		// Set explicitly, because an earlier test may have left captcha on.
		setConfig("is_login_captcha", "false");
		MockHttpSession session = new MockHttpSession();
		// The password is sent as the MD5 hex, the same form that is stored.
		JsonNode result = login(session, "admin", md5("admin"), null).get("jsonObject");
		assertTrue(result.get("success").asBoolean());
		assertEquals("admin", result.get("data").get("swbUserId").asText());
		// A successful login puts the user object into the session under USER_KEY.
		assertNotNull(session.getAttribute(WorkbenchSession.USER_KEY));

		JsonNode user = json(mvc.perform(get("/workbench/getUserSession").session(session)).andExpect(status().isOk()));
		assertEquals("admin", user.get("swbAuthUser").get("userName").asText());

		// Logout answers with a redirect and must remove the user key from the session.
		mvc.perform(get("/workbench/logout").session(session)).andExpect(status().is3xxRedirection());
		assertNull(session.getAttribute(WorkbenchSession.USER_KEY));
	}

	// wrong password refused, disabled user refused
	@Test
	public void wrongPasswordIsRefused() throws Exception {
		setConfig("is_login_captcha", "false");
		MockHttpSession session = new MockHttpSession();
		// A wrong hash for an existing name is refused with the generic user-name-or-password
		// message, and no user is put into the session.
		JsonNode result = login(session, "admin", md5("not-the-password"), null).get("jsonObject");
		assertFalse(result.get("success").asBoolean());
		assertEquals("用户名或密码错误！", result.get("message").asText());
		assertNull(session.getAttribute(WorkbenchSession.USER_KEY));

		String id = createUser("pw");
		// State 2 marks the user disabled, the same value updateSwbUser writes; the correct
		// password is still refused.
		jdbc.update("update gt_swb_user set ACTIVE_STATE = 2 where SWB_USER_ID = ?", id);
		assertFalse(login(new MockHttpSession(), userName(id), md5("pw"), null).get("jsonObject").get("success").asBoolean());
	}

	// login with captcha on: generated captcha kept in session, wrong captcha refused
	@Test
	public void captchaIsCheckedWhenOn() throws Exception {
		// Turned off again in finally, so a failing assertion does not leave captcha on for other
		// tests.
		setConfig("is_login_captcha", "true");
		try {
			MockHttpSession session = new MockHttpSession();
			MvcResult image = mvc.perform(get("/workbench/generateCaptcha").session(session)).andExpect(status().isOk()).andReturn();
			assertTrue(image.getResponse().getContentAsByteArray().length > 0);
			// The generated answer is read from the session attribute "_captcha_"; that is how the
			// test knows what to send.
			String captcha = (String) session.getAttribute("_captcha_");
			assertNotNull(captcha);

			// A captcha that does not match is refused with the captcha message before the
			// password decides anything.
			JsonNode refused = login(session, "admin", md5("admin"), "wrong-" + captcha).get("jsonObject");
			assertFalse(refused.get("success").asBoolean());
			assertEquals("验证码不正确", refused.get("message").asText());
			assertNull(session.getAttribute(WorkbenchSession.USER_KEY));

			// The same session still accepts its captcha after the mismatched attempt, and the
			// answer is accepted in lower case.
			assertTrue(login(session, "admin", md5("admin"), captcha.toLowerCase()).get("jsonObject").get("success").asBoolean());
			// Called without a session: getSwbConfig needs no login and reports the current
			// captcha setting.
			JsonNode config = json(mvc.perform(get("/workbench/getSwbConfig")));
			assertTrue(config.get("swbConfiguration").get("isLoginCaptcha").asBoolean());
		} finally {
			setConfig("is_login_captcha", "false");
		}
	}

	// a solved captcha serves one login attempt: after a wrong password a new captcha is needed
	@Test
	public void captchaServesOneAttempt() throws Exception {
		setConfig("is_login_captcha", "true");
		try {
			MockHttpSession session = new MockHttpSession();
			mvc.perform(get("/workbench/generateCaptcha").session(session)).andExpect(status().isOk());
			String captcha = (String) session.getAttribute("_captcha_");
			// With the right captcha and a wrong password, the answer is the password message,
			// which shows the captcha check passed.
			assertEquals("用户名或密码错误！", login(session, "admin", md5("not-the-password"), captcha).get("jsonObject").get("message").asText());
			// The captcha that matched on the previous attempt is no longer accepted, even with
			// the right password, so a new one must be generated.
			JsonNode again = login(session, "admin", md5("admin"), captcha).get("jsonObject");
			assertEquals("验证码不正确", again.get("message").asText());
			assertNull(session.getAttribute(WorkbenchSession.USER_KEY));
		} finally {
			setConfig("is_login_captcha", "false");
		}
	}

	// session guard: 403 without login, 405 without the @ModuleOperating code, pass for admin
	@Test
	public void guardChecksLoginAndResources() throws Exception {
		// Without a session both paths answer 403, including the data path
		// /workbench/swbuser/queryUserList.
		mvc.perform(get("/workbench/getUserSession")).andExpect(status().isForbidden());
		mvc.perform(get("/workbench/swbuser/queryUserList")).andExpect(status().isForbidden());
		// login-free paths from plugins_swblogin_no_directory
		mvc.perform(get("/workbench/getSwbConfig")).andExpect(status().isOk());

		// A session built with only the codes swbuser and swbuser-find: the list call passes, but
		// the update call needs an operation code this session lacks.
		MockHttpSession finder = WorkbenchSession.user("swbtest-finder", "finder", "swbuser", "swbuser-find");
		mvc.perform(get("/workbench/swbuser/queryUserList").session(finder)).andExpect(status().isOk());
		// The guard answers 405 when the user is logged in but lacks the operation code.
		mvc.perform(post("/workbench/swbuser/updateSwbUser").session(finder).param("ids", "nobody").param("activeState", "1"))
				.andExpect(status().isMethodNotAllowed());
		// Admin passes the guard; the id "nobody" matches no user, yet the request still answers
		// 200.
		mvc.perform(post("/workbench/swbuser/updateSwbUser").session(WorkbenchSession.admin()).param("ids", "nobody")
				.param("activeState", "1")).andExpect(status().isOk());
	}

	// change own password (old password checked as sent)
	@Test
	public void changePassword() throws Exception {
		String id = createUser("old");
		// Session built directly, with no resource codes, for the freshly created user.
		MockHttpSession session = WorkbenchSession.user(id, userName(id), null);
		// checkOldPwd compares the hash exactly as sent with the stored value and reports the
		// result in "flag".
		JsonNode check = json(mvc.perform(post("/workbench/checkOldPwd").session(session).param("oldPwd", md5("wrong"))));
		assertFalse(check.get("flag").asBoolean());
		check = json(mvc.perform(post("/workbench/checkOldPwd").session(session).param("oldPwd", md5("old"))));
		assertTrue(check.get("flag").asBoolean());

		JsonNode refused = json(mvc.perform(post("/workbench/updateSwbPwd").session(session)
				.param("oldPwd", md5("wrong")).param("newPwd", md5("new"))));
		assertFalse(refused.get("flag").asBoolean());
		// A refused update leaves the stored hash unchanged.
		assertEquals(md5("old"), jdbc.queryForObject("select PASSWORD from gt_swb_user where SWB_USER_ID = ?", String.class, id));

		JsonNode done = json(mvc.perform(post("/workbench/updateSwbPwd").session(session)
				.param("oldPwd", md5("old")).param("newPwd", md5("new"))));
		assertTrue(done.get("flag").asBoolean());
		// The new hash is stored exactly as sent, with no further hashing.
		assertEquals(md5("new"), jdbc.queryForObject("select PASSWORD from gt_swb_user where SWB_USER_ID = ?", String.class, id));
	}

	// administrator add / edit / disable / enable / list
	@Test
	public void manageAdministrators() throws Exception {
		MockHttpSession admin = WorkbenchSession.admin();
		String name = "swbtest-" + UUID.randomUUID().toString().substring(0, 8);
		// preadduser hands out a webToken that saveSwbUser requires; each token serves one save.
		String token = json(mvc.perform(get("/workbench/swbuser/preadduser").session(admin))).get("webToken").asText();
		ObjectNode user = mapper.createObjectNode();
		user.put("userName", name);
		user.put("displayName", "新管理员");
		user.put("password", md5("pw"));
		user.put("activeState", 1);
		// The token travels as a request parameter, and the user as a JSON body.
		mvc.perform(post("/workbench/swbuser/saveSwbUser").session(admin).param("webToken", token)
				.contentType(MediaType.APPLICATION_JSON).content(user.toString())).andExpect(status().isOk());
		// The save response is not read, so the new id is looked up by the unique name and then
		// queued for cleanup.
		String id = jdbc.queryForObject("select SWB_USER_ID from gt_swb_user where USER_NAME = ?", String.class, name);
		createdUserIds.add(id);
		// saving again without a fresh token is refused
		mvc.perform(post("/workbench/swbuser/saveSwbUser").session(admin).param("webToken", token)
				.contentType(MediaType.APPLICATION_JSON).content(user.toString())).andExpect(status().isForbidden());

		// viewSwbUser returns the entity together with a fresh token, which the following edit
		// save uses.
		JsonNode view = json(mvc.perform(get("/workbench/swbuser/viewSwbUser").session(admin).param("swbUserId", id)));
		assertEquals(name, view.get("swbUserEntity").get("userName").asText());
		// Carrying the existing swbUserId turns the same save call into an update of that row.
		user.put("swbUserId", id);
		user.put("displayName", "改名");
		mvc.perform(post("/workbench/swbuser/saveSwbUser").session(admin).param("webToken", view.get("webToken").asText())
				.contentType(MediaType.APPLICATION_JSON).content(user.toString())).andExpect(status().isOk());
		assertEquals("改名", jdbc.queryForObject("select DISPLAY_NAME from gt_swb_user where SWB_USER_ID = ?", String.class, id));

		// activeState 2 disables the user; the reply carries success in "jsonObject".
		JsonNode disabled = json(mvc.perform(post("/workbench/swbuser/updateSwbUser").session(admin).param("ids", id).param("activeState", "2")));
		assertTrue(disabled.get("jsonObject").get("success").asBoolean());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, id));
		// The list is filtered to state 2, and with pageSize -1 the test expects the disabled user
		// among the results.
		JsonNode list = json(mvc.perform(get("/workbench/swbuser/queryUserList").session(admin).param("queryActiveState", "2").param("pageSize", "-1")));
		assertTrue(list.get("swbUserQuery").get("resultList").toString().contains(id));

		// Setting state 1 re-enables the user.
		mvc.perform(post("/workbench/swbuser/updateSwbUser").session(admin).param("ids", id).param("activeState", "1"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, id));
	}

	// roles given to an administrator; the roles' resources and menu groups reach the session at login
	@Test
	public void rolesGivenToAdministratorReachTheSession() throws Exception {
		setConfig("is_login_captcha", "false");
		String id = createUser("pw");
		// Role-link body: the user id plus the list of role ids to grant.
		ObjectNode link = mapper.createObjectNode();
		link.put("swbUserId", id);
		link.putArray("roleIdList").add("uuid-role-TEACHER");
		mvc.perform(post("/workbench/swbuser/addRoleUserList").session(WorkbenchSession.admin())
				.contentType(MediaType.APPLICATION_JSON).content(link.toString())).andExpect(status().isOk());
		// Exactly one link row must exist after the grant.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from gt_auth_role_user where USER_ID = ? and ROLE_ID = 'uuid-role-TEACHER'", Integer.class, id));

		// roleUserList holds the user's granted roles, and roleList the roles on offer; at least 3
		// are expected.
		JsonNode roles = json(mvc.perform(get("/workbench/swbuser/findRoleAllList").session(WorkbenchSession.admin()).param("userId", id)));
		assertEquals("uuid-role-TEACHER", roles.get("roleUserList").get(0).get("roleId").asText());
		assertTrue(roles.get("roleList").size() >= 3);

		MockHttpSession session = new MockHttpSession();
		// The real login, rather than a WorkbenchSession helper, is what loads roles into the
		// session.
		JsonNode result = login(session, userName(id), md5("pw"), null);
		assertTrue(result.get("jsonObject").get("success").asBoolean());
		// The login reply also lists the granted resource codes under SWB_USER_ROLES_KEY.
		assertTrue(result.get("SWB_USER_ROLES_KEY").asText().contains("gtclasses-find"));
		// The session user carries the role code, the resource-group map holds the menu group
		// "myclasses", and the resource map holds "gtclasses-find".
		assertTrue(((SwbAuthUser) session.getAttribute(WorkbenchSession.USER_KEY)).getRoleCode().contains("TEACHER"));
		assertTrue(((Map<?, ?>) session.getAttribute(WorkbenchSession.RESOURCE_GROUP_KEY)).containsKey("myclasses"));
		assertTrue(((Map<?, ?>) session.getAttribute(WorkbenchSession.RESOURCE_KEY)).containsKey("gtclasses-find"));
	}

	// administrator accounts for other parts (addUserAdmin / updateUserAdminUnavailable)
	@Test
	public void addUserAdminForOtherParts() throws Exception {
		// The service bean is looked up by the implementation's full class name.
		ISwbUserService service = (ISwbUserService) wac.getBean("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl");
		String id = UUID.randomUUID().toString();
		createdUserIds.add(id);
		SwbUserEntity entity = new SwbUserEntity();
		entity.setSwbUserId(id);
		entity.setUserName("swbtest-" + id.substring(0, 8));
		entity.setDisplayName("用户");
		entity.setPassword(md5("pw"));
		// No active state is set on the entity, yet the stored user comes out active (1).
		service.addUserAdmin(entity);
		assertEquals(Integer.valueOf(1), service.findSwbUserById(id).getActiveState());

		// updateUserAdminUnavailable sets state 2, and calling addUserAdmin again on the same id
		// brings it back to 1 instead of failing.
		service.updateUserAdminUnavailable(entity);
		assertEquals(Integer.valueOf(2), service.findSwbUserById(id).getActiveState());
		service.addUserAdmin(entity);
		assertEquals(Integer.valueOf(1), service.findSwbUserById(id).getActiveState());

		// A different id with a taken user name must raise CustomSwbUserException, and its message
		// must name the user name.
		SwbUserEntity clash = new SwbUserEntity();
		clash.setSwbUserId(UUID.randomUUID().toString());
		clash.setUserName(entity.getUserName());
		try {
			service.addUserAdmin(clash);
			fail("a taken user name must be refused");
		} catch (CustomSwbUserException expected) {
			assertTrue(expected.getMessage().contains(entity.getUserName()));
		}
	}

	// shell and settings, static files
	@Test
	public void shellAndSettingsAreServed() throws Exception {
		// The login shell is served without a session.
		assertTrue(body(get("/workbench/index.html")).contains("loginForm"));
		// Without a session the settings come back with the expected title and a null authUser.
		JsonNode config = json(mvc.perform(get("/workbench/getSwbConfig")).andExpect(status().isOk())).get("swbConfiguration");
		assertEquals("安全工作台", config.get("title").asText());
		assertTrue(config.get("authUser").isNull());
		mvc.perform(get("/workbench/custom.js")).andExpect(status().isOk());
		assertTrue(body(get("/workbench/asserts/js/lib/md5.min.js")).contains("md5"));
		assertTrue(body(get("/workbench/asserts/html/views/common/content.html")).contains("ui-view"));
	}

	// menu, router and navigation of the logged-in admin (the part's own screens registered)
	@Test
	public void routerAndNavigationForAdmin() throws Exception {
		MockHttpSession admin = WorkbenchSession.admin();
		// The generated router script for admin must register every screen state of this
		// component.
		String config = body(get("/workbench/menu/config.js").session(admin));
		for (String state : new String[] { "usercode.swbuser", "usercode.rolemng", "usercode.modificationmenu",
				"swb.portalconfig", "swb.dictmng", "swb.audit", "swb.importresult" }) {
			assertTrue(state, config.contains(".state('" + state + "'"));
		}
		// Module resource URLs in the router script point under ../workbench/module/ for this
		// component.
		assertTrue(config.contains("../workbench/module/org.solvera.components.securityworkbench/2.16.0/"));
		assertFalse(config.contains("&????&"));

		// The navigation HTML links to the states and shows the admin role's display label.
		String navigation = body(get("/workbench/menu/navigation.html").session(admin));
		assertTrue(navigation.contains("ui-sref=\"usercode.swbuser\""));
		assertTrue(navigation.contains("超级管理员"));

		// getGroupMenu maps each menu code to its full state name, e.g. modificationmenu to
		// usercode.modificationmenu.
		JsonNode groupMenu = json(mvc.perform(get("/workbench/getGroupMenu").session(admin)));
		assertEquals("usercode.modificationmenu", groupMenu.get("menuGroup").get("modificationmenu").asText());
		assertTrue(json(mvc.perform(get("/workbench/getCurrentMenu").session(admin))).toString().contains("\"usercode\""));
	}

	// a non-admin user sees only the menus of his resource groups
	@Test
	public void navigationForNonAdminShowsGrantedMenusOnly() throws Exception {
		// This user holds only the swbuser group, so the navigation links to usercode.swbuser and
		// leaves out the menu-maintenance entry.
		MockHttpSession user = WorkbenchSession.user("swbtest-nav", "nav", "swbuser", "swbuser-find");
		String navigation = body(get("/workbench/menu/navigation.html").session(user));
		assertTrue(navigation.contains("usercode.swbuser"));
		assertFalse(navigation.contains("usercode.modificationmenu"));
	}

	// data-rights switch (default: off)
	@Test
	public void authDataIsOffByDefault() throws Exception {
		// With no data-rights setting changed, findIsAuthData reports false.
		JsonNode result = json(mvc.perform(get("/workbench/authData/findIsAuthData").session(WorkbenchSession.admin())));
		assertFalse(result.get("isAuthData").asBoolean());
	}

	// menu arrangement saved and read back; the menu-maintenance menu cannot be removed
	@Test
	public void menuArrangementIsSavedAndReadBack() throws Exception {
		MockHttpSession admin = WorkbenchSession.admin();
		// The reply splits menus into usedMenuList (groups with their "item" arrays) and
		// noUsedMenuList.
		JsonNode all = json(mvc.perform(get("/workbench/swbmenumanager/findAllSwbMenuGroupList").session(admin)));
		ArrayNode used = (ArrayNode) all.get("usedMenuList");
		ObjectNode userGroup = null;
		for (JsonNode group : used) {
			if ("uuid-menugrp-usercode".equals(group.get("id").asText())) {
				userGroup = (ObjectNode) group;
			}
		}
		// The user group must exist in the used list before its order can be changed.
		assertNotNull(userGroup);
		// reverse the menus of the user group
		ArrayNode items = (ArrayNode) userGroup.get("item");
		// Builds a new array with the group's items in reverse order, so the first item becomes
		// the old last one.
		ArrayNode reversed = mapper.createArrayNode();
		for (int i = items.size() - 1; i >= 0; i--) {
			reversed.add(items.get(i));
		}
		userGroup.set("item", reversed);
		ObjectNode update = mapper.createObjectNode();
		// Both lists are sent back as they were read, so only the order inside the user group
		// changes.
		update.set("usedSwbMenuData", used);
		update.set("unUsedSwbMenuData", all.get("noUsedMenuList"));
		JsonNode saved = json(mvc.perform(post("/workbench/swbmenumanager/updateMenuDataSubmit").session(admin)
				.contentType(MediaType.APPLICATION_JSON).content(update.toString())).andExpect(status().isOk()));
		// A successful save reports severity "success" in clientMessage.
		assertEquals("success", saved.get("clientMessage").get("severity").asText());

		// Reading the menus back must show the reversed first item and the same item count.
		JsonNode again = json(mvc.perform(get("/workbench/swbmenumanager/findAllSwbMenuGroupList").session(admin)));
		for (JsonNode group : again.get("usedMenuList")) {
			if ("uuid-menugrp-usercode".equals(group.get("id").asText())) {
				assertEquals(reversed.get(0).get("id").asText(), group.get("item").get(0).get("id").asText());
				assertEquals(reversed.size(), group.get("item").size());
			}
		}
		// Order numbers start at 1: the first item after reversal is stored with MENU_ORDER 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select MENU_ORDER from gt_swb_menu where MENU_ID = ?",
				Integer.class, reversed.get(0).get("id").asText()));

		// Tries to move the menu-maintenance menu to the unused list.
		ObjectNode refused = mapper.createObjectNode();
		refused.set("usedSwbMenuData", again.get("usedMenuList"));
		refused.putArray("unUsedSwbMenuData").addObject().put("id", "uuid-menugrp-usercode-modificationmenu");
		JsonNode message = json(mvc.perform(post("/workbench/swbmenumanager/updateMenuDataSubmit").session(admin)
				.contentType(MediaType.APPLICATION_JSON).content(refused.toString())));
		// The save is refused with severity "error", and the menu stays in the user group in the
		// database.
		assertEquals("error", message.get("clientMessage").get("severity").asText());
		assertEquals("uuid-menugrp-usercode", jdbc.queryForObject("select MENU_GROUP_ID from gt_swb_menu where MENU_ID = ?",
				String.class, "uuid-menugrp-usercode-modificationmenu"));
	}

	// legacy menu-group admin: list and add
	@Test
	public void legacyMenuGroupListAndAdd() throws Exception {
		// The legacy admin-console path is called without a workbench session and answers 200;
		// pageSize -1 is sent with the list request.
		JsonNode list = json(mvc.perform(get("/adminconsole/securityworkbench/listmenugroup").param("pageSize", "-1")).andExpect(status().isOk()));
		assertTrue(list.get("resultList").toString().contains("\"menugrpcode\":\"usercode\""));
		String code = "swbtest-" + UUID.randomUUID().toString().substring(0, 8);
		try {
			// Adding a group by a new code stores its name, which is checked straight in the
			// table.
			mvc.perform(post("/adminconsole/securityworkbench/addorupdatemenugroup").param("menugrpcode", code).param("menugrpname", "测试组"))
					.andExpect(status().isOk());
			assertEquals("测试组", jdbc.queryForObject("select MENU_GROUP_NAME from gt_swb_menu_group where MENU_GROUP_CODE = ?", String.class, code));
		} finally {
			// The test group is deleted in finally, whether or not the assertions passed.
			jdbc.update("delete from gt_swb_menu_group where MENU_GROUP_CODE = ?", code);
		}
	}

	// portal settings saved and read back
	@Test
	public void portalSettingsAreSavedAndReadBack() throws Exception {
		MockHttpSession admin = WorkbenchSession.admin();
		// The moduleId of the websitetitle item is needed to build that item's save parameter
		// name.
		JsonNode found = json(mvc.perform(get("/workbench/portalconfig/findPortalConfig").session(admin)));
		String moduleId = null;
		for (JsonNode item : found.get("portalConfigItemList")) {
			if ("websitetitle".equals(item.get("code").asText())) {
				moduleId = item.get("moduleId").asText();
			}
		}
		assertNotNull(moduleId);
		// The portal page is expected to list exactly 11 items and a non-empty temporary upload
		// path.
		assertEquals(11, found.get("portalConfigItemList").size());
		assertFalse(found.get("tempUploadFilePath").asText().isEmpty());
		// Save parameters are named CONFIG_ITEM#@#<moduleId>#@#<code>, e.g.
		// CONFIG_ITEM#@#<websitetitle's moduleId>#@#websitetitle.
		String param = "CONFIG_ITEM#@#" + moduleId + "#@#websitetitle";
		try {
			// A login-module title is sent along with the portal title; the following checks show
			// that only the portal item is stored.
			mvc.perform(post("/workbench/portalconfig/save").session(admin).param(param, "测试网站")
					.param("CONFIG_ITEM#@#" + LOGIN_MODULE + "#@#plugins_securityworkbench_title", "门户标题")).andExpect(status().isOk());
			JsonNode again = json(mvc.perform(get("/workbench/portalconfig/findPortalConfig").session(admin)));
			String value = null;
			for (JsonNode item : again.get("portalConfigItemList")) {
				if ("websitetitle".equals(item.get("code").asText())) {
					value = item.get("value").asText();
				}
			}
			assertEquals("测试网站", value);
			// only the portal items are saved here
			assertEquals("安全工作台", json(mvc.perform(get("/workbench/getSwbConfig"))).get("swbConfiguration").get("title").asText());
			// uploading the portal images needs the portal-config right
			mvc.perform(post("/workbench/portalconfig/uploadFileToServer").session(WorkbenchSession.user("swbtest-portal", "portal", "portalconfig")))
					.andExpect(status().isMethodNotAllowed());
		} finally {
			// Writes websitetitle back with an empty value, whatever the outcome of the
			// assertions.
			mvc.perform(post("/workbench/portalconfig/save").session(admin).param(param, ""));
		}
	}
}
