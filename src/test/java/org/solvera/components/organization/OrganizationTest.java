/*
 * Exercises the workbench organization endpoints through MockMvc with an admin session, checking
 * both the JSON answers and the rows they leave in GT_ORGANIZATION and the related user and scope
 * tables. Every organization is created through addOrg, which takes a webToken from preAdd, posts
 * the fields the tree page sends and reads the generated id back by its code. Each test instance
 * draws a random tag that prefixes organization codes and user ids, so assertions can tell its own
 * rows apart and removeRows can delete exactly those rows after each test. call asserts the HTTP
 * status and parses the body for every request.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 034 organizations: add/edit/list/delete, void and re-enable, trees, child list with user totals,
 * maintenance, module registration.
 */
public class OrganizationTest extends AbstractWebTest {

	/**
	 * Base path shared by every organization request in this class.
	 */
	static final String ORG = "/workbench/organization";

	/**
	 * Parses response bodies in call; one Jackson mapper is enough for the whole instance.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Admin session sent with every request; JUnit 4 builds a new test instance per test method,
	 * so each test gets its own session.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: organization codes start with it, so rows of earlier runs don't count */
	private final String tag = "orgtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Deletes by tag prefix with like, so rows from other tests or earlier runs stay untouched.
	 * GT_ORG_USER and GT_ORG_SCOPE rows are matched by user id, not by organization, so any user
	 * id a test inserts must start with tag or its link rows stay behind.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from GT_ORG_SCOPE where ADMIN_ID like ?", tag + "%");
		jdbc.update("delete from gt_swb_user where SWB_USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORG_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_CODE like ?", tag + "%");
	}

	/**
	 * Performs the request, fails with the response body as the message when the status differs,
	 * and parses the body as JSON. Refused calls that answer 200 with a warning therefore still
	 * return a parsed body.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * queryForMap throws when the id matches no row, so a call to row also proves the organization
	 * exists.
	 */
	private Map<String, Object> row(String id) {
		return jdbc.queryForMap("select * from GT_ORGANIZATION where ORGANIZATION_ID = ?", id);
	}

	/** adds an organization below parent (null = root) through preAdd + addOrganization, as the tree page sends it */
	private String addOrg(String code, String parentId) throws Exception {
		String scope = "root", treePath = "-1/", pid = "-1";
		int level = 2;
		if (parentId != null) {
			Map<String, Object> parent = row(parentId);
			scope = (String) parent.get("SCOPE_CODE");
			treePath = (String) parent.get("TREE_PATH");
			level = (Integer) parent.get("ORGANIZATION_LEVEL") + 1;
			pid = parentId;
		}
		// Each add takes a fresh webToken from preAdd and sends it with the form.
		String token = call(get(ORG + "/preAdd").session(admin), 200).path("webToken").asText();
		JsonNode added = call(post(ORG + "/addOrganization").session(admin).param("webToken", token)
				.param("organizationCode", tag + code).param("organizationName", tag + "-" + code).param("parentId", pid)
				.param("scopeCode", scope).param("organizationLevel", String.valueOf(level)).param("treePath", treePath)
				.param("organizationType", "company").param("organizationState", "1").param("orderNum", "1"), 200);
		// Checking the success severity here makes a refused add fail at its cause, not later at
		// the id lookup.
		assertEquals("success", added.path("clientMessage").path("severity").asText());
		// The id is generated by the server, so it is read back by the tagged code; queryForObject
		// throws unless exactly one row has that code.
		return jdbc.queryForObject("select ORGANIZATION_ID from GT_ORGANIZATION where ORGANIZATION_CODE = ?", String.class, tag + code);
	}

	/**
	 * Collects one field of each element of a JSON array as text, for contains checks on list and
	 * tree answers.
	 */
	private List<String> ids(JsonNode list, String field) {
		List<String> ids = new ArrayList<String>();
		for (JsonNode node : list) {
			ids.add(node.path(field).asText());
		}
		return ids;
	}

	// add below the root and below an organization: scope code, tree path, list cache; list by parent
	@Test
	public void addAndListOrganizations() throws Exception {
		// a sits at the top and b below a. A top scope code is "root" plus three digits, matching
		// organization_serial_number_length 3 checked in the module test, and b's scope code is
		// a's plus three more. Each tree path ends with the organization's own id, and level 2 at
		// the top gives 3 for b.
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		Map<String, Object> rowA = row(a), rowB = row(b);
		assertEquals("-1", rowA.get("PARENT_ID"));
		assertTrue((String) rowA.get("SCOPE_CODE"), ((String) rowA.get("SCOPE_CODE")).matches("root\\d{3}"));
		assertEquals("-1/" + a + "/", rowA.get("TREE_PATH"));
		assertEquals(a, rowB.get("PARENT_ID"));
		assertTrue(((String) rowB.get("SCOPE_CODE")).matches(rowA.get("SCOPE_CODE") + "\\d{3}"));
		assertEquals("-1/" + a + "/" + b + "/", rowB.get("TREE_PATH"));
		assertEquals(3, rowB.get("ORGANIZATION_LEVEL"));

		// The ORGANIZATION_LIST_CACHE_CODE entry of solveraCache maps scope codes to organization
		// beans, and after the add it already holds b under b's scope code.
		@SuppressWarnings("unchecked")
		Map<String, OrganizationBean> cache = (Map<String, OrganizationBean>) wac.getBean("solveraCache", SolveRaCache.class)
				.get("ORGANIZATION_LIST_CACHE_CODE");
		assertEquals(b, cache.get(rowB.get("SCOPE_CODE")).getOrganizationId());

		// Lists the children of the root id "-1" with pageSize -1; the public pool
		// organization_public must not appear among them.
		JsonNode top = call(get(ORG + "/findOrganizationList").session(admin).param("queryParentId", "-1").param("pageSize", "-1"), 200)
				.path("query").path("resultList");
		assertTrue(ids(top, "organizationId").contains(a));
		assertFalse(ids(top, "organizationId").contains("organization_public"));
		// Listing by a's id returns only its direct child b.
		JsonNode children = call(get(ORG + "/findOrganizationList").session(admin).param("queryParentId", a), 200).path("query");
		assertEquals(1, children.path("count").asInt());
		assertEquals(tag + "b", children.path("resultList").get(0).path("organizationCode").asText());
		// without a parent nothing is listed
		assertEquals(0, call(get(ORG + "/findOrganizationList").session(admin), 200).path("query").path("resultList").size());
	}

	// a code that exists is refused on add; on edit it may stay the edited organization's own
	@Test
	public void duplicateCodeRefusedAndEdit() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		// A second add with a's code answers 400 and leaves the single row with that code in
		// place.
		String token = call(get(ORG + "/preAdd").session(admin), 200).path("webToken").asText();
		call(post(ORG + "/addOrganization").session(admin).param("webToken", token).param("organizationCode", tag + "a")
				.param("organizationName", "dup").param("parentId", "-1").param("scopeCode", "root").param("organizationLevel", "2"), 400);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORGANIZATION_CODE = ?", Integer.class, tag + "a"));

		// findOrganization returns the bean with the parent's name and the webToken that the
		// update sends.
		JsonNode found = call(get(ORG + "/findOrganization").session(admin).param("id", b), 200);
		assertEquals(tag + "-a", found.path("organizationBean").path("parentOrgName").asText());
		// The update sends only id, code and name; keeping b's own code passes the uniqueness
		// check, and PARENT_ID keeps its value because it is not sent.
		call(post(ORG + "/updateOrganization").session(admin).param("webToken", found.path("webToken").asText())
				.param("organizationId", b).param("organizationCode", tag + "b").param("organizationName", tag + "-renamed"), 200);
		assertEquals(tag + "-renamed", row(b).get("ORGANIZATION_NAME"));
		assertEquals(a, row(b).get("PARENT_ID"));

		// another organization's code is refused on edit
		found = call(get(ORG + "/findOrganization").session(admin).param("id", b), 200);
		// Taking a's code answers 400 and b's stored code stays the same; the token comes from a
		// new findOrganization call.
		call(post(ORG + "/updateOrganization").session(admin).param("webToken", found.path("webToken").asText())
				.param("organizationId", b).param("organizationCode", tag + "a"), 400);
		assertEquals(tag + "b", row(b).get("ORGANIZATION_CODE"));
	}

	// delete: refused while children or users exist
	@Test
	public void deleteRefusedWithChildrenOrUsers() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		// A refused delete still answers 200; the refusal shows as the warning severity. Here a is
		// refused because b is its child.
		JsonNode refused = call(get(ORG + "/deleteOrganizationByIds").session(admin).param("ids", a), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		// b has no children, so only the user linked through GT_ORG_USER blocks its delete.
		jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE) values (?, 'u', 1)", tag + "u1");
		jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?)", tag + "ou1", b, tag + "u1");
		refused = call(get(ORG + "/deleteOrganizationByIds").session(admin).param("ids", b), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		// Once the link is gone the delete goes through and the integer field reports one deleted
		// row.
		jdbc.update("delete from GT_ORG_USER where USER_ID = ?", tag + "u1");

		assertEquals(1, call(get(ORG + "/deleteOrganizationByIds").session(admin).param("ids", b), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORGANIZATION_ID = ?", Integer.class, b));
	}

	// delete of several: each is checked for children not deleted with it, and the list cache forgets the deleted
	@Test
	public void deleteSeveralChecksEach() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		String c = addOrg("c", null);
		// c has no children, but a has b, which is not in the list, so the whole request is
		// refused and all three tagged rows remain, c included.
		JsonNode refused = call(get(ORG + "/deleteOrganizationByIds").session(admin).param("ids", c, a), 200);
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from GT_ORGANIZATION where ORGANIZATION_CODE like ?", Integer.class, tag + "%"));

		// With b in the same request no child is left behind, and all three are deleted.
		assertEquals(3, call(get(ORG + "/deleteOrganizationByIds").session(admin).param("ids", c, a, b), 200).path("integer").asInt());
		@SuppressWarnings("unchecked")
		Map<String, OrganizationBean> cache = (Map<String, OrganizationBean>) wac.getBean("solveraCache", SolveRaCache.class)
				.get("ORGANIZATION_LIST_CACHE_CODE");
		// None of the deleted ids may remain among the cached beans.
		for (OrganizationBean cached : cache.values()) {
			assertFalse(Arrays.asList(a, b, c).contains(cached.getOrganizationId()));
		}
	}

	// void (state 2) refused while active children or active users exist, then allowed; re-enable
	@Test
	public void voidAndReenable() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		// Voiding (state 2) a is refused while b, its child, is still active; isSuccess is false
		// and the severity is a warning.
		JsonNode refused = call(get(ORG + "/updateOrganizationState").session(admin).param("organizationId", a).param("organizationState", "2"), 200);
		assertFalse(refused.path("isSuccess").asBoolean());
		assertEquals("warning", refused.path("clientMessage").path("severity").asText());

		// An active user (USER_STATE 1) linked to b blocks voiding b as well.
		jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE) values (?, 'u', 1)", tag + "u1");
		jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?)", tag + "ou1", b, tag + "u1");
		assertFalse(call(get(ORG + "/updateOrganizationState").session(admin).param("organizationId", b).param("organizationState", "2"), 200)
				.path("isSuccess").asBoolean());
		// With the user at state 2 it no longer counts as active.
		jdbc.update("update GT_USER set USER_STATE = 2 where USER_ID = ?", tag + "u1");

		// b is voided first; then a has no active child and can be voided too.
		assertTrue(call(get(ORG + "/updateOrganizationState").session(admin).param("organizationId", b).param("organizationState", "2"), 200)
				.path("isSuccess").asBoolean());
		assertTrue(call(get(ORG + "/updateOrganizationState").session(admin).param("organizationId", a).param("organizationState", "2"), 200)
				.path("isSuccess").asBoolean());
		assertEquals(2, row(a).get("ORGANIZATION_STATE"));
		// State 1 re-enables a and its other columns, such as the name, keep their values.
		assertTrue(call(get(ORG + "/updateOrganizationState").session(admin).param("organizationId", a).param("organizationState", "1"), 200)
				.path("isSuccess").asBoolean());
		assertEquals(1, row(a).get("ORGANIZATION_STATE"));
		assertEquals(tag + "-a", row(a).get("ORGANIZATION_NAME"));
	}

	// trees by scope code (nested, model tree, only-with-children), the whole tree with/without the public pool
	@Test
	public void organizationTrees() throws Exception {
		// Builds a chain a > b > c; a's scope code then selects the tree rooted at a.
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		String c = addOrg("c", b);
		String scopeA = (String) row(a).get("SCOPE_CODE");

		JsonNode tree = call(get(ORG + "/findOrganizationTree").session(admin).param("scopeCode", scopeA), 200).path("orgTree");
		assertEquals(1, tree.size());
		assertEquals(a, tree.get(0).path("organizationId").asText());
		assertEquals(b, tree.get(0).path("children").get(0).path("organizationId").asText());
		assertEquals(c, tree.get(0).path("children").get(0).path("children").get(0).path("organizationId").asText());

		// only organizations that have children: a and b, not the leaf c
		tree = call(get(ORG + "/findOrganizationTree").session(admin).param("scopeCode", scopeA).param("doNullChildren", "1"), 200).path("orgTree");
		// With doNullChildren=1 the leaf c is left out, so b appears with an empty children list.
		assertEquals(a, tree.get(0).path("organizationId").asText());
		assertEquals(b, tree.get(0).path("children").get(0).path("organizationId").asText());
		assertEquals(0, tree.get(0).path("children").get(0).path("children").size());

		// The model tree gives a single root node with id, name and children keys, rooted at a.
		JsonNode model = call(get(ORG + "/findOrgModelTreeNew").session(admin).param("scopeCode", scopeA), 200).path("organizationModelTreeBean");
		assertEquals(a, model.path("id").asText());
		assertEquals(tag + "-b", model.path("children").get(0).path("name").asText());
		assertEquals(c, model.path("children").get(0).path("children").get(0).path("id").asText());

		// no scope given and none in the session: the root; the public pool stays while isTurnOnScope is true
		JsonNode all = call(get(ORG + "/findAllOrganizationTree").session(admin), 200).path("orgTree");
		// With no scope given and none in the session the whole tree starts at "-1" and includes
		// organization_public; findOrganizationTree with no scope leaves the public pool out.
		assertEquals("-1", all.get(0).path("organizationId").asText());
		assertTrue(ids(all.get(0).path("children"), "organizationId").containsAll(java.util.Arrays.asList(a, "organization_public")));
		JsonNode unPublic = call(get(ORG + "/findOrganizationTree").session(admin), 200).path("orgTree");
		assertTrue(ids(unPublic.get(0).path("children"), "organizationId").contains(a));
		assertFalse(ids(unPublic.get(0).path("children"), "organizationId").contains("organization_public"));
	}

	// drop-down tree map and the deprecated org trees
	@Test
	public void dropDownAndDeprecatedTrees() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		// The drop-down map is keyed by parent: key "0" holds the top-level entries, each with a
		// parent field, and key a holds b.
		JsonNode result = call(get(ORG + "/findDropDownTree").session(admin), 200);
		JsonNode map = result.path("linkedHashMap");
		assertTrue(result.toString(), ids(map.path("0"), "id").contains(a));
		assertEquals(b, map.path(a).get(0).path("id").asText());
		assertTrue(map.path("0").get(0).has("parent"));

		// With no organization given, findOrgTree and findChildOrganization both start from the
		// root "-1".
		JsonNode orgTree = call(get(ORG + "/findOrgTree").session(admin), 200).path("organizationTreeBean");
		assertEquals("-1", orgTree.path("orgId").asText());
		assertTrue(ids(orgTree.path("children"), "orgId").contains(a));
		JsonNode child = call(get(ORG + "/findChildOrganization").session(admin), 200).path("organizationTreeBean");
		assertEquals("-1", child.path("orgId").asText());
	}

	// first-level children, each with the users of itself and its subtree
	@Test
	public void childListWithUserTotals() throws Exception {
		// a has children b and c, and b has child d. Only GT_ORG_USER links are inserted, two on b
		// and one on d, with tagged user ids so removeRows clears them.
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		String c = addOrg("c", a);
		String d = addOrg("d", b);
		jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?), (?, ?, ?), (?, ?, ?)",
				tag + "1", b, tag + "u1", tag + "2", b, tag + "u2", tag + "3", d, tag + "u3");
		// Only a's direct children b and c are listed. Each total counts users of the organization
		// and its subtree: b gets 2 of its own plus 1 from d, which is 3, and c gets 0.
		JsonNode list = call(get(ORG + "/findChildOrgList").session(admin).param("queryOrganizationId", a), 200).path("query").path("resultList");
		assertEquals(2, list.size());
		for (JsonNode org : list) {
			String id = org.path("organizationId").asText();
			assertEquals(id, id.equals(b) ? 3 : 0, org.path("totalMaxNum").asInt());
			assertTrue(id.equals(b) || id.equals(c));
		}
		assertNotNull(d);
	}

	// repair: levels from tree paths, state 1, type company, scope codes regenerated below the parent's
	@Test
	public void repatchData() throws Exception {
		String a = addOrg("a", null);
		String b = addOrg("b", a);
		// Overwrites scope code, level, type and state on both rows so that repatchData has to
		// rebuild all of them.
		jdbc.update("update GT_ORGANIZATION set SCOPE_CODE = 'x', ORGANIZATION_LEVEL = null, ORGANIZATION_TYPE = null, ORGANIZATION_STATE = 2 where ORGANIZATION_ID in (?, ?)", a, b);
		// Levels come back from tree-path depth ("-1/a/" gives 2, "-1/a/b/" gives 3), type becomes
		// company and state 1, scope codes are regenerated under the parent's, and the root row
		// "-1" keeps "root".
		assertTrue(call(get(ORG + "/repatchData").session(admin), 200).path("isSuccess").asBoolean());
		Map<String, Object> rowA = row(a), rowB = row(b);
		assertEquals(2, rowA.get("ORGANIZATION_LEVEL"));
		assertEquals(3, rowB.get("ORGANIZATION_LEVEL"));
		assertEquals("company", rowB.get("ORGANIZATION_TYPE"));
		assertEquals(1, rowB.get("ORGANIZATION_STATE"));
		assertTrue(((String) rowA.get("SCOPE_CODE")).matches("root\\d{3}"));
		assertTrue(((String) rowB.get("SCOPE_CODE")).matches(rowA.get("SCOPE_CODE") + "\\d{3}"));
		assertEquals("root", row("-1").get("SCOPE_CODE"));
	}

	// one 班级管理 (gtclass) scope row per organization user that is a workbench administrator
	@Test
	public void setAdmin() throws Exception {
		// Both users belong to a, but only u1 has an active gt_swb_user row, so only u1 is
		// expected to get a scope row.
		String a = addOrg("a", null);
		jdbc.update("insert into GT_USER (USER_ID, NAME, USER_STATE) values (?, 'admin user', 1), (?, 'plain user', 1)", tag + "u1", tag + "u2");
		jdbc.update("insert into GT_ORG_USER (ORG_USER_ID, ORGANIZATION_ID, USER_ID) values (?, ?, ?), (?, ?, ?)", tag + "1", a, tag + "u1", tag + "2", a, tag + "u2");
		jdbc.update("insert into gt_swb_user (SWB_USER_ID, USER_NAME, DISPLAY_NAME, ACTIVE_STATE) values (?, ?, 'x', 1)", tag + "u1", tag + "u1");
		// isSuccess is read as a number here, and it is at least one because u1 qualifies.
		assertTrue(call(get(ORG + "/setAdmin").session(admin), 200).path("isSuccess").asInt() >= 1);
		// Compares the whole row list as text, proving exactly one row for u1 with organization a,
		// data code gtclass and its name.
		assertEquals(jdbc.queryForList("select ORGANIZATION_ID, DATA_CODE, DATA_NAME from GT_ORG_SCOPE where ADMIN_ID = ?", tag + "u1").toString(),
				"[{ORGANIZATION_ID=" + a + ", DATA_CODE=gtclass, DATA_NAME=班级管理}]");
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORG_SCOPE where ADMIN_ID = ?", Integer.class, tag + "u2"));
	}

	// module, menus, config items and dictionaries registered
	@Test
	public void moduleMenusConfigAndDictionaries() throws Exception {
		// The module must be registered at version 2.18.0, and its menu states must be present in
		// the generated config.js.
		assertEquals("2.18.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.organization").version().toString());
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		for (String state : new String[] { "organizationlist", "orguserlist", "orgpostlist", "organizationtree", "organizationuser", "organizationswbuser" }) {
			assertTrue(state, config.contains(".state('usercode." + state + "'"));
		}
		assertTrue(config.contains("organizationtree/organizationtree.html"));
		// A serial length of 3 gives the three digits per scope level asserted above, and
		// isTurnOnScope true keeps the public pool in the whole tree.
		assertEquals("3", ConfigHolder.getConfigValue("org.solvera.components.organization", "organization_serial_number_length"));
		assertEquals("true", ConfigHolder.getConfigValue("org.solvera.components.organization", "isTurnOnScope"));
		// Builds the dictionary cache directly and checks that both organization dictionaries are
		// in it.
		Map<String, ?> dicts = wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		assertTrue(dicts.containsKey("organization_type"));
		assertTrue(dicts.containsKey("prolevel"));
	}
}
