/*
 * Checks edge rules of the resource controllers: extension and empty-file refusal, the SCORM
 * upload steps, how media results in SwbUtils.unUsedMediaMap settle resource rows, a state change
 * without ids, package play paths and organisation scope. setConfig changes config values in
 * memory by reflection and records each item's old storedValue, so restore can write it back after
 * the test; restore also deletes tempDir. upload posts a multipart file to uploadResourceFile, and
 * step posts a returned para back to uploadFileStep. zip builds small in-memory packages for these
 * uploads.
 */
package org.solvera.components.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.mediaservices.observable.MediaServicesObservable;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 036 resource: the rules and error paths the jobs rest on (upload checks and steps, media results,
 * state changes without a selection, play paths of packages, organisation scope of the admin list).
 */
public class ResourceRulesTest extends AbstractResourceTest {

	/**
	 * Module key under which resource config items such as scormUploadPath are looked up.
	 */
	private static final String CONFIG = "org.solvera.components.resource.config";

	/** config values changed in memory only (other test JVMs share the database), restored afterwards */
	private final List<Object[]> changedConfig = new ArrayList<Object[]>();

	private File tempDir;

	@After
	public void restore() throws Exception {
		// Each entry holds the ConfigItem and the value it had before setConfig; writing that
		// value back undoes the change.
		for (Object[] change : changedConfig) {
			storedValue((ConfigItem) change[0], (String) change[1]);
		}
		// JUnit makes a new instance per test, so tempDir is null except in the test that creates
		// it.
		if (tempDir != null) {
			FileUtils.deleteQuietly(tempDir);
		}
	}

	private void setConfig(String module, String code, String value) throws Exception {
		ConfigItem item = ConfigHolder.getConfig(module, code);
		// storedValue is not public, so the old value is read by reflection and recorded before
		// the new value is written; restore can then undo it even if the write fails.
		Field field = ConfigItem.class.getDeclaredField("storedValue");
		field.setAccessible(true);
		changedConfig.add(new Object[] { item, field.get(item) });
		storedValue(item, value);
	}

	private static void storedValue(ConfigItem item, String value) throws Exception {
		// The setter is not public and is reached by reflection; an exception it throws arrives
		// wrapped in InvocationTargetException.
		Method set = ConfigItem.class.getDeclaredMethod("setStoredValue", String.class);
		set.setAccessible(true);
		set.invoke(item, value);
	}

	private JsonNode upload(String id, MockMultipartFile file, String mediaCode) throws Exception {
		// mediaCode is sent as given; the tests pass an empty string or a code with no service row
		// when no media service should apply.
		return call(fileUpload(ADMIN + "/uploadResourceFile").file(file).param("resourceId", id).param("mediaCode", mediaCode).session(admin), 200);
	}

	private JsonNode step(JsonNode para) throws Exception {
		// The para from the previous answer is posted back unchanged, including its
		// currentCommand, and only resourceHandlerMsg of the answer is returned.
		return call(post(ADMIN + "/uploadFileStep").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(para)), 200).path("resourceHandlerMsg");
	}

	private static byte[] zip(String... names) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (String name : names) {
			zip.putNextEntry(new ZipEntry(name));
			// Each entry holds a tiny XML body built from its name; entry a.au, for example, holds
			// <a.au/>.
			zip.write(("<" + name + "/>").getBytes("UTF-8"));
			zip.closeEntry();
		}
		// close writes the central directory; taking the bytes before it would give an archive
		// without one.
		zip.close();
		return bytes.toByteArray();
	}

	// the extension must be in the type's configured list; nothing is stored otherwise
	@Test
	public void uploadWithWrongExtensionRefused() throws Exception {
		// Type 1 allows mp4 and wmv, so an .avi is refused and no ORG_FILE_ID is written.
		String id = add(ADMIN, "-ext", 1);
		JsonNode msg = upload(id, new MockMultipartFile("file", "clip.avi", "video/avi", new byte[] { 1 }), "").path("resourceHandlerMsg");
		assertFalse(msg.path("success").asBoolean());
		assertEquals("文件格式必须为 mp4,wmv", msg.path("msgInfo").asText());
		assertNull(row(id).get("ORG_FILE_ID"));

		// AICC takes the formats of the media service named by mediaCode, else the configured list (zip)
		jdbc.update("insert into GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION, SERVICE_PROTOCOL, IS_CONVERT, VOID_SERVICE)"
				+ " values (?, 'test', ?, 3, 'pkg', 'local', 'http://course.test', 2, 'courseware')", tag + "-aicc", tag + "-aicc");
		// The service row above has SUPPORT_FORMAT pkg, so a .zip sent with that service's code is
		// refused and the message names pkg.
		String aicc = add(ADMIN, "-aicc", 4);
		JsonNode byService = upload(aicc, new MockMultipartFile("file", "course.zip", "application/zip", zip("a.au")), tag + "-aicc").path("resourceHandlerMsg");
		assertFalse(byService.path("success").asBoolean());
		assertEquals("文件格式必须为 pkg", byService.path("msgInfo").asText());
		// With a code that has no service row, the configured list applies, so a .rar is refused
		// and the message names zip.
		JsonNode byConfig = upload(aicc, new MockMultipartFile("file", "course.rar", "application/rar", new byte[] { 1 }), tag + "-nosuch").path("resourceHandlerMsg");
		assertEquals("文件格式必须为 zip", byConfig.path("msgInfo").asText());
	}

	// an empty file is answered with an error message
	@Test
	public void emptyUploadRefused() throws Exception {
		// An empty byte array is stopped before the step handler, so the answer has a
		// clientMessage and no resourceHandlerMsg.
		String id = add(ADMIN, "-empty", 7);
		JsonNode answer = upload(id, new MockMultipartFile("file", "empty.txt", "text/plain", new byte[0]), "");
		assertEquals("error", answer.path("clientMessage").path("severity").asText());
		assertEquals("上传文件为空或无内容", answer.path("clientMessage").path("message_text").asText());
		assertTrue(answer.path("resourceHandlerMsg").isMissingNode());
	}

	// SCORM package stored under the configured path, unzipped in step 1, imsmanifest.xml required
	@Test
	public void scormPackageNeedsManifest() throws Exception {
		// The upload path is pointed at a fresh temp folder, so the stored package can be checked
		// on disk and removed in restore.
		tempDir = Files.createTempDirectory("restest-scorm").toFile();
		setConfig(CONFIG, "scormUploadPath", tempDir.getAbsolutePath());

		String id = add(ADMIN, "-scorm", 5);
		JsonNode first = upload(id, new MockMultipartFile("file", "pkg.zip", "application/zip", zip("imsmanifest.xml", "index.html")), "")
				.path("resourceHandlerMsg");
		assertTrue(first.path("msgInfo").asText(), first.path("success").asBoolean());
		// fileTempParentPath is the folder the zip is stored in, under the configured path, and
		// also where the next step unpacks it.
		String folder = first.path("para").path("fileTempParentPath").asText();
		assertTrue(folder.startsWith(tempDir.getAbsolutePath()));
		assertTrue(new File(folder, "pkg.zip").isFile());

		// Running the step on the first para unpacks the zip beside it and moves on to command 2
		// with mediaFileType scorm.
		JsonNode extracted = step(first.path("para"));
		assertTrue(extracted.path("success").asBoolean());
		assertTrue(extracted.path("hasNext").asBoolean());
		assertEquals("2", extracted.path("para").path("currentCommand").asText());
		assertEquals("scorm", extracted.path("para").path("mediaFileType").asText());
		assertTrue(new File(folder, "index.html").isFile());

		String broken = add(ADMIN, "-scorm2", 5);
		// A package without imsmanifest.xml fails at the unpack step with hasNext false, and
		// MEDIA_DEAL_STATUS is left null.
		JsonNode noManifest = step(upload(broken, new MockMultipartFile("file", "bad.zip", "application/zip", zip("index.html")), "")
				.path("resourceHandlerMsg").path("para"));
		assertFalse(noManifest.path("success").asBoolean());
		assertFalse(noManifest.path("hasNext").asBoolean());
		assertEquals("scorm解析文件不存在，请检查文件是否损坏", noManifest.path("msgInfo").asText());
		assertNull(row(broken).get("MEDIA_DEAL_STATUS"));
	}

	// a new file for a type 7 resource replaces its attachment; the finished upload settles pending media results
	@Test
	public void reuploadReplacesAttachmentAndSettlesPendingResults() throws Exception {
		String id = add(ADMIN, "-re", 7);
		// The first upload runs through its final step, so ORG_FILE_ID holds the first attachment
		// before the replacement.
		step(upload(id, new MockMultipartFile("file", "one.txt", "text/plain", "1".getBytes()), "").path("resourceHandlerMsg").path("para"));
		String firstAttach = (String) row(id).get("ORG_FILE_ID");

		String pending = add(ADMIN, "-pending", 1);
		// The pending row gets status 1 and a tag-based attachment id, so the map entry with that
		// key can settle it.
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ?, MEDIA_DEAL_STATUS = 1 where RESOURCE_ID = ?", tag + "-pend", pending);
		// Map keys are attachment ids; this entry's upper-case SUCCESS still leads to status 2, as
		// the check below shows.
		SwbUtils.unUsedMediaMap.put(tag + "-pend", mediaResult("SUCCESS"));
		// This key matches no resource row.
		SwbUtils.unUsedMediaMap.put(tag + "-orphan", mediaResult("success"));

		// Finishing the second upload replaces the attachment, deletes the first one from
		// gt_attach_info and processes the pending map entries.
		step(upload(id, new MockMultipartFile("file", "two.txt", "text/plain", "22".getBytes()), "").path("resourceHandlerMsg").path("para"));
		String secondAttach = (String) row(id).get("ORG_FILE_ID");
		assertFalse(firstAttach.equals(secondAttach));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstAttach));
		assertEquals("two.txt", row(id).get("RESOURCE_SRC_NAME"));

		// Status 1 plus a success result gives 2, and the consumed entry leaves the map.
		assertEquals(2, row(pending).get("MEDIA_DEAL_STATUS"));
		assertFalse(SwbUtils.unUsedMediaMap.containsKey(tag + "-pend"));
		// an attachment of no resource stays for the part it belongs to
		assertTrue(SwbUtils.unUsedMediaMap.containsKey(tag + "-orphan"));
	}

	// a result never overwrites a resource that is already settled, but the entry is consumed
	@Test
	public void settledResourceKeepsItsStatus() throws Exception {
		String done = add(ADMIN, "-done", 1);
		// The row already has status 2; a fail result for a row without status gives 3, as
		// mediaResultTakenOver shows, but here the 2 is kept.
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ?, MEDIA_DEAL_STATUS = 2 where RESOURCE_ID = ?", tag + "-done", done);
		SwbUtils.unUsedMediaMap.put(tag + "-done", mediaResult("fail"));
		// The argument's state does not decide the row; the map entry keyed by the row's
		// ORG_FILE_ID is read and removed.
		wac.getBean(MediaServicesObservable.class).notifyListeners(mediaResult("fail"));
		assertEquals(2, row(done).get("MEDIA_DEAL_STATUS"));
		assertFalse(SwbUtils.unUsedMediaMap.containsKey(tag + "-done"));
	}

	// no selection gives an error message and changes nothing
	@Test
	public void stateChangeWithoutSelection() throws Exception {
		String id = add(ADMIN, "-nosel", 7);
		// updateIds is left out, so the server answers with an error message and the row's
		// PUBLISH_STATE stays null.
		JsonNode answer = call(get(BASIC + "/modifyPublishResourceState").session(admin).param("optState", "1"), 200);
		assertEquals("error", answer.path("clientMessage").path("severity").asText());
		assertEquals("请选择资源进行状态修改", answer.path("clientMessage").path("message_text").asText());
		assertNull(row(id).get("PUBLISH_STATE"));
	}

	// AICC and SCORM play through <protocol>/<orgFileId>; the package folder is added when the media service lists the zip
	@Test
	public void packagePlayPath() throws Exception {
		jdbc.update("insert into GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION, SERVICE_PROTOCOL, IS_CONVERT)"
				+ " values (?, 'test', ?, 3, 'zip', 'local', 'http://course.test', 2)", tag + "-course", tag + "-course");
		String scorm = add(ADMIN, "-ps", 5);
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ?, MEDIA_CONFIG_ID = ? where RESOURCE_ID = ?", tag + "-grp", tag + "-course", scorm);
		assertEquals("http://course.test/" + tag + "-grp",
				call(get(ADMIN + "/palyresource").session(admin).param("resourceId", scorm), 200).path("mediaPlayPath").asText());
		String aicc = add(ADMIN, "-pa", 4);
		// MEDIA_CONFIG_ID names no service row, so the basic controller returns an empty play
		// path.
		jdbc.update("update GT_RESOURCE_BASIC set ORG_FILE_ID = ?, MEDIA_CONFIG_ID = ? where RESOURCE_ID = ?", tag + "-grp2", tag + "-nosuch", aicc);
		assertEquals("", call(get(BASIC + "/palyresource").session(admin).param("resourceId", aicc), 200).path("mediaPlayPath").asText());
	}

	// with the organisation scope on, a new resource takes the session scope and the admin list only shows that scope
	@Test
	public void adminListFollowsOrganisationScope() throws Exception {
		// Scope is switched on in memory only; restore turns it back afterwards.
		setConfig("org.solvera.components.organization", "isTurnOnScope", "true");
		MockHttpSession scopeA = scoped(tag + "A");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("resourceTitle", tag + "-scoped");
		bean.put("resourceType", 7);
		String id = save(ADMIN, scopeA, bean).path("resourceBasicBean").path("resourceId").asText();
		// The saved row takes SCOPE_CODE from the session attribute set by scoped.
		assertEquals(tag + "A", row(id).get("SCOPE_CODE"));

		// Both queries filter by the tag, so only this test's row counts: the creating scope sees
		// 1, another scope sees 0.
		assertEquals(1, call(get(ADMIN + "/findResourceBasicList").session(scopeA).param("resourceTitle", tag), 200)
				.path("resourceBasicQuery").path("count").asInt());
		assertEquals(0, call(get(ADMIN + "/findResourceBasicList").session(scoped(tag + "B")).param("resourceTitle", tag), 200)
				.path("resourceBasicQuery").path("count").asInt());
	}

	/** admin session with a chosen organisation scope (034 keeps it under _orgScopeSesionId_) */
	private static MockHttpSession scoped(String scope) {
		// Each call builds a new admin session, so the A and B sessions share no attributes.
		MockHttpSession session = WorkbenchSession.admin();
		session.setAttribute("_orgScopeSesionId_", scope);
		return session;
	}
}
