/*
 * Describes the resource component to the module framework by overriding the adapter's hooks. It
 * supplies the developer entry, the display name, the current version 1.0.0 with one note, an
 * empty history, the three required modules, and the install and status checks.
 */
package org.solvera.components.gtresource;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 资源组件（资源建档、媒体配置、播放记录、AICC课件）
 */
public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("gtresource.developer","gtresource.developer@mail.example") };
	}

	/**
	 * Installation counts as done only when the resource and media configuration tables exist.
	 */
	@Override
	public boolean checkInstall() {
		//定义组件所需要的数据表
		return super.tableExist(new String[]{"GT_RES_RESOURCE_INFO", "GT_RES_MEDIA_CONFIG"});
	}

	@Override
	public String name() {
		return "资源组件";
	}

	@Override
	public Version version() {
		// Builds a new Version object on each call, with one descriptive item attached to it.
		Version ver = new Version(1, 0, 0);
		ver.addVersionItem("资源建档、媒体配置与播放");
		return ver;
	}

	@Override
	public List<Version> historyVersions() {
		// Returns a new empty list on each call, so a caller that adds to it does not affect later
		// calls.
		return new ArrayList<Version>();
	}

	/**
	 * Requires securityworkbench 1.0.0 (menus, dictionary rows), gtclassify (resource classify tree) and
	 * courseinfo (the AICC library and its GT_AICC_* tables).
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		// The array length must equal the number of entries filled in below. Any slot left
		// unfilled would be null.
		DependencyModule[] dependencyModule = new DependencyModule[3];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 0, 0));
		dependencyModule[1] = new DependencyModule("org.solvera.components.gtclassify", new Version(1, 0, 0));
		dependencyModule[2] = new DependencyModule("org.solvera.components.courseinfo", new Version(1, 0, 0));
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		// Always reports a healthy status without inspecting any runtime state.
		return true;
	}
}
