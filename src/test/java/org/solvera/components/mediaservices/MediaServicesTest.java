/*
 * Runs each job of the media-service module once, end to end. The jobs are: managing service
 * records through the workbench form, uploading a video and measuring it, building play and
 * picture URLs, cropping images, the service-bean API used by other modules, image and voice URLs,
 * and the module's installed settings, menus and seeded rows. Requests go through MockMvc, with
 * the admin session for workbench paths and none for open paths, and the outcomes are checked in
 * the database through JDBC. Asynchronous work is awaited on the result record, keyed by
 * attachment or group id; the image jobs pass isAsync false instead.
 */
package org.solvera.components.mediaservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.service.IVoiceService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 001 mediaservices: one test a job. Outside converters (OpenOffice, SWFTools) are not
 * needed by these paths; ImageMagick is replaced by a logging double (see MediaTestSupport), JAVE's own
 * ffmpeg reads the duration.
 */
public class MediaServicesTest extends MediaTestSupport {

	/**
	 * Workbench endpoints for service records; the path is singular, unlike PLAY.
	 */
	private static final String CONFIG = "/workbench/mediaservice";
	private static final String PLAY = "/workbench/mediaservices/play";
	/**
	 * Open endpoints, called here without a session.
	 */
	private static final String OPEN = "/components/mediaservices/open";

	/**
	 * The bean is looked up by its implementation class name.
	 */
	private IMediaServices mediaServices() {
		return (IMediaServices) wac.getBean("org.solvera.components.mediaservices.service.impl.MediaServicesImpl");
	}

	// add (token), list paged and unpaged, find for edit, update, duplicate-code check, delete
	@Test
	public void manageMediaServices() throws Exception {
		// preAdd returns a fresh webToken plus the default formats per type: the document list is
		// filled in, the video list is empty.
		JsonNode form = call(get(CONFIG + "/preAdd.json").session(admin), 200);
		assertEquals("doc,docx,ppt,pptx,pdf,txt", form.path("docSupportFormat").asText());
		assertEquals("", form.path("videoSupportFormat").asText());
		// An empty serviceId makes this save an insert; the reply echoes the saved bean with its
		// new id and a success message.
		JsonNode saved = call(post(CONFIG + "/saveOrUpdateMediaService.json").session(admin).param("webToken", form.path("webToken").asText())
				.param("serviceId", "").param("serviceName", "视频").param("serviceCode", tag + "v").param("serviceType", "2")
				.param("supportFormat", "mp4,flv").param("saveLocation", "local").param("serviceProtocol", "http://media/")
				.param("isConvert", "2").param("convertSaveLocation", "local"), 200);
		String id = saved.path("mediaServiceBean").path("serviceId").asText();
		assertEquals("success", saved.path("clientMessage").path("severity").asText());
		// The stored row is read back to confirm that code, type and formats were written as sent.
		Map<String, Object> row = jdbc.queryForMap("select * from GT_MEDIA_SERVICE where SERVICE_ID = ?", id);
		assertEquals(tag + "v", row.get("SERVICE_CODE"));
		assertEquals(2, ((Number) row.get("SERVICE_TYPE")).intValue());
		assertEquals("mp4,flv", row.get("SUPPORT_FORMAT"));

		// pageSize -1 asks for the list without paging; findAllMediaServiceByQuery returns the
		// full list too.
		JsonNode query = call(get(CONFIG + "/findMediaServiceList.json").session(admin).param("pageSize", "-1"), 200).path("query");
		assertTrue(query.path("count").asInt() >= 1);
		assertTrue(query.path("resultList").toString().contains("\"serviceCode\":\"" + tag + "v\""));
		assertTrue(call(get(CONFIG + "/findAllMediaServiceByQuery.json").session(admin), 200).path("query").path("resultList").toString()
				.contains(tag + "v"));

		// The edit form returns the record, the default formats and a new webToken, which the
		// following save needs.
		JsonNode found = call(get(CONFIG + "/findMediaService.json").session(admin).param("id", id), 200);
		assertEquals("http://media/", found.path("mediaService").path("serviceProtocol").asText());
		assertEquals("doc,docx,ppt,pptx,pdf,txt", found.path("docSupportFormat").asText());
		// Passing the existing id makes the save update the row in place: name, protocol, formats
		// and isConvert change.
		call(post(CONFIG + "/saveOrUpdateMediaService.json").session(admin).param("webToken", found.path("webToken").asText())
				.param("serviceId", id).param("serviceName", "视频2").param("serviceCode", tag + "v").param("serviceType", "2")
				.param("supportFormat", "mp4").param("saveLocation", "local").param("serviceProtocol", "http://media2/")
				.param("isConvert", "1").param("convertSaveLocation", "local"), 200);
		row = jdbc.queryForMap("select * from GT_MEDIA_SERVICE where SERVICE_ID = ?", id);
		assertEquals("视频2", row.get("SERVICE_NAME"));
		assertEquals("http://media2/", row.get("SERVICE_PROTOCOL"));
		assertEquals(1, ((Number) row.get("IS_CONVERT")).intValue());

		// The code now exists, so the duplicate check answers true with a warning message.
		JsonNode exists = call(get(CONFIG + "/findMediaServiceByCode.json").session(admin).param("serviceCode", tag + "v"), 200);
		assertTrue(exists.path("isExist").asBoolean());
		assertEquals("warning", exists.path("clientMessage").path("severity").asText());

		// Delete takes the ids parameter and returns the number of rows removed, here 1.
		assertEquals(1, call(get(CONFIG + "/deleteMediaServiceByIds.json").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_MEDIA_SERVICE where SERVICE_ID = ?", Integer.class, id));
	}

	// upload to a video service: source stored, duration measured asynchronously, result recorded
	@Test
	public void uploadVideoAndRecordDuration() throws Exception {
		// The service accepts wav, so a generated wav can be measured by the video job.
		String code = service("video", 2, "mp4,wav", 2, null, "http://media/");
		String attachId = call(multipart(PLAY + "/addFile.json", tag + "clip.wav", wav(2), "serviceCode", code).session(admin), 200)
				.path("attachId").asText();
		String groupId = groupOf(attachId);
		// Right after upload the group holds only the source; the duration is measured later.
		assertEquals(Arrays.asList(tag + "clip.wav"), namesInGroup(groupId));
		Map<String, Object> result = awaitResult(attachId);
		assertEquals("success", result.get("mediaServiceState"));
		// wav(2) yields a recorded duration of 2; the result also carries the extension and the
		// attachment id under the keys as they stand.
		assertEquals(2L, result.get("videoTotalTime"));
		assertEquals("wav", result.get("attachmetType"));
		assertEquals(attachId, result.get("attachmetId"));
	}

	// workbench play: video URL, document -> its swf, the stream, picture URLs, all services
	@Test
	public void playInWorkbench() throws Exception {
		String video = service("video", 2, "mp4", 2, null, "http://media/");
		String doc = service("doc", 1, "doc", 1, 1, "http://doc/");
		String groupId = UUID.randomUUID().toString();
		// A space and a "#" in the stored name are percent-encoded in the URL: "a b#.mp4" becomes
		// "a%20b%23.mp4".
		String mp4 = attachment(groupId, "a b#.mp4", new byte[] { 1 });
		JsonNode play = call(get(PLAY + "/findPlayUrl.json").session(admin).param("attachmentId", mp4).param("serviceCode", video), 200);
		assertEquals("video", play.path("mediaType").asText());
		assertEquals("http://media/" + groupId + "/" + tag + "a%20b%23.mp4", play.path("url").asText());

		String docGroup = UUID.randomUUID().toString();
		String source = attachment(docGroup, "report.doc", new byte[] { 1 });
		String swf = attachment(docGroup, "report.swf", "SWF".getBytes(StandardCharsets.UTF_8));
		// For a swf document service the source leads to the swf in the same group, reached
		// through a relative playMedia link.
		play = call(get(PLAY + "/findPlayUrl.json").session(admin).param("attachmentId", source).param("serviceCode", doc), 200);
		assertEquals("swf", play.path("mediaType").asText());
		assertEquals("../workbench/mediaservices/play/playMedia.json?attachmentId=" + swf, play.path("url").asText());
		// playMedia streams the swf bytes unchanged to the admin session.
		assertArrayEquals("SWF".getBytes(StandardCharsets.UTF_8), bytes(get(PLAY + "/playMedia.json").session(admin).param("attachmentId", swf)));

		String picture = service("pic", 4, "jpg,png", 2, null, "http://img/");
		String picGroup = UUID.randomUUID().toString();
		attachment(picGroup, "p1.jpg", new byte[] { 1 });
		// findPicUrl returns an array of protocol + group + "/" + name URLs; one picture here
		// gives one URL.
		JsonNode pics = call(get(PLAY + "/findPicUrl.json").session(admin).param("groupId", picGroup).param("serviceCode", picture), 200);
		assertEquals("img", pics.path("mediaType").asText());
		assertEquals("http://img/" + picGroup + "/" + tag + "p1.jpg", pics.path("url").get(0).asText());

		// findMediaService lists the service records, including the one this test made.
		assertTrue(call(get(PLAY + "/findMediaService.json").session(admin), 200).path("mediaServiceList").toString().contains(doc));
	}

	// play URL asked with a service code that names no media service: an empty URL
	@Test
	public void playUrlOfUnknownServiceIsEmpty() throws Exception {
		String groupId = UUID.randomUUID().toString();
		String mp4 = attachment(groupId, "a.mp4", new byte[] { 1 });
		// An unknown code gives empty strings rather than an error, on both the workbench and the
		// open endpoint.
		JsonNode play = call(get(PLAY + "/findPlayUrl.json").session(admin).param("attachmentId", mp4).param("serviceCode", tag + "none"), 200);
		assertEquals("", play.path("url").asText());
		assertEquals("", play.path("mediaType").asText());
		assertEquals("", call(get(OPEN + "/findPlayUrl.json").param("attachmentId", mp4).param("serviceCode", tag + "none"), 200)
				.path("playUrl").asText());
	}

	// crop upload: source + crop as large/medium/small under a new group, the old group deleted
	@Test
	public void cropUploadedImage() throws Exception {
		File imageMagick = fakeImageMagick();
		String code = service("img", 4, "jpg,png", 1, null, "http://img/");
		config("DEFULT_IMAGE_SERVICE", code);
		String oldGroup = UUID.randomUUID().toString();
		attachment(oldGroup, "old.jpg", new byte[] { 1 });

		// cropWidthStr lists target widths for three sizes; the crop box is width x height at
		// offsets x and y, and attmentId names the group to replace.
		JsonNode crop = call(multipart(PLAY + "/imageCropUpload.json", tag + "face.PNG", new byte[] { 9, 9 }, "width", "200", "height", "100",
				"x", "5", "y", "6", "cropWidthStr", "80,40,20", "attmentId", oldGroup).session(admin), 200);
		assertTrue(crop.path("isSuccess").asBoolean());
		// The new group id comes back in newAttmentId.
		String newGroup = track(crop.path("newAttmentId").asText());
		// Four derived images named group_dt, _xt, _yt and _zt sit beside the source, whose
		// extension is stored lower case: face.PNG becomes face.png.
		assertEquals(Arrays.asList(newGroup + "_dt.jpg", newGroup + "_xt.jpg", newGroup + "_yt.jpg", newGroup + "_zt.jpg", tag + "face.png"),
				namesInGroup(newGroup));
		// The old group is emptied once the crop succeeds.
		assertTrue(namesInGroup(oldGroup).isEmpty());
		String log = FileUtils.readFileToString(new File(imageMagick, "args.log"), StandardCharsets.UTF_8);
		// The crop is cut first at 200x100+5+6, then each width is resized keeping the crop's 2:1
		// ratio: 80 gives 80x40, 40 gives 40x20 and 20 gives 20x10.
		assertTrue(log, log.contains("-crop 200x100+5+6 +repage"));
		assertTrue(log, log.contains("-resize 80x40"));
		assertTrue(log, log.contains("-resize 40x20"));
		assertTrue(log, log.contains("-resize 20x10"));
	}

	// crop upload of a file whose name has no extension: no format of the service, refused with the format error, nothing stored
	@Test
	public void cropUploadedImageWithoutExtension() throws Exception {
		fakeImageMagick();
		String code = service("img", 4, "jpg,png", 1, null, "http://img/");
		config("DEFULT_IMAGE_SERVICE", code);
		// An empty attmentId means there is no old group to replace.
		JsonNode crop = call(multipart(PLAY + "/imageCropUpload.json", tag + "face", new byte[] { 9, 9 }, "width", "200", "height", "100",
				"x", "5", "y", "6", "cropWidthStr", "80,40,20", "attmentId", "").session(admin), 500);
		// The 500 reply's message lists the allowed formats jpg,png, and nothing is stored.
		assertTrue(crop.toString(), crop.path("clientMessage").path("message_text").asText().contains("jpg,png"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachname like ?", Integer.class, tag + "%"));
	}

	// open play endpoints: stream, play URL of a pdf-converting document service, URL list, image protocol
	@Test
	public void openPlayEndpoints() throws Exception {
		// Convert type 3 makes the document play as its pdf counterpart, at protocol + group + "/"
		// + name.
		String pdfDoc = service("pdfdoc", 1, "doc,docx", 1, 3, "http://pdf/");
		String groupId = UUID.randomUUID().toString();
		String source = attachment(groupId, "a.doc", new byte[] { 1 });
		String pdf = attachment(groupId, "a.pdf", "PDF".getBytes(StandardCharsets.UTF_8));
		assertEquals("http://pdf/" + groupId + "/" + tag + "a.pdf",
				call(get(OPEN + "/findPlayUrl.json").param("attachmentId", source).param("serviceCode", pdfDoc), 200).path("playUrl").asText());
		// playswf streams the pdf attachment's bytes as well.
		assertArrayEquals("PDF".getBytes(StandardCharsets.UTF_8), bytes(get(OPEN + "/playswf.json").param("attachmentId", pdf)));
		// findPlayUrlList gives one URL for each file of the group, here the doc and the pdf.
		JsonNode list = call(get(OPEN + "/findPlayUrlList.json").param("groupId", groupId).param("serviceCode", pdfDoc), 200).path("playUrlList");
		assertEquals(2, list.size());

		String image = service("img", 4, "jpg", 2, null, "http://img.example/");
		config("DEFULT_IMAGE_SERVICE", image);
		// findImageProtocol returns the protocol of the service named by DEFULT_IMAGE_SERVICE.
		assertEquals("http://img.example/", call(get(OPEN + "/findImageProtocol.json"), 200).path("serviceProtocol").asText());
	}

	// open play URL of a document service whose convert type is not set: the swf play URL
	@Test
	public void openPlayUrlOfDocumentServiceWithoutConvertType() throws Exception {
		// The convert type is null, and the open play URL still falls back to the swf link, as
		// with type 1.
		String doc = service("doc", 1, "doc", 1, null, "http://doc/");
		String groupId = UUID.randomUUID().toString();
		String source = attachment(groupId, "b.doc", new byte[] { 1 });
		String swf = attachment(groupId, "b.swf", new byte[] { 2 });
		assertEquals("components/mediaservices/open/playswf.json?attachmentId=" + swf,
				call(get(OPEN + "/findPlayUrl.json").param("attachmentId", source).param("serviceCode", doc), 200).path("playUrl").asText());
	}

	// media API: files of a list as one group, single file into a given group, URLs by extension, deletes
	@Test
	public void mediaApiForOtherParts() throws Exception {
		String code = service("doc", 1, "txt,pdf", 2, 1, "http://doc/");
		IMediaServices media = mediaServices();
		// A list upload puts all its files into one new group and returns that group id; the job
		// result is then keyed by the group.
		String groupId = track(media.addUploadFile(Arrays.asList(file("1.txt", new byte[] { 1 }), file("2.pdf", new byte[] { 2 })), code));
		assertEquals(Arrays.asList(tag + "1.txt", tag + "2.pdf"), namesInGroup(groupId));
		assertEquals("success", awaitResult(groupId).get("mediaServiceState"));

		// Passing an existing group id adds the file to that group and returns the same id.
		assertEquals(groupId, media.addUploadFile(file("3.txt", new byte[] { 3 }), code, groupId));
		// With an extension filter only the matching pdf is listed; without it all three files
		// come back.
		assertEquals(Arrays.asList("http://doc/" + groupId + "/" + tag + "2.pdf"), media.findPlayUrl(groupId, code, "pdf"));
		assertEquals(3, media.findPlayUrl(groupId, code).size());

		String pdfId = jdbc.queryForObject("select attachid from gt_attach_info where attach_group_id = ? and attachextname = 'pdf'", String.class, groupId);
		// Deleting one attachment leaves the other two, and deleting by group removes the rest;
		// both calls report true.
		assertTrue(media.deleteByAttachmentId(pdfId));
		assertEquals(2, namesInGroup(groupId).size());
		assertTrue(media.deleteByGroupId(groupId));
		assertTrue(namesInGroup(groupId).isEmpty());
	}

	// image with an upper-case JPG extension uploaded to a cropping image service: source as jpg and the crops stored
	@Test
	public void uploadUpperCaseJpgToCroppingService() throws Exception {
		fakeImageMagick();
		String code = service("img", 4, "jpg,png", 1, null, "http://img/");
		Map<String, String> params = new HashMap<String, String>();
		// Giving w, h, x and y with isAsync false makes the cropping service crop and size the
		// upload before returning.
		params.put("w", "20");
		params.put("h", "10");
		params.put("x", "0");
		params.put("y", "0");
		params.put("isAsync", "false");
		String groupId = track(UUID.randomUUID().toString());
		mediaServices().addUploadFile(file("photo.JPG", new byte[] { 7 }), code, groupId, params);
		// Here the source keeps its upper-case name photo.JPG, beside the four derived jpg images.
		assertEquals(Arrays.asList(groupId + "_dt.jpg", groupId + "_xt.jpg", groupId + "_yt.jpg", groupId + "_zt.jpg", tag + "photo.JPG"),
				namesInGroup(groupId));
	}

	// image URL of a group and size suffix (default image service, slash added)
	@Test
	public void imageUrlOfGroup() throws Exception {
		// The protocol has no trailing slash; the URL builder adds one before the group.
		String code = service("img", 4, "jpg", 2, null, "http://img.example/pics");
		config("DEFULT_IMAGE_SERVICE", code);
		IImageServices images = (IImageServices) wac.getBean("org.solvera.components.mediaservices.service.impl.ImageServicesImpl");
		// Without a code the DEFULT_IMAGE_SERVICE record is used; the image is
		// group/group_suffix.jpg under the protocol.
		assertEquals("http://img.example/pics/g1/g1_thumb.jpg", images.getMediaImageUrl("g1", "thumb"));
		assertEquals("http://img.example/pics/g2/g2_xt.jpg", images.getMediaImageUrl(code, "g2", "xt"));
	}

	// voice file stored under the default voice service, its URL = protocol + file URL
	@Test
	public void voiceFileAndUrl() throws Exception {
		String code = service("voice", 2, "wav", 2, null, "http://voice/");
		config("DEFULT_VOICE_SERVICE", code);
		// The voice bean is looked up by its declared implementation class name.
		IVoiceService voice = (IVoiceService) wac.getBean("org.solvera.components.mediaservices.service.impl.IVoiceServiceImpl");
		// addVoiceFile takes its service from DEFULT_VOICE_SERVICE and stores the file in the
		// "local" bucket.
		String attachId = voice.addVoiceFile(file("answer.wav", wav(1)));
		String groupId = groupOf(attachId);
		assertEquals("local", jdbc.queryForObject("select bucket_name from gt_attach_info where attachid = ?", String.class, attachId));
		// The voice URL is protocol + group + "/" + stored name.
		assertEquals("http://voice/" + groupId + "/" + tag + "answer.wav", voice.findVoiceUrl(attachId));
	}

	// module installed with its table, settings, menus routed and default services seeded
	@Test
	public void moduleSettingsAndMenus() throws Exception {
		// The module is installed with its version and with settings seeded at install.
		assertEquals("2.10.0", SolveRaContext.getModuleContext().getModules().get(MODULE).version().toString());
		assertEquals("swf", ConfigHolder.getConfigValue(MODULE, "DOC_OUTPUT_FORMAT"));
		assertEquals("8100,8101", ConfigHolder.getConfigValue(MODULE, "CONFIG_KEY_OPENOFFICE_SERVER_PORTS"));
		// The comma-separated port setting parses into an int array.
		assertArrayEquals(new int[] { 8100, 8101 }, MediaServiceConfig.getOpenofficePorts());
		// The menu script routes both the service-list state and the picture-service management
		// state.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('swb.mediaservicelist'"));
		assertTrue(config.contains("serviceconfig/list.html"));
		assertTrue(config.contains(".state('swb.pictureservicesmng'"));
		// Installation seeds the image_service and voice_service records.
		List<String> seeded = jdbc.queryForList("select SERVICE_CODE from GT_MEDIA_SERVICE where SERVICE_CODE in ('image_service', 'voice_service') order by 1",
				String.class);
		assertEquals(Arrays.asList("image_service", "voice_service"), seeded);
		assertFalse(SolveRaContext.getModuleContext().getModules().isEmpty());
		// Authorization resources exist for the mediaservicelist menu group.
		assertNotEquals(0, jdbc.queryForObject("select count(*) from gt_auth_resource where RES_GROUP_CODE = 'mediaservicelist'", Integer.class).intValue());
	}
}
