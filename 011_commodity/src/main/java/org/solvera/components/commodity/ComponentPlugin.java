/*
 * Describes the commodity module to the module framework: its developer, name, version 1.2.0,
 * install and status checks, and the two modules it depends on.
 */
package org.solvera.components.commodity;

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
        return new Developer[]{new Developer("moduledev","moduledev@vendor.example")};
    }

    @Override
    public boolean checkInstall() {
        // The module counts as installed when the GT_COMMODITY_COMMODITY table exists.
        return super.tableExist(new String[] { "GT_COMMODITY_COMMODITY" });
    }

    @Override
    public String name() {
        return "商品管理";
    }


    @Override
    public Version version() {
        Version version = new Version(1, 2, 0);
        version.addVersionItem("菜单调整最新");
        return version;
    }

    @Override
    public List<Version> historyVersions() {
        return new ArrayList<Version>();
    }

    @Override
    public boolean checkStatus() {
        // Status is always reported as true, and no runtime check is made.
        return true;
    }

	@Override
    public DependencyModule[] dependencyModules() {
		// Both dependencies, security workbench and media services, are declared at version 1.2.0.
		// The array length must match the number of entries filled.
		DependencyModule[] dependencyModule =new DependencyModule[2];
		
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1, 2, 0));
		dependencyModule[1] = new DependencyModule("org.solvera.components.mediaservices",new Version(1, 2, 0));
		return dependencyModule;
    }
}
