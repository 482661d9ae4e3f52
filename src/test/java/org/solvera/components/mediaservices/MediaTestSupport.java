package org.solvera.components.mediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Helpers of the 001 media-service tests: services inserted under a per-test code prefix, attachments kept in
 * per-test groups (both removed afterwards), real multipart requests (the controllers cast uploads to
 * CommonsMultipartFile), and an ImageMagick {@code convert} double whose calls are logged.
 */
public abstract class MediaTestSupport extends AbstractWebTest {

	protected static final String MODULE = "org.solvera.components.mediaservices";

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: service codes start with it */
	protected final String tag = "mstest" + UUID.randomUUID().toString().substring(0, 8);

	private final List<String> groups = new ArrayList<String>();

	private final List<String> resultKeys = new ArrayList<String>();

	private final Map<String, String> configBefore = new LinkedHashMap<String, String>();

	protected File tmp;

	@Before
	public void createTmp() throws Exception {
		tmp = new File(System.getProperty("java.io.tmpdir"), tag);
		tmp.mkdirs();
	}

	@After
	public void removeRows() throws Exception {
		IAttachmentService attachments = attachmentService();
		for (String groupId : groups) {
			attachments.deleteAttachmentByGroupId(groupId);
		}
		for (String groupId : jdbc.queryForList("select distinct attach_group_id from gt_attach_info where attachname like ?", String.class, tag + "%")) {
			attachments.deleteAttachmentByGroupId(groupId);
		}
		jdbc.update("delete from GT_MEDIA_SERVICE where SERVICE_CODE like ?", tag + "%");
		for (Map.Entry<String, String> e : configBefore.entrySet()) {
			wac.getBean(ConfigDepository.class).update(MODULE, e.getKey(), e.getValue());
			jdbc.update("delete from solvera_module_config where MODULE_ID = ? and CONFIG_CODE = ?", MODULE, e.getKey());
		}
		for (String key : resultKeys) {
			SwbUtils.unUsedMediaMap.remove(key);
		}
		FileUtils.deleteQuietly(tmp);
	}

	protected IAttachmentService attachmentService() {
		return (IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
	}

	/** a media service row; returns its code (tag + suffix) */
	protected String service(String suffix, int type, String formats, int isConvert, Integer convertType, String protocol) {
		String code = tag + suffix;
		jdbc.update("insert into GT_MEDIA_SERVICE (SERVICE_ID, SERVICE_NAME, SERVICE_CODE, SERVICE_TYPE, SUPPORT_FORMAT, SAVE_LOCATION,"
				+ " SERVICE_PROTOCOL, IS_CONVERT, CONVERT_SAVE_LOCATION, CONVERT_TYPE) values (?, ?, ?, ?, ?, 'local', ?, ?, 'local', ?)",
				code, "服务" + suffix, code, type, formats, protocol, isConvert, convertType);
		return code;
	}

	/** a configuration value of the module for this test (restored afterwards) */
	protected void config(String key, String value) {
		if (!configBefore.containsKey(key)) {
			configBefore.put(key, ConfigHolder.getConfigValue(MODULE, key));
		}
		wac.getBean(ConfigDepository.class).update(MODULE, key, value);
	}

	/** a file in the test's temp folder, named tag + name */
	protected File file(String name, byte[] content) throws Exception {
		File f = new File(tmp, tag + name);
		FileUtils.writeByteArrayToFile(f, content);
		return f;
	}

	/** an attachment stored in bucket local under the group; returns its id */
	protected String attachment(String groupId, String name, byte[] content) throws Exception {
		AttachmentBean bean = new AttachmentBean();
		bean.setAttach_group_id(groupId);
		attachmentService().saveAttachment(bean, file(name, content).getAbsolutePath(), "local");
		track(groupId);
		return bean.getAttachid();
	}

	/** a group whose attachments are removed after the test */
	protected String track(String groupId) {
		if (groupId != null && !groups.contains(groupId)) {
			groups.add(groupId);
		}
		return groupId;
	}

	protected String groupOf(String attachId) {
		String groupId = jdbc.queryForObject("select attach_group_id from gt_attach_info where attachid = ?", String.class, attachId);
		return track(groupId);
	}

	protected List<String> namesInGroup(String groupId) {
		return jdbc.queryForList("select attachname from gt_attach_info where attach_group_id = ? order by attachname", String.class, groupId);
	}

	/** seconds of 8 kHz mono 16-bit silence as a WAV file */
	protected byte[] wav(int seconds) throws Exception {
		AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
		byte[] pcm = new byte[8000 * 2 * seconds];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, 8000L * seconds), AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	/** a multipart POST as a browser sends it (parsed by the program's CommonsMultipartResolver) */
	protected MockHttpServletRequestBuilder multipart(String url, String fileName, byte[] content, String... params) throws Exception {
		String boundary = "----mstestboundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i + 1 < params.length; i += 2) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"\r\n\r\n" + params[i + 1] + "\r\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return post(url).contentType("multipart/form-data; boundary=" + boundary).content(body.toByteArray());
	}

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	protected byte[] bytes(RequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(200, result.getResponse().getStatus());
		return result.getResponse().getContentAsByteArray();
	}

	/** the result map that the (asynchronous) conversion records under the key */
	protected Map<String, Object> awaitResult(String key) throws Exception {
		resultKeys.add(key);
		for (int i = 0; i < 300 && !SwbUtils.unUsedMediaMap.containsKey(key); i++) {
			Thread.sleep(100);
		}
		Map<String, Object> result = SwbUtils.unUsedMediaMap.get(key);
		assertNotNull("no media result for " + key, result);
		return result;
	}

	/**
	 * A folder holding an executable {@code convert} that stands for ImageMagick in the tests: it appends its
	 * arguments to args.log, fails when a file {@code fail} lies beside it, else copies its first argument
	 * (the source) to its last (the target).
	 */
	protected File fakeImageMagick() throws Exception {
		File dir = new File(tmp, "imagemagick");
		dir.mkdirs();
		File convert = new File(dir, "convert");
		FileUtils.writeStringToFile(convert, "#!/bin/sh\nd=$(dirname \"$0\")\necho \"$@\" >> \"$d/args.log\"\n"
				+ "[ -f \"$d/fail\" ] && exit 1\nsrc=\"$1\"\nfor a in \"$@\"; do dst=\"$a\"; done\ncp \"$src\" \"$dst\"\n", StandardCharsets.UTF_8);
		convert.setExecutable(true);
		config("IMAGEMAGICK_INSTALL_DIR", dir.getAbsolutePath());
		return dir;
	}
}
