/*
 * Exercises the edge rules of the media-service module through its workbench and open endpoints
 * and through the service bean. The Spring context, MockMvc, the JDBC template, the admin session
 * and the per-test tag all come from the base class. Each test creates its own service records
 * with codes prefixed by tag, uploads files, and waits for the asynchronous result record. It then
 * checks attachment rows by name, so the counts only look at rows carrying this test's tag. The
 * tests cover form token and validation refusals, duplicate-code lookup, paging, format checks,
 * conversion outcomes per service type, crop failure, play URLs per type, and cached settings.
 */
package org.solvera.components.mediaservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.service.IMediaServices;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 001 mediaservices: the rules, branches and error paths the jobs rest on.
 */
public class MediaServicesRulesTest extends MediaTestSupport {

	/**
	 * Workbench endpoints for service records; the path is singular, unlike PLAY below.
	 */
	private static final String CONFIG = "/workbench/mediaservice";
	/**
	 * Workbench play and upload endpoints, always called here with the admin session.
	 */
	private static final String PLAY = "/workbench/mediaservices/play";
	/**
	 * Open endpoints, called in these tests without any session.
	 */
	private static final String OPEN = "/components/mediaservices/open";

	/**
	 * The bean is looked up by its implementation class name, so renaming that class breaks these
	 * lookups.
	 */
	private IMediaServices mediaServices() {
		return (IMediaServices) wac.getBean("org.solvera.components.mediaservices.service.impl.MediaServicesImpl");
	}

	/**
	 * Prefixes the name with tag so the name-based count queries match it, requires HTTP 200, and
	 * returns the new attachment id read from the JSON reply.
	 */
	private String upload(String code, String name, byte[] content) throws Exception {
		return call(multipart(PLAY + "/addFile.json", tag + name, content, "serviceCode", code).session(admin), 200).path("attachId").asText();
	}

	/**
	 * Counts service rows whose code starts with tag, which every service record created by this
	 * test carries.
	 */
	private int servicesWithCodePrefix() {
		return jdbc.queryForObject("select count(*) from GT_MEDIA_SERVICE where SERVICE_CODE like ?", Integer.class, tag + "%");
	}

	// ---- service records

	@Test
	public void saveRefusedWithoutTokenOrRequiredField() throws Exception {
		// No webToken is sent, so the save is refused with 403 and an error message even though
		// every field is filled in.
		JsonNode refused = call(post(CONFIG + "/saveOrUpdateMediaService.json").session(admin).param("serviceName", "x").param("serviceCode", tag)
				.param("serviceType", "1").param("supportFormat", "doc").param("saveLocation", "local").param("serviceProtocol", "p")
				.param("isConvert", "2").param("convertSaveLocation", "local"), 403);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		// preAdd issues the form token; the next save carries it but omits serviceName, so it
		// fails validation with 400 instead.
		String token = call(get(CONFIG + "/preAdd.json").session(admin), 200).path("webToken").asText();
		JsonNode invalid = call(post(CONFIG + "/saveOrUpdateMediaService.json").session(admin).param("webToken", token).param("serviceCode", tag)
				.param("serviceType", "1").param("supportFormat", "doc").param("saveLocation", "local").param("serviceProtocol", "p")
				.param("isConvert", "2").param("convertSaveLocation", "local"), 400);
		assertEquals("error", invalid.path("clientMessage").path("severity").asText());
		// Neither refused save may leave a record behind.
		assertEquals(0, servicesWithCodePrefix());
	}

	@Test
	public void unknownCodeIsNoDuplicateAndNoIdsDeleteNothing() throws Exception {
		// One record exists, so the delete without ids below has something it must leave alone.
		service("keep", 1, "doc", 2, 1, "p");
		// A code no record holds reports isExist false and, unlike an existing code, carries no
		// warning message.
		JsonNode free = call(get(CONFIG + "/findMediaServiceByCode.json").session(admin).param("serviceCode", tag + "free"), 200);
		assertFalse(free.path("isExist").asBoolean());
		assertTrue(free.path("clientMessage").isMissingNode());
		// Without an ids parameter the delete answers with no integer count at all.
		assertTrue(call(get(CONFIG + "/deleteMediaServiceByIds.json").session(admin), 200).path("integer").isMissingNode());
		assertEquals(1, servicesWithCodePrefix());
	}

	@Test
	public void pagedListCountsAllRowsAndLimitsThePage() throws Exception {
		// Two records, so a one-row page is shorter than the total count.
		service("a", 1, "doc", 2, 1, "p");
		service("b", 2, "mp4", 2, null, "p");
		JsonNode query = call(get(CONFIG + "/findMediaServiceList.json").session(admin).param("pageSize", "1"), 200).path("query");
		assertEquals(1, query.path("resultList").size());
		// The comparison is at least 2 rather than equal, because other rows, such as the seeded
		// default services, are counted as well.
		assertTrue(query.path("count").asInt() >= 2);
	}

	// ---- upload and conversion by service type

	@Test
	public void extensionOutsideSupportedFormatsIsRefused() throws Exception {
		// This service only accepts mp4, so the .exe upload fails with 500 and an error message.
		String code = service("video", 2, "mp4", 2, null, "p");
		JsonNode refused = call(multipart(PLAY + "/addFile.json", tag + "x.exe", new byte[] { 1 }, "serviceCode", code).session(admin), 500);
		assertEquals("error", refused.path("clientMessage").path("severity").asText());
		// The refusal happens before anything is stored: no attachment row with the tag exists.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachname like ?", Integer.class, tag + "%"));
	}

	@Test
	public void unconvertedDocumentAndImageSucceed() throws Exception {
		String doc = service("doc", 1, "doc,txt", 2, 1, "p");
		// The document service does no conversion here, so once the job succeeds the group holds
		// only the source.
		String attachId = upload(doc, "a.txt", new byte[] { 1 });
		assertEquals("success", awaitResult(attachId).get("mediaServiceState"));
		assertEquals(Arrays.asList(tag + "a.txt"), namesInGroup(groupOf(attachId)));

		// image service without conversion: stored as is beside the source (no params on this path)
		String image = service("img", 4, "jpg,png", 2, null, "p");
		attachId = upload(image, "b.png", new byte[] { 2 });
		assertEquals("success", awaitResult(attachId).get("mediaServiceState"));
		// The same name appears twice: the uploaded source and its stored copy.
		assertEquals(Arrays.asList(tag + "b.png", tag + "b.png"), namesInGroup(groupOf(attachId)));
	}

	@Test
	public void failedConversionAndUnknownTypeAreRecordedAsFail() throws Exception {
		// SWFTools_HOME points at the test's temp directory rather than a SWFTools install, so the
		// swf conversion fails and the group keeps only the source pdf.
		config("SWFTools_HOME", tmp.getAbsolutePath());
		String swf = service("swf", 1, "pdf", 1, 1, "p");
		String attachId = upload(swf, "a.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
		assertEquals("fail", awaitResult(attachId).get("mediaServiceState"));
		assertEquals(Arrays.asList(tag + "a.pdf"), namesInGroup(groupOf(attachId)));

		// Service type 5 matches none of the handled types, so its job is recorded as fail as
		// well.
		String unknown = service("odd", 5, "dat", 2, null, "p");
		attachId = upload(unknown, "b.dat", new byte[] { 1 });
		assertEquals("fail", awaitResult(attachId).get("mediaServiceState"));
	}

	@Test
	public void pdfToPageImagesThroughImageMagick() throws Exception {
		// The fake writes its command-line arguments to args.log in the returned directory, which
		// the final assertion reads.
		File imageMagick = fakeImageMagick();
		String code = service("pages", 1, "pdf", 1, 2, "p");
		String attachId = upload(code, "book.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
		assertEquals("success", awaitResult(attachId).get("mediaServiceState"));
		// The group records the output under its name with the %d page pattern left as is, next to
		// the source pdf.
		assertEquals(Arrays.asList(tag + "book-%d.jpg", tag + "book.pdf"), namesInGroup(groupOf(attachId)));
		String log = FileUtils.readFileToString(new File(imageMagick, "args.log"), StandardCharsets.UTF_8);
		// The pdf is rendered on a white background with alpha removed before the page images are
		// written.
		assertTrue(log, log.contains(tag + "book.pdf -background white -alpha remove "));
	}

	@Test
	public void coursewareResultIsKeyedByGroup() throws Exception {
		String code = service("cw", 3, "zip", 2, null, "p");
		// FILE_ROUTE is set straight in the table before the upload, since the courseware job
		// reads it from the record.
		jdbc.update("update GT_MEDIA_SERVICE set FILE_ROUTE = '/cw' where SERVICE_CODE = ?", code);
		String attachId = upload(code, "c.zip", new byte[] { 1 });
		String groupId = groupOf(attachId);
		// Courseware results are keyed by group id rather than attachment id, and they carry that
		// group id.
		Map<String, Object> result = awaitResult(groupId);
		assertEquals("success", result.get("mediaServiceState"));
		assertEquals(groupId, result.get("groupId"));
	}

	@Test
	public void thumbnailOfImageWithParams() throws Exception {
		File imageMagick = fakeImageMagick();
		String code = service("img", 4, "jpg,png", 2, null, "p");
		// The thumbnail path uses the service named by DEFULT_IMAGE_SERVICE, so that setting is
		// pointed at this record.
		config("DEFULT_IMAGE_SERVICE", code);
		Map<String, String> params = new HashMap<String, String>();
		params.put("thumb", "TRUE");
		params.put("w", "64");
		params.put("h", "48");
		// isAsync false makes addUploadFile finish the image work before it returns, so the group
		// is checked at once without awaiting a result.
		params.put("isAsync", "false");
		String groupId = track(UUID.randomUUID().toString());
		mediaServices().addUploadFile(file("pic.jpg", new byte[] { 7 }), groupId, params);
		// thumb TRUE with w 64 and h 48 adds a group_thumb image resized to 64x48, beside a
		// group_yt image and the source.
		assertEquals(Arrays.asList(groupId + "_thumb.jpg", groupId + "_yt.jpg", tag + "pic.jpg"), namesInGroup(groupId));
		String log = FileUtils.readFileToString(new File(imageMagick, "args.log"), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("-resize 64x48"));
	}

	// ---- crop failure keeps the old group

	@Test
	public void failedCropReportsErrorAndKeepsOldGroup() throws Exception {
		File imageMagick = fakeImageMagick();
		// An empty file named fail in the fake's directory makes the fake fail, so no crop can be
		// produced.
		FileUtils.touch(new File(imageMagick, "fail"));
		config("DEFULT_IMAGE_SERVICE", service("img", 4, "jpg,png", 1, null, "p"));
		String oldGroup = UUID.randomUUID().toString();
		// This existing group is the one a successful crop would replace.
		attachment(oldGroup, "old.jpg", new byte[] { 1 });
		JsonNode crop = call(multipart(PLAY + "/imageCropUpload.json", tag + "face.jpg", new byte[] { 9 }, "width", "10", "height", "10",
				"x", "0", "y", "0", "attmentId", oldGroup).session(admin), 200);
		// The crop reports isSuccess false with an error message, and the old group still holds
		// its single file.
		assertFalse(crop.path("isSuccess").asBoolean());
		assertEquals("error", crop.path("clientMessage").path("severity").asText());
		assertEquals(1, namesInGroup(oldGroup).size());
	}

	// ---- play URLs by service type

	@Test
	public void playUrlsByServiceType() throws Exception {
		// The fifth argument 1 makes this document service play through its swf counterpart.
		String swfDoc = service("doc", 1, "doc", 1, 1, "http://doc/");
		String groupId = UUID.randomUUID().toString();
		String source = attachment(groupId, "a.doc", new byte[] { 1 });
		String swf = attachment(groupId, "a.swf", "SWF".getBytes(StandardCharsets.UTF_8));
		// The open play URL is a relative playswf link carrying the id of the swf found in the
		// source's group, not the source's own id.
		assertEquals("components/mediaservices/open/playswf.json?attachmentId=" + swf,
				call(get(OPEN + "/findPlayUrl.json").param("attachmentId", source).param("serviceCode", swfDoc), 200).path("playUrl").asText());
		// playswf streams the stored swf bytes unchanged.
		assertArrayEquals("SWF".getBytes(StandardCharsets.UTF_8), bytes(get(OPEN + "/playswf.json").param("attachmentId", swf)));

		String video = service("video", 2, "mp4", 2, null, "rtmp://v/");
		String mp4 = attachment(groupId, "v.mp4", new byte[] { 1 });
		// Video URLs are built as protocol + group id + "/" + stored name, whatever scheme the
		// protocol uses.
		assertEquals("rtmp://v/" + groupId + "/" + tag + "v.mp4",
				call(get(OPEN + "/findPlayUrl.json").param("attachmentId", mp4).param("serviceCode", video), 200).path("playUrl").asText());

		// picture services have no workbench play URL
		String image = service("img", 4, "jpg", 2, null, "http://img/");
		// Even for an existing mp4 attachment, the picture service yields empty url and mediaType
		// rather than an error.
		JsonNode none = call(get(PLAY + "/findPlayUrl.json").session(admin).param("attachmentId", mp4).param("serviceCode", image), 200);
		assertEquals("", none.path("url").asText());
		assertEquals("", none.path("mediaType").asText());
	}

	// ---- API rules

	@Test
	public void listUploadChecksEveryFileFirstAndUnknownServiceHasNoUrls() throws Exception {
		String code = service("doc", 1, "txt", 2, 1, "p");
		try {
			// The second file's extension is not txt, so the whole list is rejected before any
			// file is stored.
			mediaServices().addUploadFile(Arrays.asList(file("ok.txt", new byte[] { 1 }), file("bad.exe", new byte[] { 2 })), code);
			// This line is reached only if no exception was thrown.
			assertTrue("expected a format error", false);
		} catch (Exception expected) {
			// The error message names the allowed formats.
			assertTrue(expected.getMessage().contains("txt"));
		}
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachname like ?", Integer.class, tag + "%"));
		String groupId = UUID.randomUUID().toString();
		attachment(groupId, "x.txt", new byte[] { 1 });
		// findPlayUrl with a code that names no service returns an empty list.
		assertTrue(mediaServices().findPlayUrl(groupId, tag + "none").isEmpty());
	}

	// a format is a whole entry of the list: "doc" is not "docx", a name without extension is no format
	@Test
	public void uploadFormatIsAWholeEntry() throws Exception {
		String code = service("docx", 1, "docx,pdf", 2, 1, "p");
		// notes.doc carries only a prefix of docx, and README has no extension; both fail with the
		// full format list in the message.
		for (String name : new String[] { "notes.doc", "README" }) {
			try {
				mediaServices().addUploadFile(file(name, new byte[] { 1 }), code);
				assertTrue("expected a format error for " + name, false);
			} catch (Exception expected) {
				assertTrue(expected.getMessage().contains("docx,pdf"));
			}
		}
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachname like ?", Integer.class, tag + "%"));
		// Upper-case DOCX is accepted, so the comparison ignores case; groupOf confirms the
		// returned id belongs to a stored attachment.
		groupOf(mediaServices().addUploadFile(file("notes.DOCX", new byte[] { 1 }), code));
	}

	// ---- settings

	@Test
	public void imageServiceIsCachedAndBlankPortsFallBack() throws Exception {
		String code = service("img", 4, "jpg", 2, null, "http://a/");
		IImageServices images = (IImageServices) wac.getBean("org.solvera.components.mediaservices.service.impl.ImageServicesImpl");
		assertEquals("http://a/g/g_dt.jpg", images.getMediaImageUrl(code, "g", "dt"));
		jdbc.update("update GT_MEDIA_SERVICE set SERVICE_PROTOCOL = 'http://b/' where SERVICE_CODE = ?", code);
		assertEquals("http://a/g/g_dt.jpg", images.getMediaImageUrl(code, "g", "dt"));

		config("CONFIG_KEY_OPENOFFICE_SERVER_PORTS", " ");
		// A blank port setting falls back to the single port 8100.
		assertArrayEquals(new int[] { 8100 }, MediaServiceConfig.getOpenofficePorts());
	}
}
