/*
 * Provides the base for the information-article web tests. Each instance takes a random tag that
 * must prefix every article title, and it drives the workbench information controller through
 * MockMvc with an admin session. addInformation follows the preAdd token handshake, while row and
 * setPublishState read and change GT_INFORMATION directly. After each test, the tagged articles
 * and everything attached to them are removed.
 */
package org.solvera.components.information;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared helpers of the 027 tests: articles are titled with a per-test tag, and every row carrying the tag
 * (articles, their attachments, comments, browse records) is removed after each test.
 */
public abstract class AbstractInformationTest extends AbstractWebTest {

	protected static final String INFO = "/workbench/information";

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test, so leftovers of earlier runs don't count */
	protected final String tag = "inftest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeInformationRows() {
		// Attachments are removed through the attachment service bean, looked up by name, instead
		// of with plain SQL deletes.
		IAttachmentService attachments = wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl",
				IAttachmentService.class);
		// The rows are loaded first so that the attachment and group ids they hold are known
		// before the articles are deleted.
		List<Map<String, Object>> rows = jdbc.queryForList("select * from GT_INFORMATION where TITLE like ?", tag + "%");
		for (Map<String, Object> row : rows) {
			for (String attach : new String[] { "ATTA_ID", "COVER_IMG_ID" }) {
				// A single attachment is deleted only while its gt_attach_info row still exists,
				// so an id that is already gone is skipped.
				if (row.get(attach) != null && !jdbc.queryForList("select 1 from gt_attach_info where attachid = ?", row.get(attach)).isEmpty()) {
					attachments.deleteAttachment(new String[] { (String) row.get(attach) });
				}
			}
			// Attachment groups are deleted by group id whenever the id is set, without an
			// existence check.
			for (String group : new String[] { "ATT_GROUP_ID", "VIDEO_GROUP_ID" }) {
				if (row.get(group) != null) {
					attachments.deleteAttachmentByGroupId((String) row.get(group));
				}
			}
			jdbc.update("delete from GT_INFORMATION_MSG where INFORMATION_ID = ?", row.get("INFORMATION_ID"));
			jdbc.update("delete from GT_INFORMATION_BROWSE where INFORMATION_ID = ?", row.get("INFORMATION_ID"));
			// Label links use the article id as their RESOURCE_ID.
			jdbc.update("delete from GT_LABEL_RES where RESOURCE_ID = ?", row.get("INFORMATION_ID"));
		}
		// Articles are deleted last, after the comments, browse records and label links that refer
		// to them.
		jdbc.update("delete from GT_INFORMATION where TITLE like ?", tag + "%");
	}

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** an article added through preAdd + addInformation (extra = name/value pairs); returns its id */
	protected String addInformation(String title, String content, String... extra) throws Exception {
		String token = call(get(INFO + "/preAdd").session(admin), 200).path("webToken").asText();
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = post(INFO + "/addInformation")
				.session(admin).param("webToken", token).param("title", title).param("informationContent", content);
		// extra is read as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < extra.length; i += 2) {
			request.param(extra[i], extra[i + 1]);
		}
		// The response's information node must echo the title, and its id is returned.
		JsonNode added = call(request, 200).path("information");
		assertEquals(title, added.path("title").asText());
		return added.path("informationId").asText();
	}

	protected Map<String, Object> row(String informationId) {
		return jdbc.queryForMap("select * from GT_INFORMATION where INFORMATION_ID = ?", informationId);
	}

	/**
	 * Sets the publish state directly in the table, without going through the controller.
	 */
	protected void setPublishState(String informationId, int state) {
		jdbc.update("update GT_INFORMATION set PUBLISH_STATE = ? where INFORMATION_ID = ?", state, informationId);
	}
}
