/*
 * Drives the resource controllers through MockMvc with an admin session, and cleans up by a random
 * tag. Each test names its rows as the tag plus a suffix through add or save. save first fetches a
 * webToken from preAdd, then posts the bean as JSON, and call checks the HTTP status and parses
 * the body. After each test, removeRows deletes classification links, attachments, resource rows,
 * media services and unUsedMediaMap entries whose ids, titles or keys start with the tag.
 * Subclasses must therefore use the tag as prefix for anything they create.
 */
package org.solvera.components.resource;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 036 resource tests: helpers. Rows are tagged by a per-test title prefix and removed afterwards.
 */
public abstract class AbstractResourceTest extends AbstractWebTest {

	static final String ADMIN = "/workbench/resource";
	static final String BASIC = "/workbench/resourcebasic";

	final ObjectMapper mapper = new ObjectMapper();

	final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: title prefix, classify ids, attachment ids */
	final String tag = "restest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		// Classification links go first because the subquery finds their resources by title;
		// deleting GT_RESOURCE_BASIC first would leave those links unmatched.
		jdbc.update("delete from GT_RESOURCE_CLASSIFICATION where CLASSIFY_ID like ? or RESOURCE_ID in (select RESOURCE_ID from GT_RESOURCE_BASIC where RESOURCE_TITLE like ?)", tag + "%", tag + "%");
		// Attachment ids are read while the resource rows still exist, and are then removed
		// through the attachment service bean instead of a plain delete.
		List<String> attachIds = jdbc.queryForList("select attachid from gt_attach_info where attachid in (select ORG_FILE_ID from GT_RESOURCE_BASIC where RESOURCE_TITLE like ?)",
				String.class, tag + "%");
		if (!attachIds.isEmpty()) {
			((IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl"))
					.deleteAttachment(attachIds.toArray(new String[0]));
		}
		jdbc.update("delete from GT_RESOURCE_BASIC where RESOURCE_TITLE like ?", tag + "%");
		jdbc.update("delete from GT_MEDIA_SERVICE where SERVICE_CODE like ?", tag + "%");
		// unUsedMediaMap is static and outlives the test, so entries keyed by this test's tag are
		// removed through the iterator while walking the key set.
		for (Iterator<String> it = SwbUtils.unUsedMediaMap.keySet().iterator(); it.hasNext();) {
			if (it.next().startsWith(tag)) {
				it.remove();
			}
		}
	}

	JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The response body is the assertion message, so a wrong status shows the server's answer.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a resource added through preAdd + saveOrUpdateResourceBasic; returns the JSON answer */
	JsonNode save(String base, MockHttpSession session, Map<String, Object> bean) throws Exception {
		// The token comes from preAdd on the same session and is sent as a parameter with the
		// save; asText gives an empty string if webToken is absent.
		String token = call(get(base + "/preAdd").session(session), 200).path("webToken").asText();
		return call(post(base + "/saveOrUpdateResourceBasic").session(session).param("webToken", token)
				.contentType(MediaType.APPLICATION_JSON).content(mapper.writeValueAsString(bean)), 200);
	}

	/** adds a resource of the given type titled tag+suffix; returns its id */
	String add(String base, String suffix, int type) throws Exception {
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("resourceTitle", tag + suffix);
		bean.put("resourceType", type);
		// path yields a missing node when the answer has no resourceId, so the result is then an
		// empty string, not null.
		return save(base, admin, bean).path("resourceBasicBean").path("resourceId").asText();
	}

	Map<String, Object> row(String id) {
		return jdbc.queryForMap("select * from GT_RESOURCE_BASIC where RESOURCE_ID = ?", id);
	}

	/**
	 * Builds the smallest media-service result: a map holding only mediaServiceState.
	 */
	static Map<String, Object> mediaResult(String state) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("mediaServiceState", state);
		return result;
	}
}
