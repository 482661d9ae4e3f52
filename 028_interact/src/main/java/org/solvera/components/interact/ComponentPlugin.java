/*
 * Describes the interaction module to the module framework through LocalModuleAdapter overrides.
 * These give its developer, its one dependency on the securityworkbench module at version 1.0.0,
 * and its name. They also give its current version, its version history, and its install and
 * status checks. Installation is judged by whether the GT_INTERACT_INSTANCE table exists, and the
 * status check always returns true.
 */
package org.solvera.components.interact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable {
	private static final long serialVersionUID = 1L;
	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("DevUser","dev.user@mail.example")};
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1,0,0));
		return dependencyModule;
	}

	@Override
	public boolean checkInstall() {
		// Only this one table is checked, so the module counts as installed as soon as it exists.
		return super.tableExist(new String[]{"GT_INTERACT_INSTANCE"});
	}
	
	@Override
	public String name() {
		return "互动组件";
	}

	@Override
	public Version version() {
		// Kept in step with the last entry of historyVersions, which lists 2.8.0 with the same
		// item text.
		Version newVersion = new Version(2,8,0);
		newVersion.addVersionItem("接口支持班級問卷");
		return newVersion;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		
		Version V_2_2_0 = new Version(2,2,0);
		V_2_2_0.addVersionItem("支持班级单独维护问卷、教学评估、学前测评");
		list.add(V_2_2_0);
		
		Version V_2_3_0 = new Version(2,3,0);
		V_2_3_0.addVersionItem("问卷组管理维护开启审计日志记录");
		list.add(V_2_3_0);
		
		Version V_2_4_0 = new Version(2,4,0);
		V_2_4_0.addVersionItem("增加移动端接口");
		list.add(V_2_4_0);

		Version V_2_8_0 = new Version(2,8,0);
		V_2_8_0.addVersionItem("接口支持班級問卷");
		list.add(V_2_8_0);
		return list;
	}
	
	@Override
	public boolean checkStatus() {
		//校验预留
		return true;
	}
}
