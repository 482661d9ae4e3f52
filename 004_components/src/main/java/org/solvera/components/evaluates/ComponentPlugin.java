/*
 * Describes the evaluation module to the module framework by overriding LocalModuleAdapter hooks:
 * a developer entry, the display name, the current version with its change items, the version
 * history, the modules it depends on, and the install and status checks. The install check hands
 * the single table name GT_EVALUATE to the inherited tableExist, while the status check has no
 * condition and reports true.
 */
package org.solvera.components.evaluates;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 *@Description:包含了组件的基本信息，以及数据库的检查
 */
public class ComponentPlugin extends LocalModuleAdapter{
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
	return new Developer[] {
		new Developer("Developer", "developer@mail.example")
	};
	}

	/**
	 * 安装前的检查，检查数据库环境
	 */
	@Override
	public boolean checkInstall() {
		// Install readiness rests entirely on the inherited table check, given a one-element array
		// holding GT_EVALUATE.
		return super.tableExist(new String[]{"GT_EVALUATE"});
	}

	@Override
	public String name() {
		return "评价组件";
	}

	@Override
	public Version version() {
		// Version 2.1.0 and its two items are repeated as the last entry of historyVersions, so a
		// version bump has to change both methods in step.
		Version version = new Version(2,1,0);
		version.addVersionItem("评价管理维护开启审计日志记录");
		version.addVersionItem("修正评价的列表样式");
		return version;
	}

	@Override
	public List<Version> historyVersions() {
		// The list is built oldest first, 1.2.0 then 2.1.0, and its last entry matches what
		// version() returns.
		List<Version> list = new ArrayList<Version>();
		Version v1_2_0 = new Version(1,2,0);
		v1_2_0.addVersionItem("菜单调整最新");
		list.add(v1_2_0);
		Version v2_1_0 = new Version(2,1,0);
		v2_1_0.addVersionItem("评价管理维护开启审计日志记录");
		v2_1_0.addVersionItem("修正评价的列表样式");
		list.add(v2_1_0);
		return list;
	}

	/**
	 * 该组件依赖的其它组件，这里一定要列出版本来
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		// The array has a fixed size of two, so adding a dependency means raising the size as well
		// as filling a new slot.
		DependencyModule[] dependencyModule = new DependencyModule[2];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1,2,0));
		dependencyModule[1] = new DependencyModule("org.solvera.components.userinfo",new Version(1,0,0));
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		// Nothing is checked here; the status is reported healthy every time.
		return true;
	}
}
