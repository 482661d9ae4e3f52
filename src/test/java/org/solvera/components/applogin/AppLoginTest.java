/*
 * Tests the app login controllers through MockMvc, with app configuration written straight to the
 * tables and loaded into the cache by a sync. The app helper inserts an app and its parameters and
 * then syncs; cleanUp stops any started HTTP server, deletes the tag's rows and syncs again so
 * their cache entries go too. The mini-program test starts a local HttpServer on a free port and
 * writes its address into the app's accessurl, so the session-key lookup goes to it; served
 * records each query it receives. The session attribute key_validation_session holds the
 * authorization state in one test and the AccessUser in others.
 */
package org.solvera.components.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.applogin.bean.AccessUser;
import org.solvera.components.applogin.util.AES;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

/**
 * 007 applogin: WeChat authorize URL, account checks, mini-program login (jscode2session answered by a local
 * stand-in server, never WeChat) and binding, module registered. WeChat OAuth2 callback needs WeChat's servers: not run.
 */
public class AppLoginTest extends AbstractWebTest {

	/**
	 * Paths of the two login controllers; getAccessUrl is reachable under both.
	 */
	private static final String OPEN = "/components/applogin/open";
	private static final String WXAPP = "/components/wxapplogin/open";

	private final ObjectMapper mapper = new ObjectMapper();

	private final String tag = "alntest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Only the mini-program test starts a server; otherwise this stays null.
	 */
	private HttpServer server;

	/**
	 * URL-decoded query strings received by the server, in order.
	 */
	private final List<String> served = new ArrayList<String>();

	@After
	public void cleanUp() throws Exception {
		if (server != null) {
			server.stop(0);
		}
		jdbc.update("delete from GT_3RD_APP_PARAMETER where APP_ID like ?", tag + "%");
		jdbc.update("delete from GT_3RD_APP where APP_ID like ?", tag + "%");
		// Syncing after the delete drops the tag's apps from the cache.
		mvc.perform(get("/workbench/app/syncAppConfigCache").session(WorkbenchSession.admin()));
	}

	/**
	 * Asserts 200, with the body as the failure message, and returns the response's jsonObject
	 * node.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray()).path("jsonObject");
	}

	/**
	 * keyValues holds key and value in turn: ("scope", "snsapi_base") adds one parameter with a
	 * 32-character id. Every app gets the secret sec and origin wx.
	 */
	private void app(String appId, String type, String... keyValues) throws Exception {
		jdbc.update("insert into GT_3RD_APP (APP_ID, APP_NAME, APP_SECRET, APP_ORIGIN, APP_TYPE_SUPPORT) values (?, ?, 'sec', 'wx', ?)",
				appId, appId, type);
		for (int i = 0; i < keyValues.length; i += 2) {
			jdbc.update("insert into GT_3RD_APP_PARAMETER (PARAMETER_ID, PARAMETER_KEY, PARAMETER_VALUE, APP_ID) values (?, ?, ?, ?)",
					UUID.randomUUID().toString().replace("-", ""), keyValues[i], keyValues[i + 1], appId);
		}
		// The login controllers read apps from the cache, so each insert is followed by a sync.
		mvc.perform(get("/workbench/app/syncAppConfigCache").session(WorkbenchSession.admin()));
	}

	// authorize URL built from the app's parameters; the state goes to the session
	@Test
	public void accessUrlBuilt() throws Exception {
		// In the accessurl template {0} is the app id, {1} the redirect URL, {2} the scope and {3}
		// the state; redirecturl takes the app id as {0}.
		app(tag + "-mp", "MP", "accessurl", "https://open.example/authorize?appid={0}&redirect_uri={1}&scope={2}&state={3}",
				"redirecturl", "https://site.example/cb/{0}", "scope", "snsapi_userinfo");
		MockHttpSession session = new MockHttpSession();
		JsonNode result = call(get(OPEN + "/getAccessUrl").session(session).param("appId", tag + "-mp").param("redirectSuffix", "?to=home"));
		assertTrue(result.path("success").asBoolean());
		String state = (String) session.getAttribute("key_validation_session");
		// Worked through: redirecturl gets the app id for {0}, redirectSuffix is appended, and the
		// result is URL-encoded (":" to "%3A", "/" to "%2F", "?" to "%3F", "=" to "%3D") before it
		// fills {1}; {3} is the state read back from the session.
		assertEquals("https://open.example/authorize?appid=" + tag + "-mp&redirect_uri=https%3A%2F%2Fsite.example%2Fcb%2F" + tag
				+ "-mp%3Fto%3Dhome&scope=snsapi_userinfo&state=" + state, result.path("data").asText());
		// also under the mini-program controller's path
		assertTrue(call(get(WXAPP + "/getAccessUrl").param("appId", tag + "-mp")).path("success").asBoolean());
	}

	// account checks through the configured (default, no-op) account service; binding needs the session user
	@Test
	public void accountChecksAndBindingGuard() throws Exception {
		// With the default account service, any account counts as existing.
		assertTrue(call(get(OPEN + "/isAccountExisted").param("account", tag)).path("success").asBoolean());
		// Without an AccessUser in the session, autoRegist fails with the user-info message.
		JsonNode refused = call(post(OPEN + "/autoRegist").param("uid", tag));
		assertFalse(refused.path("success").asBoolean());
		assertEquals("获取微信用户信息失败！", refused.path("message").asText());

		MockHttpSession session = new MockHttpSession();
		session.setAttribute("key_validation_session", new AccessUser(tag, "nick", "男", "http://img.example/1"));
		// A uid that differs from the session user's is refused; the matching uid binds and echoes
		// bindAccount.
		assertFalse(call(post(OPEN + "/autoRegist").session(session).param("uid", "other")).path("success").asBoolean());
		JsonNode bound = call(post(OPEN + "/autoRegist").session(session).param("uid", tag).param("bindAccount", "acc"));
		assertTrue(bound.path("success").asBoolean());
		assertEquals("acc", bound.path("data").path("bindAccount").asText());
	}

	// mini-program: session key from jscode2session, user info decrypted, then bound with account/password
	@Test
	public void miniProgramLoginAndBinding() throws Exception {
		// Sixteen-byte key and IV, so AES-128 in CBC mode.
		byte[] key = "0123456789abcdef".getBytes("UTF-8");
		byte[] iv = "fedcba9876543210".getBytes("UTF-8");
		// Port 0 lets the OS pick a free port, which is read back into the accessurl below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/jscode2session", exchange -> {
			served.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
			// Answers with openid o1 and the key in Base64 as session_key, so the controller
			// decrypts with the same key used below.
			byte[] body = ("{\"openid\":\"o1\",\"session_key\":\"" + Base64.getEncoder().encodeToString(key) + "\"}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		app(tag + "-mini", "MINIPROGRAM", "accessurl",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/jscode2session?appid={0}&secret={1}&js_code={2}");

		// Encrypts the user JSON as the client would send it; gender 2 must come back as "女".
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		String userJson = "{\"unionId\":\"" + tag + "-u\",\"nickName\":\"小明\",\"gender\":2,\"avatarUrl\":\"http://img.example/2\"}";
		String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(userJson.getBytes("UTF-8")));

		MockHttpSession session = new MockHttpSession();
		// Without encryptedData and iv the call fails, and the server is never asked.
		JsonNode missing = call(post(WXAPP + "/isAccountExistedByWxapp").session(session).param("appId", tag + "-mini").param("code", "c1"));
		assertFalse(missing.path("success").asBoolean());
		assertTrue(served.isEmpty());

		JsonNode result = call(post(WXAPP + "/isAccountExistedByWxapp").session(session).param("appId", tag + "-mini").param("code", "c1")
				.param("encryptedData", encrypted).param("iv", Base64.getEncoder().encodeToString(iv)));
		assertTrue(result.toString(), result.path("success").asBoolean());
		// The accessurl template was filled with the app id, the secret sec and the code c1.
		assertEquals("appid=" + tag + "-mini&secret=sec&js_code=c1", served.get(0));
		JsonNode user = result.path("data").path("userInfo");
		assertEquals(tag + "-u", user.path("uid").asText());
		assertEquals("女", user.path("sex").asText());
		assertEquals("小明", user.path("nickName").asText());
		assertEquals("wx", user.path("accessType").asText());
		// No account is bound yet; thirdSessionId is the HTTP session's id.
		assertFalse(result.path("data").path("existed").asBoolean());
		assertEquals(session.getId(), result.path("data").path("thirdSessionId").asText());

		// Username and password are stored on the session's AccessUser; a second call without a
		// password fails.
		JsonNode bound = call(post(WXAPP + "/autoRegistByWxapp").session(session).param("appId", tag + "-mini")
				.param("username", "acc").param("password", "pw"));
		assertTrue(bound.path("success").asBoolean());
		AccessUser sessionUser = (AccessUser) session.getAttribute("key_validation_session");
		assertEquals("acc", sessionUser.getBindAccount());
		assertEquals("pw", sessionUser.getPassword());
		assertFalse(call(post(WXAPP + "/autoRegistByWxapp").session(session).param("appId", tag + "-mini").param("username", "acc"))
				.path("success").asBoolean());
	}

	// AES: a wrong key gives no user (null), not an exception
	@Test
	public void wrongKeyGivesNoUser() throws Exception {
		// Bytes that weren't encrypted with the given key decrypt to null instead of throwing.
		byte[] data = new byte[32];
		assertEquals(null, new AES().decrypt(data, "0123456789abcdef".getBytes("UTF-8"), new byte[16]));
	}

	// module registered
	@Test
	public void moduleRegistered() throws Exception {
		assertEquals("1.4.0", org.solvera.core.web.SolveRaContext.getModuleContext().getModules().get("org.solvera.components.applogin")
				.version().toString());
		// Installing the module must have created GT_3RD_LOGIN in the current schema.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from information_schema.tables where table_schema = database() and table_name = 'GT_3RD_LOGIN'", Integer.class));
	}
}
