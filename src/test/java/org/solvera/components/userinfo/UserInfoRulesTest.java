/*
 * Checks the rules behind userinfo's screens and services: required and unique values, one-time
 * tokens, extension field codes, the default generators, password changes, the WeChat callback
 * address and workbench rights. Most tests send requests through the base helpers, assert the
 * status and clientMessage, then count rows to show a refused request left nothing behind. A few
 * call service beans fetched by class name. Rows carry the base class's tag and are removed by its
 * cleanup.
 */
package org.solvera.components.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.handler.IPasswordGenerator;
import org.solvera.components.userinfo.handler.IUserNameGenerator;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 043 userinfo: the rules and error paths the jobs rest on (uniqueness and required values, field codes,
 * generators and the login-account validator, workbench rights).
 */
public class UserInfoRulesTest extends AbstractUserInfoTest {

	/**
	 * Fails unless severity is error, then returns the message text for contains checks.
	 */
	private String errorText(JsonNode json) {
		assertEquals(json.toString(), "error", json.path("clientMessage").path("severity").asText());
		return json.path("clientMessage").path("message_text").asText();
	}

	// user name required; mobile and id card must be new; no user row is left behind
	@Test
	public void addUserRefusesMissingNameAndTakenPhoneOrIdCard() throws Exception {
		// No userName is sent, and the reply is a 500 with the required-name message.
		JsonNode noName = call(post(BASEUSER + "/addBaseUser").session(admin).param("webToken", token(BASEUSER + "/preAdd"))
				.param("name", tag + "-noname"), 500);
		assertTrue(errorText(noName).contains("用户名不能为空"));

		String phone = mobile();
		addUser("p1", "mobilePhone", phone, "idCardNum", tag + "card");
		// p2 reuses p1's mobile number and p3 its id card number; both get a 500.
		assertTrue(errorText(call(addUserRequest("p2").param("mobilePhone", phone), 500)).contains("该手机号码用户已存在"));
		assertTrue(errorText(call(addUserRequest("p3").param("idCardNum", tag + "card"), 500)).contains("该身份号码用户已存在"));
		// Only p1's user row exists, so neither refusal left a user behind.
		assertEquals(1, count("select count(*) from GT_USER where NAME like ?", tag + "%"));
		// Nor did either leave an account under its login name.
		assertEquals(0, count("select count(*) from GT_ACCOUNT where USER_NAME in (?, ?)", tag + "p2", tag + "p3"));
	}

	// a login name already used is refused by the validator (400) or, when only the account holds it, by the service
	@Test
	public void addUserRefusesTakenLoginName() throws Exception {
		addUser("dup");
		// The same login name a second time is stopped with 400, before the service runs.
		assertTrue(errorText(call(addUserRequest("dup"), 400)).contains("用户名重复"));

		// An account with this login name but no user is inserted directly; the validator lets the
		// request through.
		jdbc.update("insert into GT_ACCOUNT (ACCOUNT_ID, USER_NAME, ACCOUNT_STATE) values (?, ?, 1)", tag + "-acc", tag + "bare");
		// The service refuses with an error message inside a 200 reply.
		JsonNode taken = call(addUserRequest("bare"), 200);
		assertEquals("您输入的登录名已被占用", errorText(taken));
		assertEquals(0, count("select count(*) from GT_USER where NAME = ?", tag + "-bare"));
	}

	// the add needs the token of preAdd, once
	@Test
	public void addUserNeedsFreshToken() throws Exception {
		// Without a webToken the add is refused with 403.
		call(post(BASEUSER + "/addBaseUser").session(admin).param("userName", tag + "t").param("name", tag + "-t"), 403);
		String token = token(BASEUSER + "/preAdd");
		call(post(BASEUSER + "/addBaseUser").session(admin).param("webToken", token).param("userName", tag + "t").param("name", tag + "-t"), 200);
		// The same token again gives 403, so a token works for one add only.
		call(post(BASEUSER + "/addBaseUser").session(admin).param("webToken", token).param("userName", tag + "t2").param("name", tag + "-t2"), 403);
		// Only the user added with the fresh token exists.
		assertEquals(1, count("select count(*) from GT_USER where NAME like ?", tag + "%"));
	}

	// on update the login-name check passes for the user's own account and fails for another's
	@Test
	public void updateChecksLoginNameAgainstOtherAccounts() throws Exception {
		String first = addUser("u1");
		addUser("u2");
		// The edit page issues the token for updates; each update fetches its own because tokens
		// are single-use.
		String edit = BASEUSER + "/findBaseUser?id=" + first;
		// Keeping the user's own login name passes the duplicate check.
		call(post(BASEUSER + "/updateBaseUser").session(admin).param("webToken", token(edit)).param("userId", first).param("userName", tag + "u1").param("name", tag + "-same"), 200);
		assertEquals(tag + "-same", jdbc.queryForObject("select NAME from GT_USER where USER_ID = ?", String.class, first));
		// Taking the other user's login name is refused with 400.
		assertTrue(errorText(call(post(BASEUSER + "/updateBaseUser").session(admin).param("webToken", token(edit)).param("userId", first).param("userName", tag + "u2"), 400)).contains("用户名重复"));
		// A new login name is written both to the account and to its login row with LOGIN_WAY '1'.
		call(post(BASEUSER + "/updateBaseUser").session(admin).param("webToken", token(edit)).param("userId", first).param("userName", tag + "u1b"), 200);
		String accountId = accountIdOf(first);
		assertEquals(tag + "u1b", jdbc.queryForObject("select USER_NAME from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, accountId));
		assertEquals(tag + "u1b", jdbc.queryForObject("select LOGIN_ACCOUNT from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ? and LOGIN_WAY = '1'", String.class, accountId));
	}

	// account names are unique on add and on rename
	@Test
	public void accountNamesUnique() throws Exception {
		call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd")).param("userName", tag + "n1"), 200);
		call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd")).param("userName", tag + "n2"), 200);
		// A duplicate name on add is refused with 500.
		assertTrue(errorText(call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd"))
				.param("userName", tag + "n1"), 500)).contains("名称已存在"));
		String second = jdbc.queryForObject("select ACCOUNT_ID from GT_ACCOUNT where USER_NAME = ?", String.class, tag + "n2");
		// Renaming the second account to the first one's name is refused with 500 as well.
		assertTrue(errorText(call(post(ACCOUNT + "/updateAccount").session(admin).param("webToken", token(ACCOUNT + "/findAccount?id=" + second)).param("accountId", second).param("userName", tag + "n1"), 500))
				.contains("名称已存在"));
		// Neither refused request left a second account with the first name.
		assertEquals(1, count("select count(*) from GT_ACCOUNT where USER_NAME = ?", tag + "n1"));
	}

	// field name required; a field code used by another field is refused with a warning
	@Test
	public void extensionFieldCodeUniqueAndNameRequired() throws Exception {
		String save = "/workbench/userextfield/saveOrUpdateUserExtField";
		// Without fieldName the save is refused with 400.
		call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd")).param("fieldCode", tag + "x").param("fieldType", "1"), 400);
		call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd")).param("fieldName", "A").param("fieldCode", tag + "x").param("fieldType", "1"), 200);
		// A second field with the same code answers 200, but with warning severity.
		JsonNode dup = call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd")).param("fieldName", "B").param("fieldCode", tag + "x").param("fieldType", "2"), 200);
		assertEquals("warning", dup.path("clientMessage").path("severity").asText());
		call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd")).param("fieldName", "C").param("fieldCode", tag + "y").param("fieldType", "2"), 200);
		String other = jdbc.queryForObject("select USER_FIELD_ID from GT_USER_EXT_FIELD where FIELD_CODE = ?", String.class, tag + "y");
		// Changing an existing field's code to one already used gives the same warning, and the
		// count below shows the code is still held only once.
		JsonNode clash = call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd")).param("userFieldId", other)
				.param("fieldName", "C").param("fieldCode", tag + "x").param("fieldType", "2"), 200);
		assertEquals("warning", clash.path("clientMessage").path("severity").asText());
		assertEquals(1, count("select count(*) from GT_USER_EXT_FIELD where FIELD_CODE = ?", tag + "x"));
	}

	// default generators (config default password, md5; klx + date + 6-digit serial, one up each time)
	@Test
	public void defaultGenerators() throws Exception {
		IPasswordGenerator passwords = wac.getBean("org.solvera.components.userinfo.handler.impl.DefaultPasswordGeneratorImpl", IPasswordGenerator.class);
		assertEquals(defaultPassword(), passwords.generatePassword());
		assertEquals(md5("abc"), passwords.encrypt("abc"));

		IUserNameGenerator names = wac.getBean("org.solvera.components.userinfo.handler.impl.DefaultUserNameGenerator", IUserNameGenerator.class);
		String a = names.generateUserName();
		String b = names.generateUserName();
		// "klx" followed by 14 digits; per the comment above, 8 date digits and a 6-digit serial,
		// so 000041 is followed by 000042.
		assertTrue(a, a.matches("klx\\d{14}"));
		assertEquals(Long.parseLong(a.substring(3)) + 1, Long.parseLong(b.substring(3)));
		// The tag is a new serial type, so its sequence starts at 0001: 8 digits, then the 4-digit
		// serial, 12 characters in all.
		String sn = wac.getBean("org.solvera.components.userinfo.account.service.impl.AccountUserNameSeqGenerator", ISnSeqService.class)
				.generateNextSn(null, tag, 4);
		assertTrue(sn, sn.matches("\\d{8}0001"));
	}

	// updateAccountPwd stores a given password as is, a reset one from the generator, and refuses an empty one
	@Test
	public void updateAccountPassword() throws Exception {
		String accountId = accountIdOf(addUser("cp"));
		IAccountService accounts = wac.getBean("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl", IAccountService.class);
		// With reset false the given value is stored unchanged, with no hashing.
		accounts.updateAccountPwd(accountId, "hashed", false);
		assertEquals("hashed", passwordOf(accountId));
		// With reset true the given password is ignored and the MD5 of the configured default is
		// stored.
		accounts.updateAccountPwd(accountId, null, true);
		assertEquals(md5(defaultPassword()), passwordOf(accountId));
		try {
			// An empty password throws, and the stored value stays as before.
			accounts.updateAccountPwd(accountId, "", false);
			fail();
		} catch (RuntimeException expected) {
			assertEquals(md5(defaultPassword()), passwordOf(accountId));
		}
	}

	// an account added on the account screen has no user; its password is reset all the same
	@Test
	public void resetPasswordOfAccountWithoutUser() throws Exception {
		// An account added on the account screen gets no user row.
		call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd")).param("userName", tag + "nouser"), 200);
		String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_ACCOUNT where USER_NAME = ?", String.class, tag + "nouser");
		// The password is overwritten first so that the later check proves the reset wrote it.
		jdbc.update("update GT_ACCOUNT set PASSWORD = 'x' where ACCOUNT_ID = ?", accountId);
		// The reply carries the plain default password, while the table holds its MD5.
		assertEquals(defaultPassword(), call(get(ACCOUNT + "/resetPassword").session(admin).param("accountId", accountId), 200).path("password").asText());
		assertEquals(md5(defaultPassword()), passwordOf(accountId));
	}

	// deployed under a context path, the WeChat callback address holds it once, after a single slash
	@Test
	public void weChatCallbackUnderContextPath() throws Exception {
		// The parameter cache is built before the request so that getAccessUrl finds the platform
		// parameters.
		wac.getBean("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService", IGtWxParameterService.class).buildWxParameterCache();
		// MockMvc needs the request URI to start with the context path, hence /ctx in both.
		String url = call(get("/ctx/components/login/open/getAccessUrl").contextPath("/ctx").param("platformCode", "5").param("accessModel", "MP"), 200)
				.path("jsonObject").path("data").asText();
		// %2F is an encoded slash: the callback path must appear encoded after ctx, and no double
		// slash may come before ctx.
		assertTrue(url, url.contains("ctx%2Fcomponents%2Flogin%2Fopen%2Fcallback") && !url.contains("%2F%2Fctx"));
	}

	// workbench rights: a user holding only userlist-find may list users but not change them
	@Test
	public void listRightDoesNotGrantManage() throws Exception {
		String userId = addUser("r");
		// A session whose rights are only the user list and its find right.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", tag + "finder", "userlist", "userlist-find");
		call(get(BASEUSER + "/findBaseUserList").session(finder).param("queryUserName", tag), 200);
		// Any status of 400 or above counts as refused; no exact code is required.
		assertTrue(mvc.perform(get(BASEUSER + "/updateUserState").session(finder).param("userIds", userId).param("toState", "2"))
				.andReturn().getResponse().getStatus() >= 400);
		// count returns the one selected value, here USER_STATE, which must still be 1.
		assertEquals(1, count("select USER_STATE from GT_USER where USER_ID = ?", userId));
	}
}
