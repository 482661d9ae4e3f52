/*
 * Tests the org-scope and edge-case rules of gtclassify on top of AbstractClassifyTest. Scope
 * tests add classifies through the handler, set their scope and public flag by SQL, then run their
 * assertions inside scoped. Scoped switches the data-right implementation to the org service for
 * the body only and restores it in a finally block. Body and unchecked let the anonymous test
 * bodies throw checked exceptions through a Runnable. Other tests cover descendant lists, move
 * targets, refused moves and when the classify cache is rebuilt.
 */
package org.solvera.components.gtclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.core.module.config.ConfigDepository;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 021 gtclassify rules the jobs rest on: org-scoped trees and lists (037 data right switched to 034's service),
 * move targets without the first level, moves and lists without their ids, the cache rebuilt by the handlers.
 */
public class ClassifyRulesTest extends AbstractClassifyTest {

	/**
	 * Module id and config code whose value is the class name of the data-right implementation.
	 */
	static final String LOGIN_MODULE = "org.solvera.components.securityworkbench.login";

	static final String DATA_RIGHT = "auth_data_expandclass";

	/**
	 * Bypasses the handler and writes the scope and public flag straight to the row.
	 */
	void setScope(String id, String scopeCode, int isPublic) {
		jdbc.update("update gt_cla_classify set SCOPE_CODE = ?, IS_PUBLIC = ? where CLASSIFY_ID = ?", scopeCode, isPublic, id);
	}

	/** runs body with org data rights on (034 OrgAuthDataServiceImpl; its scope switch is on by default) */
	void scoped(Runnable body) {
		ConfigDepository config = wac.getBean(ConfigDepository.class);
		// Switched before the body runs, so every handler called inside it uses the org-scoped
		// implementation.
		config.update(LOGIN_MODULE, DATA_RIGHT, "org.solvera.components.organization.scope.service.impl.OrgAuthDataServiceImpl");
		try {
			body.run();
		} finally {
			// Runs even when an assertion fails: the default implementation is put back through
			// ConfigDepository, and then the stored config row is removed.
			config.update(LOGIN_MODULE, DATA_RIGHT, "org.solvera.components.securityworkbench.service.impl.DefaultAuthDataServiceImpl");
			jdbc.update("delete from solvera_module_config where MODULE_ID = ? and CONFIG_CODE = ?", LOGIN_MODULE, DATA_RIGHT);
		}
	}

	interface Body {
		void run() throws Exception;
	}

	/**
	 * Wraps any checked exception in a RuntimeException with the original as its cause, so a
	 * failure inside scoped still fails the test.
	 */
	Runnable unchecked(final Body body) {
		return new Runnable() {
			@Override
			public void run() {
				try {
					body.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
	}

	static List<String> names(JsonNode array) {
		return texts(array, "classifyName");
	}

	// scoped: own scope, its ancestors and public classifies; showBelow adds the scopes below
	@Test
	public void scopedTree() throws Exception {
		final String a = add("A", root);
		final String b = add("B", root);
		final String c = add("C", root);
		// A is private to root001, B is private to root002, and C is in root002 but public; these
		// three cases drive the expectations below.
		setScope(a, "root001", 0);
		setScope(b, "root002", 0);
		setScope(c, "root002", 1);
		scoped(unchecked(new Body() {
			@Override
			public void run() throws Exception {
				JsonNode tree = call(get(CLA + "/findClassifyTreeByTypeAndScope").session(admin).param("classifyTypeCode", tag)
						.param("scopeCode", "root001").param("showBelow", "false"), 200).path("treeList");
				assertEquals(root, tree.path("classifyId").asText());
				// Scope root001 without showBelow gives A (its own scope) and C (public) but not
				// B, whose scope is only a sibling.
				assertEquals(sorted("A", "C"), names(tree.path("children")));

				JsonNode below = call(get(CLA + "/findClassifyTreeByTypeAndScope").session(admin).param("classifyTypeCode", tag)
						.param("scopeCode", "root").param("showBelow", "true"), 200).path("treeList");
				// From scope root with showBelow, root001 and root002 both lie below, so all three
				// appear.
				assertEquals(sorted("A", "B", "C"), names(below.path("children")));

				// This handler and findScopeCode take the scope from the session rather than a
				// parameter.
				admin.setAttribute(OrgScopeSessionUtils.ORGSCOPE_SESSION_ID, "root002");
				JsonNode own = call(get(CLA + "/findTreeByCalTypeCode").session(admin).param("classifyTypeCode", tag), 200).path("treeList");
				assertEquals(sorted("B", "C"), names(own.path("children")));
				assertEquals("root002", call(get(CLA + "/findScopeCode").session(admin), 200).path("scopeCode").asText());
			}
		}));
	}

	// scoped children list: the session scope and its ancestors, plus public classifies
	@Test
	public void scopedChildren() throws Exception {
		final String a = add("A", root);
		final String b = add("B", root);
		final String c = add("C", root);
		setScope(a, "root001", 0);
		setScope(b, "root002", 0);
		setScope(c, "root002", 1);
		scoped(unchecked(new Body() {
			@Override
			public void run() throws Exception {
				// Scope root001005 has the ancestors root001 and root, so A counts through its
				// ancestor, C counts as public, and B, in the other branch, is left out.
				admin.setAttribute(OrgScopeSessionUtils.ORGSCOPE_SESSION_ID, "root001005");
				JsonNode query = call(get(CLA + "/findClassifyList").session(admin).param("queryParentId", root)
						.param("queryIsPublic", "1"), 200).path("query");
				assertEquals(sorted("A", "C"), names(query.path("resultList")));
				// The expected order is own scope first, then each ancestor, each step dropping
				// three characters.
				assertEquals(java.util.Arrays.asList("root001005", "root001", "root"), mapperList(query.path("queryScopeCodeList")));
			}
		}));
	}

	/**
	 * Unlike texts, keeps the array's order, which the scope-list check depends on.
	 */
	List<String> mapperList(JsonNode array) {
		List<String> values = new ArrayList<String>();
		for (JsonNode node : array) {
			values.add(node.asText());
		}
		return values;
	}

	// all descendants with isShowChild 1; no parent id, no rows
	@Test
	public void childrenDepthAndNoParent() throws Exception {
		String a = add("A", root);
		add("A1", a);
		add("B", root);
		// With isShowChild 1 the grandchild A1 is listed too, not only the direct children.
		JsonNode all = call(get(CLA + "/findClassifyList").session(admin).param("queryParentId", root).param("isShowChild", "1"), 200).path("query");
		assertEquals(sorted("A", "A1", "B"), names(all.path("resultList")));
		// Without queryParentId the list is empty, even though the type has rows.
		JsonNode none = call(get(CLA + "/findClassifyList").session(admin).param("queryClassifyTypeCode", tag), 200).path("query");
		assertEquals(0, none.path("resultList").size());
	}

	// without the first level, targets start at level 2 and keep only the branch on the node's path
	@Test
	public void moveTargetsBelowFirstLevel() throws Exception {
		String a = add("A", root);
		String a1 = add("A1", a);
		add("A2", a);
		add("B", root);
		// Without the first level, root is not a target; only A, which is on A1's path, remains,
		// and A1 itself is gone from its children, leaving A2, while B's branch is dropped.
		JsonNode targets = call(get(CLA + "/findChangeTree").session(admin).param("classifyId", a1).param("canChangeToFst", "false"), 200).path("treeList");
		assertEquals(1, targets.size());
		assertEquals("A", targets.get(0).path("classifyName").asText());
		assertEquals(sorted("A2"), names(targets.get(0).path("children")));
	}

	// a move without target changes nothing and says so
	@Test
	public void moveWithoutTargetRefused() throws Exception {
		String a = add("A", root);
		// Only sourceId is sent; the handler still answers 200 and reports the failure in
		// jsonObject.
		JsonNode jo = call(post(CLA + "/updateTreeStructure").session(admin).param("sourceId", a), 200).path("jsonObject");
		assertFalse(jo.path("success").asBoolean());
		assertEquals("sourceId or targetId is null", jo.path("message").asText());
		// The path is unchanged, showing the refused move wrote nothing.
		assertEquals("/" + root + "/" + a, path(a));
	}

	// the cached lists follow the handlers' changes (rebuilt), not rows written around them
	@Test
	public void cacheRebuiltByHandlers() throws Exception {
		String a = add("A", root);
		ClassifyCacheService cache = (ClassifyCacheService) wac.getBean("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl");
		// Two rows: the root and A.
		assertEquals(2, cache.findClaByClaTypeCode(tag).size());
		// This row is written around the handlers, so the cached list still holds two entries.
		jdbc.update("insert into gt_cla_classify (CLASSIFY_ID, CLASSIFY_NAME, CLASSIFY_TYPE_CODE, PARENT_ID, TREE_PATH, CLASSIFY_LEVEL) values (?, 'X', ?, ?, ?, 2)",
				tag + "-x", tag, root, "/" + root + "/" + tag + "-x");
		assertEquals(2, cache.findClaByClaTypeCode(tag).size());
		// Deleting through the handler rebuilds the cache from the table, which now also picks up
		// X.
		call(post(CLA + "/deleteClassifyById").session(admin).param("classifyId", a).param("classifyTypeCode", tag), 200);
		List<String> names = new ArrayList<String>();
		for (ClassifyDto dto : cache.findClaByClaTypeCode(tag)) {
			names.add(dto.getClassifyName());
		}
		assertEquals(sorted(tag + "-根", "X"), sorted(names.toArray(new String[0])));
		// After the rebuild the root's only child in the cached tree is X.
		assertTrue(cache.findClaTreeByClaTypeCode(tag).get(0).getChildren().size() == 1);
	}
}
