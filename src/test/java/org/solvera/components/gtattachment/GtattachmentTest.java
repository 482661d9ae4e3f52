/*
 * Exercises the attachment component end to end: bucket administration through the workbench
 * controller, upload, group listing, plain and ranged download, deletion, JSON attachments, and a
 * bucket that keeps content in the database. Requests go through MockMvc, while direct service
 * calls and JDBC queries check what was stored. Each test instance has a random tag that goes into
 * bucket and file names. Every group and temp file a test creates is recorded in a list that
 * cleanUp empties afterwards, so runs do not see each other's rows.
 */
package org.solvera.components.gtattachment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 017 gtattachment：bucket管理、存储方式列表、上传/列表/下载/断点下载/删除、JSON附件、DB_MYSQL存储。
 */
public class GtattachmentTest extends AbstractWebTest {

	/**
	 * Base path of the bucket controller; its save, find and delete endpoints are called with an
	 * admin session.
	 */
	private static final String BUCKET = "/workbench/attachmentbucket";
	/**
	 * Base path of the download endpoints, which the tests call without any session.
	 */
	private static final String OPEN = "/components/gtattachment/open";

	/**
	 * Service used directly to save, read, locate and delete attachments outside the HTTP layer.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	/**
	 * First eight characters of a random UUID; the bucket names built from it are what cleanUp's
	 * LIKE pattern matches.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	/**
	 * Each group id handed out by group(), so that cleanUp can delete the attachments in it.
	 */
	private final List<String> groups = new ArrayList<String>();
	/**
	 * Temp source files written by saveFile, deleted after the test.
	 */
	private final List<File> tempFiles = new ArrayList<File>();

	/**
	 * Runs after each test, even a failed one. Attachments are deleted through the service by
	 * group, and temp files are removed quietly. Buckets are removed by a pattern that matches any
	 * name starting with test- and ending in the tag, e.g. test-bucket-ab12cd34 and
	 * test-db-ab12cd34.
	 */
	@After
	public void cleanUp() {
		for (String group : groups) {
			attachmentService.deleteAttachmentByGroupId(group);
		}
		for (File file : tempFiles) {
			FileUtils.deleteQuietly(file);
		}
		jdbc.update("delete from gt_attachment_bucket where bucket_name like ?", "test-%" + tag);
	}

	@Test
	public void bucketAddEditDeleteAndNameValidated() throws Exception {
		MockHttpSession session = adminSession();
		String name = "test-bucket-" + tag;
		// Each save needs its own webToken from preAdd.json. The bucket id in the reply must equal
		// the id the row got in the table.
		JsonNode added = call(saveBucket(session, token(session, BUCKET + "/preAdd.json"), name, "LOCAL"), 200);
		String bucketId = jdbc.queryForObject("select bucket_id from gt_attachment_bucket where bucket_name = ?", String.class, name);
		assertEquals(bucketId, added.path("attachmentBucketBean").path("bucketId").asText());

		// Saving the same name again, even with another storage mode, is refused with 400, and so
		// is an empty name. The count of 1 below shows that neither attempt wrote a row.
		call(saveBucket(session, token(session, BUCKET + "/preAdd.json"), name, "DB_MYSQL"), 400);
		call(saveBucket(session, token(session, BUCKET + "/preAdd.json"), "", "LOCAL"), 400);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attachment_bucket where bucket_name = ?", Integer.class, name));

		// An edit uses the token returned by findAttachmentBucket.json, not one from preAdd.
		// Passing bucketId makes the save an update of that row.
		String editToken = call(get(BUCKET + "/findAttachmentBucket.json").session(session).param("id", bucketId), 200).path("webToken").asText();
		String config = "{\"path\":\"/tmp/test-bucket\"}";
		call(post(BUCKET + "/saveOrUpdateAttachmentBucket.json").session(session).param("webToken", editToken).param("bucketId", bucketId)
				.param("bucketName", name).param("bucketStorageMode", "LOCAL").param("storageConfig", config), 200);
		// The storage config is stored exactly as the JSON string that was sent.
		assertEquals(config, jdbc.queryForObject("select storage_config from gt_attachment_bucket where bucket_id = ?", String.class, bucketId));

		call(get(BUCKET + "/deleteAttachmentBucketByIds.json").session(session).param("ids", bucketId), 200);
		// The row is gone by id; the bucket was deleted through the endpoint rather than by
		// cleanUp.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attachment_bucket where bucket_id = ?", Integer.class, bucketId));
	}

	@Test
	public void storageModesListedWithExamples() throws Exception {
		// Order is checked: LOCAL comes first with its example config, and DB_MYSQL comes second.
		JsonNode modes = call(get(BUCKET + "/findStorageModeList.json").session(adminSession()), 200).path("storageModeList");
		assertEquals("LOCAL", modes.get(0).path("storageModeKey").asText());
		assertEquals("{\"path\":\"/data/attachment/local\"}", modes.get(0).path("storageModeExample").asText());
		assertEquals("DB_MYSQL", modes.get(1).path("storageModeKey").asText());
	}

	@Test
	public void uploadListInGroupAndDownload() throws Exception {
		MockHttpSession session = adminSession();
		String group = group();
		// The file name holds non-ASCII characters and a space, so that the Content-Disposition
		// encoding is checked.
		String fileName = "附件 " + tag + ".txt";
		byte[] content = ("附件内容 " + tag).getBytes("UTF-8");
		String attachId = upload(session, fileName, content, group);

		JsonNode query = call(get("/workbench/attachment/findAttachmentInGroup.json").session(session)
				.param("search_attach_group_id", group), 200).path("queryAttachmentBean");
		assertEquals(1, query.path("resultList").size());
		assertEquals(attachId, query.path("resultList").get(0).path("attachid").asText());

		// The download is made without a session and must return exactly the uploaded bytes.
		MockHttpServletResponse response = mvc.perform(get(OPEN + "/downloadAttachment").param("attachmentId", attachId)).andReturn().getResponse();
		assertArrayEquals(content, response.getContentAsByteArray());
		// URLEncoder turns a space into +, so + is replaced by %20 to match the header. For
		// example, "a b.txt" encodes to "a+b.txt", which is compared as "a%20b.txt".
		assertTrue(response.getHeader("Content-Disposition").contains(URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")));
	}

	@Test
	public void rangedDownloadReturnsRestOfFile() throws Exception {
		byte[] content = ("0123456789 " + tag).getBytes("UTF-8");
		// Saved through the service into the bucket named local from a temp file, with no HTTP
		// upload.
		AttachmentBean attachment = saveFile(content, "local");

		// A Range of bytes=4- asks for everything from offset 4. "0123456789 " is 11 bytes and the
		// tag is 8, giving 19 in all, so the body is bytes 4 to 18 and Content-Range is "bytes
		// 4-18/19".
		MockHttpServletResponse response = mvc.perform(get(OPEN + "/breakPointDownloadAttachment")
				.param("attachmentId", attachment.getAttachid()).header("Range", "bytes=4-")).andReturn().getResponse();
		assertArrayEquals(Arrays.copyOfRange(content, 4, content.length), response.getContentAsByteArray());
		assertEquals("bytes 4-" + (content.length - 1) + "/" + content.length, response.getHeader("Content-Range"));
	}

	@Test
	public void deleteRemovesRowAndFile() throws Exception {
		MockHttpSession session = adminSession();
		String attachId = upload(session, "delete-" + tag + ".txt", "x".getBytes("UTF-8"), group());
		// The service's file URL gives the stored file's path on disk, which must exist before the
		// delete.
		File file = new File(attachmentService.getFileUrl(attachmentService.findAttachment(attachId)).getPath());
		assertTrue(file.isFile());

		call(get("/workbench/attachment/delete.json").session(session).param("attachmentId", attachId), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attachId));
		// Deleting removes both the database row and the stored file.
		assertFalse(file.exists());
	}

	@Test
	public void updateFromUnreadablePathKeepsContent() throws Exception {
		byte[] content = ("原内容 " + tag).getBytes("UTF-8");
		AttachmentBean attachment = saveFile(content, "local");
		try {
			// The missing file's name carries the tag, so it cannot exist by chance.
			attachmentService.updateAttachment(attachment, new File(System.getProperty("java.io.tmpdir"), "missing-" + tag + ".txt").getPath(), null);
			fail();
		} catch (FileNotFoundException e) {
			assertEquals(new String(content, "UTF-8"), attachmentService.readAttachmentToString(attachment.getAttachid()));
		}
	}

	@Test
	public void jsonAttachmentReadsBack() throws Exception {
		String text = "{\"title\":\"说明\",\"tag\":\"" + tag + "\"}";
		AttachmentBean attachment = new AttachmentBean();
		attachment.setAttach_group_id(group());
		// The text is stored as an attachment in the default bucket. The generated id is set on
		// the passed bean, which is how it is read back on the next line.
		attachmentService.saveAttachmentJson(attachment, text, AttachmentBucketStorageConfig.getDefaultBucket());
		assertEquals(text, attachmentService.readAttachmentToString(attachment.getAttachid()));
	}

	@Test
	public void dbMysqlBucketStoresBlob() throws Exception {
		String bucketName = "test-db-" + tag;
		// The bucket row is inserted by JDBC with its id equal to its name. Its test- prefix and
		// tag let cleanUp remove it.
		jdbc.update("insert into gt_attachment_bucket (bucket_id, bucket_name, wr_permission, bucket_storage_mode) values (?, ?, 'PRIVATE', 'DB_MYSQL')",
				bucketName, bucketName);
		byte[] content = ("数据库存储 " + tag).getBytes("UTF-8");
		AttachmentBean attachment = saveFile(content, bucketName);

		// The content is stored as a blob keyed by the attachment id, and the open download
		// endpoint serves the same bytes from there.
		assertArrayEquals(content, jdbc.queryForObject("select blob_content from gt_blob_attachment where attachment_id = ?", byte[].class,
				attachment.getAttachid()));
		MockHttpServletResponse response = mvc.perform(get(OPEN + "/downloadAttachment").param("attachmentId", attachment.getAttachid()))
				.andReturn().getResponse();
		assertArrayEquals(content, response.getContentAsByteArray());
	}

	/**
	 * Each call makes a new group and records it for cleanup.
	 */
	private String group() {
		String group = "test-group-" + UUID.randomUUID();
		groups.add(group);
		return group;
	}

	private AttachmentBean saveFile(byte[] content, String bucketName) throws Exception {
		// The temp file is registered before it is written, so it is deleted even if writing
		// fails.
		File file = File.createTempFile("gtattachment-", ".txt");
		tempFiles.add(file);
		FileUtils.writeByteArrayToFile(file, content);
		AttachmentBean attachment = new AttachmentBean();
		attachment.setAttach_group_id(group());
		attachmentService.saveAttachment(attachment, file.getAbsolutePath(), bucketName);
		return attachment;
	}

	/**
	 * Multipart upload to the local bucket in the given group. The new attachment id is read from
	 * attachmentBean.attachid in the JSON reply.
	 */
	private String upload(MockHttpSession session, String fileName, byte[] content, String group) throws Exception {
		return call(fileUpload("/workbench/attachment/upload.json").file(new MockMultipartFile("file", fileName, "text/plain", content))
				.session(session).param("groupId", group).param("bucketName", "local"), 200).path("attachmentBean").path("attachid").asText();
	}

	/**
	 * With no bucketId the save is an insert; the caller supplies a fresh token for each call.
	 */
	private RequestBuilder saveBucket(MockHttpSession session, String token, String name, String mode) {
		return post(BUCKET + "/saveOrUpdateAttachmentBucket.json").session(session).param("webToken", token)
				.param("bucketName", name).param("bucketStorageMode", mode);
	}

	/**
	 * Requests a page whose JSON carries a webToken and returns that token, as the save endpoints
	 * require.
	 */
	private String token(MockHttpSession session, String url) throws Exception {
		return call(get(url).session(session), 200).path("webToken").asText();
	}

	/**
	 * Puts an admin user under the session key the workbench reads for the current user, so no
	 * login is needed.
	 */
	private MockHttpSession adminSession() {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("_$CURRENT_SWB_USER$_", new SwbAuthUser("admin", "admin", "admin"));
		return session;
	}

	/**
	 * On a status mismatch the response body becomes the failure message. The body is then parsed
	 * as JSON, so every response passed here, error replies included, must be JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}
}
