/*
 * Registers the audit component as a local module with a fixed name, version and developer list.
 * It counts as installed only when the gt_gtaudit_opinions table exists, and it always reports a
 * healthy status.
 */
package org.solvera.components.gtaudit;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {


	private static final long serialVersionUID = -2555445625413129650L;
	/**
	 * 插件专属编号
	 */
	public static final String PLUGIN_CODE = "GTAUDIT";
	/**
	 * 登录用户保存在session中的key值
	 */
	public static final String LOGIN_PLUGIN_SESSION_NAME = "GTAUDIT_SESSION_NAME";

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("Example Team", "team@vendor.example") };
	}

	@Override
	public boolean checkInstall() {
		String[] xtables = { "gt_gtaudit_opinions" };
		// The adapter's table check is given this one-table list, so only the opinions table
		// decides install detection.
		return super.tableExist(xtables);
	}

	@Override
	public String name() {
		return "审核组件";
	}

	@Override
	public Version version() {
		return new Version(1, 0, 0);
	}

	@Override
	public boolean checkStatus() {
		return true;
	}

}
