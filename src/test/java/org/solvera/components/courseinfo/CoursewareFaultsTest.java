/*
 * Checks three courseware faults end to end through MockMvc with an admin session, plus the
 * history length copy. Every row a test inserts is keyed by the random tag, so removeRows can find
 * and delete it after each test. Two tests first call uploadTo, which points an upload-path config
 * entry at a new temp folder. Cleanup then restores the old value, drops the config row and
 * deletes the folder. The upload tests send the file to uploadCoursewareFile, which is step 0.
 * They then post the returned para to uploadFileStep, passing each step's para on to the next.
 */
package org.solvera.components.courseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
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
 * courseware faults: deleting takes the media file along, a video without a length uploads,
 * a SCORM package's length is stored once in seconds.
 */
public class CoursewareFaultsTest extends AbstractWebTest {

	/**
	 * Module id of the config entries that uploadTo overwrites and removeRows restores.
	 */
	private static final String CONFIG = "org.solvera.components.courseinfo.config";

	private final MockHttpSession admin = WorkbenchSession.admin();

	/**
	 * Eight random characters after a prefix. This is used as courseware id, course number, media
	 * service id and code, and temp name prefix, so rows from parallel or earlier runs never
	 * collide.
	 */
	private final String tag = "cwf-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Set only by uploadTo; removeRows uses null to skip config restoring and folder deletion.
	 */
	private File dir;

	/** upload path config changed by this test, and its value before */
	private String configKey, configOld;

	/**
	 * Order matters here. The attachment delete selects through GT_COURSEWARE.ORG_FILE_ID, so it
	 * has to run before the GT_COURSEWARE rows are gone.
	 */
	@After
	public void removeRows() throws Exception {
		for (String t : new String[] { "GT_SCORM_CMI_ITEMINFO", "GT_SCORM_CMI_LAUNCH_DATA", "GT_SCORM_CMI_STUDENT_DATA" }) {
			jdbc.update("delete from " + t + " where COURSE_NUMBER = ?", tag);
		}
		jdbc.update("delete from gt_attach_info where attach_group_id in (select ORG_FILE_ID from GT_COURSEWARE where COURSEWARE_ID = ?)", tag);
		for (String t : new String[] { "GT_COURSEWARE_VIDEO", "GT_COURSEWARE_BASIC", "GT_COURSEWARE" }) {
			// LIKE with a trailing % also catches the second courseware id, tag + "-n", used by
			// the history test.
			jdbc.update("delete from " + t + " where COURSEWARE_ID like ?", tag + "%");
		}
		jdbc.update("delete from GT_MEDIA_SERVICE where SERVICE_ID = ?", tag);
		if (dir != null) {
			// Puts back the value read before the test, then removes the stored config row for the
			// key.
			wac.getBean(ConfigDepository.class).update(CONFIG, configKey, configOld);
			jdbc.update("delete from solvera_module_config where MODULE_ID = ? and CONFIG_CODE = ?", CONFIG, configKey);
			org.apache.commons.io.FileUtils.deleteQuietly(dir);
		}
	}

	/**
	 * Fails with the response body as the message when the status is not 200, otherwise parses the
	 * body as JSON.
	 */
	private JsonNode call(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}

	/** upload folder of this test for the given config key */
	private void uploadTo(String key) throws Exception {
		configKey = key;
		configOld = ConfigHolder.getConfigValue(CONFIG, key);
		dir = Files.createTempDirectory(tag).toFile();
		wac.getBean(ConfigDepository.class).update(CONFIG, key, dir.getPath());
	}

	/** deleting a courseware deletes its media attachment (row and file) */
	@Test
	public void deletedCoursewareTakesItsMediaFile() throws Exception {
		// A one-byte file is enough: only the stored copy's existence is checked.
		File video = File.createTempFile(tag, ".mp4");
		Files.write(video.toPath(), "v".getBytes(StandardCharsets.UTF_8));
		IAttachmentService attachments = (IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
		AttachmentBean attachment = new AttachmentBean();
		// The attach id and stored file URL are read from the same bean afterwards.
		attachments.saveAttachment(attachment, video.getPath(), null);
		// Removing the source leaves only the stored copy, so the file checks below are about that
		// copy.
		video.delete();
		File stored = new File(attachments.getFileUrl(attachment).toURI());
		assertTrue(stored.isFile());
		// Type 6 courseware whose ORG_FILE_ID links it to the attachment just stored.
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, ORG_FILE_ID) values (?, ?, 6, ?)", tag, tag, attachment.getAttachid());

		call(post("/workbench/courseware/deleteCoursewareByIds").session(admin).param("ids", tag));
		// Both the attachment row and the stored file must be gone after the courseware delete.
		assertEquals(0, jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachment.getAttachid()).intValue());
		assertFalse(stored.exists());
	}

	/** a video courseware uploaded without a length is taken (step 0 stores the file) */
	@Test
	public void videoWithoutLengthUploads() throws Exception {
		uploadTo("videoUploadPath");
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE) values (?, ?, 6)", tag, tag);
		MockMultipartFile file = new MockMultipartFile("file", "clip.mp4", "video/mp4", "v".getBytes(StandardCharsets.UTF_8));
		// No length parameter is sent, and no GT_MEDIA_SERVICE row exists for this code in this
		// test.
		JsonNode step0 = call(fileUpload("/workbench/courseinfo/course/uploadCoursewareFile").file(file).session(admin)
				.param("coursewareId", tag).param("coursewareType", "6").param("mediaServiceCode", tag)).path("coursewareHandlerMsg");
		assertTrue(step0.toString(), step0.path("success").asBoolean());
		String name = step0.path("para").path("newFileName").asText();
		// Step 0 stores the upload as <dir>/<newFileName>/<newFileName>.mp4.
		assertTrue(new File(dir, name + "/" + name + ".mp4").isFile());
	}

	/** a SCORM package of 20 minutes is stored as 1200 s once its media file is handled */
	@Test
	public void scormLengthStoredOnceInSeconds() throws Exception {
		uploadTo("scormUploadPath");
		// Registers a media service under the tag for zip packages, so the later steps can resolve
		// mediaServiceCode.
		jdbc.update("insert into GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION, IS_CONVERT) values (?, ?, ?, 3, 'zip', 'local', 2)",
				tag, tag, tag);
		jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE) values (?, ?, 3)", tag, tag);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			out.putNextEntry(new ZipEntry("imsmanifest.xml"));
			// The single item allows 00:20:00, which is the length the steps must pick up.
			out.write(("<?xml version=\"1.0\"?>\n<manifest identifier=\"m\" xmlns=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\" "
					+ "xmlns:adlcp=\"http://www.adlnet.org/xsd/adlcp_rootv1p2\"><organizations default=\"o\"><organization identifier=\"o\"><title>t</title>"
					+ "<item identifier=\"i1\" identifierref=\"r1\"><title>l</title><adlcp:maxtimeallowed>00:20:00</adlcp:maxtimeallowed></item>"
					+ "</organization></organizations><resources><resource identifier=\"r1\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"l1/index.html\"/>"
					+ "</resources></manifest>").getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		MockMultipartFile file = new MockMultipartFile("file", "pkg.zip", "application/zip", bytes.toByteArray());
		JsonNode para = call(fileUpload("/workbench/courseinfo/course/uploadCoursewareFile").file(file).session(admin)
				.param("coursewareId", tag).param("coursewareType", "3").param("mediaServiceCode", tag)).path("coursewareHandlerMsg").path("para");
		// Steps 1 and 2 run in turn, each posting the para returned by the previous call.
		for (int step = 1; step <= 2; step++) {
			JsonNode msg = call(post("/workbench/courseinfo/course/uploadFileStep").session(admin).contentType(MediaType.APPLICATION_JSON)
					.content(para.toString())).path("coursewareHandlerMsg");
			assertTrue(msg.toString(), msg.path("success").asBoolean());
			para = msg.path("para");
		}
		// 00:20:00 is 20 × 60 = 1200 seconds; converting the stored value again would not give
		// 1200. GT_COURSEWARE_BASIC keeps the original text.
		assertEquals(1200, jdbc.queryForObject("select COURSEWARE_LENGTH from GT_COURSEWARE where COURSEWARE_ID = ?", Integer.class, tag).intValue());
		assertEquals("00:20:00", jdbc.queryForObject("select TOTALTIME from GT_COURSEWARE_BASIC where COURSEWARE_ID = ?", String.class, tag));
	}

	/** the history length copy goes on past a video courseware without a length, counts both and copies seconds as they are */
	@Test
	public void historyLengthCopiedPastVideoWithoutLength() throws Exception {
		for (String id : new String[] { tag, tag + "-n" }) {
			jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE) values (?, ?, 6)", id, id);
		}
		// 125 seconds for the first row; the "-n" row has no length.
		jdbc.update("insert into GT_COURSEWARE_VIDEO (COURSEWARE_ID, TOTAL_TIME) values (?, 125), (?, null)", tag, tag + "-n");
		// The endpoint works over all history rows, so the expected count comes from the whole
		// tables. That is every video row, including null lengths, plus basic rows with a
		// non-empty TOTALTIME.
		int expected = jdbc.queryForObject("select (select count(*) from GT_COURSEWARE_VIDEO) + (select count(*) from GT_COURSEWARE_BASIC where TOTALTIME <> '')",
				Integer.class);
		assertEquals(expected, call(post("/workbench/courseware/updateHistoryCoursewareLength").session(admin)).path("integer").asInt());
		// 125 arrives unchanged, so seconds are copied without conversion.
		assertEquals(125, jdbc.queryForObject("select COURSEWARE_LENGTH from GT_COURSEWARE where COURSEWARE_ID = ?", Integer.class, tag).intValue());
	}
}
