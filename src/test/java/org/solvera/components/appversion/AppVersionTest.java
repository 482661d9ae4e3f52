/*
 * Exercises the app version module through MockMvc against a real database: each test sends HTTP
 * requests, then reads the stored rows back with jdbc to check what was written. The call helper
 * requires status 200 and parses the JSON body. save creates a version through /save and returns
 * its id, and row fetches one stored row. Every test works under its own random app type, and
 * removeRows deletes that type's versions, their package attachments and the fixed-id row after
 * each test, so runs against a shared database don't see each other's rows.
 */
package org.solvera.components.appversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 008 appversion: versions maintained in the workbench, install packages uploaded, update check for app
 * clients (open paths), the leftover test endpoints, module and menu registered.
 */
public class AppVersionTest extends AbstractWebTest {

	/**
	 * Base path for both the guarded workbench handlers and the open update-check paths; the open
	 * paths are called here without any session.
	 */
	private static final String AV = "/workbench/appversion";

	/** the id the leftover test endpoints act on */
	private static final String FIXED_ID = "e6b91309-ecbc-11e5-8c74-000c299d8d48";

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Admin workbench session passed to every guarded call; the update-check calls and the plugin
	 * find call are made without it.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** a platform type of its own per test, so rows of earlier runs or other tests don't count */
	private final int appType = 100000 + new Random().nextInt(800000000);

	/**
	 * Runs after each test, whether it passed or failed, so rows from a failing test are removed
	 * as well.
	 */
	@After
	public void removeRows() {
		// Attachments go first because they are found through the version rows' ATTACHMENT_TOTAL;
		// deleting the versions first would leave those attachment rows with nothing pointing at
		// them.
		jdbc.update("delete from gt_attach_info where attachid in (select ATTACHMENT_TOTAL from gt_appversion where APP_TYPE = ?)", appType);
		// The fixed id is removed whatever its app type, because testEndpoints seeds that row
		// itself.
		jdbc.update("delete from gt_appversion where APP_TYPE = ? or VERSION_ID = ?", appType, FIXED_ID);
	}

	/**
	 * On a non-200 status the assertion message is the response body, so a failing server call
	 * shows its error text; a reply that isn't JSON fails at readTree.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a version stored through /save (state kept as sent); returns its id */
	private String save(String number, int code, int state) throws Exception {
		// total_update_url is built from the code, so each saved version gets a distinct URL, e.g.
		// code 110 gives one ending in /110.
		JsonNode json = call(post(AV + "/save").session(admin).param("app_type", "" + appType).param("version_number", number)
				.param("version_code", "" + code).param("version_state", "" + state).param("total_update_url", "http://apps.example/" + code));
		// Checks success here so every caller gets back a stored id, read from
		// jsonObject.data.version_id.
		assertTrue(json.path("jsonObject").path("success").asBoolean());
		return json.path("jsonObject").path("data").path("version_id").asText();
	}

	/**
	 * queryForMap throws when no row matches, so it is only used for ids the test knows exist.
	 */
	private Map<String, Object> row(String id) {
		return jdbc.queryForMap("select * from gt_appversion where VERSION_ID = ?", id);
	}

	// insert (time parsed, state 1, not silent), save (state kept, time now), find, list paged, update, setstate, delete
	@Test
	public void maintainVersions() throws Exception {
		// The request sends state 3 and silent flag 1, yet the stored row must hold state 1 and
		// silent 0, so /insert sets both itself; update_time_str is stored as epoch milliseconds
		// in UPDATE_TIME.
		JsonNode inserted = call(post(AV + "/insert").session(admin).param("app_type", "" + appType).param("version_number", "1.0.0")
				.param("version_code", "100").param("version_state", "3").param("is_silent_installation", "1")
				.param("update_time_str", "2026-01-02 03:04:05").param("update_log", "first"));
		assertTrue(inserted.path("jsonObject").path("success").asBoolean());
		String first = inserted.path("jsonObject").path("data").path("version_id").asText();
		Map<String, Object> stored = row(first);
		assertEquals(1, ((Number) stored.get("VERSION_STATE")).intValue());
		assertEquals(0, ((Number) stored.get("IS_SILENT_INSTALLATION")).intValue());
		// The expected value is parsed with the JVM default time zone, so this holds only if the
		// stored time was parsed in that same zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-02 03:04:05").getTime(), ((Number) stored.get("UPDATE_TIME")).longValue());

		// Taken before /save so that UPDATE_TIME, which /save sets to the current time, can be
		// checked as not earlier.
		long before = System.currentTimeMillis();
		String second = save("1.1.0", 110, 2);
		assertEquals(2, ((Number) row(second).get("VERSION_STATE")).intValue());
		assertTrue(((Number) row(second).get("UPDATE_TIME")).longValue() >= before);

		// /find turns the stored milliseconds back into the same text that /insert received.
		JsonNode found = call(get(AV + "/find").session(admin).param("version_id", first)).path("jsonObject");
		assertEquals("2026-01-02 03:04:05", found.path("data").path("update_time_str").asText());
		assertEquals("first", found.path("data").path("update_log").asText());

		// Page 1 with limit 1: count still reports both versions of this app type, while
		// resultList holds a single row, and that row is the second saved version.
		JsonNode list = call(get(AV + "/findList").session(admin).param("search_app_type", "" + appType).param("page", "1").param("limit", "1"))
				.path("appVersionQueryBean");
		assertEquals(2, list.path("count").asInt());
		assertEquals(1, list.path("resultList").size());
		assertEquals(second, list.path("resultList").get(0).path("version_id").asText());
		assertFalse(list.path("resultList").get(0).path("update_time_str").asText().isEmpty());

		// Only version_id and update_log are sent; the log changes while VERSION_NUMBER keeps its
		// value, so parameters left out don't overwrite columns.
		call(post(AV + "/update").session(admin).param("version_id", first).param("update_log", "changed"));
		assertEquals("changed", row(first).get("UPDATE_LOG"));
		assertEquals("1.0.0", row(first).get("VERSION_NUMBER"));

		// version_ids is repeated once per id, and both rows move to state 0 in one request.
		call(post(AV + "/setstate").session(admin).param("version_ids", first, second).param("version_state", "0"));
		assertEquals(0, ((Number) row(first).get("VERSION_STATE")).intValue());
		assertEquals(0, ((Number) row(second).get("VERSION_STATE")).intValue());

		// Only the first id is deleted; the second row must remain, so delete acts on the listed
		// ids alone.
		assertTrue(call(post(AV + "/delete").session(admin).param("version_ids", first)).path("jsonObject").path("success").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_appversion where VERSION_ID = ?", Integer.class, first));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_appversion where VERSION_ID = ?", Integer.class, second));
	}

	// package uploaded as an attachment, the previous upload replaced; deleteVersion removes the version's packages
	@Test
	public void uploadPackageAndDeleteVersionWithIt() throws Exception {
		// /upload stores the multipart file as an attachment row and returns the new attachment id
		// in the string field.
		String firstUpload = call(fileUpload(AV + "/upload").file(new MockMultipartFile("file", "app-1.apk", "application/octet-stream", new byte[] { 1, 2 }))
				.session(admin)).path("string").asText();
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstUpload));
		// Sending the earlier id as attachid makes this upload replace it: the old attachment row
		// disappears and the new one records the admin session user as uploader.
		String upload = call(fileUpload(AV + "/upload").file(new MockMultipartFile("file", "app-2.apk", "application/octet-stream", new byte[] { 3 }))
				.param("attachid", firstUpload).session(admin)).path("string").asText();
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstUpload));
		assertEquals("admin", jdbc.queryForObject("select uploaduserid from gt_attach_info where attachid = ?", String.class, upload));

		String id = save("2.0.0", 200, 1);
		// The package is linked through attachment_total, the column that deleteVersion (and
		// removeRows) follow to find the attachment, so deleteVersion removes the version and the
		// package together.
		call(post(AV + "/update").session(admin).param("version_id", id).param("attachment_total", upload));
		assertTrue(call(post(AV + "/deleteVersion").session(admin).param("version_ids", id)).path("jsonObject").path("success").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_appversion where VERSION_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, upload));
	}

	// update check by code without a workbench login: incremental one version behind, else full, none when current
	@Test
	public void updateCheckByCode() throws Exception {
		// Codes 10, 11 and 12, all in state 1; the checks below rely on these being the only
		// versions of this app type.
		save("1.0.0", 10, 1);
		save("1.1.0", 11, 1);
		String newest = save("1.2.0", 12, 1);

		// A client at code 11 is one code below the newest (12), so it gets the newest version
		// with update_type 2.
		JsonNode behindOne = call(get(AV + "/open/code").param("search_app_type", "" + appType).param("search_version_code", "11")).path("jsonObject");
		assertTrue(behindOne.path("success").asBoolean());
		assertEquals(newest, behindOne.path("data").path("version_id").asText());
		assertEquals(2, behindOne.path("data").path("update_type").asInt());
		assertFalse(behindOne.path("data").path("update_time_str").asText().isEmpty());

		// Code 9 lies below every stored code, so update_type 1 is expected.
		assertEquals(1, call(get(AV + "/open/code").param("search_app_type", "" + appType).param("search_version_code", "9"))
				.path("jsonObject").path("data").path("update_type").asInt());

		// At the newest code the reply carries success false and a fixed message instead of data.
		JsonNode current = call(get(AV + "/open/code").param("search_app_type", "" + appType).param("search_version_code", "12")).path("jsonObject");
		assertFalse(current.path("success").asBoolean());
		assertEquals("当前已是最新版本", current.path("message").asText());

		// The portal path takes appType and versionCode and wraps its answer in appVersionBean;
		// from code 10, two versions behind, it gives update_type 1, and at code 12 it leaves
		// appVersionBean out entirely.
		JsonNode portal = call(get("/portal/appversion/getLastAppVersionByCode").param("appType", "" + appType).param("versionCode", "10"));
		assertEquals(newest, portal.path("appVersionBean").path("version_id").asText());
		assertEquals(1, portal.path("appVersionBean").path("update_type").asInt());
		assertTrue(call(get("/portal/appversion/getLastAppVersionByCode").param("appType", "" + appType).param("versionCode", "12"))
				.path("appVersionBean").isMissingNode());
	}

	// a lone version gives a full update; /open/type gives the newest; /open/num compares names part by part
	@Test
	public void updateCheckByTypeAndName() throws Exception {
		// With a single stored version (code 19), a client at code 18 is only one code behind yet
		// still gets update_type 1.
		save("1.9.0", 19, 1);
		assertEquals(1, call(get(AV + "/open/code").param("search_app_type", "" + appType).param("search_version_code", "18"))
				.path("jsonObject").path("data").path("update_type").asInt());
		// 1.10.0 gets the higher code 20; the name check below must rank it newer as well, which a
		// plain text comparison of "1.10.0" and "1.9.0" would not.
		String newest = save("1.10.0", 20, 1);

		// /open/type needs only the app type and answers with the newest version.
		assertEquals(newest, call(get(AV + "/open/type").param("search_app_type", "" + appType)).path("jsonObject").path("data").path("version_id").asText());

		// 1.10.0 is newer than 1.9.0: a client on 1.9.0 is one version behind, a client on 1.10.0 is current
		JsonNode byName = call(get(AV + "/open/num").param("search_app_type", "" + appType).param("search_version_number", "1.9.0")).path("jsonObject");
		assertTrue(byName.path("success").asBoolean());
		assertEquals(newest, byName.path("data").path("version_id").asText());
		assertEquals(2, byName.path("data").path("update_type").asInt());
		// At the newest name the reply is success true with empty data, unlike /open/code, which
		// answers success false when the client is current.
		JsonNode none = call(get(AV + "/open/num").param("search_app_type", "" + appType).param("search_version_number", "1.10.0")).path("jsonObject");
		assertTrue(none.path("success").asBoolean());
		assertEquals("", none.path("data").asText());
	}

	// error paths: unknown id found as "", state change without ids fails, update check without a code answers "current"
	@Test
	public void errorPaths() throws Exception {
		// An id that matches no row is not an error: success is true and data comes back as empty
		// text.
		JsonNode unknown = call(get(AV + "/find").session(admin).param("version_id", "avtest-none-" + appType)).path("jsonObject");
		assertTrue(unknown.path("success").asBoolean());
		assertEquals("", unknown.path("data").asText());
		// Without version_ids the state change reports failure in the body while the HTTP status
		// is still 200.
		assertFalse(call(post(AV + "/setstate").session(admin).param("version_state", "0")).path("jsonObject").path("success").asBoolean());
		save("1.0.0", 1, 1);
		// A version exists for this type, so the "current" answer here comes from the missing
		// search_version_code, not from an empty type.
		JsonNode noCode = call(get(AV + "/open/code").param("search_app_type", "" + appType)).path("jsonObject");
		assertFalse(noCode.path("success").asBoolean());
		assertEquals("当前已是最新版本", noCode.path("message").asText());
		assertTrue(call(get("/portal/appversion/getLastAppVersionByCode").param("appType", "" + appType)).path("appVersionBean").isMissingNode());
	}

	// handlers need the workbench login and the role resource appversionlist-manage
	@Test
	public void workbenchPathsGuarded() throws Exception {
		// A request with no session at all is refused with 403.
		assertEquals(403, mvc.perform(post(AV + "/insert").param("app_type", "" + appType)).andReturn().getResponse().getStatus());
		// This user holds the appversionlist resource but not appversionlist-manage: /save answers
		// 405, while /findList still answers 200.
		MockHttpSession viewer = WorkbenchSession.user("avtest-viewer", "viewer", "appversionlist");
		assertEquals(405, mvc.perform(post(AV + "/save").session(viewer).param("app_type", "" + appType)).andReturn().getResponse().getStatus());
		call(get(AV + "/findList").session(viewer).param("search_app_type", "" + appType));
		// No row exists for the app type afterwards, so neither the refused insert nor the refused
		// save wrote anything.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_appversion where APP_TYPE = ?", Integer.class, appType));
	}

	// leftover test endpoints: insert answers "ok"; find/update/delete act on the fixed id; the writes need a workbench login
	@Test
	public void testEndpoints() throws Exception {
		// This endpoint answers with plain text rather than JSON, so the raw body is read instead
		// of going through call; the row is stored with state 1.
		MvcResult inserted = mvc.perform(post("/plugins/appversion/open/insert").session(admin).param("app_type", "" + appType).param("version_code", "1")).andReturn();
		assertEquals("ok", inserted.getResponse().getContentAsString());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_appversion where APP_TYPE = ? and VERSION_STATE = 1", Integer.class, appType));

		// The fixed row is cleared and seeded again with code 5 and log 'old', so the update below
		// visibly changes both columns.
		jdbc.update("delete from gt_appversion where VERSION_ID = ?", FIXED_ID);
		jdbc.update("insert into gt_appversion (VERSION_ID, APP_TYPE, VERSION_CODE, UPDATE_LOG) values (?, ?, 5, 'old')", FIXED_ID, appType);
		// find takes no parameters and no session and returns the fixed-id row.
		assertEquals(FIXED_ID, call(get("/plugins/appversion/open/find")).path("jsonObject").path("data").path("version_id").asText());
		// update takes no parameters and writes set values into the fixed row; the next two
		// asserts pin those values.
		call(get("/plugins/appversion/open/update").session(admin));
		assertEquals("更新后的数据11111111", row(FIXED_ID).get("UPDATE_LOG"));
		assertEquals(111102020, ((Number) row(FIXED_ID).get("VERSION_CODE")).intValue());
		assertTrue(call(get("/plugins/appversion/open/delete").session(admin)).path("jsonObject").path("success").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_appversion where VERSION_ID = ?", Integer.class, FIXED_ID));
	}

	// module installed, menu appversionlist routed and shown in the system group, role resource seeded
	@Test
	public void moduleAndMenuRegistered() throws Exception {
		// The version is read from the module registry of the running context, not from the
		// database.
		assertEquals("2.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.appversion").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('swb.appversionlist'"));
		assertTrue(config.contains("appversion.html"));
		// A user holding the manage resource sees the menu's state in navigation.html.
		MockHttpSession manager = WorkbenchSession.user("avtest-manager", "manager", "appversionlist", "appversionlist-manage");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(manager)).andReturn().getResponse()
				.getContentAsString().contains("swb.appversionlist"));
		// Exactly one role-resource row pairs the appversionlist group with the manage code.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from gt_auth_resource where RES_GROUP_CODE = 'appversionlist' and RESOURCE_CODE = 'appversionlist-manage'", Integer.class));
	}
}
