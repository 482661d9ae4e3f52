/*
 * Describes the security workbench to the module framework, which calls these overrides.
 * Installation is judged by whether five tables are present, and afterInstall fetches the
 * workbench service from the Spring context by bean name and builds its menu cache.
 */
package org.solvera.components.securityworkbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.service.ISecurityWorkBenchService;
import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;
import org.solvera.utils.SpringBeanUtils;

/**
 * 安全工作台组件：工作台登录、管理员、菜单、字典、导入结果
 */
public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("securityworkbench.developer","securityworkbench.developer@mail.example") };
	}

	/**
	 * Reports the component as installed only if tableExist returns true for this list of five
	 * tables.
	 */
	@Override
	public boolean checkInstall() {
		//定义组件所需要的数据表
		return super.tableExist(new String[]{"gt_swb_user", "gt_swb_menu_group", "gt_swb_menu", "gt_dict", "gt_import_result"});
	}

	@Override
	public String name() {
		return "安全工作台";
	}

	@Override
	public Version version() {
		Version ver = new Version(2, 16, 0);
		ver.addVersionItem("工作台登录、管理员、菜单维护、数据字典、导入结果");
		return ver;
	}

	@Override
	public List<Version> historyVersions() {
		return new ArrayList<Version>();
	}

	/**
	 * 每次启动时创建菜单缓存
	 */
	@Override
	public void afterInstall() {
		// Looked up by bean name and cast, so a renamed bean or a bean of another type fails here.
		ISecurityWorkBenchService securityWorkBenchService = (ISecurityWorkBenchService) SpringBeanUtils
				.getBean("org.solvera.components.securityworkbench.service.impl.SecurityWorkBenchServiceImpl");
		securityWorkBenchService.buildMenuCache();
	}

	@Override
	public boolean checkStatus() {
		// Always reports a working status without checking anything.
		return true;
	}
}
