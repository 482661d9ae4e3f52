/*
 * Describes the advert-position component to the module framework through LocalModuleAdapter
 * overrides: developer, display name, current version 1.2.0 with one change note, and a dependency
 * on the security-workbench module at 1.2.0. Installation is detected by table presence, status
 * always reports true, and no history versions are listed.
 */
package org.solvera.components.ad;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;
	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("developer","developer@mail.example")};
	}

	@Override
	public boolean checkInstall() {  
		// Installation is judged only by whether the GT_AD table exists, via the adapter's
		// tableExist.
		return super.tableExist(new String[]{"GT_AD"});
	}

	@Override
	public String name() {
		return "广告位组件";
	}

	@Override
	public Version version() {
		Version newVersion = new Version(1,2,0);
		newVersion.addVersionItem("菜单调整最新");
		return newVersion;
	}

	@Override
	public boolean checkStatus() {
		return true;
	}

	@Override
	public List<Version> historyVersions() {
		// Each call builds a new empty list, so anything a caller adds to it is not kept.
		return new ArrayList<Version>();
	}

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModules = new DependencyModule[1];
		dependencyModules[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1,2,0));
		return dependencyModules;
	}
}
