/*
 * Describes the role and permission component to the module system: its name, developer, version
 * 1.0.0 with its notes, and the five tables that checkInstall hands to tableExist.
 */
package org.solvera.components.gtauth;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("developer","developer@mail.example") };
	}

	@Override
	public boolean checkInstall() {
		//定义组件所需要的数据表
		return super.tableExist(new String[]{"gt_auth_role","gt_auth_role_user","gt_auth_res_group","gt_auth_resource","gt_auth_role_resource"});
	}

	@Override
	public String name() {
		return "角色权限组件";
	}

	@Override
	public Version version() {
		Version ver = new Version(1, 0, 0);
		ver.addVersionItem("角色、角色用户、资源、资源组");
		return ver;
	}

	@Override
	public boolean checkStatus() {
		// Reports true unconditionally; no runtime check is made.
		return true;
	}
}
