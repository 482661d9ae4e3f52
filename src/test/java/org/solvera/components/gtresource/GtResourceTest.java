/*
 * Exercises the resource module mostly over HTTP through MockMvc with an admin workbench session,
 * plus a few services and an observer taken straight from the Spring context. Resources and media
 * configurations are created through the controller by the addResource and addMedia helpers, whose
 * titles and names start with a random tag. Play, AICC, progress and deletion tests then patch
 * rows with jdbc, setting the media configuration, location or vendor tag before they call an
 * endpoint. The @After hook removes linked rows before the resource rows, since it finds them
 * through resource titles, and then deletes tag-named or tag-owned rows in the other tables.
 * Upload tests work in a temporary folder named after the tag and delete it in finally.
 */
package org.solvera.components.gtresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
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
 * 025 gtresource: resource catalogue, states, play paths, AICC callback, classify check,
 * media configurations, play details, per-user play totals, play progress, video metadata.
 * Every row a test makes carries this test's tag (title, name, user id) and is removed afterwards.
 */
public class GtResourceTest extends AbstractWebTest {

	/**
	 * Base path of the module's workbench controllers; play details and per-user totals use their
	 * own paths.
	 */
	private static final String RES = "/workbench/gtresource";

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Admin session from the test helper; the tests that check stored creator and editor fields
	 * expect the user name admin from it.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Random tag put in front of every title, name and user id a test creates, so removeRows can
	 * match them with LIKE tag% and leave other runs' rows alone.
	 */
	private final String tag = "grtest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		// Classification rows are matched by tag classify ids or through resource titles; these
		// subqueries need the resource rows, which is why GT_RES_RESOURCE_INFO is deleted only
		// after the linked tables.
		jdbc.update("delete from GT_RES_CLASSIFICATION where CLASSIFY_ID like ? or RESOURCE_ID in (select RESOURCE_ID from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?)", tag + "%", tag + "%");
		jdbc.update("delete from GT_RES_COURSE where COURSE_TYPE = ? or RESOURCE_ID in (select RESOURCE_ID from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?)", tag, tag + "%");
		// Video rows may belong to a resource, or may only carry the tag as id prefix or video
		// type, as in videoMetadata where no resource row exists.
		jdbc.update("delete from GT_RES_VIDEO_INFO where VIDEO_TYPE = ? or RESOURCE_ID like ? or RESOURCE_ID in (select RESOURCE_ID from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?)", tag, tag + "%", tag + "%");
		jdbc.update("delete from GT_AICC_AU_SYS_INFO where RESOURCE_ID in (select RESOURCE_ID from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?)", tag + "%");
		jdbc.update("delete from GT_RES_PLAY_PROGRESS where RESOURCE_ID in (select RESOURCE_ID from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?)", tag + "%");
		jdbc.update("delete from GT_RES_RESOURCE_INFO where RESOURCE_TITLE like ?", tag + "%");
		jdbc.update("delete from GT_RES_MEDIA_CONFIG where MULT_MEDIA_CONFIG_NAME like ?", tag + "%");
		jdbc.update("delete from GT_RES_PLAY_DETAILINFO where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_RES_PLAY_INFO_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_RES_USER_RESOURCE where OWN_ID like ?", tag + "%");
		jdbc.update("delete from GT_UNIT_LEARNINFO where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_AICC_CS_PREF where STUDENT_ID like ?", tag + "%");
	}

	/**
	 * Performs the request, fails with the response body as the message when the status differs,
	 * and parses the body as JSON; the AICC replies are serialized objects, so they go through
	 * aiccReply instead.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * POST with a JSON body in the admin session, expecting status 200.
	 */
	private JsonNode postJson(String path, Object body) throws Exception {
		return call(post(path).session(admin).contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(body)), 200);
	}

	/** a media configuration added through addOrUpdateMediaConfig; returns its id */
	private String addMedia(String name, String code, String type, String parameter) throws Exception {
		Map<String, Object> media = new HashMap<String, Object>();
		media.put("multMediaConfigName", tag + name);
		media.put("multMediaConfigCode", code);
		media.put("multMediaConfigType", type);
		// Parameters are key|value pairs joined by [split], for example
		// mediaPath|dir[split]fileType|txt[split]maxSize|1 as the upload test sends.
		media.put("multMediaConfigParameter", parameter);
		postJson(RES + "/mediaconfig/addOrUpdateMediaConfig", media);
		// The save response is not used; the id is read back by the tagged name, so two
		// configurations in one test need different name suffixes.
		return jdbc.queryForObject("select MULT_MEDIA_SERVICE_CONFIG_ID from GT_RES_MEDIA_CONFIG where MULT_MEDIA_CONFIG_NAME = ?", String.class, tag + name);
	}

	/** a resource added through addOrUpdateResourceInfo (optionally with a classify link and course type); returns its id */
	private String addResource(String title, Integer type, String parId, String classifyId, String courseType) throws Exception {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("resourceTitle", tag + title);
		info.put("resourceType", type);
		info.put("parId", parId);
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("resourceInfo", info);
		// A classify link and a course type are sent only when given, as nested classification and
		// courseEntity objects next to resourceInfo.
		if (classifyId != null) {
			body.put("classification", java.util.Collections.singletonMap("classifyId", classifyId));
		}
		if (courseType != null) {
			body.put("courseEntity", java.util.Collections.singletonMap("courseType", courseType));
		}
		JsonNode result = postJson(RES + "/addOrUpdateResourceInfo", body);
		// Success is read from clientMessage.severity and the new id from the returned
		// resourceInfo; an empty id fails the test.
		assertEquals("success", result.path("clientMessage").path("severity").asText());
		String id = result.path("resourceInfo").path("resourceId").asText();
		assertFalse(id.isEmpty());
		return id;
	}

	/**
	 * Collects one field of each element of a JSON array as text, in array order; path on a
	 * missing field yields an empty string.
	 */
	private List<String> ids(JsonNode rows, String field) {
		List<String> list = new ArrayList<String>();
		for (JsonNode row : rows) {
			list.add(row.path(field).asText());
		}
		return list;
	}

	// module installed, workbench states routed (shown and linked), role resources guard list and manage
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		assertEquals("1.0.0", org.solvera.core.web.SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtresource").version().toString());
		// The menu configuration script must declare each workbench state under the repository
		// prefix.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String state : new String[] { "resourceinfomng", "resourcechildinfomng", "addresource", "palyresourcemng", "resourceTreehmng", "mediaservicemng" }) {
			assertTrue(state, config.contains(".state('repository." + state + "'"));
		}
		assertTrue(config.contains("resourceinfo/list.html"));

		// A user holding only the find permission of resourceinfomng sees the menu and may list;
		// the delete call, which answers 200 for the admin, answers 405 for this user, and nothing
		// is deleted.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "resourceinfomng", "resourceinfomng-find");
		assertTrue(mvc.perform(get("/workbench/menu/navigation.html").session(finder)).andReturn().getResponse()
				.getContentAsString().contains("repository.resourceinfomng"));
		call(get(RES + "/findResourceListByPage").session(finder), 200);
		assertEquals(405, mvc.perform(get(RES + "/deleteResourceInfos").session(finder).param("updateIds", tag)).andReturn().getResponse().getStatus());
		// Four auth resources are expected: find and manage for each of the two guarded menus.
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select count(*) from gt_auth_resource where RESOURCE_ID in ('resourceinfomng:resourceinfomng-find', "
				+ "'resourceinfomng:resourceinfomng-manage', 'mediaservicemng:mediaservicemng-find', 'mediaservicemng:mediaservicemng-manage')", Integer.class));
	}

	// add (creator, portal flag, classify link, course type), list paged, detail, children, list-but-those, edit
	@Test
	public void catalogueAddListDetailAndEdit() throws Exception {
		// A VIDEO configuration is made first, so the detail of a type-1 resource has one to offer
		// in fitMediaList.
		String mediaId = addMedia("-video", "sjjz_localvideo", "VIDEO", "maxSize|1000[split]fileType|mp4");
		// parent gets the classify link tag-cls, and child points to parent through parId.
		String parent = addResource("-parent", 1, null, tag + "-cls", null);
		String child = addResource("-child", 1, parent, null, null);

		Map<String, Object> row = jdbc.queryForMap("select * from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", parent);
		// The creator comes from the session and the portal flag is 1 after add, although the
		// request sends neither.
		assertEquals("admin", row.get("CREATE_USER"));
		assertEquals(1, ((Number) row.get("PUBLISH_TO_PROTAL")).intValue());
		assertNotNull(row.get("CREATE_TIME"));
		assertEquals(parent, jdbc.queryForObject("select RESOURCE_ID from GT_RES_CLASSIFICATION where CLASSIFY_ID = ?", String.class, tag + "-cls"));

		// The title search matches both tagged resources; page size 1 limits resultList, while
		// count is still 2.
		JsonNode query = call(get(RES + "/findResourceListByPage").session(admin).param("resourceTitle", tag).param("pageSize", "1"), 200).path("resourceQuery");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());

		JsonNode detail = call(get(RES + "/findResourceDetailInfo").session(admin).param("resourceId", parent), 200);
		// findValue searches the whole response tree, so the check does not depend on where the
		// controller nests resourceInfo.
		JsonNode info = detail.findValue("resourceInfo");
		assertEquals(tag + "-parent", info.path("resourceTitle").asText());
		assertEquals(tag + "-cls", detail.findValue("classification").path("classifyId").asText());
		assertTrue(ids(detail.findValue("fitMediaList"), "multMediaServiceConfigId").contains(mediaId));

		JsonNode children = call(get(RES + "/findChildResourceInfo").session(admin).param("parResourceId", parent), 200).path("jsonObject").path("data");
		assertEquals(1, children.size());
		assertEquals(child, children.get(0).path("resourceId").asText());

		// resourceIds names resources to leave out: the child is excluded and only the parent
		// remains.
		JsonNode butThose = call(get(RES + "/findResourceListButThose").session(admin).param("resourceTitle", tag).param("resourceIds", child), 200).path("resourceQuery");
		assertEquals(1, butThose.path("count").asInt());
		assertEquals(parent, butThose.path("resultList").get(0).path("resourceId").asText());

		// edit: title changed, classify link replaced
		Map<String, Object> edited = new HashMap<String, Object>();
		// The edit sends only id and title, plus a new classify; afterwards exactly one
		// classification row remains for the resource, so the old link is replaced rather than
		// added to.
		edited.put("resourceId", parent);
		edited.put("resourceTitle", tag + "-edited");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("resourceInfo", edited);
		body.put("classification", java.util.Collections.singletonMap("classifyId", tag + "-cls2"));
		postJson(RES + "/addOrUpdateResourceInfo", body);
		assertEquals(tag + "-edited", jdbc.queryForObject("select RESOURCE_TITLE from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", String.class, parent));
		assertEquals(java.util.Collections.singletonList(tag + "-cls2"),
				jdbc.queryForList("select CLASSIFY_ID from GT_RES_CLASSIFICATION where RESOURCE_ID = ?", String.class, parent));
	}

	// a courseware resource keeps its course type, and its detail offers the media configurations of that type
	@Test
	public void coursewareTypeChoosesMedia() throws Exception {
		// This configuration's type is the tag, matching the course type given to the resource
		// below; the VIDEO configuration must not be offered for this type-4 resource.
		String aicc = addMedia("-aicc", "sjjz_oldaicc", tag, "coursePlayPath|http://course.example/play");
		addMedia("-video", "sjjz_localvideo", "VIDEO", "");
		String id = addResource("-course", 4, null, null, tag);
		assertEquals(tag, jdbc.queryForObject("select COURSE_TYPE from GT_RES_COURSE where RESOURCE_ID = ?", String.class, id));
		JsonNode detail = call(get(RES + "/findResourceDetailInfo").session(admin).param("resourceId", id), 200);
		// Only the configuration whose type equals the course type appears in fitMediaList.
		assertEquals(java.util.Collections.singletonList(aicc), ids(detail.findValue("fitMediaList"), "multMediaServiceConfigId"));
	}

	// delete takes the descendants too
	@Test
	public void deleteTakesDescendants() throws Exception {
		String parent = addResource("-p", 1, null, null, null);
		String child = addResource("-c", 1, parent, null, null);
		String grandChild = addResource("-g", 1, child, null, null);
		String other = addResource("-o", 1, null, null, null);
		// Deleting the parent must also remove child and grandchild through their parId links,
		// while the unrelated resource stays.
		call(get(RES + "/deleteResourceInfos").session(admin).param("updateIds", parent), 200);
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_RES_RESOURCE_INFO where RESOURCE_ID in (?, ?, ?)", Integer.class, parent, child, grandChild).intValue());
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", Integer.class, other).intValue());
	}

	// deleting several resources: one without a media configuration does not delete a file through the previous one's
	@Test
	public void deleteWithoutMediaKeepsOtherFiles() throws Exception {
		java.io.File mediaDir = new java.io.File(System.getProperty("java.io.tmpdir"), tag);
		String media = addMedia("-dellocal", "sjjz_localvideo", "VIDEO", "mediaPath|" + mediaDir.getPath());
		String stored = addResource("-stored", 1, null, null, null);
		String kept = addResource("-kept", 1, null, null, null);
		String plain = addResource("-plain", 1, null, null, null);
		// stored and kept use the local configuration with files a.txt and b.txt; plain has
		// location b.txt but no configuration. Deleting stored and then plain must therefore not
		// reach b.txt, which kept still needs.
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ? where RESOURCE_ID = ?", media, "a.txt", stored);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ? where RESOURCE_ID = ?", media, "b.txt", kept);
		jdbc.update("update GT_RES_RESOURCE_INFO set RESOURCE_LOCATION = ? where RESOURCE_ID = ?", "b.txt", plain);
		try {
			mediaDir.mkdirs();
			java.nio.file.Files.write(new java.io.File(mediaDir, "a.txt").toPath(), "a".getBytes());
			java.nio.file.Files.write(new java.io.File(mediaDir, "b.txt").toPath(), "b".getBytes());
			// param with two values sends updateIds twice; both named resources go and kept
			// remains, giving a count of 1.
			call(get(RES + "/deleteResourceInfos").session(admin).param("updateIds", stored, plain), 200);
			assertFalse(new java.io.File(mediaDir, "a.txt").exists());
			assertTrue(new java.io.File(mediaDir, "b.txt").exists());
			assertEquals(1, jdbc.queryForObject("select count(*) from GT_RES_RESOURCE_INFO where RESOURCE_ID in (?, ?, ?)", Integer.class, stored, kept, plain).intValue());
		} finally {
			// deleteQuietly removes the folder and its files without throwing, even when an
			// assertion has failed.
			org.apache.commons.io.FileUtils.deleteQuietly(mediaDir);
		}
	}

	// publish state and active state of the chosen resources, editor from the session
	@Test
	public void publishAndActiveState() throws Exception {
		String a = addResource("-a", 1, null, null, null);
		String b = addResource("-b", 1, null, null, null);
		// optState 2 on a and b changes the publish state; removeResourceInfos with optState 0 on
		// a alone sets only a's active state, so b's stays null.
		call(get(RES + "/modifyPublishResourceState").session(admin).param("updateIds", a, b).param("optState", "2"), 200);
		call(get(RES + "/removeResourceInfos").session(admin).param("updateIds", a).param("optState", "0"), 200);
		Map<String, Object> rowA = jdbc.queryForMap("select * from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", a);
		Map<String, Object> rowB = jdbc.queryForMap("select * from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", b);
		assertEquals(2, ((Number) rowA.get("PUBLISH_STATE")).intValue());
		assertEquals(2, ((Number) rowB.get("PUBLISH_STATE")).intValue());
		assertEquals(0, ((Number) rowA.get("ACTIVE_STATE")).intValue());
		assertEquals(null, rowB.get("ACTIVE_STATE"));
		assertEquals("admin", rowA.get("EDIT_USER"));
	}

	// upload through a local-disk media configuration: file checked and parked, then the step copies it
	// under mediaPath and the resource row gets location, format, size, source name and media configuration
	@Test
	public void uploadToLocalDisk() throws Exception {
		java.io.File mediaDir = new java.io.File(System.getProperty("java.io.tmpdir"), tag);
		// This configuration allows only txt with maxSize 1; the 5-byte txt file passes, while the
		// pdf is refused for its type.
		String media = addMedia("-local", "sjjz_localvideo", "VIDEO", "mediaPath|" + mediaDir.getPath() + "[split]fileType|txt[split]maxSize|1");
		String res = addResource("-up", 3, null, null, null);
		try {
			// The refusal still answers 200, with success false inside uploadStepBean.
			JsonNode refused = call(fileUpload(RES + "/uploadResourceFile").file(new MockMultipartFile("file", "a.pdf", "application/pdf", "x".getBytes()))
					.session(admin).param("resourceId", res).param("mediaId", media).param("videoTotalTime", "0"), 200).path("uploadStepBean");
			assertFalse(refused.path("success").asBoolean());

			JsonNode step = call(fileUpload(RES + "/uploadResourceFile").file(new MockMultipartFile("file", "notes.txt", "text/plain", "hello".getBytes()))
					.session(admin).param("resourceId", res).param("mediaId", media).param("videoTotalTime", "0"), 200).path("uploadStepBean");
			// Uploading takes two steps: the first call parks the file and returns hasNext with
			// callBackParaMap at currentStep 0; posting that map back to uploadFileStep does the
			// copy.
			assertTrue(step.path("hasNext").asBoolean());
			Map<String, String> paraMap = mapper.convertValue(step.path("callBackParaMap"), Map.class);
			assertEquals("0", paraMap.get("currentStep"));

			JsonNode done = postJson(RES + "/uploadFileStep", paraMap).path("uploadStepBean");
			assertTrue(done.path("success").asBoolean());
			assertFalse(done.path("hasNext").asBoolean());

			Map<String, Object> row = jdbc.queryForMap("select * from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", res);
			String location = (String) row.get("RESOURCE_LOCATION");
			// The stored location equals newFilePath from the map and is relative to mediaPath, as
			// reading the file under mediaDir shows.
			assertEquals(paraMap.get("newFilePath"), location);
			assertEquals("txt", row.get("RESOURCE_FORMAT"));
			// FILE_SIZE 5 is the byte length of the uploaded hello.
			assertEquals(5L, ((Number) row.get("FILE_SIZE")).longValue());
			assertEquals("notes.txt", row.get("RESOURCE_SRC_NAME"));
			assertEquals(media, row.get("MEDIA_CONFIG_ID"));
			assertEquals("hello", new String(java.nio.file.Files.readAllBytes(new java.io.File(mediaDir, location).toPath()), "UTF-8"));

			// delete removes the stored file from the local media folder, then the row
			call(get(RES + "/deleteResourceInfos").session(admin).param("updateIds", res), 200);
			assertFalse(new java.io.File(mediaDir, location).exists());
			assertEquals(0, jdbc.queryForObject("select count(*) from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", Integer.class, res).intValue());
		} finally {
			org.apache.commons.io.FileUtils.deleteQuietly(mediaDir);
		}
	}

	// upload into the 017 attachment store: the resource row keeps the attachment id, the parked file is removed
	@Test
	public void uploadToAttachmentStore() throws Exception {
		// With sjjz_attachment the file goes into the attachment store, and the resource row keeps
		// the attachment id in FILE_ID.
		String media = addMedia("-attach", "sjjz_attachment", "DOCUMENT", "fileType|txt");
		String res = addResource("-att", 3, null, null, null);
		JsonNode step = call(fileUpload(RES + "/uploadResourceFile").file(new MockMultipartFile("file", "doc.txt", "text/plain", "stored".getBytes()))
				.session(admin).param("resourceId", res).param("mediaId", media).param("videoTotalTime", "0"), 200).path("uploadStepBean");
		Map<String, String> paraMap = mapper.convertValue(step.path("callBackParaMap"), Map.class);
		JsonNode done = postJson(RES + "/uploadFileStep", paraMap).path("uploadStepBean");
		assertTrue(done.path("success").asBoolean());
		String fileId = jdbc.queryForObject("select FILE_ID from GT_RES_RESOURCE_INFO where RESOURCE_ID = ?", String.class, res);
		assertNotNull(fileId);
		try {
			assertEquals(1, jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, fileId).intValue());
			// The parked file, at fileTempParentPath/newFileName from the step map, is gone after
			// the step.
			assertFalse(new java.io.File(paraMap.get("fileTempParentPath"), paraMap.get("newFileName")).exists());
		} finally {
			// removeRows does not cover gt_attach_info, so this test removes its attachment row
			// itself.
			jdbc.update("delete from gt_attach_info where attachid = ?", fileId);
		}
	}

	// nothing chosen or nothing uploaded: an error message, no change
	@Test
	public void emptySelectionsRefused() throws Exception {
		// Without updateIds, each call answers 200 with an error severity rather than a failing
		// status.
		assertEquals("error", call(get(RES + "/modifyPublishResourceState").session(admin).param("optState", "1"), 200).path("clientMessage").path("severity").asText());
		assertEquals("error", call(get(RES + "/deleteResourceInfos").session(admin), 200).path("clientMessage").path("severity").asText());
		assertEquals("error", call(get(RES + "/mediaconfig/deleteMediaConfigInfos").session(admin), 200).path("clientMessage").path("severity").asText());
		String media = addMedia("-empty", "sjjz_localvideo", "VIDEO", "");
		// A zero-byte file gives an error message; the resource id sent is the tag, which names no
		// resource.
		JsonNode upload = call(fileUpload(RES + "/uploadResourceFile").file(new MockMultipartFile("file", "a.txt", "text/plain", new byte[0]))
				.session(admin).param("resourceId", tag).param("mediaId", media).param("videoTotalTime", "0"), 200);
		assertEquals("error", upload.path("clientMessage").path("severity").asText());
	}

	// video play path from the media configuration; AICC launch path with the session id and callback
	@Test
	public void playPaths() throws Exception {
		// serverPath is playAddress and playRootPath joined with a slash; mediaPath joins
		// uploadRootPath, VENDOR_TAG v1 and location a.mp4 as upload/v1/a.mp4; fullPlayPath joins
		// the two with a slash.
		String video = addMedia("-video", "sjjz_localvideo", "VIDEO", "playAddress|http://media.example[split]playRootPath|vod[split]uploadRootPath|upload");
		String id = addResource("-v", 1, null, null, null);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ?, VENDOR_TAG = ? where RESOURCE_ID = ?", video, "a.mp4", "v1", id);
		JsonNode play = call(get(RES + "/playResourceInfo").session(admin).param("resourceId", id), 200).path("playPathBean");
		assertEquals("http://media.example/vod", play.path("serverPath").asText());
		assertEquals("upload/v1/a.mp4", play.path("mediaPath").asText());
		assertEquals("http://media.example/vod/upload/v1/a.mp4", play.path("fullPlayPath").asText());
		// Video resources report mediaType 1, while the AICC course below reports 4.
		assertEquals(1, play.path("mediaType").asInt());

		String aicc = addMedia("-aicc", "sjjz_oldaicc", "AICC", "playAddress|http://media.example");
		String course = addResource("-aicc", 4, null, null, null);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ? where RESOURCE_ID = ?", aicc, "course1/index.html", course);
		// The AU system row supplies A1 for the AICC session id.
		jdbc.update("insert into GT_AICC_AU_SYS_INFO (AU_SYS_INFO_ID, RESOURCE_ID, AU_SYSTEM_ID) values (?, ?, ?)", tag, course, "A1");
		play = call(get(RES + "/playResourceInfo").session(admin).param("resourceId", course), 200).path("playPathBean");
		assertEquals(4, play.path("mediaType").asInt());
		String mediaPath = play.path("mediaPath").asText();
		// The launch path is the location followed by aicc_sid, built as user--resource id--AU
		// system id--suffix, then aicc_url pointing to this module's callback, then inimedia:
		// playAddress plus the location's folder course1.
		assertTrue(mediaPath, mediaPath.startsWith("course1/index.html?aicc_sid=admin--" + course + "--A1--"));
		assertTrue(mediaPath, mediaPath.contains("&aicc_url=http://localhost/workbench/gtresource/infoBackFromAICC.json"));
		assertTrue(mediaPath, mediaPath.endsWith("&inimedia=http://media.example/course1"));

		// Tencent Cloud VOD: the stored play URL is played as it is (no call to the cloud)
		String qcloud = addMedia("-qcloud", "sjjz_qcloud", "VIDEO", "SecretId|id[split]SecretKey|key");
		// Here the location holds a whole address rather than a path under a root, and it comes
		// back unchanged as fullPlayPath with mediaType 1.
		String vod = addResource("-vod", 1, null, null, null);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ? where RESOURCE_ID = ?", qcloud, "http://vod.example/f0.mp4", vod);
		play = call(get(RES + "/playResourceInfo").session(admin).param("resourceId", vod), 200).path("playPathBean");
		assertEquals("http://vod.example/f0.mp4", play.path("fullPlayPath").asText());
		assertEquals(1, play.path("mediaType").asInt());
	}

	// a local video configuration without play address or play root still gives the media path
	@Test
	public void playWithoutPlayAddress() throws Exception {
		String video = addMedia("-noplay", "sjjz_localvideo", "VIDEO", "mediaPath|/srv/media[split]uploadRootPath|upload");
		String id = addResource("-np", 1, null, null, null);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ?, RESOURCE_LOCATION = ? where RESOURCE_ID = ?", video, "a.mp4", id);
		JsonNode play = call(get(RES + "/playResourceInfo").session(admin).param("resourceId", id), 200).path("playPathBean");
		// Without playAddress and playRootPath, mediaPath is still uploadRootPath joined to the
		// location, and without a vendor tag no middle segment appears: upload/a.mp4.
		assertEquals("upload/a.mp4", play.path("mediaPath").asText());
		assertEquals(1, play.path("mediaType").asInt());
	}

	// a resource without a stored file gets no play path
	@Test
	public void playWithoutFileGivesNoPath() throws Exception {
		String id = addResource("-nofile", 1, null, null, null);
		JsonNode play = call(get(RES + "/playResourceInfo").session(admin).param("resourceId", id), 200).path("playPathBean");
		// isNull is true only for an explicit JSON null, so the bean is returned with fullPlayPath
		// set to null rather than left out.
		assertTrue(play.path("fullPlayPath").isNull());
	}

	// AICC exit command answers error=0, written as a serialized String
	@Test
	public void aiccExitAnswersNoError() throws Exception {
		// exitau is answered for a session id whose resource part is the tag.
		MvcResult result = mvc.perform(post(RES + "/infoBackFromAICC").session(admin).param("command", "exitau")
				.param("session_id", "admin--" + tag + "--A1--abcde")).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		// The body is a Java-serialized object, so it is read back with ObjectInputStream and
		// turned into text for the check.
		Object reply = new ObjectInputStream(new ByteArrayInputStream(result.getResponse().getContentAsByteArray())).readObject();
		assertTrue(String.valueOf(reply), String.valueOf(reply).contains("error=0"));
	}

	/**
	 * Posts an AICC command, adding aicc_data only when given, requires status 200 and returns the
	 * deserialized reply as a string.
	 */
	private String aiccReply(String command, String sessionId, String aiccData) throws Exception {
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = post(RES + "/infoBackFromAICC").session(admin)
				.param("command", command).param("session_id", sessionId);
		if (aiccData != null) {
			request.param("aicc_data", aiccData);
		}
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		return String.valueOf(new ObjectInputStream(new ByteArrayInputStream(result.getResponse().getContentAsByteArray())).readObject());
	}

	// HACP round trip: getparam registers the learner, putparam stores status/location/score, the next getparam returns them
	@Test
	public void aiccTrackingRoundTrip() throws Exception {
		// Session id parts: student id (the tag), resource res1, AU system A1 and a suffix; the
		// first two become STUDENT_ID and RESOURCE_ID in GT_AICC_CS_PREF.
		String sessionId = tag + "--res1--A1--abcde";
		// Commands are matched regardless of case: GetParam, PutParam and getparam all work.
		String first = aiccReply("GetParam", sessionId, null);
		assertTrue(first, first.contains("error=0"));
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_AICC_CS_PREF where STUDENT_ID = ? and RESOURCE_ID = 'res1'", Integer.class, tag).intValue());

		// aicc_data uses the AICC INI form, with [Core] key=value lines separated by CRLF; status
		// Passed is stored lower-cased as passed, while location and score are stored as sent.
		String put = aiccReply("PutParam", sessionId, "[Core]\r\nLesson_Location=page2\r\nLesson_Status=Passed\r\nScore=80\r\nTime=00:10:00\r\n[Core_Lesson]\r\nbookmark");
		assertTrue(put, put.contains("error=0"));
		Map<String, Object> pref = jdbc.queryForMap("select * from GT_AICC_CS_PREF where STUDENT_ID = ?", tag);
		assertEquals("passed", pref.get("LESSON_STATUS"));
		assertEquals("page2", pref.get("LESSON_LOCATION"));
		assertEquals("80", pref.get("SCORE"));

		// The second getparam returns the stored location page2 and score 80.
		String again = aiccReply("getparam", sessionId, null);
		assertTrue(again, again.contains("page2"));
		assertTrue(again, again.contains("80"));
	}

	// a classify in use by a resource is reported as existing
	@Test
	public void classifyInUse() throws Exception {
		addResource("-cl", 1, null, tag + "-used", null);
		// A classify in use gives isExist true with a warning; an unused one gives false.
		JsonNode used = call(get(RES + "/checkResourceUrl").session(admin).param("classifyId", tag + "-used"), 200);
		assertTrue(used.path("isExist").asBoolean());
		assertEquals("warning", used.path("clientMessage").path("severity").asText());
		JsonNode free = call(get(RES + "/checkResourceUrl").session(admin).param("classifyId", tag + "-free"), 200);
		assertFalse(free.path("isExist").asBoolean());
	}

	// media configurations: add, list, find, edit, unused list, delete refused while a resource uses one
	@Test
	public void mediaConfigurations() throws Exception {
		// used is linked to a resource below, and free stays unlinked.
		String used = addMedia("-used", "sjjz_video", "VIDEO", "uploadAddress|ftp.example");
		String free = addMedia("-free", "sjjz_localvideo", "VIDEO", "mediaPath|/tmp");
		String res = addResource("-m", 1, null, null, null);
		jdbc.update("update GT_RES_RESOURCE_INFO set MEDIA_CONFIG_ID = ? where RESOURCE_ID = ?", used, res);

		// The name search by the tag matches both configurations.
		JsonNode query = call(get(RES + "/mediaconfig/findMediaConfigListByPage").session(admin).param("queryMediaConfigName", tag), 200).path("mediaConfigQuery");
		assertEquals(2, query.path("count").asInt());

		JsonNode found = call(get(RES + "/mediaconfig/findMediaConfig").session(admin).param("mediaServiceConfigId", free), 200);
		assertEquals("sjjz_localvideo", found.path("jsonObject").path("data").path("multMediaConfigCode").asText());

		// The edit sends only the id and the parameter, and the stored parameter is replaced.
		Map<String, Object> edit = new HashMap<String, Object>();
		edit.put("multMediaServiceConfigId", free);
		edit.put("multMediaConfigParameter", "mediaPath|/var");
		postJson(RES + "/mediaconfig/addOrUpdateMediaConfig", edit);
		assertEquals("mediaPath|/var", jdbc.queryForObject("select MULT_MEDIA_CONFIG_PARAMETER from GT_RES_MEDIA_CONFIG where MULT_MEDIA_SERVICE_CONFIG_ID = ?", String.class, free));

		// findNotMediaConfigList lists the configurations no resource uses, so only free appears.
		List<String> unused = ids(call(get(RES + "/mediaconfig/findNotMediaConfigList").session(admin).param("queryMediaConfigName", tag), 200).path("mediaConfigQuery").path("resultList"), "multMediaServiceConfigId");
		assertEquals(java.util.Collections.singletonList(free), unused);

		// Since one chosen configuration is in use, the whole delete is refused with a warning and
		// both rows remain, free included.
		JsonNode refused = call(get(RES + "/mediaconfig/deleteMediaConfigInfos").session(admin).param("updateIds", used, free), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		assertEquals(2, jdbc.queryForObject("select count(*) from GT_RES_MEDIA_CONFIG where MULT_MEDIA_CONFIG_NAME like ?", Integer.class, tag + "%").intValue());

		// Deleting free alone succeeds, leaving only used.
		call(get(RES + "/mediaconfig/deleteMediaConfigInfos").session(admin).param("updateIds", free), 200);
		assertEquals(java.util.Collections.singletonList(used),
				jdbc.queryForList("select MULT_MEDIA_SERVICE_CONFIG_ID from GT_RES_MEDIA_CONFIG where MULT_MEDIA_CONFIG_NAME like ?", String.class, tag + "%"));
	}

	// play details: listed by user, found, edited, added with the preAdd token, deleted
	@Test
	public void playDetails() throws Exception {
		// Play details live under their own base path, outside /workbench/gtresource.
		String base = "/playresource/playdetailinfo";
		// The inserts give no PLAY_DETAIL_ID; the id of the r1 row is read back afterwards.
		jdbc.update("insert into GT_RES_PLAY_DETAILINFO (RESOURCE_ID, USER_ID, PLAY_START_TIME, TERMINAL, PLAY_LENGTH) values ('r1', ?, now(), 1, 10)", tag);
		jdbc.update("insert into GT_RES_PLAY_DETAILINFO (RESOURCE_ID, USER_ID, PLAY_START_TIME, TERMINAL, PLAY_LENGTH) values ('r2', ?, now(), 2, 20)", tag);
		JsonNode query = call(get(base + "/findPlayDetailInfoList").session(admin).param("queryUserId", tag), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		String id = jdbc.queryForObject("select PLAY_DETAIL_ID from GT_RES_PLAY_DETAILINFO where USER_ID = ? and RESOURCE_ID = 'r1'", String.class, tag);

		JsonNode found = call(get(base + "/findPlayDetailInfo").session(admin).param("id", id), 200);
		assertEquals("r1", found.path("playDetailInfoBean").path("resourceId").asText());
		// The update needs the webToken returned by the find call, sent as a form parameter.
		call(post(base + "/updatePlayDetailInfo").session(admin).param("webToken", found.path("webToken").asText()).param("playDetailId", id).param("playLength", "99"), 200);
		assertEquals(99, jdbc.queryForObject("select PLAY_LENGTH from GT_RES_PLAY_DETAILINFO where PLAY_DETAIL_ID = ?", Integer.class, id).intValue());
		// Id 0 matches nothing and gives a null bean.
		assertTrue(call(get(base + "/findPlayDetailInfo").session(admin).param("id", "0"), 200).path("playDetailInfoBean").isNull());

		// Adding needs a fresh token from preAdd.
		String token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(base + "/addPlayDetailInfo").session(admin).param("webToken", token).param("resourceId", "r3").param("userId", tag).param("playLength", "5"), 200);
		assertEquals(5, jdbc.queryForObject("select PLAY_LENGTH from GT_RES_PLAY_DETAILINFO where USER_ID = ? and RESOURCE_ID = 'r3'", Integer.class, tag).intValue());

		JsonNode deleted = call(get(base + "/deletePlayDetailInfoByIds").session(admin).param("ids", id), 200);
		// The delete reports the number of removed rows in integer; r2 and r3 remain, so 2 rows
		// are left.
		assertEquals(1, deleted.path("integer").asInt());
		assertEquals(2, jdbc.queryForObject("select count(*) from GT_RES_PLAY_DETAILINFO where USER_ID = ?", Integer.class, tag).intValue());
	}

	// per-user play totals: add with the preAdd token, list, find, edit, delete; a reused token is refused
	@Test
	public void playInfoUser() throws Exception {
		String base = "/workbench/playinfouser";
		// One token from preAdd allows one add: the second add with the same token is answered 403
		// and stores nothing, so the list counts 1.
		String token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(base + "/addPlayInfoUser").session(admin).param("webToken", token).param("resourceId", "r1")
				.param("userId", tag).param("orgId", "o1").param("playTotalTime", "30"), 200);
		call(post(base + "/addPlayInfoUser").session(admin).param("webToken", token).param("resourceId", "r2").param("userId", tag), 403);

		JsonNode query = call(get(base + "/findPlayInfoUserList").session(admin).param("queryUserId", tag), 200).path("query");
		assertEquals(1, query.path("count").asInt());
		String id = query.path("resultList").get(0).path("playDetailUserId").asText();
		assertEquals(30, query.path("resultList").get(0).path("playTotalTime").asInt());

		JsonNode found = call(get(base + "/findPlayInfoUser").session(admin).param("id", id), 200);
		assertEquals("o1", found.path("playInfoUserBean").path("orgId").asText());
		// The update uses the token from the find response.
		call(post(base + "/updatePlayInfoUser").session(admin).param("webToken", found.path("webToken").asText()).param("playDetailUserId", id).param("playTotalTime", "45"), 200);
		assertEquals(45, jdbc.queryForObject("select PLAY_TOTAL_TIME from GT_RES_PLAY_INFO_USER where PLAY_DETAIL_USER_ID = ?", Integer.class, id).intValue());

		call(get(base + "/deletePlayInfoUserByIds").session(admin).param("ids", id), 200);
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_RES_PLAY_INFO_USER where USER_ID = ?", Integer.class, tag).intValue());
	}

	// the buyer observer links each existing bought resource to its owner; the owner's list reads them back
	@Test
	public void boughtResourcesOwned() throws Exception {
		String res = addResource("-bought", 1, null, null, null);
		HashMap<String, String> bought = new HashMap<String, String>();
		bought.put(res, tag);
		bought.put(tag + "-missing", tag);
		// The map goes from resource id to owner; the tag-missing entry names no resource and gets
		// no ownership row, while update still returns true.
		assertTrue(wac.getBean(org.solvera.components.gtresource.observer.UserSourceObserver.class).update(bought));
		assertEquals(java.util.Collections.singletonList(res),
				jdbc.queryForList("select RESOURCE_ID from GT_RES_USER_RESOURCE where OWN_ID = ?", String.class, tag));

		org.solvera.components.gtresource.userresource.bean.UserResourceQuery query = new org.solvera.components.gtresource.userresource.bean.UserResourceQuery();
		query.setQueryOwnId(tag);
		// findResourceByUser returns the owned resources with their resource info filled in.
		List<org.solvera.components.gtresource.userresource.bean.UserResourceDto> owned = wac.getBean(
				org.solvera.components.gtresource.userresource.service.IUserResourceService.class).findResourceByUser(query);
		assertEquals(1, owned.size());
		assertEquals(tag + "-bought", owned.get(0).getResourceInfoDto().getResourceTitle());
	}

	// play totals accumulate per org+user+resource; the finish time is set once the video length is reached,
	// and the play subject tells 013's unit learning (unit = org id) about it
	@Test
	public void playTotalsAccumulate() throws Exception {
		String res = addResource("-total", 1, null, null, null);
		// A video length of 100 for the resource; the accumulated play time is compared against
		// it.
		jdbc.update("insert into GT_RES_VIDEO_INFO (RESOURCE_ID, TOTAL_TIME) values (?, 100)", res);
		org.solvera.components.gtresource.resource.service.IResourceService resourceService =
				wac.getBean(org.solvera.components.gtresource.resource.service.IResourceService.class);
		org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService playInfoUserService =
				wac.getBean(org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService.class);
		org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean play = new org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean();
		play.setUserId(tag);
		play.setOrgId(tag + "-org");
		play.setResourceId(res);
		play.setPlayLength(30);
		// First play of 30: a totals row is created with 30 and no finish time, since 30 is below
		// 100.
		org.solvera.components.gtresource.playinfouser.utils.PlayInfoUserUtils.modifyPlayInfoUser(resourceService, playInfoUserService, play);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_RES_PLAY_INFO_USER where USER_ID = ?", tag);
		assertEquals(30, ((Number) row.get("PLAY_TOTAL_TIME")).intValue());
		assertEquals(null, row.get("PLAY_FINISH_TIME"));

		play.setPlayLength(80);
		// A second play of 80 for the same org, user and resource adds to that row: 30 + 80 = 110
		// reaches 100, so the finish time is set and a unit learning row with flag 1 appears,
		// whose unit id is the org id.
		org.solvera.components.gtresource.playinfouser.utils.PlayInfoUserUtils.modifyPlayInfoUser(resourceService, playInfoUserService, play);
		row = jdbc.queryForMap("select * from GT_RES_PLAY_INFO_USER where USER_ID = ?", tag);
		assertEquals(110, ((Number) row.get("PLAY_TOTAL_TIME")).intValue());
		assertNotNull(row.get("PLAY_FINISH_TIME"));
		assertEquals(1, jdbc.queryForObject("select UNIT_LEARN_FLAG from GT_UNIT_LEARNINFO where USER_ID = ? and UNIT_ID = ?", Integer.class, tag, tag + "-org").intValue());
	}

	// play position: added for the session user, read back with its resource, then moved on
	@Test
	public void playProgress() throws Exception {
		String base = RES + "/playprogress";
		String res = addResource("-prog", 1, null, null, null);
		Map<String, Object> progress = new HashMap<String, Object>();
		progress.put("resourceId", res);
		progress.put("lastPlayProgress", 12);
		// No userId is sent; the session user admin is stored, as the find shows.
		postJson(base + "/addOrUpdateCurrentPlayProgress", progress);

		JsonNode found = call(get(base + "/findCurrentPlayProgress").session(admin).param("queryUserId", "admin").param("queryResourceId", res), 200).path("jsonObject").path("data");
		assertEquals(12, found.path("lastPlayProgress").asInt());
		assertEquals("admin", found.path("userId").asText());
		assertEquals(tag + "-prog", found.path("resourceInfoDto").path("resourceTitle").asText());

		// Sending back userPlayId turns the second call into an update of the same row, so one row
		// with 40 remains.
		progress.put("userPlayId", found.path("userPlayId").asInt());
		progress.put("lastPlayProgress", 40);
		postJson(base + "/addOrUpdateCurrentPlayProgress", progress);
		assertEquals(java.util.Collections.singletonList(40),
				jdbc.queryForList("select LAST_PLAY_PROGRESS from GT_RES_PLAY_PROGRESS where RESOURCE_ID = ?", Integer.class, res));
	}

	// video metadata: add, find, update, list, delete
	@Test
	public void videoMetadata() throws Exception {
		String base = RES + "/videoresourceinfo";
		// Video metadata needs no resource row; the id is the tag plus -video, and videoType
		// carries the tag so removeRows finds it.
		String res = tag + "-video";
		Map<String, Object> video = new HashMap<String, Object>();
		video.put("resourceId", res);
		video.put("videoType", tag);
		video.put("totalTime", 100);
		// Add reports success inside jsonObject.
		assertTrue(postJson(base + "/addVideoResourceInfo", video).path("jsonObject").path("success").asBoolean());

		JsonNode found = call(get(base + "/findVideoResourceInfo").session(admin).param("id", res), 200);
		// findValue keeps the check independent of how the response nests the bean.
		assertEquals(100, found.findValue("totalTime").asInt());

		video.put("totalTime", 200);
		// The update reuses the same map with totalTime 200, keyed by resourceId.
		postJson(base + "/updateVideoResourceInfo", video);
		JsonNode list = call(get(base + "/findVideoResourceInfoList").session(admin).param("queryResourceId", res), 200).path("videoResourceInfoQuery").path("resultList");
		assertEquals(1, list.size());
		assertEquals(200, list.get(0).path("totalTime").asInt());

		// The ids given to the delete are resource ids.
		call(get(base + "/deleteVideoResourceInfoByIds").session(admin).param("ids", res), 200);
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_RES_VIDEO_INFO where RESOURCE_ID = ?", Integer.class, res).intValue());
	}
}
