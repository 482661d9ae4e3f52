/*
 * Registers the requirement plugin with the host module framework, giving the base adapter its
 * developer, display name, version 1.0.0, and install and status checks.
 */
package org.solvera.components.gtrequires;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter{
	private static final long serialVersionUID = -4497929442018315999L;

	/**
	 * 插件编码
	 */
	public static final String PLUGIN_CODE = "GTREQUIRES";

	/**验证码名称**/
	public static final String LOGIN_PLUGIN_SESSION_NAME = "GTREQUIRES_CAPTCHANAME";

	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("Plugin Team", "team@mail.example")};
	}

	/**
	 * The plugin counts as installed as soon as the gt_requires_requirement table exists. No other
	 * table is checked.
	 */
	@Override
	public boolean checkInstall() {
		// 需求表存在即视为已安装
		return super.tableExist(new String[]{"gt_requires_requirement"});
	}
	
	@Override
	public String name() {
		return "需求插件";
	}

	@Override
	public Version version() {
		return new Version(1,0,0);
	}

	/**
	 * Always reports an active status, whatever the database or configuration holds.
	 */
	@Override
	public boolean checkStatus() {
		return true;
	}

}
