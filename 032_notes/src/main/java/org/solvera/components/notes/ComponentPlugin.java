/*
 * Describes the notes module to the host module framework: its display name, current and past
 * versions, the modules it needs and how to tell whether it is installed. Each hook overrides the
 * LocalModuleAdapter base, holds no state, and builds fresh objects on every call.
 */
package org.solvera.components.notes;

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
		return new Developer[]{
			new Developer("Module Developer", "developer@mail.example")
		};
	}

	@Override
	public boolean checkInstall() {
		// The module counts as installed when the GT_NOTES table exists; the inherited check takes
		// the table name as a one-element array.
		return super.tableExist(new String[]{"GT_NOTES"});
	}
	
	@Override
	public boolean checkStatus() {
		// Status is reported healthy unconditionally, with no runtime probe.
		return true;
	}

	@Override
	public String name() {
		return "笔记组件";
	}

	@Override
	public Version version() {
		Version version = new Version(2, 2, 0);
		// Same change item as the last history entry, so the current version and the history stay
		// in step.
		version.addVersionItem("笔记增加业务父ID");
		return version;

	}

	@Override
	public List<Version> historyVersions() {
		// Entries are added oldest first: 1.2.0, then 2.0.0, then 2.2.0.
		List<Version> list = new ArrayList<Version>();
		Version v1_2_0 = new Version(1,2,0);
		v1_2_0.addVersionItem("调整菜单最新");
		list.add(v1_2_0);
		//2.0.0
		Version v2_0_0 = new Version(2,0,0);
		v2_0_0.addVersionItem("笔记管理维护开启审计日志记录，移动端接口开发，和笔记组件结构调整，接口优化");
		v2_0_0.addVersionItem("修正笔记列表页面样式，增加批量审核及删除功能");
		list.add(v2_0_0);
		
		Version v2_2_0 = new Version(2,2,0);
		v2_2_0.addVersionItem("笔记增加业务父ID");
		list.add(v2_2_0);
		return list;
	}
	
	public DependencyModule[] dependencyModules() {
		// The array size must match the three slots filled below; each slot pairs a module id with
		// the minimum version it needs.
		DependencyModule[] dependencyModule = new DependencyModule[3];
		
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1, 2, 0));
		dependencyModule[1] = new DependencyModule("org.solvera.components.gtattachment",new Version(1, 6, 0));
		dependencyModule[2] = new DependencyModule("org.solvera.components.userinfo",new Version(1, 0, 0));
		return dependencyModule;
	}

}
