/*
 * Drives the ad module's workbench endpoints through MockMvc and checks the results in the
 * database and in the position cache. Each test names its rows with a random tag, and removeRows
 * deletes those rows and empties the cache after every test, so tests don't see each other's data.
 * addPosition and addAdvert follow the order the controllers need: preAdd hands out a webToken,
 * and the save in the same session must send it back. Adverts are saved with isActive 1 or 2, and
 * only those with 1 are expected in the cache.
 */
package org.solvera.components.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.ad.adcache.AdCacheHelper;
import org.solvera.components.ad.adcache.IAdCacheService;
import org.solvera.components.ad.advert.bean.AdvertBean;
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
 * 005 ad: ad positions and adverts managed, image uploaded, adverts cached by position code, module and menus.
 */
public class AdTest extends AbstractWebTest {

	/**
	 * Base paths of the two controllers; each test appends an action name such as /preAdd.
	 */
	private static final String POSITION = "/workbench/adposition";
	private static final String ADVERT = "/workbench/advert";

	/**
	 * Response bodies are read as JSON trees; path() and asText() give an empty text rather than
	 * null for absent fields.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: position titles/codes and advert names carry it, so rows of earlier runs don't count */
	private final String tag = "adtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after each test: deletes adverts before positions, both matched by the tag prefix, then
	 * empties the cache, which may still hold adverts from the deleted rows.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_AD where AD_NAME like ?", tag + "%");
		jdbc.update("delete from GT_AD_POSITION where TITLE like ?", tag + "%");
		cacheService().clearCache();
	}

	/**
	 * Looks the cache service up in the web application context by its bean name, typed as
	 * IAdCacheService.
	 */
	private IAdCacheService cacheService() {
		return wac.getBean("org.solvera.components.ad.adcache.impl.AdCacheServiceImpl", IAdCacheService.class);
	}

	/**
	 * Fails with the response body as the message when the status differs, then parses the body as
	 * JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a position added through preAdd + addAdPosition; returns its id */
	private String addPosition(String title, String code) throws Exception {
		// The token comes from a preAdd in the same admin session; every position is a banner of
		// width 800 and height 200.
		String token = call(get(POSITION + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode saved = call(post(POSITION + "/addAdPosition").session(admin).param("webToken", token).param("code", code)
				.param("title", title).param("type", "banner").param("width", "800").param("height", "200"), 200);
		// An empty string comes back if the save response carries no id.
		return saved.path("adPositionBean").path("adPositionId").asText();
	}

	/** an advert added through preAdd + addAdvert; returns its id */
	private String addAdvert(String name, String positionId, int isActive) throws Exception {
		// Each advert add also checks that preAdd proposes isActive 1 as the default.
		JsonNode pre = call(get(ADVERT + "/preAdd").session(admin), 200);
		assertEquals(1, pre.path("advertBean").path("isActive").asInt());
		// Link and image derive from the name, so name "x" gets image "img-x"; positionId ties the
		// advert to its position.
		JsonNode saved = call(post(ADVERT + "/addAdvert").session(admin).param("webToken", pre.path("webToken").asText())
				.param("adName", name).param("adLink", "http://example.com/" + name).param("adImage", "img-" + name)
				.param("isActive", String.valueOf(isActive)).param("adPositionId", positionId), 200);
		return saved.path("advertBean").path("adId").asText();
	}

	/**
	 * Keeps the names of the adverts cached for a code, in cache order; a null list becomes an
	 * empty one, so an unknown code and a position without adverts both give an empty list.
	 */
	private List<String> cachedNames(String code) {
		List<String> names = new ArrayList<String>();
		List<AdvertBean> list = AdCacheHelper.getPositionAdvertList(code);
		if (list != null) {
			for (AdvertBean advert : list) {
				names.add(advert.getAdName());
			}
		}
		return names;
	}

	// positions: preAdd draws a serial code, add, list (login-free) paged, find, update, delete
	@Test
	public void managePositions() throws Exception {
		// Two preAdd calls must draw different, non-empty codes; these codes are only read, never
		// saved.
		JsonNode pre = call(get(POSITION + "/preAdd").session(admin), 200);
		String first = pre.path("adPositionBean").path("code").asText();
		String second = call(get(POSITION + "/preAdd").session(admin), 200).path("adPositionBean").path("code").asText();
		assertFalse(first.isEmpty());
		assertFalse(first.equals(second));

		// Lower-case titles and upper-case codes both carry the tag, so the list filter and
		// removeRows match them.
		String id = addPosition(tag + "-a", tag + "-A");
		addPosition(tag + "-b", tag + "-B");
		Map<String, Object> row = jdbc.queryForMap("select * from GT_AD_POSITION where AD_POSITION_ID = ?", id);
		assertEquals(tag + "-A", row.get("CODE"));
		// WIDTH is compared as the string "800".
		assertEquals("800", row.get("WIDTH"));

		// needAuth=false: a workbench user without any role resource may list, not add
		MockHttpSession nobody = WorkbenchSession.user("adtest-nobody", "nobody", null);
		// pageSize 1 with two matching rows: count reports 2 while resultList holds one row, which
		// the test expects to be position A.
		JsonNode query = call(get(POSITION + "/findAdPositionList").session(nobody).param("queryTitle", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		assertEquals(tag + "-A", query.path("resultList").get(0).path("code").asText());
		// The update from the role-less user answers 405; only the status is read.
		assertEquals(405, mvc.perform(post(POSITION + "/updateAdPosition").session(nobody).param("adPositionId", id)
				.param("title", "nobody")).andReturn().getResponse().getStatus());

		JsonNode found = call(get(POSITION + "/findAdPosition").session(admin).param("id", id), 200);
		assertEquals(tag + "-a", found.path("adPositionBean").path("title").asText());
		// Only title and height are sent, with the token from findAdPosition; the checks below
		// show CODE keeps its stored value.
		call(post(POSITION + "/updateAdPosition").session(admin).param("webToken", found.path("webToken").asText())
				.param("adPositionId", id).param("title", tag + "-edited")
				.param("height", "300"), 200);
		row = jdbc.queryForMap("select * from GT_AD_POSITION where AD_POSITION_ID = ?", id);
		assertEquals(tag + "-edited", row.get("TITLE"));
		assertEquals("300", row.get("HEIGHT"));
		assertEquals(tag + "-A", row.get("CODE"));

		// The response's integer field holds the number of deleted rows, here 1.
		JsonNode deleted = call(post(POSITION + "/deleteAdPositionByIds").session(admin).param("ids", id), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_AD_POSITION where AD_POSITION_ID = ?", Integer.class, id));
	}

	// a save without the preAdd token is refused and stores nothing
	@Test
	public void addWithoutTokenRefused() throws Exception {
		// Neither save carries a webToken, and both answer 403.
		call(post(POSITION + "/addAdPosition").session(admin).param("title", tag + "-x").param("code", tag + "-X"), 403);
		call(post(ADVERT + "/addAdvert").session(admin).param("adName", tag + "-x"), 403);
		// Counted by tag prefix, so rows of other tests and runs can't affect the zero.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_AD_POSITION where TITLE like ?", Integer.class, tag + "%"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_AD where AD_NAME like ?", Integer.class, tag + "%"));
	}

	// adverts: add, list filtered and paged, find, update, delete
	@Test
	public void manageAdverts() throws Exception {
		// One position with two adverts: one active (1), one with isActive 2.
		String positionId = addPosition(tag + "-pos", tag + "-POS");
		String id = addAdvert(tag + "-one", positionId, 1);
		addAdvert(tag + "-two", positionId, 2);

		// Filtering by position alone finds both adverts; the name prefix with queryIsActive 1
		// narrows the list to the active one.
		JsonNode query = call(get(ADVERT + "/findAdvertList").session(admin).param("queryAdPositionId", positionId), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		query = call(get(ADVERT + "/findAdvertList").session(admin).param("queryAdName", tag).param("queryIsActive", "1"), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		JsonNode advert = query.path("resultList").get(0);
		assertEquals(tag + "-one", advert.path("adName").asText());
		assertEquals("img-" + tag + "-one", advert.path("adImage").asText());
		assertEquals(positionId, advert.path("adPositionId").asText());

		JsonNode found = call(get(ADVERT + "/findAdvert").session(admin).param("id", id), 200);
		assertEquals(tag + "-one", found.path("advertBean").path("adName").asText());
		assertFalse(found.path("webToken").asText().isEmpty());
		// Only adLink is sent; AD_NAME below must stay as stored.
		call(post(ADVERT + "/updateAdvert").session(admin).param("webToken", found.path("webToken").asText())
				.param("adId", id).param("adLink", "http://example.com/new"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_AD where AD_ID = ?", id);
		assertEquals("http://example.com/new", row.get("AD_LINK"));
		assertEquals(tag + "-one", row.get("AD_NAME"));

		JsonNode deleted = call(post(ADVERT + "/deleteAdvertByIds").session(admin).param("ids", id), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_AD where AD_ID = ?", Integer.class, id));
	}

	// image uploaded as an attachment by the session user; its id comes back
	@Test
	public void uploadImage() throws Exception {
		// A three-byte PNG part named "file" is uploaded in the admin session.
		JsonNode result = call(fileUpload(ADVERT + "/uploadImage").file(new MockMultipartFile("file", "ad.png", "image/png", new byte[] { 1, 2, 3 }))
				.session(admin), 200);
		// The new attachment id comes back in the response's string field.
		String attachId = result.path("string").asText();
		assertFalse(attachId.isEmpty());
		Map<String, Object> row = jdbc.queryForMap("select * from gt_attach_info where attachid = ?", attachId);
		assertEquals("admin", row.get("uploaduserid"));
		// removeRows doesn't touch gt_attach_info, so this test deletes its own attachment row.
		jdbc.update("delete from gt_attach_info where attachid = ?", attachId);
	}

	// every advert change rebuilds the cache: active adverts by position code
	@Test
	public void advertChangesRebuildCache() throws Exception {
		// Two positions: one gets an active and an inactive advert, the other gets none.
		String positionId = addPosition(tag + "-cache", tag + "-C");
		String emptyPosition = addPosition(tag + "-empty", tag + "-E");
		assertNotNull(emptyPosition);
		String active = addAdvert(tag + "-active", positionId, 1);
		addAdvert(tag + "-inactive", positionId, 2);
		// The adds alone fill the cache: only the active advert appears under code C, and code E
		// gives an empty list.
		assertEquals(singleton(tag + "-active"), cachedNames(tag + "-C"));
		assertTrue(cachedNames(tag + "-E").isEmpty());

		String token = call(get(ADVERT + "/findAdvert").session(admin).param("id", active), 200).path("webToken").asText();
		// The rename shows up in the cache at once, with no clearCache in between.
		call(post(ADVERT + "/updateAdvert").session(admin).param("webToken", token).param("adId", active).param("adName", tag + "-renamed"), 200);
		assertEquals(singleton(tag + "-renamed"), cachedNames(tag + "-C"));

		// Deleting the only active advert leaves code C with no cached names.
		call(post(ADVERT + "/deleteAdvertByIds").session(admin).param("ids", active), 200);
		assertTrue(cachedNames(tag + "-C").isEmpty());
	}

	// a cache miss builds the cache from the stored rows
	@Test
	public void cacheMissBuilds() throws Exception {
		String positionId = addPosition(tag + "-miss", tag + "-M");
		addAdvert(tag + "-m1", positionId, 1);
		// Emptying the cache after the add makes the lookup below build it from the stored rows.
		cacheService().clearCache();
		assertEquals(singleton(tag + "-m1"), cachedNames(tag + "-M"));
	}

	/**
	 * A one-element list, compared with the result of cachedNames by List equality.
	 */
	private static List<String> singleton(String name) {
		List<String> list = new ArrayList<String>();
		list.add(name);
		return list;
	}

	// module installed; menus adlist (shown) and advertlist routed
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The ad module must be registered with version 1.2.0.
		assertEquals("1.2.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.ad").version().toString());
		// The menu script must route both menu states to their list pages, and the navigation must
		// show adlist to the admin.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('infomngcode.adlist'"));
		assertTrue(config.contains("adposition/list.html"));
		assertTrue(config.contains(".state('infomngcode.advertlist'"));
		assertTrue(config.contains("advert/list.html"));
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(admin)).andReturn().getResponse()
				.getContentAsString().contains("infomngcode.adlist"));
	}
}
