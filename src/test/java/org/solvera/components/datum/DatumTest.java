/*
 * Drives the datum and datum-unit web endpoints through MockMvc as the admin session and checks
 * the effects in the database with jdbc. Endpoint replies are JSON, read with one ObjectMapper.
 * Every datum title starts with a per-test tag, so list queries by title see only this test's
 * rows, and the @After step deletes exactly those rows. Unit saves need a webToken from preAdd or
 * findDatumUnitById first, and a save without one is expected to return 403. Other tests cover
 * media-service notifications changing a unit's state, and the module and menu registration.
 */
package org.solvera.components.datum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.observable.MediaServicesObservable;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 014 datum: datums managed, published/enabled, units (3 levels) managed, media result recorded, module/menus registered.
 */
public class DatumTest extends AbstractWebTest {

	/**
	 * Base path of the datum controller; UNIT is the base path of the unit controller.
	 */
	private static final String DATUM = "/workbench/datum";
	private static final String UNIT = "/workbench/datumunit";

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Every request goes through this session, so the datum's OPERATOR is expected to read
	 * "admin".
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: datum title prefix, so leftovers of earlier runs don't count */
	private final String tag = "dtmtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Units go first because their delete finds datums through a subquery on gt_datum by title;
	 * deleting datums first would leave that subquery empty and the units behind.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from gt_datum_unit where DATUM_ID in (select DATUM_ID from gt_datum where TITLE like ?)", tag + "%");
		jdbc.update("delete from gt_datum where TITLE like ?", tag + "%");
	}

	/**
	 * The response body is the assertion message, so a wrong status shows what the server said.
	 * The body is always parsed as JSON, including on the 403 path.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * publishState 2 and activeState 1 are the starting values the other tests rely on. The id is
	 * read back by exact title, so titles must be unique: two rows with one title make
	 * queryForObject throw.
	 */
	private String addDatum(String title) throws Exception {
		call(post(DATUM + "/saveOrUpdateDatum").session(admin).param("datumId", "").param("title", title)
				.param("publishState", "2").param("activeState", "1"), 200);
		return jdbc.queryForObject("select DATUM_ID from gt_datum where TITLE = ?", String.class, title);
	}

	/**
	 * Fetches a fresh token from preAdd for each save, because a save without a token is refused.
	 * The unit is sent as one JSON string in datumUnitStr. A null parentId is serialized as JSON
	 * null, and the unit is then stored as top level with PARENT_ID "-1". The new unit's id comes
	 * from datumUnitResult.unitId.
	 */
	private String addUnit(String datumId, String parentId, String name, int order) throws Exception {
		String token = call(get(UNIT + "/preAdd").session(admin), 200).path("webToken").asText();
		Map<String, Object> unit = new HashMap<String, Object>();
		unit.put("datumId", datumId);
		unit.put("parentId", parentId);
		unit.put("unitName", name);
		unit.put("unitType", 1);
		unit.put("orderNum", order);
		JsonNode saved = call(post(UNIT + "/saveOrUpdateDatumUnit").session(admin).param("webToken", token)
				.param("datumUnitStr", mapper.writeValueAsString(unit)), 200);
		return saved.path("datumUnitResult").path("unitId").asText();
	}

	// datum added (operator from session), listed by title, read, updated, deleted with its units
	@Test
	public void addListEditAndDeleteDatum() throws Exception {
		// preAdd has to hand out a non-empty token even though the datum save below sends none.
		assertTrue(call(get(DATUM + "/preAdd").session(admin), 200).path("webToken").asText().length() > 0);
		String id = addDatum(tag + "-a");
		addDatum(tag + "-b");
		assertEquals("admin", jdbc.queryForObject("select OPERATOR from gt_datum where DATUM_ID = ?", String.class, id));

		// queryTitle is the tag, which matches both "-a" and "-b" titles, so count and page size
		// are both 2.
		JsonNode query = call(get(DATUM + "/findDatumList").session(admin).param("queryTitle", tag), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(2, query.path("resultList").size());

		JsonNode found = call(get(DATUM + "/findDatumById").session(admin).param("id", id), 200);
		assertEquals(tag + "-a", found.path("datumResult").path("title").asText());
		// A datum that has never been updated has a JSON null updateTime.
		assertTrue(found.path("datumResult").path("updateTime").isNull());
		assertTrue(found.path("webToken").asText().length() > 0);

		// This update sends only id and title. The next assertion checks that PUBLISH_STATE keeps
		// its saved value 2 rather than being cleared.
		call(post(DATUM + "/saveOrUpdateDatum").session(admin).param("datumId", id).param("title", tag + "-a2"), 200);
		assertEquals(tag + "-a2", jdbc.queryForObject("select TITLE from gt_datum where DATUM_ID = ?", String.class, id));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select PUBLISH_STATE from gt_datum where DATUM_ID = ?", Integer.class, id));

		// One unit is added so the delete can be seen to take the datum's units with it.
		addUnit(id, null, "chapter", 1);
		JsonNode deleted = call(post(DATUM + "/deleteDatumByIds").session(admin).param("ids", id), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_datum_unit where DATUM_ID = ?", Integer.class, id));
		// Only "-b" is left under the tag, so the count drops from 2 to 1.
		assertEquals(1, call(get(DATUM + "/findDatumList").session(admin).param("queryTitle", tag), 200).path("query").path("count").asInt());
	}

	// publish / withdraw and enable / disable change only their own column
	@Test
	public void publishAndEnable() throws Exception {
		String a = addDatum(tag + "-p1");
		String b = addDatum(tag + "-p2");
		// Both ids go as repeated "ids" values. Publishing both while disabling only a gives two
		// published rows but one disabled row.
		call(post(DATUM + "/updatePublishState").session(admin).param("ids", a, b).param("publishState", "1"), 200);
		call(post(DATUM + "/enableOrDisable").session(admin).param("ids", a).param("activeState", "2"), 200);
		assertEquals(2, call(get(DATUM + "/findDatumList").session(admin).param("queryTitle", tag).param("queryPublishState", "1"), 200)
				.path("query").path("count").asInt());
		JsonNode disabled = call(get(DATUM + "/findDatumList").session(admin).param("queryTitle", tag).param("queryActiveState", "2"), 200)
				.path("query").path("resultList");
		assertEquals(1, disabled.size());
		assertEquals(a, disabled.get(0).path("datumId").asText());
		assertEquals(tag + "-p1", disabled.get(0).path("title").asText());
	}

	// units: levels from the parent, tree order with determineChild, token required, parent with children kept
	@Test
	public void unitTree() throws Exception {
		String datumId = addDatum(tag + "-u");
		// s2 is added before s1 but with orderNum 2, so the listing has to sort by order, not by
		// insert order.
		String section2 = addUnit(datumId, null, "s2", 2);
		String section1 = addUnit(datumId, null, "s1", 1);
		String part = addUnit(datumId, section1, "p1", 1);
		String sub = addUnit(datumId, part, "sp1", 1);
		// Levels follow the parent: s1 is level 1, p1 level 2, sp1 level 3.
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select `LEVEL` from gt_datum_unit where UNIT_ID = ?", Integer.class, sub));
		assertEquals("-1", jdbc.queryForObject("select PARENT_ID from gt_datum_unit where UNIT_ID = ?", String.class, section1));

		// Expected order is depth first: s1, p1, sp1, then s2. determineChild is 1 for s1 and p1,
		// which have children, and 0 for the leaf s2.
		JsonNode list = call(get(UNIT + "/findDatumUnitList").session(admin).param("queryDatumId", datumId), 200).path("query").path("resultList");
		assertEquals(4, list.size());
		assertEquals(section1, list.get(0).path("unitId").asText());
		assertEquals(1, list.get(0).path("determineChild").asInt());
		assertEquals(part, list.get(1).path("unitId").asText());
		assertEquals(1, list.get(1).path("determineChild").asInt());
		assertEquals(sub, list.get(2).path("unitId").asText());
		assertEquals(section2, list.get(3).path("unitId").asText());
		assertEquals(0, list.get(3).path("determineChild").asInt());
		// An empty datum id yields a null resultList rather than all units.
		assertTrue(call(get(UNIT + "/findDatumUnitList").session(admin).param("queryDatumId", ""), 200).path("query").path("resultList").isNull());

		// rename through findDatumUnitById's token
		String token = call(get(UNIT + "/findDatumUnitById").session(admin).param("id", section2), 200).path("webToken").asText();
		// The JSON holds only unitId and a new name, so an update works from a partial unit.
		call(post(UNIT + "/saveOrUpdateDatumUnit").session(admin).param("webToken", token)
				.param("datumUnitStr", "{\"unitId\":\"" + section2 + "\",\"unitName\":\"s2b\"}"), 200);
		assertEquals("s2b", jdbc.queryForObject("select UNIT_NAME from gt_datum_unit where UNIT_ID = ?", String.class, section2));
		// no token: refused, nothing stored
		call(post(UNIT + "/saveOrUpdateDatumUnit").session(admin).param("datumUnitStr", "{\"unitName\":\"x\",\"datumId\":\"" + datumId + "\"}"), 403);
		// Still the four units from above, so the refused save stored nothing.
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from gt_datum_unit where DATUM_ID = ?", Integer.class, datumId));

		// a unit with children is not deleted; a leaf is
		assertEquals(0, call(post(UNIT + "/deleteDatumUnitByIds").session(admin).param("ids", section1), 200).path("integer").asInt());
		assertEquals(1, call(post(UNIT + "/deleteDatumUnitByIds").session(admin).param("ids", sub), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from gt_datum_unit where DATUM_ID = ?", Integer.class, datumId));
	}

	// a delete batch that names a datum already gone still deletes the others
	@Test
	public void deleteWithMissingIdDeletesTheRest() throws Exception {
		String id = addDatum(tag + "-g");
		addUnit(id, null, "chapter", 1);
		// The first id is the tag plus "-gone", which no datum has. The reply counts only the real
		// datum deleted, 1, and that datum's row is gone.
		JsonNode deleted = call(post(DATUM + "/deleteDatumByIds").session(admin).param("ids", tag + "-gone", id), 200);
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_datum where DATUM_ID = ?", Integer.class, id));
	}

	// a batch holding a unit with children deletes nothing, so the other units keep their files
	@Test
	public void refusedUnitBatchKeepsFiles() throws Exception {
		String datumId = addDatum(tag + "-f");
		String file = addUnit(datumId, null, "file", 1);
		String section = addUnit(datumId, null, "s", 2);
		addUnit(datumId, section, "p", 1);
		// The attachment bean is fetched by its implementation class name.
		IAttachmentService attachments = (IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
		AttachmentBean bean = new AttachmentBean();
		attachments.saveAttachmentJson(bean, "file");
		// Turns the first unit into a file unit (type 2) that points at the saved attachment. A
		// delete of that unit would be expected to touch gt_attach_info.
		jdbc.update("update gt_datum_unit set UNIT_TYPE = 2, ATTACHMENT_ID = ? where UNIT_ID = ?", bean.getAttachid(), file);
		try {
			// The batch holds section, which has a child, so the whole batch deletes 0 units. The
			// file unit's attachment row is still there: 1.
			assertEquals(0, call(post(UNIT + "/deleteDatumUnitByIds").session(admin).param("ids", file, section), 200).path("integer").asInt());
			assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, bean.getAttachid()));
		} finally {
			// Removes the attachment in finally, since the @After step only clears datum tables.
			attachments.deleteAttachment(new String[] { bean.getAttachid() });
		}
	}

	// media conversion result recorded on the unit found by attachmetId
	@Test
	public void mediaResultRecorded() throws Exception {
		String datumId = addDatum(tag + "-m");
		String unitId = addUnit(datumId, null, "doc", 1);
		// Derived from the tag, so no other unit shares this attachment id.
		String attId = tag + "-att";
		jdbc.update("update gt_datum_unit set ATTACHMENT_ID = ? where UNIT_ID = ?", attId, unitId);
		MediaServicesObservable subject = wac.getBean("org.solvera.components.mediaservices.observable.MediaServicesObservable",
				MediaServicesObservable.class);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("attachmetId", attId);
		result.put("mediaServiceState", "success");
		// A "success" result sets the matching unit's STATE to 2 and a "fail" result sets it to 3.
		// The unit name is left as it was.
		subject.notifyListeners(result);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select STATE from gt_datum_unit where UNIT_ID = ?", Integer.class, unitId));
		result.put("mediaServiceState", "fail");
		subject.notifyListeners(result);
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select STATE from gt_datum_unit where UNIT_ID = ?", Integer.class, unitId));
		assertEquals("doc", jdbc.queryForObject("select UNIT_NAME from gt_datum_unit where UNIT_ID = ?", String.class, unitId));
	}

	// module installed, menus datumlist (shown) and datumlistadd routed
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// The datum module must be registered with version 1.0.0.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.datum").version().toString());
		// The menu config is a JS file. The test only looks for the datumlist state and the add
		// page's template path in its text.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('repository.datumlist'"));
		assertTrue(config.contains("datum/datumadd/add.html"));
	}
}
