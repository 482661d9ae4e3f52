/*
 * Exercises the commodity workbench end to end: commodities, pictures, videos, descriptions,
 * linked resources, categories, types, cart rows, favorites and paid-order events. Most checks
 * send requests through Spring MockMvc as an admin session, then verify both the parsed JSON reply
 * and the database rows read through jdbc. The helpers addClassify, addCommodity and addComType
 * build each test's data with names starting with a random per-instance tag, and removeRows
 * deletes everything matching that tag after each test. A few tests skip HTTP and call service
 * beans or observable subjects taken from the web application context.
 */
package org.solvera.components.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.commodity.favorite.bean.FavoriteBean;
import org.solvera.components.commodity.favorite.bean.FavoriteQuery;
import org.solvera.components.commodity.favorite.service.IFavoriteService;
import org.solvera.components.commodity.observable.CommoditySubject;
import org.solvera.components.order.observable.OrderSubject;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 011 commodity: commodities (add/edit/list/publish/delete, pictures, video group, description, linked resources,
 * attribute values), categories, types with attribute/parameter definitions, cart rows, favorites, paid-order
 * events, module/menus/dictionary registered.
 */
public class CommodityTest extends AbstractWebTest {

	/**
	 * Base path of the commodity endpoints. CLA below is the base path of the category endpoints.
	 */
	private static final String COM = "/workbench/commodity";

	private static final String CLA = "/workbench/comclassify";

	/**
	 * One Jackson mapper serialises request bodies and parses every response. JUnit 4 builds a new
	 * instance per test method, so this field, the session and the tag are all fresh for each
	 * test.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Admin session used by every request except the permission test, which builds its own
	 * restricted session.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: commodity/category/type names, user ids and resource ids start with it */
	private final String tag = "comtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after each test and deletes only rows tied to this instance's tag. Child rows found
	 * through a subquery on GT_COMMODITY_COMMODITY by name must go before the commodity rows. If
	 * that order were reversed, the subqueries would match nothing and those rows would be left
	 * behind. Categories and types are deleted last, after the rows that refer to them.
	 */
	@After
	public void removeRows() {
		// Prefix pattern: the tag followed by anything. It matches names such as tag + "-cat",
		// user ids such as tag + "-buyer", and group ids such as tag + "_video".
		String like = tag + "%";
		// Catches attachments whose group id starts with the tag, such as the uploaded video group
		// tag + "_video".
		jdbc.update("delete from gt_attach_info where attach_group_id like ?", like);
		// Catches pictures uploaded with the commodity id itself as the group id, as
		// pictureGallery does.
		jdbc.update("delete from gt_attach_info where attach_group_id in (select COMMODITY_ID from GT_COMMODITY_COMMODITY where COMMODITY_NAME like ?)", like);
		jdbc.update("delete from GT_COMMODITY_ATTR where COMMODITY_ID in (select COMMODITY_ID from GT_COMMODITY_COMMODITY where COMMODITY_NAME like ?)", like);
		jdbc.update("delete from GT_COMMODITY_PARM where COMMODITY_ID in (select COMMODITY_ID from GT_COMMODITY_COMMODITY where COMMODITY_NAME like ?)", like);
		// Resource links are matched by resource id, because linkResources and the paid-order test
		// give their resources tag-prefixed ids.
		jdbc.update("delete from GT_COMMODITY_RES_REL where RESOURCE_ID like ?", like);
		jdbc.update("delete from GT_COMMODITY_CLASSIFY_REL where COMMODITY_ID in (select COMMODITY_ID from GT_COMMODITY_COMMODITY where COMMODITY_NAME like ?)", like);
		// Cart and favorite rows carry tagged user ids (tag + "-buyer", tag + "-user"), not tagged
		// names.
		jdbc.update("delete from GT_COMMODITY_SHOPPINGCART where BUY_USER_ID like ?", like);
		jdbc.update("delete from GT_COMMODITY_FAVORITE where FAVORITE_USER_ID like ?", like);
		jdbc.update("delete from GT_COMMODITY_COMMODITY where COMMODITY_NAME like ?", like);
		// Type attribute and parameter definitions are matched by their own tagged names, such as
		// tag + "-color" and tag + "-weight".
		jdbc.update("delete from GT_COMMODITY_TYPE_ATTR where TYPE_ATTR_NAME like ?", like);
		jdbc.update("delete from GT_COMMODITY_TYPE_PARM where TYPE_PARM_NAME like ?", like);
		jdbc.update("delete from GT_COMMODITY_CLASSIFY where CLASSIFY_NAME like ?", like);
		jdbc.update("delete from GT_COMMODITY_TYPE where COM_TYPE_NAME like ?", like);
	}

	/**
	 * Performs the request and asserts the expected status, passing the response body as the
	 * failure message so a mismatch shows what the server sent. The body bytes are then parsed
	 * into a JsonNode for path lookups.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Always sends as admin with a JSON content type and expects 200. Any other status fails the
	 * test inside call.
	 */
	private JsonNode postJson(String path, Object body) throws Exception {
		return call(post(path).session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body)), 200);
	}

	/**
	 * Builds a map from alternating key/value arguments: map("a", 1, "b", 2) gives {a=1, b=2}. An
	 * odd argument count throws ArrayIndexOutOfBoundsException on the last key, and a non-String
	 * key throws ClassCastException. A repeated key keeps the later value, and map() gives an
	 * empty map.
	 */
	private Map<String, Object> map(Object... keyValues) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			m.put((String) keyValues[i], keyValues[i + 1]);
		}
		return m;
	}

	/** a first-level category (under the root '-1') added through preAdd + addComClassify; returns its id */
	private String addClassify(String name, String comTypeId) throws Exception {
		// preAdd hands out a webToken that addComClassify requires. A token can be used once: the
		// category test gets 403 when it reuses one.
		String token = call(get(CLA + "/preAdd").session(admin), 200).path("webToken").asText();
		// The path "/-1" is the parent's path. The server appends the new id, so the stored path
		// becomes "/-1/<id>". A null comTypeId is serialised as JSON null and leaves the category
		// without a type.
		String json = mapper.writeValueAsString(map("parentId", "-1", "classifyByPass", "/-1", "classifyName", tag + name,
				"comTypeId", comTypeId, "classifyOrder", 1));
		// The category travels as JSON text in the form parameter comClassifyStr, not as a JSON
		// body. The same endpoint also takes an icon file as a multipart part.
		call(post(CLA + "/addComClassify").session(admin).param("webToken", token).param("comClassifyStr", json), 200);
		// The id is looked up by the tagged name. queryForObject throws if zero or several rows
		// match, so each name must be used once per test.
		return jdbc.queryForObject("select CLASSIFY_ID from GT_COMMODITY_CLASSIFY where CLASSIFY_NAME = ?", String.class, tag + name);
	}

	/** a commodity in the given category with one attribute and one parameter; returns its id */
	private String addCommodity(String name, String classifyId) throws Exception {
		// The attribute value "红,蓝" is stored as one comma-separated string and read back split
		// into two entries. A null classifyId, used by several tests, gives a commodity with no
		// category.
		Map<String, Object> body = map("commodityName", tag + name, "commodityPrice", 99.5, "commodityCode", "C1",
				"comClassifyBean", map("classifyId", classifyId),
				"attrList", Arrays.asList(map("comAttrName", "颜色", "comAttrValue", "红,蓝")),
				"parmList", Arrays.asList(map("comParmName", "重量", "comParmValue", "1kg")));
		// The new id comes from commodity.commodityId in the reply. If that path is missing,
		// asText yields an empty string and later lookups find nothing.
		return postJson(COM + "/addCommodity", body).path("commodity").path("commodityId").asText();
	}

	/**
	 * Creates a type through the JSON endpoint, then reads its id back by the unique tagged name.
	 */
	private String addComType(String name) throws Exception {
		postJson("/workbench/comtype/addComType", map("comTypeName", tag + name));
		return jdbc.queryForObject("select COM_TYPE_ID from GT_COMMODITY_TYPE where COM_TYPE_NAME = ?", String.class, tag + name);
	}

	// add (draft, counters 0, groups, category link, attributes, parameters), list, find, edit
	@Test
	public void addListFindAndEditCommodity() throws Exception {
		String classifyId = addClassify("-cat", null);
		String id = addCommodity("-a", classifyId);
		// Checks the defaults written on add, read straight from the row.
		Map<String, Object> row = jdbc.queryForMap("select * from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", id);
		// A new commodity starts in state 1. publishAndDelete moves it to 5.
		assertEquals(1, ((Number) row.get("COMMODITY_STATE")).intValue());
		assertEquals(0, ((Number) row.get("BUY_TIME")).intValue());
		// Both group ids are derived from the commodity id: an id X gives "X_atth" and "X_video".
		assertEquals(id + "_atth", row.get("ATTACH_GROUP_ID"));
		assertEquals(id + "_video", row.get("VIDEO_GROUP_ID"));
		// The operator is taken from the logged-in admin session, not from the request body.
		assertEquals("admin", row.get("OPERATION_ID"));

		// The name filter matches part of the name: the query is the bare tag, and it finds tag +
		// "-a". Only one commodity exists under this tag, so the count is 1. The result also
		// carries the joined category bean.
		JsonNode query = call(get(COM + "/findCommodityList").session(admin).param("queryCommodityName", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals(tag + "-cat", query.path("resultList").get(0).path("comClassifyBean").path("classifyName").asText());
		assertEquals(1, call(get(COM + "/findCommodityList").session(admin).param("queryClassifyId", classifyId), 200).path("query").path("count").asInt());

		// The stored value "红,蓝" comes back as attValue, an array holding both values in order.
		JsonNode found = call(get(COM + "/findCommodityAttrById").session(admin).param("commodityId", id), 200).path("commodity");
		assertEquals(Arrays.asList("红", "蓝"), Arrays.asList(found.path("attrList").get(0).path("attValue").get(0).asText(),
				found.path("attrList").get(0).path("attValue").get(1).asText()));
		assertEquals("1kg", found.path("parmList").get(0).path("comParmValue").asText());

		// edit: row, category and attributes/parameters replaced
		String other = addClassify("-cat2", null);
		// Edits go through addCommodity too. A non-empty commodityId makes it an update, while
		// emptyIdAdds shows that an empty id inserts. The category bean carries the commodity id
		// for relinking.
		Map<String, Object> edit = map("commodityId", id, "commodityName", tag + "-a2", "comClassifyBean", map("classifyId", other, "commodityId", id),
				"attrList", Arrays.asList(map("comAttrName", "尺寸", "comAttrValue", "L")), "parmList", new ArrayList<Object>());
		// The update replaces the category link and the attribute and parameter lists as a whole.
		// The empty parmList removes the old parameter, so its count drops to 0.
		postJson(COM + "/addCommodity", edit);
		assertEquals(tag + "-a2", jdbc.queryForObject("select COMMODITY_NAME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", String.class, id));
		assertEquals(other, jdbc.queryForObject("select CLASSIFY_ID from GT_COMMODITY_CLASSIFY_REL where COMMODITY_ID = ?", String.class, id));
		assertEquals(Arrays.asList("尺寸"), jdbc.queryForList("select COM_ATTR_NAME from GT_COMMODITY_ATTR where COMMODITY_ID = ?", String.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_PARM where COMMODITY_ID = ?", Integer.class, id));

		// Only the array shape is checked, because the sellable-product list depends on data
		// outside this test.
		assertTrue(call(get(COM + "/findSellProduct").session(admin), 200).path("productList").isArray());
	}

	// published, taken down, deleted (deleting frees the category)
	@Test
	public void publishAndDelete() throws Exception {
		String classifyId = addClassify("-pub", null);
		String id = addCommodity("-p", classifyId);
		// Publishing is a GET carrying the new state. State 5 then works as a list filter.
		call(get(COM + "/updatePublish").session(admin).param("commodityId", id).param("commodityState", "5"), 200);
		assertEquals(Integer.valueOf(5), jdbc.queryForObject("select COMMODITY_STATE from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, id));
		assertEquals(1, call(get(COM + "/findCommodityList").session(admin).param("queryCommodityName", tag).param("queryCommodityState", "5"), 200)
				.path("query").path("count").asInt());

		// The commodity still links to the category, so the delete is refused. The refusal comes
		// back as HTTP 200 with isSuccess false and a warning severity, not as an error status.
		JsonNode refused = call(get(CLA + "/deleteClassifyById").session(admin).param("classifyId", classifyId), 200);
		assertFalse(refused.path("isSuccess").asBoolean());
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());

		// Deleting the commodity removes its category link as well, which is why the second
		// category delete succeeds.
		call(get(COM + "/deleteIs").session(admin).param("commodityId", id), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, id));
		assertTrue(call(get(CLA + "/deleteClassifyById").session(admin).param("classifyId", classifyId), 200).path("isSuccess").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_CLASSIFY where CLASSIFY_ID = ?", Integer.class, classifyId));
	}

	// pictures uploaded under the commodity id, ordered (beans as listed), order-1 picture becomes the default, one deleted
	@Test
	public void pictureGallery() throws Exception {
		// A null category still creates the commodity.
		String id = addCommodity("-img", null);
		for (String name : new String[] { "a.png", "b.png" }) {
			// Each upload sends a two-byte PNG in the part named "file". The commodity id is the
			// attachment group, so listing uses groupId = id rather than id + "_atth".
			call(fileUpload(COM + "/uploadCommodityImg").file(new MockMultipartFile("file", name, "image/png", new byte[] { 1, 2 }))
					.param("commodityId", id).session(admin), 200);
		}
		JsonNode imgs = call(get(COM + "/findImgListByGroupId").session(admin).param("groupId", id), 200).path("imgList");
		assertEquals(2, imgs.size());
		// Ids are taken by listing position before any order is saved. Only their identity
		// matters, not which file each one is.
		String a = imgs.get(0).path("attachid").asText();
		String b = imgs.get(1).path("attachid").asText();

		// b gets order 1 and a gets order 2. Saving writes these orders, makes the order-1 picture
		// (b) the commodity's default, and sets ATTA_CODE to the commodity id.
		postJson(COM + "/saveImgList", map("commodityId", id, "imgList", Arrays.asList(map("attachid", a, "attach_group_id", id, "attachOrder", 2), map("attachid", b, "attach_group_id", id, "attachOrder", 1))));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", id);
		assertEquals(b, row.get("DEFAULT_ATTA_ID"));
		assertEquals(id, row.get("ATTA_CODE"));
		// The listing now follows the saved order, so b comes first.
		assertEquals(b, call(get(COM + "/findImgListByGroupId").session(admin).param("groupId", id), 200).path("imgList").get(0).path("attachid").asText());

		// Deleting by attachment id removes one picture and leaves the other in the group.
		call(get(COM + "/deleteCommodityImg").session(admin).param("attachmentId", a), 200);
		assertEquals(1, call(get(COM + "/findImgListByGroupId").session(admin).param("groupId", id), 200).path("imgList").size());
	}

	// video list names the configured media service; video group saved from form fields
	@Test
	public void videoGroupSaved() throws Exception {
		String id = addCommodity("-video", null);
		// The list reply names the media code configured for the module, the same value checked in
		// the config test. A fresh commodity's video group is empty.
		JsonNode list = call(get(COM + "/findVideoList").session(admin).param("groupId", id + "_video"), 200);
		assertEquals("commodity_video_mp4", list.path("videoMediaCode").asText());
		assertEquals(0, list.path("videoList").size());
		// saveVideo binds form parameters, not JSON. It replaces only the video group id, and the
		// name stays as added.
		call(post(COM + "/saveVideo").session(admin).param("commodityId", id).param("videoGroupId", tag + "-vg"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", id);
		assertEquals(tag + "-vg", row.get("VIDEO_GROUP_ID"));
		assertEquals(tag + "-video", row.get("COMMODITY_NAME"));
	}

	// a video uploaded through the configured media service lands in the video group and is listed
	@Test
	public void videoUploaded() throws Exception {
		// Builds a commons-fileupload item named "file" with content type video/mp4, filename
		// v.mp4 and three bytes. The stream is closed before wrapping so the content is complete.
		FileItem item = new DiskFileItemFactory().createItem("file", "video/mp4", false, "v.mp4");
		item.getOutputStream().write(new byte[] { 1, 2, 3 });
		item.getOutputStream().close();
		final CommonsMultipartFile file = new CommonsMultipartFile(item);
		// The post processor adds a CommonsMultipartFile to the multipart request, so the endpoint
		// gets that type rather than a MockMultipartFile.
		JsonNode uploaded = call(fileUpload(COM + "/uploadCommodityVideo").with(new RequestPostProcessor() {
			@Override
			public MockHttpServletRequest postProcessRequest(MockHttpServletRequest request) {
				((MockMultipartHttpServletRequest) request).addFile(file);
				return request;
			}
		}).param("groupId", tag + "_video").session(admin), 200);
		// The reply echoes the group, and the list shows the file under its original name.
		assertEquals(tag + "_video", uploaded.path("groupId").asText());
		JsonNode videos = call(get(COM + "/findVideoList").session(admin).param("groupId", tag + "_video"), 200).path("videoList");
		assertEquals(1, videos.size());
		assertEquals("v.mp4", videos.get(0).path("attachname").asText());
	}

	// description stored as a JSON attachment; saving again replaces (and deletes) the old one
	@Test
	public void descriptionStoredAsAttachment() throws Exception {
		String id = addCommodity("-desc", null);
		// Saving without descAttaId creates a new attachment. Its id is returned and also written
		// to the commodity row.
		String first = postJson(COM + "/saveDesc", map("commodityId", id, "description", "<p>first</p>")).path("commodity").path("descAttaId").asText();
		assertEquals(first, jdbc.queryForObject("select DESC_ATTA_ID from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", String.class, id));
		assertTrue(call(get(COM + "/findDescByAttaid").session(admin).param("descAttaId", first), 200).path("description").asText().contains("first"));

		// Saving again with the old descAttaId creates a new attachment with a different id and
		// deletes the old one, so its count drops to 0.
		String second = postJson(COM + "/saveDesc", map("commodityId", id, "descAttaId", first, "description", "<p>second</p>"))
				.path("commodity").path("descAttaId").asText();
		assertFalse(first.equals(second));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, first));
		assertTrue(call(get(COM + "/findDescByAttaid").session(admin).param("descAttaId", second), 200).path("description").asText().contains("second"));
		jdbc.update("delete from gt_attach_info where attachid = ?", second);
	}

	// linked learning resources replaced as a whole
	@Test
	public void linkResources() throws Exception {
		String id = addCommodity("-res", null);
		// The first call links two resources. The second call sends one resource and replaces the
		// whole set rather than adding to it, which leaves only r3.
		postJson(COM + "/addComResRel", map("commodityId", id, "comResList", Arrays.asList(
				map("commodityId", id, "resourceId", tag + "-r1", "resourceType", "class", "resourceName", "r1"),
				map("commodityId", id, "resourceId", tag + "-r2", "resourceType", "class", "resourceName", "r2"))));
		assertEquals(2, call(get(COM + "/findComResByCommodityId").session(admin).param("commodityId", id), 200).path("resList").size());
		postJson(COM + "/addComResRel", map("commodityId", id, "comResList", Arrays.asList(
				map("commodityId", id, "resourceId", tag + "-r3", "resourceType", "class", "resourceName", "r3"))));
		JsonNode res = call(get(COM + "/findComResByCommodityId").session(admin).param("commodityId", id), 200).path("resList");
		assertEquals(1, res.size());
		assertEquals(tag + "-r3", res.get(0).path("resourceId").asText());
	}

	// attribute and parameter values edited one by one
	@Test
	public void editAttributeAndParameterValues() throws Exception {
		String id = addCommodity("-attr", null);
		// Each queryForObject works because addCommodity created exactly one attribute and one
		// parameter.
		String attrId = jdbc.queryForObject("select COM_ATTR_ID from GT_COMMODITY_ATTR where COMMODITY_ID = ?", String.class, id);
		String parmId = jdbc.queryForObject("select COM_PARM_ID from GT_COMMODITY_PARM where COMMODITY_ID = ?", String.class, id);
		// The bodies are JSON arrays of beans, each carrying an id and a new value. Only the value
		// changes, so the attribute keeps its name.
		postJson("/workbench/comattrparm/addComAttr", Arrays.asList(map("comAttrId", attrId, "comAttrValue", "绿")));
		postJson("/workbench/comattrparm/addComParm", Arrays.asList(map("comParmId", parmId, "comParmValue", "2kg")));
		assertEquals("绿", jdbc.queryForObject("select COM_ATTR_VALUE from GT_COMMODITY_ATTR where COM_ATTR_ID = ?", String.class, attrId));
		assertEquals("颜色", jdbc.queryForObject("select COM_ATTR_NAME from GT_COMMODITY_ATTR where COM_ATTR_ID = ?", String.class, attrId));
		assertEquals("2kg", jdbc.queryForObject("select COM_PARM_VALUE from GT_COMMODITY_PARM where COM_PARM_ID = ?", String.class, parmId));
	}

	// categories: path from the parent's, icon stored then dropped on edit, tree, child list, drop-down, paged list
	@Test
	public void categoriesWithIconTreeAndLists() throws Exception {
		String token = call(get(CLA + "/preAdd").session(admin), 200).path("webToken").asText();
		// A first-level category with no type or order, sent with an icon as a multipart upload.
		String json = mapper.writeValueAsString(map("parentId", "-1", "classifyByPass", "/-1", "classifyName", tag + "-icon"));
		call(fileUpload(CLA + "/addComClassify").file(new MockMultipartFile("file", "icon.png", "image/png", new byte[] { 1 }))
				.param("webToken", token).param("comClassifyStr", json).session(admin), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_COMMODITY_CLASSIFY where CLASSIFY_NAME = ?", tag + "-icon");
		String id = (String) row.get("CLASSIFY_ID");
		// The stored path is the parent path plus "/" plus the new id: an id K gives "/-1/K".
		assertEquals("/-1/" + id, row.get("CLASSIFY_BY_PASS"));
		// CLASSIFY_IMAGE holds the attachment id of the icon. The edit below checks gt_attach_info
		// against this id.
		String icon = (String) row.get("CLASSIFY_IMAGE");
		assertNotNull(icon);
		assertEquals("admin", row.get("OPERATION_ID"));

		// a second token is needed: the first was consumed
		assertEquals(403, mvc.perform(post(CLA + "/addComClassify").session(admin).param("webToken", token).param("comClassifyStr", json))
				.andReturn().getResponse().getStatus());

		// edit without an icon: the old icon attachment is deleted
		JsonNode found = call(get(CLA + "/findComClassify").session(admin).param("classifyId", id), 200);
		// The find reply also carries a fresh webToken, and the edit below uses it.
		assertEquals(tag + "-icon", found.path("comClassify").path("classifyName").asText());
		// The JSON has a classifyId, so it is an update. No parent or path is sent.
		String edit = mapper.writeValueAsString(map("classifyId", id, "classifyName", tag + "-icon2"));
		// A plain post with no file part clears CLASSIFY_IMAGE and deletes the old icon attachment
		// row.
		call(post(CLA + "/addComClassify").session(admin).param("webToken", found.path("webToken").asText()).param("comClassifyStr", edit), 200);
		row = jdbc.queryForMap("select * from GT_COMMODITY_CLASSIFY where CLASSIFY_ID = ?", id);
		assertNull(row.get("CLASSIFY_IMAGE"));
		assertEquals(tag + "-icon2", row.get("CLASSIFY_NAME"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, icon));

		// a child under it: the tree, the child list and the drop-down show it
		String token2 = call(get(CLA + "/preAdd").session(admin), 200).path("webToken").asText();
		// The child's path is the parent's stored path, "/-1/" + id.
		call(post(CLA + "/addComClassify").session(admin).param("webToken", token2).param("comClassifyStr",
				mapper.writeValueAsString(map("parentId", id, "classifyByPass", "/-1/" + id, "classifyName", tag + "-child"))), 200);
		// With a parentId, only the direct children of that category come back.
		JsonNode children = call(get(CLA + "/findClassifyChildList").session(admin).param("parentId", id), 200).path("classifyChildList");
		assertEquals(1, children.size());
		assertEquals(tag + "-child", children.get(0).path("classifyName").asText());
		// Without a parentId, the whole tree comes back as one root node "-1". The loop searches
		// its first-level children for this category and requires exactly one child under it.
		JsonNode tree = call(get(CLA + "/findClassifyChildList").session(admin), 200).path("classifyChildList");
		assertEquals("-1", tree.get(0).path("classifyId").asText());
		boolean inTree = false;
		for (JsonNode first : tree.get(0).path("children")) {
			// The |= keeps any earlier match, so inTree is true if any first-level entry
			// qualifies.
			inTree |= id.equals(first.path("classifyId").asText()) && first.path("children").size() == 1;
		}
		assertTrue(inTree);
		// The drop-down map is keyed by parent: key "0" holds first-level entries, including this
		// category, and the category's id holds its child.
		JsonNode dropDown = call(get(CLA + "/findClassifyTree").session(admin), 200).path("classifyList");
		assertTrue(dropDown.path("0").toString().contains(id));
		assertTrue(dropDown.path(id).toString().contains(tag + "-child"));
		assertTrue(call(get(CLA + "/findClassifyList").session(admin).param("parentId", id), 200).path("resultList").toString().contains(tag + "-child"));

		postJson(CLA + "/updateClassifyIsHot", map()); // form-bound: nothing sent, nothing changed
		// Order and hot flag are sent as form parameters. Their values, 7 and 2, are checked below
		// on the row.
		call(post(CLA + "/updateClassifyOrder").session(admin).param("classifyId", id).param("classifyOrder", "7"), 200);
		call(post(CLA + "/updateClassifyIsHot").session(admin).param("classifyId", id).param("classifyIsHot", "2"), 200);
		row = jdbc.queryForMap("select * from GT_COMMODITY_CLASSIFY where CLASSIFY_ID = ?", id);
		assertEquals(7, ((Number) row.get("CLASSIFY_ORDER")).intValue());
		assertEquals(2, ((Number) row.get("CLASSIFY_IS_HOT")).intValue());
	}

	// types: add/edit, attribute and parameter definitions replaced, find, list, by category, delete refused while used
	@Test
	public void typesWithDefinitions() throws Exception {
		// Adding the type again with its id, on the next line, updates the name rather than
		// inserting.
		String typeId = addComType("-type");
		postJson("/workbench/comtype/addComType", map("comTypeId", typeId, "comTypeName", tag + "-type2"));
		// Two attribute definitions: type 2 with the option list "红,蓝", and type 1 with no list.
		postJson("/workbench/typeattrparm/addTypeAttr", map("comTypeId", typeId, "typeAttrList", Arrays.asList(
				map("typeAttrName", tag + "-color", "typeAttrType", 2, "typeAttrScope", "红,蓝", "typeAttrOrder", 1),
				map("typeAttrName", tag + "-size", "typeAttrType", 1, "typeAttrOrder", 2))));
		// A second save replaces the whole definition list. Only the color definition remains, now
		// with three options, so the list size is 1.
		postJson("/workbench/typeattrparm/addTypeAttr", map("comTypeId", typeId, "typeAttrList", Arrays.asList(
				map("typeAttrName", tag + "-color", "typeAttrType", 2, "typeAttrScope", "红,蓝,绿", "typeAttrOrder", 1))));
		// Parameter definitions go through their own endpoint, one per name.
		postJson("/workbench/typeattrparm/addTypeParm", map("comTypeId", typeId, "typeParmList", Arrays.asList(map("typeParmName", tag + "-weight"))));
		JsonNode attrs = call(get("/workbench/typeattrparm/findTypeAttrListByTypeId").session(admin).param("comTypeId", typeId), 200).path("typeAttrList");
		assertEquals(1, attrs.size());
		assertEquals("红,蓝,绿", attrs.get(0).path("typeAttrScope").asText());
		assertEquals(1, call(get("/workbench/typeattrparm/findTypeParmListByTypeId").session(admin).param("comTypeId", typeId), 200).path("typeParmList").size());

		// The type lookup includes its attribute and parameter definition lists.
		JsonNode type = call(get("/workbench/comtype/findComTypeById").session(admin).param("comTypeId", typeId), 200).path("comType");
		assertEquals(tag + "-type2", type.path("comTypeName").asText());
		assertEquals(1, type.path("attrList").size());
		assertEquals(1, type.path("parmList").size());
		// The name filter counts 1, because the "-unused" type does not exist yet at this point.
		assertEquals(1, call(get("/workbench/comtype/findComTypeList").session(admin).param("queryComTypeName", tag), 200).path("query").path("count").asInt());

		// A category linked to the type lets findComTypeByClassifyId resolve the type from the
		// category id.
		String classifyId = addClassify("-typed", typeId);
		assertEquals(typeId, call(get("/workbench/comtype/findComTypeByClassifyId").session(admin).param("classifyId", classifyId), 200)
				.path("comType").path("comTypeId").asText());
		assertTrue(call(get(CLA + "/findComTypeList").session(admin), 200).path("comTypeLists").toString().contains(typeId));
		// A type still used by a category is not deleted. The reply is 200 with a warning, and the
		// row remains.
		JsonNode refused = call(get("/workbench/comtype/deleteComTypeById").session(admin).param("comTypeId", typeId), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_COMMODITY_TYPE where COM_TYPE_ID = ?", Integer.class, typeId));

		// An unused type is deleted with a success message.
		String unused = addComType("-unused");
		assertEquals("success", call(get("/workbench/comtype/deleteComTypeById").session(admin).param("comTypeId", unused), 200)
				.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_TYPE where COM_TYPE_ID = ?", Integer.class, unused));
	}

	// a type and a commodity sent with an empty id are added
	@Test
	public void emptyIdAdds() throws Exception {
		// An empty comTypeId is treated as no id, so a row is inserted.
		postJson("/workbench/comtype/addComType", map("comTypeId", "", "comTypeName", tag + "-blank"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_COMMODITY_TYPE where COM_TYPE_NAME = ?", Integer.class, tag + "-blank"));
		// An empty category bean and empty attribute and parameter lists are accepted on insert.
		postJson(COM + "/addCommodity", map("commodityId", "", "commodityName", tag + "-blank", "comClassifyBean", map(),
				"attrList", Arrays.asList(), "parmList", Arrays.asList()));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_COMMODITY_COMMODITY where COMMODITY_NAME = ?", Integer.class, tag + "-blank"));
	}

	// cart rows: add, list with commodity, update, find, delete
	@Test
	public void shoppingCartRows() throws Exception {
		String id = addCommodity("-cart", null);
		// Cart replies wrap their result in jsonObject.data, so the new row id is read from there.
		String cartId = postJson("/workbench/shoppingcart/addShoppingCart", map("buyUserId", tag + "-buyer", "commodityId", id, "commodityNum", 2))
				.path("jsonObject").path("data").path("shoppingCartId").asText();
		// Each listed cart row includes its joined commodity.
		JsonNode query = call(get("/workbench/shoppingcart/findShoppingCartList").session(admin).param("queryBuyUserId", tag + "-buyer"), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		assertEquals(tag + "-cart", query.path("resultList").get(0).path("commodity").path("commodityName").asText());
		postJson("/workbench/shoppingcart/updateShoppingCart", map("shoppingCartId", cartId, "commodityNum", 5));
		// The single-row lookup takes its id in the parameter named "id".
		assertEquals(5, call(get("/workbench/shoppingcart/findShoppingCart").session(admin).param("id", cartId), 200)
				.path("jsonObject").path("data").path("commodityNum").asInt());
		// Delete reports the number of rows removed: 1 here.
		assertEquals(1, call(get("/workbench/shoppingcart/deleteShoppingCartByIds").session(admin).param("ids", cartId), 200)
				.path("jsonObject").path("data").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_SHOPPINGCART where SHOPPING_CART_ID = ?", Integer.class, cartId));
	}

	// a paid order counts the purchase and passes one record per linked resource on to CommoditySubject
	@Test
	public void paidOrderNotifiesPerResource() throws Exception {
		String withRes = addCommodity("-paid1", null);
		String without = addCommodity("-paid2", null);
		// Two linked resources, with no type or name, on the first commodity only.
		postJson(COM + "/addComResRel", map("commodityId", withRes, "comResList", Arrays.asList(
				map("commodityId", withRes, "resourceId", tag + "-class1"), map("commodityId", withRes, "resourceId", tag + "-class2"))));
		final List<Map<String, String>> seen = new ArrayList<Map<String, String>>();
		// The observer is added to the Spring singleton fetched by bean name. It collects every
		// list that CommoditySubject passes on.
		wac.getBean("org.solvera.components.commodity.observable.CommoditySubject", CommoditySubject.class).addObserver(new Observer() {
			@SuppressWarnings("unchecked")
			public boolean update(Object obj) {
				// The payload is a list of maps, hence the unchecked cast.
				seen.addAll((List<Map<String, String>>) obj);
				return true;
			}
		});
		// One paid record per commodity, each with commodityNum "2" as a string and the tagged
		// buyer id.
		List<Map<String, String>> paid = new ArrayList<Map<String, String>>();
		for (String c : new String[] { withRes, without }) {
			Map<String, String> m = new HashMap<String, String>();
			m.put("commodityId", c);
			m.put("commodityNum", "2");
			m.put("userId", tag + "-buyer");
			paid.add(m);
		}
		// The assertions right after this call depend on the order listener having finished its
		// work when notifyListeners returns.
		wac.getBean("org.solvera.components.order.observable.OrderSubject", OrderSubject.class).notifyListeners(paid);

		// BUY_TIME counts paid records, not quantities: each goes from 0 to 1 although
		// commodityNum is 2.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select BUY_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, withRes));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select BUY_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, without));
		List<String> records = new ArrayList<String>();
		for (Map<String, String> m : seen) {
			// Only records for this test's buyer are kept, because the observer may also see other
			// notifications.
			if ((tag + "-buyer").equals(m.get("userId"))) {
				// The commodity with resources gives one record per resource id. The one without
				// gives a single record whose resourceId is null, recorded as "none:null".
				records.add(m.get("commodityId").equals(withRes) ? m.get("resourceId") : "none:" + m.get("resourceId"));
				assertEquals("2", m.get("commodityNum"));
			}
		}
		// After sorting, both tag-prefixed ids come before "none:null", because "comtest-" sorts
		// before "none:".
		Collections.sort(records);
		assertEquals(Arrays.asList(tag + "-class1", tag + "-class2", "none:null"), records);
	}

	// favorites: add counts a mark, cancel removes it and uncounts, list and lookups
	@Test
	public void favoritesMarkAndUnmark() throws Exception {
		String id = addCommodity("-fav", null);
		// The favorite service is called directly from the context, with no HTTP request.
		IFavoriteService favorites = wac.getBean("org.solvera.components.commodity.favorite.service.impl.FavoriteServiceImpl", IFavoriteService.class);
		FavoriteBean favorite = new FavoriteBean();
		favorite.setCommodityId(id);
		favorite.setFavoriteUserId(tag + "-user");
		// addFavorite returns the bean with its generated id.
		String favoriteId = favorites.addFavorite(favorite).getFavoriteId();
		// Adding a favorite raises the commodity's MARK_TIME from 0 to 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select MARK_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, id));
		// The found favorite carries its joined commodity.
		assertEquals(tag + "-fav", favorites.findFavoriteById(favoriteId).getCommodity().getCommodityName());
		FavoriteQuery query = new FavoriteQuery();
		query.setQueryFavoriteUserId(tag + "-user");
		assertEquals(1, favorites.findFavoriteList(query).size());
		query.setQueryCommodityId(id);
		// The lookup uses both the user id and the commodity id set on the query.
		assertEquals(favoriteId, favorites.findFavoriteByCommodityIdOrUserId(query).getFavoriteId());

		// Cancelling by commodity id and user id deletes the favorite and lowers MARK_TIME back to
		// 0.
		favorites.updateCancelFavorite(id, tag + "-user");
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select MARK_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, id));
		assertNull(favorites.findFavoriteById(favoriteId));
	}

	// a favorite deleted twice: the second delete finds nothing and does not fail
	@Test
	public void favoriteDeletedTwice() throws Exception {
		String id = addCommodity("-fav2", null);
		IFavoriteService favorites = wac.getBean("org.solvera.components.commodity.favorite.service.impl.FavoriteServiceImpl", IFavoriteService.class);
		FavoriteBean favorite = new FavoriteBean();
		favorite.setCommodityId(id);
		favorite.setFavoriteUserId(tag + "-user");
		String favoriteId = favorites.addFavorite(favorite).getFavoriteId();
		// deleteFavorite returns the count of rows deleted. The second call returns 0 without
		// throwing.
		assertEquals(1, favorites.deleteFavorite(new String[] { favoriteId }));
		assertEquals(0, favorites.deleteFavorite(new String[] { favoriteId }));
	}

	// 011: managing commodities needs commoditymng-manage; a finder may list only
	@Test
	public void manageNeedsManageCode() throws Exception {
		// The session holds only the commoditymng and commoditymng-find codes.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "commoditymng", "commoditymng-find");
		call(get(COM + "/findCommodityList").session(finder), 200);
		// Adding is refused with status 405, and the count below confirms nothing was inserted.
		assertEquals(405, mvc.perform(post(COM + "/addCommodity").session(finder).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(map("commodityName", tag + "-x")))).andReturn().getResponse().getStatus());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_COMMODITY_COMMODITY where COMMODITY_NAME = ?", Integer.class, tag + "-x"));
	}

	// module 1.2.0 installed, screens routed in the e-commerce group, dictionary code and config registered
	@Test
	public void moduleMenusDictionaryAndConfig() throws Exception {
		// The module is registered under its package name with version 1.2.0.
		assertEquals("1.2.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.commodity").version().toString());
		// The menu script is read as text. Each menu must appear as a state named
		// "ecommercialcode.<menu>".
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String menu : new String[] { "comclassifymng", "comtypemng", "commoditymng", "addCommoditymng", "commoditylabel" }) {
			assertTrue(menu, config.contains(".state('ecommercialcode." + menu + "'"));
		}
		assertTrue(config.contains("commodity/addcommodity.html"));
		// The dictionary cache is built fresh and must contain the sellable-product code.
		assertTrue(wac.getBean(DictCacheServiceImpl.class).buildDictCache().containsKey("commodity_sell_product"));
		// The module config value matches the videoMediaCode reported by findVideoList.
		assertEquals("commodity_video_mp4", org.solvera.core.module.config.ConfigHolder.getConfigValue("org.solvera.components.commodity", "video_media_code"));
	}
}
