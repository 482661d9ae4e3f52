/*
 * Checks org-scope data rights at several layers. The org helper inserts organizations whose scope
 * code, tree path and level derive from the parent. A hand-built MyBatis select is run after
 * OrgScopeInterceptor.preHandle has taken the scope from the session, to see its rows filtered and
 * its scope code filled. Further tests call the workbench data-right service, the admin scope
 * service and the organization and user services. removeRows deletes each tagged user with the
 * user's org link, workbench user, scope rows and account rows, then the remaining tagged scope
 * rows and organizations.
 */
package org.solvera.components.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.After;
import org.junit.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IOrgSopeQuery;
import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.organization.scope.bean.OrgScopeBean;
import org.solvera.components.organization.scope.interceptor.OrgScopeInterceptor;
import org.solvera.components.organization.scope.service.IOrgScopeService;
import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * graded (org-scope) data rights: session scope → thread → SQL wrapped, scope code filled; the data-right
 * service of the workbench; admin scopes; organization services used by other parts.
 */
public class OrgScopeTest extends AbstractWebTest {

	/**
	 * The tag prefixes organization ids, organization codes, user names and admin ids.
	 */
	private final String tag = "scopetest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		List<String> users = jdbc.queryForList("select USER_ID from GT_USER where NAME like ?", String.class, tag + "%");
		for (String userId : users) {
			String accountId = jdbc.queryForObject("select ACCOUNT_ID from GT_USER where USER_ID = ?", String.class, userId);
			jdbc.update("delete from GT_ORG_USER where USER_ID = ?", userId);
			jdbc.update("delete from gt_swb_user where SWB_USER_ID = ?", userId);
			// Scope rows owned by a user created through the services, whose admin id is the user
			// id.
			jdbc.update("delete from GT_ORG_SCOPE where ADMIN_ID = ?", userId);
			jdbc.update("delete from GT_ACCOUNT_LOGIN where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_ACCOUNT where ACCOUNT_ID = ?", accountId);
			jdbc.update("delete from GT_USER where USER_ID = ?", userId);
		}
		// Scope rows inserted directly with the admin id tag + "adm", which has no GT_USER row.
		jdbc.update("delete from GT_ORG_SCOPE where ADMIN_ID like ?", tag + "%");
		jdbc.update("delete from GT_ORGANIZATION where ORGANIZATION_CODE like ?", tag + "%");
	}

	/**
	 * Id and code are both tag + code. A top-level organization gets scope "root" + code, parent
	 * -1, path -1/ and level 2. A child appends its code to the parent's scope, so child b of a
	 * gets scope roota + b and starts with its parent's scope.
	 */
	private String org(String code, String parentId) {
		String id = tag + code;
		String scope = "root", path = "-1/", pid = "-1";
		int level = 2;
		if (parentId != null) {
			Map<String, Object> parent = jdbc.queryForMap("select * from GT_ORGANIZATION where ORGANIZATION_ID = ?", parentId);
			scope = (String) parent.get("SCOPE_CODE");
			path = (String) parent.get("TREE_PATH");
			// The parent's level is read as an Integer and raised by one.
			level = (Integer) parent.get("ORGANIZATION_LEVEL") + 1;
			pid = parentId;
		}
		jdbc.update("insert into GT_ORGANIZATION (ORGANIZATION_ID, ORGANIZATION_CODE, ORGANIZATION_NAME, PARENT_ID, ORDER_NUM, SCOPE_CODE, "
				+ "ORGANIZATION_TYPE, ORGANIZATION_LEVEL, TREE_PATH, ORGANIZATION_STATE) values (?, ?, ?, ?, 1, ?, 'company', ?, ?, 1)",
				id, id, tag + "-org-" + code, pid, scope + code, level, path + id + "/");
		return id;
	}

	private String scope(String orgId) {
		return jdbc.queryForObject("select SCOPE_CODE from GT_ORGANIZATION where ORGANIZATION_ID = ?", String.class, orgId);
	}

	/** a query parameter of another part's kind (IOrgSopeQuery), which also receives the scope code (OrgScopeCodeSetter) */
	public static class ScopedQuery implements IOrgSopeQuery, OrgScopeCodeSetter {
		private String code;
		private String queryScopeCode;
		private String scopeCode;

		public String getCode() {
			return code;
		}

		@Override
		public String getQueryScopeCode() {
			return queryScopeCode;
		}

		@Override
		public void setQueryScopeCode(String queryScopeCode) {
			this.queryScopeCode = queryScopeCode;
		}

		@Override
		public String getScopeCode() {
			return scopeCode;
		}

		@Override
		public void setScopeCode(String scopeCode) {
			this.scopeCode = scopeCode;
		}
	}

	/** a mapped statement like other parts' scoped selects (returns SCOPE_CODE), run with the given thread scope */
	private List<String> scopedSelect(String sessionScope, ScopedQuery query) throws Exception {
		// The statement id is registered once in the shared configuration. The lock and the
		// hasStatement check keep later calls from adding the same id again.
		SqlSessionFactory factory = wac.getBean(SqlSessionFactory.class);
		Configuration conf = factory.getConfiguration();
		String id = "orgScopeTest.findOrgCodes";
		synchronized (conf) {
			if (!conf.hasStatement(id, false)) {
				// Besides each row's own scope code, the SQL returns the parameter's #{scopeCode}
				// as FILLED, to show what value the parameter held when the SQL ran.
				SqlSource source = conf.getDefaultScriptingLanuageInstance().createSqlSource(conf,
						"<script>SELECT ORGANIZATION_CODE, SCOPE_CODE, #{scopeCode} AS FILLED FROM GT_ORGANIZATION "
								+ "WHERE ORGANIZATION_CODE LIKE CONCAT(#{code}, '%') ORDER BY ORGANIZATION_CODE</script>", ScopedQuery.class);
				// A result map with no mappings and HashMap as the type, so each row comes back as
				// a map of its columns.
				ResultMap resultMap = new ResultMap.Builder(conf, id + "-map", HashMap.class, new ArrayList<org.apache.ibatis.mapping.ResultMapping>()).build();
				conf.addMappedStatement(new MappedStatement.Builder(conf, id, source, SqlCommandType.SELECT)
						.resultMaps(Collections.singletonList(resultMap)).build());
			}
		}
		// Only organizations with the tag prefix match, which keeps other data out of the list.
		query.code = tag;
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(new MockHttpSession());
		// A null scope means the session has none. preHandle takes this session value, and the
		// select then runs on the same thread.
		OrgScopeSessionUtils.setCurrentScope(request, sessionScope);
		OrgScopeInterceptor interceptor = new OrgScopeInterceptor();
		interceptor.preHandle(request, new MockHttpServletResponse(), null);
		List<String> codes = new ArrayList<String>();
		try {
			List<Map<String, Object>> rows = new SqlSessionTemplate(factory).selectList(id, query);
			for (Map<String, Object> row : rows) {
				// The tag is stripped so the result is just the suffixes, such as "a" and "b".
				codes.add(((String) row.get("ORGANIZATION_CODE")).substring(tag.length()));
				assertEquals(query.getScopeCode(), row.get("FILLED"));
			}
		} finally {
			// postHandle is called in finally so that the pair of interceptor calls completes even
			// when the select fails.
			interceptor.postHandle(request, new MockHttpServletResponse(), null, null);
		}
		return codes;
	}

	// the session scope limits scoped selects to its subtree and fills the scope code; an explicit scope wins
	@Test
	public void scopedSqlFiltered() throws Exception {
		// a is top level, b is a child of a, and c is a separate top-level organization.
		String a = org("a", null);
		org("b", a);
		String c = org("c", null);
		// With no session scope, all three organizations are returned.
		assertEquals(Arrays.asList("a", "b", "c"), scopedSelect(null, new ScopedQuery()));
		ScopedQuery query = new ScopedQuery();
		// With a's scope in the session, only a's subtree (a and b) is returned, and the parameter
		// is filled with a's scope code.
		assertEquals(Arrays.asList("a", "b"), scopedSelect(scope(a), query));
		assertEquals(scope(a), query.getScopeCode());
		ScopedQuery explicit = new ScopedQuery();
		// An explicit query scope of c overrides the session scope of a.
		explicit.setQueryScopeCode(scope(c));
		assertEquals(Arrays.asList("c"), scopedSelect(scope(a), explicit));
		// switched off: nothing is filtered
		org.solvera.core.module.config.ConfigDepository config = wac.getBean(org.solvera.core.module.config.ConfigDepository.class);
		// With isTurnOnScope set to false, nothing is filtered. The finally block sets it back to
		// true and deletes the stored config row.
		config.update("org.solvera.components.organization", "isTurnOnScope", "false");
		try {
			assertEquals(Arrays.asList("a", "b", "c"), scopedSelect(scope(a), new ScopedQuery()));
		} finally {
			config.update("org.solvera.components.organization", "isTurnOnScope", "true");
			jdbc.update("delete from solvera_module_config where MODULE_ID = 'org.solvera.components.organization' and CONFIG_CODE = 'isTurnOnScope'");
		}
	}

	// the workbench data-right service: switch, menus of the data right, org map, child ids, menus hidden per admin scope
	@Test
	public void workbenchDataRightService() throws Exception {
		IAuthDataService service = (IAuthDataService) wac.getBean("org.solvera.components.organization.scope.service.impl.OrgAuthDataServiceImpl");
		String a = org("a", null);
		String b = org("b", a);
		// The scope switch is on by default.
		assertTrue(service.findIsAuthData());
		Map<String, Object> menus = service.findAuthDataMenu();
		assertTrue(menus.containsKey("organizationtree") && menus.containsKey("organizationuser"));
		// Clearing the cache makes findAllOrgMap load the organizations that were just inserted.
		wac.getBean("solveraCache", SolveRaCache.class).remove("ORGANIZATION_LIST_CACHE_CODE");
		assertEquals(b, ((OrganizationBean) service.findAllOrgMap().get(scope(b))).getOrganizationId());
		// The child ids of a include a itself.
		List<String> children = service.findChildById(a);
		Collections.sort(children);
		assertEquals(Arrays.asList(a, b), children);

		MockHttpServletRequest request = new MockHttpServletRequest();
		// A session for tag + "adm", an admin with no scope rows yet.
		MockHttpSession session = WorkbenchSession.user(tag + "adm", tag + "adm", null);
		request.setSession(session);
		// no scope chosen: every menu of the declared data rights is hidden
		assertTrue(service.findUnAuthData(request).keySet().containsAll(Arrays.asList("organizationtree", "organizationuser")));
		OrgScopeSessionUtils.setCurrentScope(request, scope(a));
		assertEquals(scope(a), service.findCurrentScopeCode(request));
		// Choosing a scope is not enough: with no GT_ORG_SCOPE row for the admin, the organization
		// menus stay hidden.
		assertTrue(service.findUnAuthData(request).keySet().containsAll(Arrays.asList("organizationtree", "organizationuser")));
		// Grants the admin the data right "organization" on a.
		jdbc.update("insert into GT_ORG_SCOPE (ORG_ADMIN_SCOPE_ID, ADMIN_ID, ORGANIZATION_ID, DATA_CODE, DATA_NAME) values (?, ?, ?, 'organization', '组织机构')",
				tag + "s1", tag + "adm", a);
		// the admin's scope grants data right "organization": its menus show, the others stay hidden
		Map<String, String> hidden = service.findUnAuthData(request);
		assertFalse(hidden.containsKey("organizationtree") || hidden.containsKey("organizationuser"));
		// Exactly the two organization menus leave the hidden set, and every other declared menu
		// remains hidden.
		assertEquals(menus.size() - 2, hidden.size());

		@SuppressWarnings("unchecked")
		List<AuthDataBean> declared = (List<AuthDataBean>) wac.getBean("solveraCache", SolveRaCache.class).get("ORGANIZATION_AUTH_DATA_CACHE_CODE");
		boolean found = false;
		for (AuthDataBean bean : declared) {
			found |= "organization".equals(bean.getAuthDataCode()) && bean.getMenuCode().contains("organizationtree");
		}
		assertTrue(found);
	}

	// admin scopes: replaced as a batch (names from the declared data rights), the admin made an active workbench user
	@Test
	public void adminScopes() throws Exception {
		// Two top-level organizations.
		String a = org("a", null);
		String b = org("b", null);
		// The admin is created as an ordinary organization user in a.
		OrgUserBean user = new OrgUserBean();
		user.setUserName(tag + "adm");
		user.setName(tag + "-adm");
		user.setOrganizationId(a);
		((IOrgUserService) wac.getBean("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")).addOrgUser(user);
		String adminId = user.getUserId();
		IOrgScopeService scopes = (IOrgScopeService) wac.getBean("org.solvera.components.organization.scope.service.impl.OrgScopeServiceImpl");
		List<OrgScopeBean> list = new ArrayList<OrgScopeBean>();
		// Three scope entries: a with organization, a with gtclass, and b with organization.
		for (String[] s : new String[][] { { a, "organization" }, { a, "gtclass" }, { b, "organization" } }) {
			OrgScopeBean bean = new OrgScopeBean();
			bean.setOrganizationId(s[0]);
			bean.setDataCode(s[1]);
			bean.setAdminId(adminId);
			list.add(bean);
		}
		// The batch replaces the admin's scopes and creates an active workbench user row. Each
		// DATA_NAME is filled from the declared data rights.
		scopes.addBatchOrgScope(list, adminId);
		Map<String, Object> swb = jdbc.queryForMap("select * from gt_swb_user where SWB_USER_ID = ?", adminId);
		assertEquals(tag + "adm", swb.get("USER_NAME"));
		assertEquals(1, swb.get("ACTIVE_STATE"));
		assertEquals("组织机构", jdbc.queryForObject("select DATA_NAME from GT_ORG_SCOPE where ADMIN_ID = ? and ORGANIZATION_ID = ? and DATA_CODE = 'organization'",
				String.class, adminId, b));

		// Grouped by organization there are 2 entries. a lists gtclass and organization in that
		// order, and b lists organization only.
		List<OrgScopeBean> byOrg = scopes.getAdminOrgScopeList(adminId);
		assertEquals(2, byOrg.size());
		for (OrgScopeBean bean : byOrg) {
			assertEquals(bean.getOrganizationId(), bean.getOrganizationBean().getOrganizationId());
			assertEquals(bean.getOrganizationId().equals(a) ? Arrays.asList("gtclass", "organization") : Arrays.asList("organization"), bean.getDataCodeList());
		}
		assertEquals(a, scopes.findAdminOrgScope(adminId, scope(a)).getOrganizationId());
		// A scope code that matches none of the admin's scopes gives null.
		assertNull(scopes.findAdminOrgScope(adminId, "nowhere"));

		// Disabling b leaves only the scope on the still-active organization a.
		jdbc.update("update GT_ORGANIZATION set ORGANIZATION_STATE = 2 where ORGANIZATION_ID = ?", b);
		assertEquals(1, scopes.findAdminOrgScopeListState(adminId).size());
		// Removes the admin's single remaining scope row on b and returns 1.
		assertEquals(1, scopes.deleteOrgScopeByAdminOrg(adminId, b));
		// The workbench user is set inactive. An empty batch then deletes the rest of the admin's
		// scopes and sets the user active again.
		jdbc.update("update gt_swb_user set ACTIVE_STATE = 2 where SWB_USER_ID = ?", adminId);
		scopes.addBatchOrgScope(new ArrayList<OrgScopeBean>(), adminId);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_ORG_SCOPE where ADMIN_ID = ?", Integer.class, adminId));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ACTIVE_STATE from gt_swb_user where SWB_USER_ID = ?", Integer.class, adminId));
	}

	// services for other parts: child ids, trees by scope, users by scope and rank
	@Test
	public void servicesForOtherParts() throws Exception {
		IOrganizationService organizations = (IOrganizationService) wac.getBean("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl");
		IOrgUserService orgUsers = (IOrgUserService) wac.getBean("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl");
		String a = org("a", null);
		String b = org("b", a);
		// a itself is among its own child ids.
		List<String> ids = organizations.findOnlyOrgChildrenId(a);
		Collections.sort(ids);
		assertEquals(Arrays.asList(a, b), ids);
		// The tree for a's scope starts with a, whose first child is b.
		assertEquals(b, organizations.findOrganizationTree(scope(a)).get(0).getChildren().get(0).getOrganizationId());

		// The rank filter keeps rank "2" only.
		String[] levels = { "2" };
		OrgUserBean u1 = new OrgUserBean();
		u1.setUserName(tag + "u1");
		u1.setName(tag + "-u1");
		u1.setProfessionalLevel("2");
		u1.setOrganizationId(b);
		orgUsers.addOrgUser(u1);
		OrgUserBean u2 = new OrgUserBean();
		u2.setUserName(tag + "u2");
		u2.setName(tag + "-u2");
		u2.setProfessionalLevel("1");
		u2.setOrganizationId(a);
		orgUsers.addOrgUser(u2);
		// u1 has rank 2 and sits in b, inside a's subtree, so it matches. u2 has rank 1 and is
		// filtered out; with null ranks, both users match.
		assertEquals(Arrays.asList(u1.getUserId()), orgUsers.findOrgUserList(scope(a), levels));
		assertEquals(2, orgUsers.findOrgUserList(scope(a), null).size());
		// The overload taking a user id answers whether that user falls within the scope and
		// ranks.
		assertTrue(orgUsers.findOrgUserList(scope(a), levels, u1.getUserId()));
		assertFalse(orgUsers.findOrgUserList(scope(a), levels, u2.getUserId()));
		// The lookup by user id returns the user's organization and login name.
		assertEquals(b, orgUsers.findOrgUserByUserId(u1.getUserId()).getOrganizationId());
		assertEquals(tag + "u1", orgUsers.findOrgUserByUserId(u1.getUserId()).getUserName());
	}
}
