/*
 * Describes the order module to the module framework by overriding LocalModuleAdapter hooks:
 * developers, display name, current version 1.4.0 with one change note, an empty version history,
 * and two required modules. Installation is judged by whether the gt_order_order table exists, and
 * the status check does no work.
 */
package org.solvera.components.order;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {

	private static final long serialVersionUID = -2555445625413129650L;

	@Override
	public Developer[] developers() {
		Developer developer1 = new Developer("order-dev", "order-dev@vendor.example");
		return new Developer[] { developer1 };
	}

	@Override
	public boolean checkInstall() {
		// Passes a one-element table list to the inherited tableExist, so only gt_order_order
		// decides the result.
		return super.tableExist(new String[] { "gt_order_order" });
	}

	@Override
	public String name() {
		return "订单组件";
	}

	@Override
	public Version version() {
		Version version = new Version(1,4,0);
		version.addVersionItem("调整菜单最新");
		return version;
	}
	
	@Override
	public List<Version> historyVersions() {
		return new ArrayList<Version>();
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		// The array length is fixed at two, so adding a dependency needs a larger array.
		DependencyModule[] dependencyModule = new DependencyModule[2];
		DependencyModule dm1 = new DependencyModule("org.solvera.components.securityworkbench", new Version(1,2,0));
		DependencyModule dm2 = new DependencyModule("org.solvera.components.serialnumber", new Version(1,0,0));
		dependencyModule[0] = dm1;
		dependencyModule[1] = dm2;
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		return true;
	}

}
