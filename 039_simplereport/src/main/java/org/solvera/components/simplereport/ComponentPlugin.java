/*
 * Describes the report module to the local module framework: developer, display name, current
 * version with its change note, and a dependency on the security workbench module at version
 * 1.2.0. The module counts as installed according to a check for the GT_REPORT table, and its
 * status check always passes.
 */
package org.solvera.components.simplereport;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {

	/**
	 * id
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] {
				new Developer("reportdev", "reportdev@mail.example") };
	}

	@Override
	public boolean checkInstall() {
		// The result comes from the inherited tableExist check, given the single table name
		// GT_REPORT.
		return super.tableExist(new String[] { "GT_REPORT"});
	}

	@Override
	public boolean checkStatus() {
		return true;
	}

	@Override
	public String name() {
		return "报表组件";
	}

	@Override
	public Version version() {
		Version version = new Version(1, 1, 0);
		version.addVersionItem("调整菜单最新");
		return version;
	}

	@Override
	public List<Version> historyVersions() {
		// No earlier versions are recorded, so an empty list is returned.
		return new ArrayList<Version>();
	}

	@Override
	public DependencyModule[] dependencyModules() {
		return new DependencyModule[] {
				new DependencyModule("org.solvera.components.securityworkbench",new Version(1,2,0))
							};
	}
}
