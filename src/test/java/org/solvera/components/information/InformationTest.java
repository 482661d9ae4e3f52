/*
 * Covers the article endpoints under INFO through mock requests in the admin session, checking
 * GT_INFORMATION rows through the inherited row lookup, attachments in gt_attach_info and label
 * links in GT_LABEL_RES. Form posts first fetch a webToken from a detail reply, and a post without
 * one is refused with 403. Batch endpoints report counts of rows actually changed, with warning or
 * error severity when none changed. Other tests call Spring beans directly: the statistics
 * service, the module context and the menu config script. A session with only find rights checks
 * that delete is denied.
 */
package org.solvera.components.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.junit.Test;
import org.solvera.components.statistic.api.IBusinessService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 027 information: articles managed, published/withdrawn, pinned, cover image and video, column delete check,
 * statistics count, workbench registration.
 */
public class InformationTest extends AbstractInformationTest {

	// add (defaults, content attachment), detail, update through the form, paged list
	@Test
	public void addFindUpdateAndList() throws Exception {
		// The extra pair sets the author, and the content is stored as an attachment.
		String id = addInformation(tag + "-a", "<p>正文</p>", "author", "作者甲");
		Map<String, Object> row = row(id);
		// A new article starts in publish state 3, unpinned (2) and with all three counters at 0.
		assertEquals(3, row.get("PUBLISH_STATE"));
		assertEquals(2, row.get("IS_TOP"));
		assertEquals(0, row.get("BROWSER_TIME"));
		assertEquals(0, row.get("COMMENT_TIME"));
		assertEquals(0, row.get("MARK_TIME"));
		// The attachment group reuses the article id, and the video group adds the _video suffix;
		// the video test relies on the same suffix.
		assertEquals(id, row.get("ATT_GROUP_ID"));
		assertEquals(id + "_video", row.get("VIDEO_GROUP_ID"));
		assertEquals("admin", row.get("OPERATOR_ID"));
		assertNotNull(row.get("UPDATE_TIME"));
		// No publish time exists until the article is published.
		assertNull(row.get("PUBLISH_TIME"));
		String attaId = (String) row.get("ATTA_ID");
		assertNotNull(attaId);

		JsonNode found = call(get(INFO + "/findInformationById").session(admin).param("informationId", id), 200);
		JsonNode bean = found.path("informationBean");
		assertEquals("<p>正文</p>", bean.path("informationContent").asText());
		assertEquals("作者甲", bean.path("author").asText());
		// The detail bean shows updateTime as null, although the column was stamped on save.
		assertTrue(bean.path("updateTime").isNull());
		assertEquals(0, bean.path("attList").size());

		// Posting with informationId and attaId updates the article and re-saves its content under
		// a new attachment id.
		call(post(INFO + "/addInformation").session(admin).param("webToken", found.path("webToken").asText())
				.param("informationId", id).param("attaId", attaId).param("title", tag + "-a2").param("informationContent", "<p>新</p>"), 200);
		row = row(id);
		assertEquals(tag + "-a2", row.get("TITLE"));
		// Author was not sent and keeps its value.
		assertEquals("作者甲", row.get("AUTHOR"));
		assertNotEquals(attaId, row.get("ATTA_ID"));
		// The old content attachment row is removed once the new one replaces it.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, attaId));
		assertEquals("<p>新</p>", call(get(INFO + "/findInformationById").session(admin).param("informationId", id), 200)
				.path("informationBean").path("informationContent").asText());

		// newest update first (the stamp has whole seconds, so the first article is made older)
		jdbc.update("update GT_INFORMATION set UPDATE_TIME = '2020-01-01 00:00:00' where INFORMATION_ID = ?", id);
		// Made after the first article was backdated, so this one has the newer update time.
		String second = addInformation(tag + "-b", "x");
		// Both titles contain tag; pageSize 1 returns one row but a count of 2, with the newest
		// update first.
		JsonNode query = call(get(INFO + "/findInformationList").session(admin).param("queryTitle", tag).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		assertEquals(query.toString(), second, query.path("resultList").get(0).path("informationId").asText());
	}

	// /updateInformation changes only the fields sent; content re-saved only with attaId
	@Test
	public void updateKeepsUnsentFields() throws Exception {
		String id = addInformation(tag + "-u", "c1", "source", "来源");
		String attaId = (String) row(id).get("ATTA_ID");
		// No attaId is sent, so the content is not re-saved and ATTA_ID stays the same.
		call(post(INFO + "/updateInformation").session(admin).param("informationId", id).param("keyWord", "k1").param("informationContent", "c2"), 200);
		Map<String, Object> row = row(id);
		assertEquals("k1", row.get("KEY_WORD"));
		assertEquals("来源", row.get("SOURCE"));
		// Source was not sent and stays as first stored.
		assertEquals(attaId, row.get("ATTA_ID"));
	}

	// a form post without a token is refused and stores nothing
	@Test
	public void addWithoutTokenRefused() throws Exception {
		// No webToken is sent, so the post is refused with 403 and no row is written.
		call(post(INFO + "/addInformation").session(admin).param("title", tag + "-nt"), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_INFORMATION where TITLE = ?", Integer.class, tag + "-nt"));
	}

	// delete skips published articles; all published -> warning
	@Test
	public void deleteSkipsPublished() throws Exception {
		String a = addInformation(tag + "-d1", "x");
		String b = addInformation(tag + "-d2", "x");
		String published = addInformation(tag + "-d3", "x");
		// Publishing one of the three is what makes the delete skip it.
		setPublishState(published, 1);
		JsonNode result = call(get(INFO + "/deleteInformationByIds").session(admin).param("ids", a, b, published), 200);
		// Of three ids, two unpublished rows are deleted; the message reports both the total and
		// the deleted count.
		assertEquals(2, result.path("integer").asInt());
		assertEquals("资讯:共3条,本次成功删除2条", result.path("clientMessage").path("message_text").asText());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_INFORMATION where TITLE like ?", Integer.class, tag + "%"));

		// A batch holding only published ids deletes nothing and answers with a warning.
		result = call(get(INFO + "/deleteInformationByIds").session(admin).param("ids", published), 200);
		assertEquals(0, result.path("integer").asInt());
		assertEquals("warning", result.path("clientMessage").path("severity").asText());
		assertEquals(1, row(published).get("PUBLISH_STATE"));
	}

	// publish stamps publishTime; withdrawing unlinks the article from its labels
	@Test
	public void publishAndWithdraw() throws Exception {
		String a = addInformation(tag + "-p1", "x");
		String b = addInformation(tag + "-p2", "x");
		// Publishing stamps PUBLISH_TIME, and the message counts the rows published.
		JsonNode result = call(get(INFO + "/updatePublishState").session(admin).param("ids", a, b).param("publishState", "1"), 200);
		assertEquals("资讯:本次成功发布2条", result.path("clientMessage").path("message_text").asText());
		assertEquals(1, row(a).get("PUBLISH_STATE"));
		assertNotNull(row(a).get("PUBLISH_TIME"));

		// A label id built from tag without its hyphens ties both links to this test.
		String labelId = tag.replace("-", "");
		jdbc.update("insert into GT_LABEL_RES (LABEL_RES_ID, LABEL_ID, RESOURCE_ID, ORDER_BY) values (?, ?, ?, 1)", labelId + "1", labelId, a);
		jdbc.update("insert into GT_LABEL_RES (LABEL_RES_ID, LABEL_ID, RESOURCE_ID, ORDER_BY) values (?, ?, ?, 2)", labelId + "2", labelId, b);
		// Withdrawing sets state 2 and removes the article's label links; b's link stays.
		result = call(get(INFO + "/updatePublishState").session(admin).param("ids", a).param("publishState", "2"), 200);
		assertEquals("资讯:本次成功撤回1条", result.path("clientMessage").path("message_text").asText());
		assertEquals(2, row(a).get("PUBLISH_STATE"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_LABEL_RES where RESOURCE_ID = ?", Integer.class, a));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_LABEL_RES where RESOURCE_ID = ?", Integer.class, b));
	}

	// only changed rows count: same state again -> warning; unparsable state -> error
	@Test
	public void publishStateUnchangedOrInvalid() throws Exception {
		String a = addInformation(tag + "-s1", "x");
		String b = addInformation(tag + "-s2", "x");
		// a is published first, so the next batch changes only b.
		call(get(INFO + "/updatePublishState").session(admin).param("ids", a).param("publishState", "1"), 200);
		JsonNode result = call(get(INFO + "/updatePublishState").session(admin).param("ids", a, b).param("publishState", "1"), 200);
		// The message shows 2 requested and 1 changed, because a already had state 1.
		assertEquals("资讯:共2条,本次成功发布1条", result.path("clientMessage").path("message_text").asText());
		// Nothing changes this time, so the reply is a warning, not success.
		result = call(get(INFO + "/updatePublishState").session(admin).param("ids", a).param("publishState", "1"), 200);
		assertEquals("warning", result.path("clientMessage").path("severity").asText());
		// A non-numeric state is answered with error severity, and a keeps state 1.
		result = call(get(INFO + "/updatePublishState").session(admin).param("ids", a).param("publishState", "x"), 200);
		assertEquals("error", result.path("clientMessage").path("severity").asText());
		assertEquals(1, row(a).get("PUBLISH_STATE"));
	}

	// pin / unpin; nothing changed or nothing chosen -> error
	@Test
	public void pinAndUnpin() throws Exception {
		String a = addInformation(tag + "-t1", "x");
		String b = addInformation(tag + "-t2", "x");
		// Pin sets IS_TOP 1 on both rows.
		JsonNode result = call(get(INFO + "/isTopBatch").session(admin).param("ids", a, b).param("isTop", "1"), 200);
		assertEquals("资讯:本次成功置顶2条", result.path("clientMessage").path("message_text").asText());
		assertEquals(1, row(b).get("IS_TOP"));
		// Pinning rows that are already pinned changes nothing; unlike publishing, this is
		// answered with error severity.
		result = call(get(INFO + "/isTopBatch").session(admin).param("ids", a, b).param("isTop", "1"), 200);
		assertEquals("error", result.path("clientMessage").path("severity").asText());
		// Unpinning sets IS_TOP back to 2.
		result = call(get(INFO + "/isTopBatch").session(admin).param("ids", a).param("isTop", "2"), 200);
		assertEquals("资讯:本次成功取消置顶1条", result.path("clientMessage").path("message_text").asText());
		assertEquals(2, row(a).get("IS_TOP"));
		// With no ids sent, the reply says no data was chosen.
		result = call(get(INFO + "/isTopBatch").session(admin).param("isTop", "1"), 200);
		assertEquals("本次未选择可操作数据", result.path("clientMessage").path("message_text").asText());
	}

	// cover image stored as attachment; a new upload replaces the old one
	@Test
	public void coverImageUploadedAndReplaced() throws Exception {
		String id = addInformation(tag + "-img", "x");
		// The attachid in the reply becomes the article's COVER_IMG_ID.
		JsonNode first = call(fileUpload(INFO + "/uploadImg").file(new MockMultipartFile("file", "c.png", "image/png", new byte[] { 1, 2, 3 }))
				.param("informationId", id).session(admin), 200);
		String firstId = first.path("attachment").path("attachid").asText();
		assertEquals(firstId, row(id).get("COVER_IMG_ID"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstId));

		// Sending the current coverImgId makes the old attachment row go once the new one is
		// stored.
		JsonNode second = call(fileUpload(INFO + "/uploadImg").file(new MockMultipartFile("file", "d.png", "image/png", new byte[] { 4, 5 }))
				.param("informationId", id).param("coverImgId", firstId).session(admin), 200);
		String secondId = second.path("attachment").path("attachid").asText();
		assertEquals(secondId, row(id).get("COVER_IMG_ID"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, firstId));
		// Replacing the cover leaves the pin flag at its default of 2.
		assertEquals(2, row(id).get("IS_TOP"));
	}

	/** a multipart request carrying a commons-fileupload file, as the program's multipartResolver makes them */
	private RequestPostProcessor commonsFile(final String name, final byte[] content) throws Exception {
		FileItem item = new DiskFileItemFactory().createItem("file", "video/mp4", false, name);
		item.getOutputStream().write(content);
		// Closing the stream completes the item's content before it is wrapped.
		item.getOutputStream().close();
		final CommonsMultipartFile file = new CommonsMultipartFile(item);
		return new RequestPostProcessor() {
			@Override
			public MockHttpServletRequest postProcessRequest(MockHttpServletRequest request) {
				((MockMultipartHttpServletRequest) request).addFile(file);
				return request;
			}
		};
	}

	// video: listed with the configured media code, uploaded to the media service, replaced, shown, deleted
	@Test
	public void videoUploadedReplacedAndDeleted() throws Exception {
		String id = addInformation(tag + "-v", "x");
		String group = id + "_video";
		// A fresh group has no videos, and the reply names the configured media code.
		JsonNode list = call(get(INFO + "/findVideoList").session(admin).param("groupId", group), 200);
		assertEquals(0, list.path("videoList").size());
		assertEquals("void_service", list.path("videoMediaCode").asText());

		call(fileUpload(INFO + "/uploadInformationVideo").with(commonsFile("v1.mp4", new byte[] { 1, 2, 3 })).param("groupId", group).session(admin), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attach_group_id = ? and attachname = 'v1.mp4'", Integer.class, group));
		// A second upload to the same group replaces the first, so the v1.mp4 row is gone.
		JsonNode upload = call(fileUpload(INFO + "/uploadInformationVideo").with(commonsFile("v2.mp4", new byte[] { 1, 2, 3, 4 }))
				.param("groupId", group).session(admin), 200);
		assertEquals(group, upload.path("groupId").asText());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attach_group_id = ? and attachname = 'v1.mp4'", Integer.class, group));
		String videoId = jdbc.queryForObject("select attachid from gt_attach_info where attach_group_id = ? and attachname = 'v2.mp4'", String.class, group);

		JsonNode bean = call(get(INFO + "/findInformationById").session(admin).param("informationId", id), 200).path("informationBean");
		// The detail reports the size of the current video, the four bytes of v2.mp4.
		assertEquals(4, bean.path("fileSize").asInt());
		assertTrue(bean.path("videoUrl").asText().length() > 0);

		// Deleting by attachment id removes its attachment row.
		call(get(INFO + "/deleteVideo").session(admin).param("attachmentId", videoId), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, videoId));
	}

	// a column (or one of its sub-columns) holding articles may not be deleted
	@Test
	public void columnWithArticlesReported() throws Exception {
		ClassifyTable classify = new ClassifyTable(jdbc);
		// The finally block removes the classify rows even when an assertion fails.
		try {
			String parent = tag + "-col";
			String child = tag + "-sub";
			classify.add(parent, tag + "栏目", "/" + parent);
			// The child's tree path nests under the parent's, which is how articles in sub-columns
			// are found.
			classify.add(child, tag + "子栏目", "/" + parent + "/" + child);
			addInformation(tag + "-c", "x", "classifyId", child);

			// The parent holds no article directly, yet the one in its sub-column blocks deletion
			// with a warning.
			JsonNode result = call(get(INFO + "/checkResourceUrl").session(admin).param("classifyId", parent), 200);
			assertTrue(result.path("isExist").asBoolean());
			assertEquals("warning", result.path("clientMessage").path("severity").asText());
			assertTrue(call(get(INFO + "/checkResourceUrl").session(admin).param("classifyId", child), 200).path("isExist").asBoolean());

			// A column id without any articles reports false and has no client message.
			result = call(get(INFO + "/checkResourceUrl").session(admin).param("classifyId", tag + "-empty"), 200);
			assertFalse(result.path("isExist").asBoolean());
			assertTrue(result.path("clientMessage").isMissingNode());
		} finally {
			classify.remove(tag);
		}
	}

	// statistics: number of all articles, not one page
	@Test
	public void articleCountForStatistics() throws Exception {
		// Eleven articles make the total exceed ten, which the next assertions require.
		for (int i = 0; i < 11; i++) {
			addInformation(tag + "-n" + i, "x");
		}
		IBusinessService business = wac.getBean("org.solvera.components.information.information.service.impl.InformationBusinessServiceImpl",
				IBusinessService.class);
		// The service claims the information business code and not the course one.
		assertTrue(business.support("BUSINESS_INFORMATION"));
		assertFalse(business.support("BUSINESS_COURSE"));
		Integer total = jdbc.queryForObject("select count(*) from GT_INFORMATION", Integer.class);
		assertTrue(total > 10);
		// The count under this key must equal the full table count, whatever a page holds.
		assertEquals(total, business.findBusinessMap(null).get("资讯数"));
	}

	// module installed, menus routed, config item, role rights
	@Test
	public void moduleMenusAndRights() throws Exception {
		assertEquals("2.4.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.information").version().toString());
		// The menu script is read as raw text and searched for state registrations.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String state : new String[] { "informationmng", "addinformationmng", "inforlabelmng", "columnTreehmng", "informationmsglist" }) {
			assertTrue(state, config.contains(".state('infomngcode." + state + "'"));
		}
		assertTrue(config.contains("information/list.html"));

		// a user holding only informationmng-find may list, not delete
		MockHttpSession finder = WorkbenchSession.user("inftest-finder", "finder", "informationmng", "informationmng-find");
		// Listing is allowed with only find rights.
		call(get(INFO + "/findInformationList").session(finder), 200);
		String id = addInformation(tag + "-r", "x");
		// Delete is answered with 405 for this user, and the article stays stored.
		assertEquals(405, mvc.perform(get(INFO + "/deleteInformationByIds").param("ids", id).session(finder)).andReturn().getResponse().getStatus());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_INFORMATION where INFORMATION_ID = ?", Integer.class, id));
	}
}
