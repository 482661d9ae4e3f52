/*
 * Drives the label endpoints under /workbench/label with an admin session and checks both the JSON
 * answers and the GT_LABEL and GT_LABEL_RES rows through jdbc. Each test instance gets a random
 * tag that it uses as label type, name prefix and resource id prefix. Queries filtered by that tag
 * therefore see only the current test's rows, and removeRows deletes them after each test. call
 * performs a request, asserts its status and parses the body. The other helpers build on it:
 * addLabel fetches a webToken from preAdd before saving, link posts a JSON body, and
 * linkedResources reads back the sorted resource ids.
 */
package org.solvera.components.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.information.subject.InformationStateChangeSubject;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 029 label: labels managed and listed, resources linked, image, home-page label, information withdrawn,
 * module/menu/dictionary registered. (029 has no "empty required field refused" case: LabelBean has no
 * @NotNull, so @Valid passes every label.)
 */
public class LabelTest extends AbstractWebTest {

	/**
	 * Base path that every request in the class is built on.
	 */
	private static final String LABEL = "/workbench/label";

	/**
	 * Used both to parse every response body and to serialize the JSON body that link sends.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own admin session
	 * as well as its own tag.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: label type, name prefix and resource id prefix, so leftovers of earlier runs don't count */
	private final String tag = "lbltest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after every test, even a failed one.
	 */
	@After
	public void removeRows() {
		// Links go first: the subquery finds labels by type, so deleting the labels before their
		// links would leave links whose resource id lacks the tag prefix unmatched.
		jdbc.update("delete from GT_LABEL_RES where RESOURCE_ID like ? or LABEL_ID in (select LABEL_ID from GT_LABEL where LABEL_TYPE = ?)", tag + "%", tag);
		jdbc.update("delete from GT_LABEL where LABEL_TYPE = ?", tag);
	}

	/**
	 * The response body is the assertion message, so a wrong status reports what the server
	 * answered; the body must then be JSON for readTree to succeed.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a label added through preAdd + addOrUpdateInfo; returns its id */
	private String addLabel(String name, String code) throws Exception {
		// A fresh webToken from preAdd is posted with the save, and an empty labelId makes
		// addOrUpdateInfo add a row (the edit test passes a real id instead).
		String token = call(get(LABEL + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(LABEL + "/addOrUpdateInfo").session(admin).param("webToken", token).param("labelId", "")
				.param("labelName", name).param("labelType", tag).param("labelCode", code), 200);
		// The id is looked up by type and name rather than read from the response, so names must
		// be unique within a test; queryForObject throws if zero or several rows match.
		return jdbc.queryForObject("select LABEL_ID from GT_LABEL where LABEL_TYPE = ? and LABEL_NAME = ?", String.class, tag, name);
	}

	private void link(String labelId, String... resourceIds) throws Exception {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("labelId", labelId);
		// The varargs array serializes as a JSON array under resourceIdList.
		body.put("resourceIdList", resourceIds);
		call(post(LABEL + "/insertLabelResBatch").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
	}

	private List<String> linkedResources(String labelId) throws Exception {
		List<String> ids = new ArrayList<String>();
		// path returns a missing node when labelRes is absent, and iterating it yields nothing, so
		// no links gives an empty list rather than an exception.
		for (JsonNode res : call(get(LABEL + "/findLabelResByLabelId").session(admin).param("labelId", labelId), 200).path("labelRes")) {
			ids.add(res.path("resourceId").asText());
		}
		// Sorted so comparisons with Arrays.asList do not depend on the order the server returns
		// rows in.
		Collections.sort(ids);
		return ids;
	}

	// add, list paged, find and edit; unpaged list by type
	@Test
	public void addListAndEditLabels() throws Exception {
		String id = addLabel(tag + "-a", "A1");
		addLabel(tag + "-b", "B1");

		// Both names start with the tag, so the name filter matches both labels; with pageSize 1,
		// count is 2 while resultList holds only the "-a" row.
		JsonNode query = call(get(LABEL + "/findLabelListByPage").session(admin).param("queryLabelName", tag)
				.param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		assertEquals(tag + "-a", query.path("resultList").get(0).path("labelName").asText());
		assertEquals("A1", query.path("resultList").get(0).path("labelCode").asText());

		JsonNode found = call(get(LABEL + "/findLabel").session(admin).param("labelId", id), 200);
		assertEquals(tag + "-a", found.path("labelBean").path("labelName").asText());
		// The webToken returned by findLabel is reused for the update. labelType is not sent, and
		// the LABEL_TYPE check below shows the type is kept.
		call(post(LABEL + "/addOrUpdateInfo").session(admin).param("webToken", found.path("webToken").asText())
				.param("labelId", id).param("labelName", tag + "-edited").param("labelCode", "A2"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_LABEL where LABEL_ID = ?", id);
		assertEquals(tag + "-edited", row.get("LABEL_NAME"));
		assertEquals("A2", row.get("LABEL_CODE"));
		assertEquals(tag, row.get("LABEL_TYPE"));

		// The unpaged list by type still returns both labels after one was renamed.
		JsonNode list = call(get(LABEL + "/findLabelList").session(admin).param("labelType", tag), 200).path("labelList");
		assertEquals(2, list.size());
	}

	// resources linked then replaced; delete removes the label and its links
	@Test
	public void linkReplaceAndDelete() throws Exception {
		String id = addLabel(tag + "-res", "R");
		// A second link call replaces the set instead of adding to it: r1 and r2 are gone once r3
		// is linked.
		link(id, tag + "-r1", tag + "-r2");
		assertEquals(Arrays.asList(tag + "-r1", tag + "-r2"), linkedResources(id));
		link(id, tag + "-r3");
		assertEquals(Arrays.asList(tag + "-r3"), linkedResources(id));

		// Deleting through a GET removes both the label row and all its link rows.
		call(get(LABEL + "/deleteLabelById").session(admin).param("labelId", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_LABEL where LABEL_ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_LABEL_RES where LABEL_ID = ?", Integer.class, id));
	}

	// image uploaded as an attachment, then removed again
	@Test
	public void imageStoredAndRemoved() throws Exception {
		String id = addLabel(tag + "-img", "I");
		// Three bytes are enough for a PNG part. labelBeanStr carries the label as a JSON string,
		// and afterwards LABEL_IMAGE holds the attachid of a new gt_attach_info row.
		call(fileUpload(LABEL + "/addOrUpdateImage").file(new MockMultipartFile("file", "label.png", "image/png", new byte[] { 1, 2, 3 }))
				.param("labelBeanStr", "{\"labelId\":\"" + id + "\"}").session(admin), 200);
		String attachId = jdbc.queryForObject("select LABEL_IMAGE from GT_LABEL where LABEL_ID = ?", String.class, id);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId));

		// A second call with no file and labelImage set to an empty string deletes the attachment
		// row. It also clears the column, which may end up null or empty, so both are accepted.
		call(post(LABEL + "/addOrUpdateImage").param("labelBeanStr", "{\"labelId\":\"" + id + "\",\"labelImage\":\"\"}").session(admin), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId));
		String image = jdbc.queryForObject("select LABEL_IMAGE from GT_LABEL where LABEL_ID = ?", String.class, id);
		assertTrue(image == null || image.isEmpty());
	}

	// only one home-page label per type
	@Test
	public void secondHomePageLabelRefused() throws Exception {
		String first = addLabel(tag + "-home1", "H1");
		String second = addLabel(tag + "-home2", "H2");
		// showWay 1 marks the home-page label; the first one of the type is accepted.
		JsonNode ok = call(post(LABEL + "/updateShowWay").session(admin).param("labelId", first).param("labelType", tag).param("showWay", "1"), 200);
		assertTrue(ok.path("isSuccess").asBoolean());
		// The refusal still answers HTTP 200: it is signalled by isSuccess false and a warning
		// severity.
		JsonNode refused = call(post(LABEL + "/updateShowWay").session(admin).param("labelId", second).param("labelType", tag).param("showWay", "1"), 200);
		assertFalse(refused.path("isSuccess").asBoolean());
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		// The refused label keeps a null SHOW_WAY, and the first label's row is untouched.
		assertNull(jdbc.queryForObject("select SHOW_WAY from GT_LABEL where LABEL_ID = ?", Integer.class, second));
		assertEquals(tag + "-home1", jdbc.queryForObject("select LABEL_NAME from GT_LABEL where LABEL_ID = ?", String.class, first));
	}

	// the home-page label itself can be saved again
	@Test
	public void homePageLabelSavedAgain() throws Exception {
		String home = addLabel(tag + "-home", "H");
		call(post(LABEL + "/updateShowWay").session(admin).param("labelId", home).param("labelType", tag).param("showWay", "1"), 200);
		// Sending showWay 1 again for the label that already holds it, this time with a new name,
		// passes the one-per-type check and renames the label.
		JsonNode again = call(post(LABEL + "/updateShowWay").session(admin).param("labelId", home).param("labelType", tag).param("showWay", "1")
				.param("labelName", tag + "-home2"), 200);
		assertTrue(again.path("isSuccess").asBoolean());
		assertEquals(tag + "-home2", jdbc.queryForObject("select LABEL_NAME from GT_LABEL where LABEL_ID = ?", String.class, home));
	}

	// information withdrawn (state 2) unlinks its resources from all labels; other states don't
	@Test
	public void withdrawnInformationUnlinksLabels() throws Exception {
		String id = addLabel(tag + "-info", "N");
		link(id, tag + "-i1", tag + "-i2", tag + "-i3");
		// The subject bean is fetched by its bean name; notifyListeners takes comma-separated
		// information ids and the new state.
		InformationStateChangeSubject subject = wac.getBean("org.solvera.components.information.subject.InformationStateChangeSubject",
				InformationStateChangeSubject.class);
		Map<String, String> change = new HashMap<String, String>();
		change.put("informationIds", tag + "-i1," + tag + "-i2");
		// State 1 leaves all three links in place.
		change.put("informationState", "1");
		subject.notifyListeners(change);
		assertEquals(3, linkedResources(id).size());
		// State 2 removes only the listed i1 and i2, so i3 survives.
		change.put("informationState", "2");
		subject.notifyListeners(change);
		assertEquals(Arrays.asList(tag + "-i3"), linkedResources(id));
	}

	// module installed, menu labelmng routed and shown, role resources, dictionary code lableType
	@Test
	public void moduleMenuAndDictionaryRegistered() throws Exception {
		// The registered module version must be exactly 1.3.0, and the generated menu script must
		// hold both the route state and its template path.
		assertEquals("1.3.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.label").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('repository.labelmng'"));
		assertTrue(config.contains("label/list.html"));

		// a non-admin user holding the role resource labelmng-find sees the menu and may list, not manage
		MockHttpSession finder = WorkbenchSession.user("lbltest-finder", "finder", "labelmng", "labelmng-find");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(finder)).andReturn().getResponse()
				.getContentAsString().contains("repository.labelmng"));
		call(get(LABEL + "/findLabelListByPage").session(finder), 200);
		// The finder may list labels but gets 405 for preAdd, the entry point for managing them.
		assertEquals(405, mvc.perform(get(LABEL + "/preAdd").session(finder)).andReturn().getResponse().getStatus());
		// Exactly two role resources, find and manage, must be registered under the labelmng
		// group.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject(
				"select count(*) from gt_auth_resource where RES_GROUP_CODE = 'labelmng' and RESOURCE_CODE in ('labelmng-find', 'labelmng-manage')", Integer.class));

		// The dictionary code is spelled lableType, as registered.
		assertTrue(wac.getBean(DictCacheServiceImpl.class).buildDictCache().containsKey("lableType"));
	}
}
