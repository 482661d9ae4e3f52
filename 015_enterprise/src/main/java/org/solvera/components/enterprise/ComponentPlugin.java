/*
 * Registers the enterprise component with the module framework by overriding LocalModuleAdapter
 * hooks. It reports its developer, name, a single version and a history, and declares the two
 * modules it needs. Installation is judged by whether one table exists.
 */
package org.solvera.components.enterprise;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 企业组件：企业、企业证件、企业用户关联
 */
public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("Component Team", "team@vendor.example") };
	}

	/**
	 * Installation counts as done only when the GT_ENTERPRISE table exists.
	 */
	@Override
	public boolean checkInstall() {
		// Only this one table name is checked, so the component counts as installed as soon as
		// GT_ENTERPRISE exists, whatever other tables hold.
		return super.tableExist(new String[] { "GT_ENTERPRISE" });
	}

	@Override
	public String name() {
		return "企业组件";
	}

	@Override
	public Version version() {
		Version ver = new Version(1, 0, 0);
		ver.addVersionItem("企业、企业证件及企业用户管理");
		return ver;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> hisVerList = new ArrayList<Version>();
		// The history holds only the current version, built anew by each call to version(), so
		// history and current version always agree.
		hisVerList.add(version());
		return hisVerList;
	}

	/**
	 * Menus and dictionaries live in securityworkbench; enterprise members are users of userinfo.
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		// The array size must match the entries filled below, or the framework receives a null
		// slot.
		DependencyModule[] dependencyModule = new DependencyModule[2];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 0, 0));
		dependencyModule[1] = new DependencyModule("org.solvera.components.userinfo", new Version(1, 0, 0));
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		// Always reports a healthy status; no runtime check is made here.
		return true;
	}
}
