/*
 * Base for the gtclassify web tests: each test instance makes a random type code, inserts a
 * level-1 root row for it before each test, and deletes every row of that type with their
 * attachments afterwards. The add helper creates children through the real handler and reads the
 * new id back by SQL. The path and level helpers read the stored row directly. The call helper
 * runs a request, checks its status and parses the JSON body. The texts and sorted helpers give
 * comparisons that ignore the order of the response.
 */
package org.solvera.components.gtclassify;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 021 gtclassify test support: each test uses its own classify type (tag) with its own root row, so rows of
 * other runs don't count; classifies are added through the workbench handler.
 */
public abstract class AbstractClassifyTest extends AbstractWebTest {

	/**
	 * Base path of the workbench handlers that all requests go to.
	 */
	static final String CLA = "/workbench/gtclassify";

	final ObjectMapper mapper = new ObjectMapper();

	/**
	 * One admin session is shared by every call of a test, so attributes set on it, such as the
	 * org scope, stay for the rest of that test.
	 */
	final MockHttpSession admin = WorkbenchSession.admin();

	/** the classify type of this test */
	final String tag = "clatest-" + UUID.randomUUID().toString().substring(0, 8);

	/** the type's root classify (level 1) */
	final String root = tag + "-root";

	@Before
	public void addRoot() {
		// The root's id and code are both the root value and its path is "/" plus that id; the
		// paths that add builds and the tests assert all start from this.
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_CODE, CLASSIFY_TYPE_CODE, TREE_PATH, CLASSIFY_LEVEL, IS_PUBLIC, SCOPE_CODE, UPDATE_TIME)"
				+ " values (?, ?, ?, ?, ?, 1, 1, 'root', now())", root, tag + "-根", root, tag, "/" + root);
	}

	@After
	public void removeRows() {
		// Attachments go first because the subquery reads CLASSIFY_IMAGE from classify rows that
		// the next statement deletes.
		jdbc.update("delete from gt_attach_info where attachid in (select CLASSIFY_IMAGE from gt_cla_classify where CLASSIFY_TYPE_CODE = ?)", tag);
		jdbc.update("delete from gt_cla_classify where CLASSIFY_TYPE_CODE = ?", tag);
	}

	JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		// The response body is the assertion message, so a wrong status shows what the handler
		// returned.
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** a classify added through /addOrUpdateInfo below parent; returns its id */
	String add(String name, String parentId) throws Exception {
		// The parent must already exist; otherwise queryForMap throws before any request is sent.
		Map<String, Object> parent = jdbc.queryForMap("select TREE_PATH, CLASSIFY_LEVEL from gt_cla_classify where CLASSIFY_ID = ?", parentId);
		Map<String, Object> classify = new HashMap<String, Object>();
		classify.put("classifyName", name);
		classify.put("classifyTypeCode", tag);
		classify.put("parentId", parentId);
		// Sends the parent's path, not the new one; the handler appends the new id, giving for
		// example "/root/A-id".
		classify.put("treePath", parent.get("TREE_PATH"));
		// The level is the parent's level plus one, e.g. root 1 gives child 2 and grandchild 3.
		classify.put("classifyLevel", ((Number) parent.get("CLASSIFY_LEVEL")).intValue() + 1);
		classify.put("scopeCode", "root");
		call(post(CLA + "/addOrUpdateInfo").session(admin).param("classifyStr", mapper.writeValueAsString(classify)), 200);
		// The id is found by type and name, so names must be unique within a test; a duplicate
		// makes queryForObject throw.
		return jdbc.queryForObject("select CLASSIFY_ID from gt_cla_classify where CLASSIFY_TYPE_CODE = ? and CLASSIFY_NAME = ?", String.class, tag, name);
	}

	String path(String id) {
		return jdbc.queryForObject("select TREE_PATH from gt_cla_classify where CLASSIFY_ID = ?", String.class, id);
	}

	int level(String id) {
		return jdbc.queryForObject("select CLASSIFY_LEVEL from gt_cla_classify where CLASSIFY_ID = ?", Integer.class, id);
	}

	static List<String> texts(JsonNode array, String field) {
		List<String> values = new ArrayList<String>();
		for (JsonNode node : array) {
			// path() gives a missing node for an absent field and asText turns it into "", so
			// absent fields show up as empty strings rather than failing.
			values.add(node.path(field).asText());
		}
		// Sorted so that the result can be compared with sorted(...) whatever order the handler
		// returns.
		Collections.sort(values);
		return values;
	}

	static List<String> sorted(String... values) {
		List<String> list = new ArrayList<String>(java.util.Arrays.asList(values));
		Collections.sort(list);
		return list;
	}
}
