package org.solvera.test;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtauth.auth.bean.dto.AuthResGroupDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthResourceDto;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.springframework.mock.web.MockHttpSession;

/**
 * Workbench sessions for MockMvc tests: pass the result with {@code .session(...)}.
 * The session holds what 037's /workbench/login stores (user under {@code _$CURRENT_SWB_USER$_},
 * granted resources and menu groups for non-admin users).
 */
public final class WorkbenchSession {

	public static final String USER_KEY = "_$CURRENT_SWB_USER$_";
	public static final String RESOURCE_KEY = "_$CURRENT_SWB_USER_RES$_";
	public static final String RESOURCE_GROUP_KEY = "_$CURRENT_SWB_USER_RES_GROUP$_";

	private WorkbenchSession() {
	}

	/** Logged in as the seeded administrator {@code admin}, who passes every role check. */
	public static MockHttpSession admin() {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(USER_KEY, new SwbAuthUser("admin", "admin", "超级管理员"));
		return session;
	}

	/**
	 * Logged in as a non-admin workbench user that holds only the given {@code @ModuleOperating} codes,
	 * all in the resource group {@code menuCode} (its workbench menu is shown; none when null).
	 */
	public static MockHttpSession user(String swbUserId, String userName, String menuCode, String... resourceCodes) {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(USER_KEY, new SwbAuthUser(swbUserId, userName, userName));
		Map<String, AuthResourceDto> resources = new HashMap<String, AuthResourceDto>();
		Map<String, AuthResGroupDto> groups = new HashMap<String, AuthResGroupDto>();
		AuthResGroupDto group = new AuthResGroupDto();
		group.setResGroupCode(menuCode);
		if (menuCode != null) {
			groups.put(menuCode, group);
		}
		for (String code : resourceCodes) {
			AuthResourceDto resource = new AuthResourceDto();
			resource.setResourceCode(code);
			resource.setResGroup(group);
			resources.put(code, resource);
		}
		session.setAttribute(RESOURCE_KEY, resources);
		session.setAttribute(RESOURCE_GROUP_KEY, groups);
		return session;
	}
}
