/*
 * Base class of the userinfo web tests. It holds an admin session, a random tag and helpers that
 * send MockMvc requests and parse the JSON replies. It fetches one-time webTokens from the
 * pre-pages, adds users through preAdd and addBaseUser, and reads account rows. Cleanup after each
 * test first removes the accounts listed by id and those whose name starts with the tag, with
 * their dependent rows. It then deletes any remaining rows whose login, name, field code or serial
 * type carries the tag.
 */
package org.solvera.components.userinfo;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared helpers of the 043 userinfo tests: every row a test makes carries its own tag (login names, names,
 * field codes) or is listed in createdAccountIds, and is removed afterwards.
 */
public abstract class AbstractUserInfoTest extends AbstractWebTest {

	/**
	 * Base path of the user screens; the add, update and list requests all sit under it.
	 */
	protected static final String BASEUSER = "/workbench/baseuser";
	protected static final String ACCOUNT = "/workbench/account";

	protected final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One admin session per test instance; tokens are fetched and used within the same session.
	 */
	protected final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * "ui" plus 8 hex characters; it starts login names, user names, field codes and the serial
	 * type, so cleanup can match with LIKE tag%.
	 */
	protected final String tag = "ui" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);

	/** accounts whose names don't carry the tag (generated names), removed with their users */
	protected final List<String> createdAccountIds = new ArrayList<String>();

	@After
	public void removeRows() {
		// Accounts with generated names can't be found by the tag, so they are removed by id
		// first.
		for (String id : createdAccountIds) {
			removeAccount("ACCOUNT_ID = ?", id);
		}
		removeAccount("USER_NAME like ?", tag + "%");
		jdbc.update("delete from GT_ACCOUNT_LOGIN where LOGIN_ACCOUNT like ?", tag + "%");
		// Users whose NAME carries the tag but whose account does not are removed here, dependents
		// first.
		jdbc.update("delete from gt_swb_user where SWB_USER_ID in (select USER_ID from GT_USER where NAME like ?)", tag + "%");
		jdbc.update("delete from GT_USER_EXT where USER_ID in (select USER_ID from GT_USER where NAME like ?)", tag + "%");
		jdbc.update("delete from GT_USER where NAME like ?", tag + "%");
		jdbc.update("delete from GT_USER_EXT_FIELD where FIELD_CODE like ?", tag + "%");
		// defaultGenerators uses the tag as its serial type.
		jdbc.update("delete from GT_SN_SEQ where SN_TYPE = ?", tag);
		jdbc.update("delete from GT_ACCOUNT where USER_NAME like ?", tag + "%");
	}

	/**
	 * The where clause holds one placeholder that each statement binds to value. Dependent rows go
	 * first and the account last, because every subquery reaches its rows through GT_ACCOUNT.
	 */
	private void removeAccount(String where, String value) {
		String ids = "(select ACCOUNT_ID from GT_ACCOUNT where " + where + ")";
		String users = "(select USER_ID from GT_USER where ACCOUNT_ID in " + ids + ")";
		jdbc.update("delete from gt_swb_user where SWB_USER_ID in " + users, value);
		jdbc.update("delete from GT_USER_EXT where USER_ID in " + users, value);
		jdbc.update("delete from GT_USER where ACCOUNT_ID in " + ids, value);
		jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID in " + ids, value);
		jdbc.update("delete from GT_ACCOUNT where " + where, value);
	}

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// A wrong status fails with the response body as the message, which shows the server's
		// error text.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * The pre-page answers JSON with a webToken; the token is used once, so each POST fetches a
	 * new one.
	 */
	protected String token(String path) throws Exception {
		return call(get(path).session(admin), 200).path("webToken").asText();
	}

	/** a mobile number no earlier run holds */
	protected String mobile() {
		// nextInt gives 0 to 99999999, padded to 8 digits; for example 4821 becomes 13900004821,
		// always 11 digits.
		return "139" + String.format("%08d", new Random().nextInt(100000000));
	}

	protected static String md5(String s) {
		// Lowercase hex MD5, the form the account table is compared against.
		return DigestUtils.md5Hex(s);
	}

	protected static String defaultPassword() {
		// Read from configuration with the key exactly as written; the tests compare generated and
		// reset passwords with it.
		return ConfigHolder.getConfigValue(UserInfoConstants.CONFIG_CODE, "pulgin_defaultPassword");
	}

	/** the addBaseUser request of a user whose login name and name start with the tag */
	protected MockHttpServletRequestBuilder addUserRequest(String suffix) throws Exception {
		// With suffix p1 the login name is the tag followed by p1 and the name is the tag, a dash
		// and p1; both start with the tag, so cleanup finds them.
		return post(BASEUSER + "/addBaseUser").session(admin).param("webToken", token(BASEUSER + "/preAdd"))
				.param("userName", tag + suffix).param("name", tag + "-" + suffix);
	}

	/** a user added through preAdd + addBaseUser; returns its id */
	protected String addUser(String suffix, String... params) throws Exception {
		MockHttpServletRequestBuilder request = addUserRequest(suffix);
		// Pairs of name and value; the bound i + 1 < length drops a trailing name with no value,
		// so with three arguments only the first pair is sent.
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		JsonNode added = call(request, 200);
		// A 200 can still carry an error message, so severity success is checked too.
		assertEquals(added.toString(), "success", added.path("clientMessage").path("severity").asText());
		return added.path("baseUserBean").path("userId").asText();
	}

	protected String accountIdOf(String userId) {
		// queryForObject throws when the user has no row.
		return jdbc.queryForObject("select ACCOUNT_ID from GT_USER where USER_ID = ?", String.class, userId);
	}

	protected String passwordOf(String accountId) {
		return jdbc.queryForObject("select PASSWORD from GT_ACCOUNT where ACCOUNT_ID = ?", String.class, accountId);
	}

	protected int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}
}
