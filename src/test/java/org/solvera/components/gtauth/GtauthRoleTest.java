/*
 * Tests role handling: linking users to roles through the user controller, rebuilding the role
 * cache, finding roles by code, and the access check that lets a logged-in user reach only the
 * resources of its roles. Roles, resources and their links are written by JDBC with ids built from
 * a random tag and recorded in roleIds. cleanUp deletes these rows, link tables first, and then
 * rebuilds the cache so that later tests do not see the removed roles.
 */
package org.solvera.components.gtauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtauth.auth.bean.dto.AuthResourceDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * 047 gtauth：角色与用户关联、角色缓存、按 code 查找角色，以及安全控制台按角色资源放行。
 */
public class GtauthRoleTest extends AbstractWebTest {

	/**
	 * Role query service, used by lookupByCodeFindsTeacher.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	private IRoleService roleService;

	/**
	 * Cache of roles and their resources; it only reflects table changes after buildCache is
	 * called.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
	private RoleCacheService roleCacheService;

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;

	/**
	 * Random eight characters carried by every role id, resource id and user name made here.
	 */
	private final String tag = UUID.randomUUID().toString().substring(0, 8);
	private final List<String> roleIds = new ArrayList<String>();

	/** 新角色，带一个资源（资源code，资源组=菜单code）。 */
	private String addRole(String resourceCode, String groupCode) {
		// Role ids are numbered by how many roles this test has already made, e.g.
		// test-role-ab12cd34-0 and then -1. The id also serves as the role's code and name.
		String roleId = "test-role-" + tag + "-" + roleIds.size();
		roleIds.add(roleId);
		jdbc.update("insert into gt_auth_role (ROLE_ID, ROLE_CODE, ROLE_NAME) values (?, ?, ?)", roleId, roleId, roleId);
		if (resourceCode != null) {
			// The resource id is the role id plus the code, e.g.
			// test-role-ab12cd34-0:swbuser-find, so cleanUp can delete it by prefix.
			String resourceId = roleId + ":" + resourceCode;
			jdbc.update("insert into gt_auth_resource (RESOURCE_ID, RESOURCE_CODE, RESOURCE_NAME, RES_GROUP_CODE) values (?, ?, ?, ?)",
					resourceId, resourceCode, resourceCode, groupCode);
			jdbc.update("insert into gt_auth_role_resource (ROLE_ID, RESOURCE_ID) values (?, ?)", roleId, resourceId);
		}
		return roleId;
	}

	/**
	 * Sets the current user under the session key the workbench reads, so admin calls need no
	 * login.
	 */
	private MockHttpSession adminSession() {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("_$CURRENT_SWB_USER$_", new SwbAuthUser("admin", "admin", "admin"));
		return session;
	}

	private String roleUserJson(String userId, String roleId) {
		// JSON body read by addRoleUserList.json: one user id and a list holding one role id.
		return "{\"swbUserId\":\"" + userId + "\",\"roleIdList\":[\"" + roleId + "\"]}";
	}

	@After
	public void cleanUp() {
		for (String roleId : roleIds) {
			// Role-user and role-resource links go before the resources and roles they point to.
			jdbc.update("delete from gt_auth_role_user where ROLE_ID = ?", roleId);
			jdbc.update("delete from gt_auth_role_resource where ROLE_ID = ?", roleId);
			jdbc.update("delete from gt_auth_resource where RESOURCE_ID like ?", roleId + ":%");
			jdbc.update("delete from gt_auth_role where ROLE_ID = ?", roleId);
		}
		// Rebuilt so that the cache no longer holds the deleted roles.
		roleCacheService.buildCache();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void userWithRolePassesGuardOnlyForItsResource() throws Exception {
		// The role grants only the swbuser-find resource, in group swbuser.
		String roleId = addRole("swbuser-find", "swbuser");
		SwbUserEntity user = new SwbUserEntity();
		user.setUserName("gtauth-" + tag);
		user.setDisplayName("gtauth-" + tag);
		user.setPassword("pw-" + tag);
		user.setActiveState(1);
		user.setCreateTimeStamp(new Date());
		// Saving sets the generated swbUserId on the bean, which the role link and the later query
		// use.
		swbUserService.saveSwbUser(user);
		// 管理员在“关联角色”对话框里给该用户分配角色
		mvc.perform(post("/workbench/swbuser/addRoleUserList.json").session(adminSession())
				.contentType(MediaType.APPLICATION_JSON).content(roleUserJson(user.getSwbUserId(), roleId)))
				.andExpect(status().isOk());

		// A fresh session logs in as the new user. The captcha page is requested first, and the
		// value it leaves under _captcha_ is sent with the login.
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/workbench/generateCaptcha").session(session));
		mvc.perform(post("/workbench/login.json").session(session).param("userName", user.getUserName())
				.param("password", user.getPassword()).param("captcha", (String) session.getAttribute("_captcha_")))
				.andExpect(status().isOk());
		// After login the session holds the user's resources keyed by resource code.
		Map<String, AuthResourceDto> resourceMap = (Map<String, AuthResourceDto>) session.getAttribute("_$CURRENT_SWB_USER_RES$_");
		assertNotNull(resourceMap);
		assertEquals("swbuser", resourceMap.get("swbuser-find").getResGroup().getResGroupCode());

		// findRoleAllList is within the granted resource and returns 200, while the call below
		// must return 405.
		mvc.perform(get("/workbench/swbuser/findRoleAllList.json").session(session).param("userId", user.getSwbUserId()))
				.andExpect(status().isOk());
		mvc.perform(get("/workbench/swbuser/updateSwbUser.json").session(session)).andExpect(status().is(405));
	}

	@Test
	public void replacingUserRolesDropsOldLinks() throws Exception {
		// Roles without resources are enough to check the links.
		String oldRole = addRole(null, null);
		String newRole = addRole(null, null);
		String userId = "test-user-" + tag;
		// The old link is inserted directly, so the controller call has a link to replace.
		jdbc.update("insert into gt_auth_role_user (USER_ID, ROLE_ID) values (?, ?)", userId, oldRole);

		mvc.perform(post("/workbench/swbuser/addRoleUserList.json").session(adminSession())
				.contentType(MediaType.APPLICATION_JSON).content(roleUserJson(userId, newRole)))
				.andExpect(status().isOk());

		List<String> linked = jdbc.queryForList("select ROLE_ID from gt_auth_role_user where USER_ID = ?", String.class, userId);
		// Only the new role remains, so addRoleUserList.json replaces a user's links rather than
		// adding to them.
		assertEquals(1, linked.size());
		assertEquals(newRole, linked.get(0));
	}

	@Test
	public void cacheShowsNewResourceAfterBuildCache() {
		String roleId = addRole(null, null);
		// A freshly built cache shows the new role with an empty resource list.
		roleCacheService.buildCache();
		assertTrue(roleCacheService.getRoleByRoleId(roleId).getResourceList().isEmpty());

		String resourceId = roleId + ":forum.find";
		jdbc.update("insert into gt_auth_resource (RESOURCE_ID, RESOURCE_CODE, RESOURCE_NAME, RES_GROUP_CODE) values (?, ?, ?, ?)",
				resourceId, "forum.find", "forum.find", "forumlist");
		jdbc.update("insert into gt_auth_role_resource (ROLE_ID, RESOURCE_ID) values (?, ?)", roleId, resourceId);
		// A resource linked by JDBC appears in the cache only after another buildCache.
		roleCacheService.buildCache();

		List<AuthResourceDto> resources = roleCacheService.getRoleByRoleId(roleId).getResourceList();
		assertEquals(1, resources.size());
		assertEquals("forum.find", resources.get(0).getResourceCode());
		assertEquals("forumlist", resources.get(0).getResGroup().getResGroupCode());
	}

	@Test
	public void lookupByCodeFindsTeacher() {
		AuthRoleQuery query = new AuthRoleQuery();
		// TEACHER must already exist as a role, and exactly one role may match that code.
		query.setQueryRoleCodes(new String[] { "TEACHER" });
		List<AuthRoleDto> roles = roleService.findRoleListByPage(query);
		assertEquals(1, roles.size());
		assertEquals("TEACHER", roles.get(0).getRoleCode());
	}
}
