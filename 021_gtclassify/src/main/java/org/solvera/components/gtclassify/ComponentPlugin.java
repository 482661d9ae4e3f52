/*
 * Describes the classify module to the host module framework: its developer, display name, current
 * version, change history and the module it depends on. The framework can call checkInstall to see
 * whether the module's table exists. It can also call checkStatus, which here always reports
 * ready.
 */
package org.solvera.components.gtclassify;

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
		return new Developer[]{new Developer("devuser","devuser@mail.example")};
	}
	@Override
	public boolean checkInstall() {
		// Installation counts as done only when the gt_cla_classify table is found.
		return super.tableExist(new String[]{"gt_cla_classify"});
	}	
	@Override
	public String name() {
		return "通用分类";
	}

	@Override
	public Version version() {
		// The current version and its note repeat the last entry of historyVersions, so a new
		// release has to be added in both places.
		Version newVersion = new Version(2,4,0);
		newVersion.addVersionItem("系统开启分级权限了但是用户没有分级权限则查看所有分类 ");
		return newVersion;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<>();
		//v1.2.0
		Version V_1_2_0 = new Version(1, 2, 0);
		V_1_2_0.addVersionItem("菜单调整最新");
		list.add(V_1_2_0);
		//v1.6.0
		Version V_1_6_0 = new Version(1, 6, 0);
		V_1_6_0.addVersionItem("增加分类推荐接口，bug修复");
		list.add(V_1_6_0);
		//v1.7.0
		Version V_1_7_0 = new Version(1, 7, 0);
		V_1_7_0.addVersionItem("分类增加分级权限管理");
		list.add(V_1_7_0);
		//v2.1.0
		Version V_2_1_0 = new Version(2, 1, 0);
		V_2_1_0.addVersionItem("增加移动端接口支持，分类按推荐排序");
		V_2_1_0.addVersionItem("分类结构调整，修正多分类的结构调整");
		list.add(V_2_1_0);
		//v2.4.0
		Version V_2_4_0 = new Version(2, 4, 0);
		V_2_4_0.addVersionItem("系统开启分级权限了但是用户没有分级权限则查看所有分类 ");
		list.add(V_2_4_0);
		
		return list;
	}
	
	@Override
	public boolean checkStatus() {
		return true;
	}
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule=new DependencyModule[1];
		// The only dependency is the security workbench module, declared with version 1.2.0.
		dependencyModule[0]=new DependencyModule("org.solvera.components.securityworkbench", new Version(1,2,0));
		return dependencyModule;
	}

}
