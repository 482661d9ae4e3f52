/*
 * Exercises the user info module end to end, driving its workbench controllers through MockMvc as
 * the admin session and then reading the GT_ tables with JDBC to confirm what was stored. Each
 * test creates its own users with addUser. Every name it creates starts with tag, so name filters
 * and the event recorder can pick this test's rows out from any others. Saves follow a token
 * handshake: a webToken is fetched from a preAdd or find page, either with token or from the find
 * response, and posted back with the save. Accounts created outside addUser have their ids added
 * to createdAccountIds.
 */
package org.solvera.components.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.userinfo.login.service.IUserLoginService;
import org.solvera.components.userinfo.regist.bean.OuterPlatformUserInfo;
import org.solvera.components.userinfo.regist.service.IUserRegistService;
import org.solvera.components.userinfo.subject.UserAddSubject;
import org.solvera.components.userinfo.subject.UserUpdateSubject;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.web.SolveRaContext;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 043 userinfo: one test a job.
 */
public class UserInfoTest extends AbstractUserInfoTest {

	// add (account first, default password md5, state 1, extension values), list, find, update, delete
	@Test
	public void addListFindUpdateAndDeleteUser() throws Exception {
		// The random mobile is used later as a list filter and as the key for updates by phone, so
		// it should match only this user.
		String phone = mobile();
		// addUser takes the name suffix and then alternating form parameter names and values; the
		// userExtList entry adds one extension value stored in GT_USER_EXT.
		String userId = addUser("a", "mobilePhone", phone, "idCardNum", tag + "ID", "userExtList[0].colCode", "weixin",
				"userExtList[0].colDisName", "微信", "userExtList[0].colValue", "wx-a");
		// addUser returns the user id, and the account is a separate GT_ACCOUNT row reached
		// through accountIdOf.
		String accountId = accountIdOf(userId);
		Map<String, Object> account = jdbc.queryForMap("select * from GT_ACCOUNT where ACCOUNT_ID = ?", accountId);
		assertEquals(tag + "a", account.get("USER_NAME"));
		// With no password given on add, the account holds the md5 of the configured default
		// password, not the plain text.
		assertEquals(md5(defaultPassword()), account.get("PASSWORD"));
		assertEquals(1, ((Number) account.get("ACCOUNT_STATE")).intValue());
		// count returns the first column as an int, so here it reads the USER_STATE value rather
		// than counting rows.
		assertEquals(1, count("select USER_STATE from GT_USER where USER_ID = ?", userId));
		// A name login, LOGIN_WAY '1', is created along with the account and carries the same user
		// name.
		assertEquals(tag + "a", jdbc.queryForObject("select LOGIN_ACCOUNT from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ? and LOGIN_WAY = '1'", String.class, accountId));
		assertEquals("wx-a", jdbc.queryForObject("select COL_VALUE from GT_USER_EXT where USER_ID = ? and COL_CODE = 'weixin'", String.class, userId));
		// A second user gives the list below something to page over and something to exclude.
		addUser("b");

		// With pageSize 1 and both users a and b matching the tag filter, count still reports 2
		// while resultList holds only one row, so count is the total and not the page size.
		JsonNode query = call(get(BASEUSER + "/findBaseUserList").session(admin).param("queryUserName", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		// findModelBaseUserList is filtered by mobile phone, which only user a has.
		JsonNode model = call(get(BASEUSER + "/findModelBaseUserList").session(admin).param("queryMobilePhone", phone), 200).path("query");
		assertEquals(1, model.path("count").asInt());
		assertEquals(tag + "a", model.path("resultList").get(0).path("userName").asText());

		// Excluding user a by id leaves only user b among the tagged users; this endpoint returns
		// its result under baseUserQuery, not query.
		JsonNode others = call(get(BASEUSER + "/findUsersNotThose").session(admin).param("queryUserIds", userId).param("queryUserName", tag), 200).path("baseUserQuery");
		assertEquals(1, others.path("count").asInt());
		assertEquals(tag + "b", others.path("resultList").get(0).path("userName").asText());

		// The find response carries both the bean and the webToken that the update below must post
		// back.
		JsonNode found = call(get(BASEUSER + "/findBaseUser").session(admin).param("id", userId), 200);
		assertFalse(found.path("webToken").asText().isEmpty());
		assertEquals(phone, found.path("baseUserBean").path("mobilePhone").asText());
		assertEquals(accountId, found.path("baseUserBean").path("userAccount").path("accountId").asText());
		// userFieldMap is keyed by colCode, so the weixin extension value is reached by its code.
		assertEquals("wx-a", found.path("baseUserBean").path("userFieldMap").path("weixin").path("colValue").asText());

		// The update sends a new name, a new password and a single qq extension, but no
		// mobilePhone.
		call(post(BASEUSER + "/updateBaseUser").session(admin).param("webToken", found.path("webToken").asText()).param("userId", userId).param("name", tag + "-a2")
				.param("userAccount.password", "secret").param("userExtList[0].colCode", "qq").param("userExtList[0].colValue", "q1"), 200);
		assertEquals(tag + "-a2", jdbc.queryForObject("select NAME from GT_USER where USER_ID = ?", String.class, userId));
		// A password given on update is stored as md5, the same as on add.
		assertEquals(md5("secret"), passwordOf(accountId));
		// The phone was not sent, and the stored value is unchanged, so missing fields are left
		// alone rather than cleared.
		assertEquals(phone, jdbc.queryForObject("select MOBILE_PHONE from GT_USER where USER_ID = ?", String.class, userId));
		// Only one extension row remains: the posted userExtList replaced the weixin entry instead
		// of being added to it.
		assertEquals(1, count("select count(*) from GT_USER_EXT where USER_ID = ?", userId));
		assertEquals("q1", jdbc.queryForObject("select COL_VALUE from GT_USER_EXT where USER_ID = ? and COL_CODE = 'qq'", String.class, userId));

		JsonNode deleted = call(get(BASEUSER + "/deleteBaseUserByIds").session(admin).param("ids", userId), 200);
		// The integer field of the delete response holds the number of users removed, which is 1
		// here.
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(0, count("select count(*) from GT_USER where USER_ID = ?", userId));
	}

	// disable (user 2, account 4, workbench admin 2) and enable again (user 1, account 1)
	@Test
	public void disableAndEnableUsers() throws Exception {
		// The extension value is added so the state change can be shown not to touch GT_USER_EXT.
		String userId = addUser("s", "userExtList[0].colCode", "weixin", "userExtList[0].colValue", "keep");
		String accountId = accountIdOf(userId);
		// Making the user a workbench admin creates the gt_swb_user row whose ACTIVE_STATE is
		// checked after the state change.
		call(get(BASEUSER + "/addUserAdmin").session(admin).param("userId", userId), 200);

		// One toState value drives three tables: user state 2, account state 4 and admin
		// ACTIVE_STATE 2.
		call(get(BASEUSER + "/updateUserState").session(admin).param("userIds", userId).param("toState", "2"), 200);
		assertEquals(2, count("select USER_STATE from GT_USER where USER_ID = ?", userId));
		assertEquals(4, count("select ACCOUNT_STATE from GT_ACCOUNT where ACCOUNT_ID = ?", accountId));
		assertEquals(2, count("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", userId));
		// the extension values survive the state change
		assertEquals(1, count("select count(*) from GT_USER_EXT where USER_ID = ?", userId));

		// Going back to 1 restores user and account state; the admin row is not checked on the way
		// back.
		call(get(BASEUSER + "/updateUserState").session(admin).param("userIds", userId).param("toState", "1"), 200);
		assertEquals(1, count("select USER_STATE from GT_USER where USER_ID = ?", userId));
		assertEquals(1, count("select ACCOUNT_STATE from GT_ACCOUNT where ACCOUNT_ID = ?", accountId));
	}

	// a user made workbench administrator (login name, name, stored password), then withdrawn
	@Test
	public void makeUserAdministratorAndWithdraw() throws Exception {
		String userId = addUser("adm");
		// The new admin entry uses the user id as its swbUserId, so both tables share the key.
		JsonNode admin1 = call(get(BASEUSER + "/addUserAdmin").session(admin).param("userId", userId), 200).path("swbUserEntity");
		assertEquals(userId, admin1.path("swbUserId").asText());
		Map<String, Object> swb = jdbc.queryForMap("select * from gt_swb_user where SWB_USER_ID = ?", userId);
		// Only the prefix is checked because the stored admin login name may carry more after the
		// user name.
		assertTrue(((String) swb.get("USER_NAME")).startsWith(tag + "adm"));
		// The display name is copied from the user's name, which addUser sets to tag, a dash and
		// the suffix.
		assertEquals(tag + "-adm", swb.get("DISPLAY_NAME"));
		// The admin row holds the same stored hash as the account, so the admin can log in with
		// the account's password.
		assertEquals(passwordOf(accountIdOf(userId)), swb.get("PASSWORD"));
		assertEquals(1, ((Number) swb.get("ACTIVE_STATE")).intValue());

		// Withdrawal sets ACTIVE_STATE to 2 rather than deleting the admin row.
		call(get(BASEUSER + "/updateUserAdminUnavailable").session(admin).param("userId", userId), 200);
		assertEquals(2, count("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", userId));
	}

	// a password given on add is stored as md5, as on update, so the user made administrator logs in with it
	@Test
	public void givenPasswordStoredEncrypted() throws Exception {
		String userId = addUser("gp", "userAccount.password", "secret");
		assertEquals(md5("secret"), passwordOf(accountIdOf(userId)));
		call(get(BASEUSER + "/addUserAdmin").session(admin).param("userId", userId), 200);
		// The workbench login is posted the md5 value, not the plain password, and succeeds only
		// because add stored that same hash.
		JsonNode login = call(post("/workbench/login").param("userName", tag + "gp").param("password", md5("secret")), 200);
		// The response text is the failure message, so a refused login shows what the server
		// answered.
		assertTrue(login.toString(), login.path("jsonObject").path("success").asBoolean());
	}

	// accounts: add (generated name, default password, login row), rename, list, find, delete
	@Test
	public void manageAccounts() throws Exception {
		// The webToken comes from the preAdd page; the account is then found by its tagged user
		// name.
		call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd")).param("userName", tag + "acc"), 200);
		String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_ACCOUNT where USER_NAME = ?", String.class, tag + "acc");
		assertEquals(md5(defaultPassword()), passwordOf(accountId));
		// Adding an account also gives it a non-null ACTIVE_CODE.
		assertNotNull(jdbc.queryForObject("select ACTIVE_CODE from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, accountId));

		// Without userName, the server generates one, and the test takes the new id from the
		// response.
		JsonNode generated = call(post(ACCOUNT + "/addAccount").session(admin).param("webToken", token(ACCOUNT + "/preAdd")), 200);
		String genId = generated.path("accountBean").path("accountId").asText();
		createdAccountIds.add(genId);
		String genName = jdbc.queryForObject("select USER_NAME from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, genId);
		// The generated name is klx, today's date as yyyyMMdd and six digits.
		assertTrue(genName, genName.matches("klx" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{6}"));
		// The generated name is also registered as the account's name login.
		assertEquals(genName, jdbc.queryForObject("select LOGIN_ACCOUNT from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ? and LOGIN_WAY = '1'", String.class, genId));

		// The update token comes from the account's find page, and renaming the account rewrites
		// its name login too.
		call(post(ACCOUNT + "/updateAccount").session(admin).param("webToken", token(ACCOUNT + "/findAccount?id=" + accountId)).param("accountId", accountId).param("userName", tag + "acc2"), 200);
		assertEquals(tag + "acc2", jdbc.queryForObject("select USER_NAME from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, accountId));
		assertEquals(tag + "acc2", jdbc.queryForObject("select LOGIN_ACCOUNT from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ? and LOGIN_WAY = '1'", String.class, accountId));

		JsonNode query = call(get(ACCOUNT + "/findAccountList").session(admin).param("queryUserName", tag), 200).path("query");
		// Exactly one account matches the tag: the generated one starts with klx and so falls
		// outside the filter.
		assertEquals(1, query.path("count").asInt());
		JsonNode found = call(get(ACCOUNT + "/findAccount").session(admin).param("id", accountId), 200);
		assertEquals(tag + "acc2", found.path("accountBean").path("userName").asText());
		// Find returns the account with its login list, whose first entry is the renamed name
		// login.
		assertEquals(tag + "acc2", found.path("accountBean").path("accountLoginList").get(0).path("loginAccount").asText());
		assertFalse(found.path("webToken").asText().isEmpty());

		// Deleting by ids removes the GT_ACCOUNT row itself.
		call(get(ACCOUNT + "/deleteAccountByIds").session(admin).param("ids", accountId), 200);
		assertEquals(0, count("select count(*) from GT_ACCOUNT where ACCOUNT_ID = ?", accountId));
	}

	// passwords reset to the configured default (user without mobile: no SMS)
	@Test
	public void resetPasswords() throws Exception {
		// A plain password is given on add so that the reset below has something to replace.
		String userId = addUser("pwd", "userAccount.password", "plain");
		String accountId = accountIdOf(userId);
		// The stored hash is overwritten with x so that each reset can be seen to write the
		// default again.
		jdbc.update("update GT_ACCOUNT set PASSWORD = 'x' where ACCOUNT_ID = ?", accountId);
		JsonNode reset = call(get(ACCOUNT + "/resetPassword").session(admin).param("accountId", accountId), 200);
		// resetPassword answers with the plain default password and the user owning the account.
		assertEquals(defaultPassword(), reset.path("password").asText());
		assertEquals(userId, reset.path("userBean").path("userId").asText());
		assertEquals(md5(defaultPassword()), passwordOf(accountId));

		jdbc.update("update GT_ACCOUNT set PASSWORD = 'x' where ACCOUNT_ID = ?", accountId);
		// resetUserPassword takes a list of account ids and has the same effect on each account.
		call(get(ACCOUNT + "/resetUserPassword").session(admin).param("accountIds", accountId), 200);
		assertEquals(md5(defaultPassword()), passwordOf(accountId));
	}

	// an account's login ways: add (JSON, token), update, list, find, delete
	@Test
	public void manageLoginWays() throws Exception {
		String accountId = accountIdOf(addUser("lw"));
		// The add token is fetched before the JSON request, which still carries it as a form
		// parameter.
		String token = token("/workbench/accountlogin/preAdd");
		// This endpoint reads its bean from a JSON body, unlike the form-posted user and account
		// endpoints.
		call(post("/workbench/accountlogin/addAccountLogin").session(admin).param("webToken", token).contentType(MediaType.APPLICATION_JSON)
				.content("{\"accountId\":\"" + accountId + "\",\"loginAccount\":\"" + tag + "@mail\",\"loginWay\":\"3\"}"), 200);
		// The new login is found by its tagged login account, because the add response is not
		// read.
		String loginId = jdbc.queryForObject("select ACCOUNT_LOGIN_ID from GT_ACCOUNT_LOGIN where LOGIN_ACCOUNT = ?", String.class, tag + "@mail");

		// The update body holds only the id and the new login account; the login way stays 3, as
		// find confirms below.
		call(post("/workbench/accountlogin/updateAccountLogin").session(admin).param("webToken", token("/workbench/accountlogin/findAccountLogin?id=" + loginId)).contentType(MediaType.APPLICATION_JSON)
				.content("{\"accountLoginId\":\"" + loginId + "\",\"loginAccount\":\"" + tag + "@mail2\"}"), 200);
		assertEquals(tag + "@mail2", jdbc.queryForObject("select LOGIN_ACCOUNT from GT_ACCOUNT_LOGIN where ACCOUNT_LOGIN_ID = ?", String.class, loginId));

		JsonNode list = call(get("/workbench/accountlogin/findAccountLoginList").session(admin).param("queryAccountId", accountId), 200).path("query");
		// Two logins: the name login created by addUser and the one added here.
		assertEquals(2, list.path("count").asInt());
		JsonNode found = call(get("/workbench/accountlogin/findAccountLogin").session(admin).param("id", loginId), 200);
		assertEquals("3", found.path("accountLoginBean").path("loginWay").asText());

		call(get("/workbench/accountlogin/deleteAccountLoginByIds").session(admin).param("ids", loginId), 200);
		// After the delete only the name login is left.
		assertEquals(1, count("select count(*) from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ?", accountId));
	}

	// extension field definitions: add, update, list, find, delete
	@Test
	public void manageExtensionFields() throws Exception {
		// One endpoint both adds and updates; posting userFieldId makes it update that row.
		String save = "/workbench/userextfield/saveOrUpdateUserExtField";
		// fieldType 1 is sent with both the add and the update; the new field's id comes back in
		// userExtFieldBean.
		JsonNode added = call(post(save).session(admin).param("webToken", token("/workbench/userextfield/preAdd"))
				.param("fieldName", "学历").param("fieldCode", tag + "edu").param("fieldType", "1"), 200);
		String id = added.path("userExtFieldBean").path("userFieldId").asText();
		assertEquals(tag + "edu", jdbc.queryForObject("select FIELD_CODE from GT_USER_EXT_FIELD where USER_FIELD_ID = ?", String.class, id));

		JsonNode found = call(get("/workbench/userextfield/findUserExtField").session(admin).param("id", id), 200);
		assertEquals("学历", found.path("userExtFieldBean").path("fieldName").asText());
		// The token from the find response is posted back together with the field id, so the save
		// updates the row in place.
		call(post(save).session(admin).param("webToken", found.path("webToken").asText()).param("userFieldId", id)
				.param("fieldName", "最高学历").param("fieldCode", tag + "edu").param("fieldType", "1"), 200);
		assertEquals("最高学历", jdbc.queryForObject("select FIELD_NAME from GT_USER_EXT_FIELD where USER_FIELD_ID = ?", String.class, id));

		// The new field is searched for in the list rather than counted, since fields other than
		// this test's may be listed.
		JsonNode list = call(get("/workbench/userextfield/findUserExtFieldList").session(admin).param("pageSize", "-1"), 200).path("query");
		boolean listed = false;
		for (JsonNode field : list.path("resultList")) {
			listed |= id.equals(field.path("userFieldId").asText());
		}
		assertTrue(listed);

		// Deleting by ids removes the definition row.
		call(get("/workbench/userextfield/deleteUserExtFieldByIds").session(admin).param("ids", id), 200);
		assertEquals(0, count("select count(*) from GT_USER_EXT_FIELD where USER_FIELD_ID = ?", id));
	}

	// WeChat sign-in: authorize URLs (state kept in the session, not the session id), first sign-in creates the account, auto login checks the session
	@Test
	public void weChatSignIn() throws Exception {
		// The WeChat parameter cache is built before any access URL is requested.
		wac.getBean("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService", IGtWxParameterService.class).buildWxParameterCache();
		// A fresh session holds the validation state that the URL requests store and that
		// autoLogin reads later.
		MockHttpSession session = new MockHttpSession();
		// Platform 5 with access model MP gives the silent snsapi_base URL.
		JsonNode mp = call(get("/components/login/open/getAccessValidationUrl").session(session).param("platformCode", "5").param("accessModel", "MP"), 200).path("jsonObject");
		assertTrue(mp.path("success").asBoolean());
		// The state put into the URL is the value stored in the session under the validation key,
		// and the URL must not contain the session id.
		String state = (String) session.getAttribute(UserInfoConstants.KEY_3RD_VALIDATION_SESSION);
		assertTrue(mp.path("data").asText(), mp.path("data").asText().contains("scope=snsapi_base&state=" + state));
		assertFalse(mp.path("data").asText().contains(session.getId()));
		JsonNode info = call(get("/components/login/open/getAccessUrl").session(session).param("platformCode", "5").param("accessModel", "MP"), 200).path("jsonObject");
		// getAccessUrl asks for snsapi_userinfo for MP, while the website model gives a qrconnect
		// URL with snsapi_login.
		assertTrue(info.path("data").asText().contains("scope=snsapi_userinfo"));
		JsonNode web = call(get("/components/login/open/getAccessUrl").session(session).param("platformCode", "5").param("accessModel", "WEBSITE"), 200).path("jsonObject");
		assertTrue(web.path("data").asText().contains("qrconnect") && web.path("data").asText().contains("scope=snsapi_login"));
		// Platform code 4 has no MP access URL, so the request answers success false.
		assertFalse(call(get("/components/login/open/getAccessUrl").session(session).param("platformCode", "4").param("accessModel", "MP"), 200)
				.path("jsonObject").path("success").asBoolean());

		// what callback does for an unknown unionId
		String uid = tag + "-union";
		// The service is called directly with the callback's user data: a union id, nickname, a
		// flag and an image URL.
		wac.getBean("org.solvera.components.userinfo.login.service.impl.UserLoginServiceImpl", IUserLoginService.class)
				.save3rdPlatformUser("5", new OuterPlatformUserInfo(uid, tag + "-nick", "1", "http://img/" + tag));
		// The new account is found through its login of way 5 keyed by the union id, and is added
		// to createdAccountIds.
		String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_ACCOUNT_LOGIN where LOGIN_ACCOUNT = ? and LOGIN_WAY = '5'", String.class, uid);
		createdAccountIds.add(accountId);
		assertEquals(tag + "-nick", jdbc.queryForObject("select NICK_NAME from GT_USER where ACCOUNT_ID = ?", String.class, accountId));
		// Besides the way 5 login, the first sign-in also creates one name login of way 1 for the
		// account.
		assertEquals(1, count("select count(*) from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ? and LOGIN_WAY = '1'", accountId));

		// The uid is stored in the session as the callback would, and autoLogin compares its uid
		// parameter with this value.
		session.setAttribute("key_3rd_validation_uid", uid);
		JsonNode ok = call(get("/components/login/open/autoLogin").session(session).param("uid", uid), 200).path("userData");
		assertTrue(ok.path("success").asBoolean());
		assertEquals(uid, ok.path("data").asText());
		// A uid that differs from the session value is refused.
		assertFalse(call(get("/components/login/open/autoLogin").session(session).param("uid", "other"), 200).path("userData").path("success").asBoolean());
	}

	// services for other parts: register, update by phone / id card, state by phone, lookups
	@Test
	public void servicesForOtherParts() throws Exception {
		// saveRegist is given only a name and state, and it sets the new account id on this bean,
		// which is read right after.
		AccountBean account = new AccountBean();
		account.setUserName(tag + "reg");
		account.setAccountState(1);
		wac.getBean("org.solvera.components.userinfo.regist.service.impl.UserRegistServiceImpl", IUserRegistService.class).saveRegist(account);
		IBaseUserService users = wac.getBean("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl", IBaseUserService.class);
		// Registering creates the user as well, so it can be found by account id.
		BaseUserBean registered = users.findBaseUserByAccountId(account.getAccountId());
		assertNotNull(registered);
		assertEquals(tag + "reg", registered.getUserName());
		// The registered name is also a login account that resolves to the same account.
		assertEquals(account.getAccountId(), wac.getBean("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl",
				IAccountLoginService.class).findAccountByLoginAccount(tag + "reg").getAccountId());

		String phone = mobile();
		String userId = addUser("svc", "mobilePhone", phone, "idCardNum", tag + "card");
		BaseUserBean change = new BaseUserBean();
		change.setMobilePhone(phone);
		change.setName(tag + "-byphone");
		// updateBaseUserByPhone returns the number of users updated, which is 1 for this unique
		// phone.
		assertEquals(1, users.updateBaseUserByPhone(change));
		assertEquals(tag + "-byphone", users.findBaseUserById(userId).getName());
		change = new BaseUserBean();
		change.setIdCardNum(tag + "card");
		change.setCompany("acme");
		// The id card number selects the user, and only the company is changed.
		users.updateBaseUserByIdCardNum(change);
		assertEquals("acme", users.findUserByIdCardNum(tag + "card").getCompany());

		// The state is set to 2 by phone and then back to 1 by id card, with each change read back
		// through another lookup.
		users.updateUserStateByMobilePhone(phone, 2);
		assertEquals(Integer.valueOf(2), users.findUserByMobilePhone(phone).getUserState());
		users.updateUserStateByIdCardNum(tag + "card", 1);
		assertEquals(Integer.valueOf(1), users.findBaseUserById(userId).getUserState());
	}

	// UserAddSubject / UserUpdateSubject tell observers about new users and changed state / level
	@Test
	public void userEventsNotified() throws Exception {
		// The lists are final because the anonymous observers add to them.
		final List<Map<String, String>> added = new ArrayList<Map<String, String>>();
		final List<Map<String, String>> updated = new ArrayList<Map<String, String>>();
		// The subjects are shared beans, which is why the recorder keeps only this test's users.
		wac.getBean(UserAddSubject.class).addObserver(recorder(added));
		wac.getBean(UserUpdateSubject.class).addObserver(recorder(updated));

		// Adding the user fires one add event carrying the id, state and professionalLevel as
		// strings.
		String userId = addUser("ev", "professionalLevel", "L1");
		assertEquals(1, added.size());
		assertEquals(userId, added.get(0).get("userId"));
		assertEquals("1", added.get(0).get("userState"));
		assertEquals("L1", added.get(0).get("professionalLevel"));

		// An update that changes only professionalLevel notifies update observers.
		call(post(BASEUSER + "/updateBaseUser").session(admin).param("webToken", token(BASEUSER + "/findBaseUser?id=" + userId)).param("userId", userId)
				.param("professionalLevel", "L2"), 200);
		// The newest event is read, since the list grows with each notification.
		assertEquals("L2", updated.get(updated.size() - 1).get("professionalLevel"));
		// An update without a state change sends no userState key at all.
		assertFalse(updated.get(updated.size() - 1).containsKey("userState"));
		// Changing the state also notifies, now with userState 2 and the user id.
		call(get(BASEUSER + "/updateUserState").session(admin).param("userIds", userId).param("toState", "2"), 200);
		assertEquals("2", updated.get(updated.size() - 1).get("userState"));
		assertEquals(userId, updated.get(updated.size() - 1).get("userId"));
	}

	/**
	 * The event argument is cast to a string map without checking its type.
	 */
	@SuppressWarnings("unchecked")
	private Observer recorder(final List<Map<String, String>> events) {
		// The tag is copied into a final local so the anonymous class filters by this test's
		// prefix.
		final String own = tag;
		return new Observer() {
			@Override
			public boolean update(Object arg) {
				// Each subject passes a map of strings, with the user id under userId.
				Map<String, String> map = (Map<String, String>) arg;
				String userId = map.get("userId");
				// only this test's users
				if (jdbc.queryForObject("select count(*) from GT_USER where USER_ID = ? and NAME like ?", Integer.class, userId, own + "%") > 0) {
					// Events for users whose name starts with the tag are kept; all others are
					// dropped.
					events.add(map);
				}
				// The observer answers true whether or not it kept the event.
				return true;
			}
		};
	}

	// module installed, menus routed, role resources present, dictionaries registered
	@Test
	public void moduleMenusAndDictionariesRegistered() throws Exception {
		// The module must be registered in the module context under its package name with version
		// 2.6.0.
		assertEquals("2.6.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.userinfo").version().toString());
		// config.js is script, not JSON, so it is fetched with mvc directly and searched as text.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('usercode.userlist'"));
		assertTrue(config.contains(".state('usercode.accountlist'"));
		assertTrue(config.contains(".state('usercode.userextfieldlist'"));
		assertTrue(config.contains("userinfo/list.html"));
		// All four role resource codes, find and manage for users and for accounts, must exist.
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from gt_auth_resource where RESOURCE_CODE in "
				+ "('userlist-find', 'userlist-manage', 'accountlist-find', 'accountlist-manage')", Integer.class));
		// buildDictCache returns the dictionaries keyed by code, so both codes must be registered.
		Map<String, ?> dicts = wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		assertTrue(dicts.containsKey("loginWay"));
		assertTrue(dicts.containsKey("user_type"));
	}
}
