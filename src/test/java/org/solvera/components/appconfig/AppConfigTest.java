/*
 * Exercises the app configuration module through MockMvc: apps and their parameters are saved,
 * listed, found, updated and deleted, supported origins are read, and the appId-keyed cache in
 * AppConfigHolder is checked against the stored rows. Each entity has one saveOrUpdate action, and
 * every save sends either a fresh webToken from preAdd or the one a find returned. Every app id
 * starts with the per-test tag, and removeRows deletes parameters and then apps by that prefix
 * after each test. In these tests the cache changes only through /syncAppConfigCache or
 * ComponentPlugin.afterInstall, so cache assertions follow a sync.
 */
package org.solvera.components.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 006 appconfig: third-party apps and their parameters managed from the workbench, supported origins listed,
 * the appId → app cache served to the login part, module and menus registered.
 */
public class AppConfigTest extends AbstractWebTest {

	/**
	 * Base paths of the app and the app parameter controllers.
	 */
	private static final String APP = "/workbench/app";

	private static final String PARAM = "/workbench/appparameter";

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: every app id starts with it, so leftovers of earlier runs don't count */
	private final String tag = "apptest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Deletes the tag's parameters before its apps; the cache is left as it is.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_3RD_APP_PARAMETER where APP_ID like ?", tag + "%");
		jdbc.update("delete from GT_3RD_APP where APP_ID like ?", tag + "%");
	}

	/**
	 * Asserts the status, with the body as the failure message, then parses the body; an empty
	 * body gives an empty object node, so callers can still use path() on it.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		String body = result.getResponse().getContentAsString();
		return body.isEmpty() ? mapper.createObjectNode() : mapper.readTree(body);
	}

	/**
	 * Fetches a webToken from the given preAdd or find path in the admin session; each save takes
	 * a fresh one.
	 */
	private String token(String path) throws Exception {
		return call(get(path).session(admin), 200).path("webToken").asText();
	}

	/**
	 * Saves an app with origin wx and the secret "secret-" plus its name; the same action adds a
	 * new appId and updates a stored one.
	 */
	private JsonNode saveApp(String appId, String name, String type) throws Exception {
		return call(post(APP + "/saveOrUpdateApp").session(admin).param("webToken", token(APP + "/preAdd"))
				.param("appId", appId).param("appName", name).param("appSecret", "secret-" + name)
				.param("appOrigin", "wx").param("appTypeSupport", type), 200);
	}

	/**
	 * An empty parameterId makes the save an add; the generated id is read back from
	 * appParameterBean, and the parameter name is the key plus "-name".
	 */
	private String saveParameter(String appId, String key, String value) throws Exception {
		JsonNode saved = call(post(PARAM + "/saveOrUpdateAppParameter").session(admin).param("webToken", token(PARAM + "/preAdd"))
				.param("parameterId", "").param("appId", appId).param("parameterKey", key).param("parameterValue", value)
				.param("parameterName", key + "-name"), 200);
		return saved.path("appParameterBean").path("parameterId").asText();
	}

	// add (new appId), list paged and filtered, find, update (stored appId), delete
	@Test
	public void appsAddedListedUpdatedAndDeleted() throws Exception {
		// The add answers with the saved appBean carrying the given appId.
		JsonNode added = saveApp(tag + "-mp", "公众号", "MP");
		assertEquals(tag + "-mp", added.path("appBean").path("appId").asText());
		saveApp(tag + "-mini", "小程序", "MINIPROGRAM");

		// pageSize 1 with two matching apps: count is 2 and resultList holds 1.
		JsonNode query = call(get(APP + "/findAppList").session(admin).param("queryAppId", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		// Filtering also by type keeps only the mini program, whose secret comes back in the list
		// as saved.
		JsonNode mini = call(get(APP + "/findAppList").session(admin).param("queryAppId", tag)
				.param("queryAppTypeSupport", "MINIPROGRAM"), 200).path("query").path("resultList");
		assertEquals(1, mini.size());
		assertEquals("小程序", mini.get(0).path("appName").asText());
		assertEquals("secret-小程序", mini.get(0).path("appSecret").asText());

		JsonNode found = call(get(APP + "/findApp").session(admin).param("id", tag + "-mp"), 200);
		assertEquals("wx", found.path("appBean").path("appOrigin").asText());
		// Saving with the find token and the stored appId updates name and secret in place; the
		// row count below stays 2.
		call(post(APP + "/saveOrUpdateApp").session(admin).param("webToken", found.path("webToken").asText())
				.param("appId", tag + "-mp").param("appName", "服务号").param("appSecret", "s2").param("appOrigin", "wx")
				.param("appTypeSupport", "MP"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_3RD_APP where APP_ID = ?", tag + "-mp");
		assertEquals("服务号", row.get("APP_NAME"));
		assertEquals("s2", row.get("APP_SECRET"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_3RD_APP where APP_ID like ?", Integer.class, tag + "%"));

		// Two ids go as repeated ids parameters, and integer reports 2 deleted.
		JsonNode deleted = call(post(APP + "/deleteAppByIds").session(admin).param("ids", tag + "-mp", tag + "-mini"), 200);
		assertEquals(2, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_3RD_APP where APP_ID like ?", Integer.class, tag + "%"));
	}

	// rules: required fields (400), the save token (403), operation codes for non-admin users (405)
	@Test
	public void saveRefusedWithoutRequiredFieldsTokenOrRight() throws Exception {
		// Without appName and appSecret the save answers 400 with an error clientMessage.
		JsonNode invalid = call(post(APP + "/saveOrUpdateApp").session(admin).param("webToken", token(APP + "/preAdd"))
				.param("appId", tag + "-x").param("appOrigin", "wx").param("appTypeSupport", "MP"), 400);
		assertEquals("error", invalid.path("clientMessage").path("severity").asText());
		// A save without any webToken answers 403; neither attempt stores a row.
		call(post(APP + "/saveOrUpdateApp").session(admin).param("appId", tag + "-x").param("appSecret", "s")
				.param("appOrigin", "wx").param("appTypeSupport", "MP"), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_3RD_APP where APP_ID like ?", Integer.class, tag + "%"));

		saveApp(tag + "-kept", "kept", "APP");
		// finder holds the applist menu and the app.find code: listing apps and parameters works,
		// deleting either answers 405, and the kept app survives.
		MockHttpSession finder = WorkbenchSession.user("apptest-finder", "finder", "applist", "app.find");
		call(get(APP + "/findAppList").session(finder).param("queryAppId", tag), 200);
		call(get(PARAM + "/findAppParameterList").session(finder).param("queryAppId", tag), 200);
		assertEquals(405, mvc.perform(post(APP + "/deleteAppByIds").session(finder).param("ids", tag + "-kept")).andReturn().getResponse().getStatus());
		assertEquals(405, mvc.perform(post(PARAM + "/deleteAppParameterByIds").session(finder).param("ids", "x")).andReturn().getResponse().getStatus());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_3RD_APP where APP_ID like ?", Integer.class, tag + "%"));
	}

	// parameters: blank id adds, otherwise updates; listed by app; found; deleted
	@Test
	public void parametersAddedListedUpdatedAndDeleted() throws Exception {
		saveApp(tag + "-web", "网站", "WEBSITE");
		String scopeId = saveParameter(tag + "-web", "scope", "snsapi_login");
		// Generated parameter ids are 32 characters long.
		assertEquals(32, scopeId.length());
		// A second parameter for the same app, with a URL template as its value.
		String urlId = saveParameter(tag + "-web", "accessurl", "https://open.example/{0}");

		JsonNode list = call(get(PARAM + "/findAppParameterList").session(admin).param("queryAppId", tag + "-web"), 200).path("query");
		assertEquals(2, list.path("count").asInt());
		// The test expects the later-added accessurl parameter to be listed first.
		assertEquals("accessurl", list.path("resultList").get(0).path("parameterKey").asText());

		JsonNode found = call(get(PARAM + "/findAppParameter").session(admin).param("id", scopeId), 200);
		assertEquals("snsapi_login", found.path("appParameterBean").path("parameterValue").asText());
		// Passing the stored parameterId makes this an update; parameterName isn't sent.
		call(post(PARAM + "/saveOrUpdateAppParameter").session(admin).param("webToken", found.path("webToken").asText())
				.param("parameterId", scopeId).param("appId", tag + "-web").param("parameterKey", "scope")
				.param("parameterValue", "snsapi_userinfo").param("parameterDesc", "desc"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_3RD_APP_PARAMETER where PARAMETER_ID = ?", scopeId);
		assertEquals("snsapi_userinfo", row.get("PARAMETER_VALUE"));
		assertEquals("desc", row.get("PARAMETER_DESC"));
		// Still two parameters for the app, so the update added no row.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_3RD_APP_PARAMETER where APP_ID = ?", Integer.class, tag + "-web"));

		// An add without parameterValue answers 400.
		call(post(PARAM + "/saveOrUpdateAppParameter").session(admin).param("webToken", token(PARAM + "/preAdd"))
				.param("parameterId", "").param("appId", tag + "-web").param("parameterKey", "scope"), 400);

		// Deleting one parameter by id leaves one for the app.
		assertEquals(1, call(post(PARAM + "/deleteAppParameterByIds").session(admin).param("ids", urlId), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_3RD_APP_PARAMETER where APP_ID = ?", Integer.class, tag + "-web"));
	}

	// supported origins and their app types
	@Test
	public void supportedOriginsListed() throws Exception {
		// Three origins are expected: wx, qq and sina.
		JsonNode origins = call(get(APP + "/findSupportAppList").session(admin), 200).path("appOriginList");
		assertEquals(3, origins.size());
		Map<String, List<String>> types = new HashMap<String, List<String>>();
		// Maps each originCode to its supportCode values in response order, so the toString
		// comparisons below check order as well.
		for (JsonNode origin : origins) {
			List<String> codes = new ArrayList<String>();
			for (JsonNode type : origin.path("supportTypeList")) {
				codes.add(type.path("supportCode").asText());
			}
			types.put(origin.path("originCode").asText(), codes);
		}
		assertEquals("[APP, WEBSITE, MP, CP, MINIPROGRAM]", types.get("wx").toString());
		assertEquals("[APP, WEBSITE]", types.get("qq").toString());
		assertEquals("[APP, WEBSITE]", types.get("sina").toString());
	}

	// the cache: rebuilt only by /syncAppConfigCache (not by saves), holds every app with its parameters
	@Test
	public void appConfigServedFromTheCacheAfterSync() throws Exception {
		// One app with two parameters saved through the controllers, so the cached AppBean can be
		// checked along with its parameter list.
		saveApp(tag + "-mp", "公众号", "MP");
		saveParameter(tag + "-mp", "redirecturl", "https://example.org/callback");
		saveParameter(tag + "-mp", "scope", "snsapi_base");
		// more apps than one default page (10)
		for (int i = 0; i < 11; i++) {
			// Eleven more apps go straight into the table, without parameters, which is more than
			// one default page.
			jdbc.update("insert into GT_3RD_APP (APP_ID, APP_NAME, APP_SECRET, APP_ORIGIN, APP_TYPE_SUPPORT) values (?, ?, 's', 'qq', 'APP')",
					tag + "-n" + i, "n" + i);
		}
		// Before a sync the cache has no entry for the new app; the saves above don't fill it.
		assertNull(AppConfigHolder.getAppConfigResult(tag + "-mp"));

		// Rebuilds the cache from the tables.
		call(get(APP + "/syncAppConfigCache").session(admin), 200);
		AppBean app = AppConfigHolder.getAppConfigResult(tag + "-mp");
		assertNotNull(app);
		assertEquals("MP", app.getAppTypeSupport());
		Map<String, String> parameters = new HashMap<String, String>();
		for (AppParameterBean parameter : app.getParameterList()) {
			parameters.put(parameter.getParameterKey(), parameter.getParameterValue());
		}
		assertEquals(2, parameters.size());
		assertEquals("https://example.org/callback", parameters.get("redirecturl"));
		assertEquals("snsapi_base", parameters.get("scope"));
		// All eleven directly inserted apps must be cached, each with an empty parameter list, so
		// the sync isn't limited to a first page of ten.
		for (int i = 0; i < 11; i++) {
			AppBean other = AppConfigHolder.getAppConfigResult(tag + "-n" + i);
			assertNotNull("app n" + i, other);
			assertTrue(other.getParameterList().isEmpty());
		}

		// an update is seen only after the next sync
		jdbc.update("update GT_3RD_APP set APP_SECRET = 'changed' where APP_ID = ?", tag + "-mp");
		// The direct SQL update isn't visible yet: the cache still serves the saved secret.
		assertEquals("secret-公众号", AppConfigHolder.getAppConfigResult(tag + "-mp").getAppSecret());
		// afterInstall rebuilds the cache as the sync does, after which the changed secret is
		// served.
		new ComponentPlugin().afterInstall();
		assertEquals("changed", AppConfigHolder.getAppConfigResult(tag + "-mp").getAppSecret());
	}

	// module installed after the workbench, menus applist (shown) and appparameterlist (routed, hidden)
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The appconfig module must be registered with version 1.4.0.
		assertEquals("1.4.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.appconfig").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('swb.applist'"));
		assertTrue(config.contains("app/list.html"));
		assertTrue(config.contains(".state('swb.appparameterlist'"));
		assertTrue(config.contains("app/parameterView.html"));
		// The parameter menu is stored with IS_SHOW 0, so it is routed but not shown.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select IS_SHOW from gt_swb_menu where MENU_CODE = 'appparameterlist'", Integer.class));
		// A user whose only resource is "other" doesn't see applist in the navigation; the finder
		// user with applist and app.find does.
		assertFalse(mvc.perform(get("/workbench/menu/navigation.html").session(WorkbenchSession.user("apptest-none", "none", "other")))
				.andReturn().getResponse().getContentAsString().contains("swb.applist"));
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(WorkbenchSession.user("apptest-finder", "finder", "applist", "app.find")))
				.andReturn().getResponse().getContentAsString().contains("swb.applist"));
	}
}
