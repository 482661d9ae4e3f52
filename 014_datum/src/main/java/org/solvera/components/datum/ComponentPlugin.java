/*
 * Registers the data component with the host module system. It reports its developer and requires
 * the security workbench module at version 2.16.0. It counts as installed when table gt_datum
 * exists, and it describes release 1.0.0 with four change notes. The host reads each answer
 * through the overridden callbacks, and none of them keeps state between calls.
 */
package org.solvera.components.datum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable{

	private static final long serialVersionUID = 1L;
	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("Component Team","team@components.example")};
	}

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(2,16,0));
		return dependencyModule;
	}

	@Override
	public boolean checkInstall() {
		// Installed means only that the single table gt_datum is present; another required table
		// would have to be added to this array.
		return super.tableExist(new String[] { "gt_datum" });
	}

	@Override
	public String name() {
		return "资料组件";
	}

	@Override
	public Version version() {
		Version current = new Version(1,0,0);
		current.addVersionItem("资料基本信息的增删改查");
		current.addVersionItem("资料目录的增删改查");
		current.addVersionItem("资料和资料目录的排序");
		current.addVersionItem("增加图片,文档.使用媒体服务");
		return current;
	}

	@Override
	public List<Version> historyVersions() {
		return new ArrayList<Version>();
	}

	@Override
	public boolean checkStatus() {
		// Reports a healthy status unconditionally, without any runtime check.
		return true;
	}

}
