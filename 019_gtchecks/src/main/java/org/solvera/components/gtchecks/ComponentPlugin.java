/*
 * Describes the check component to the module framework by overriding LocalModuleAdapter hooks. It
 * gives the developer, display name, current version, changelog and required module, and says how
 * install and status are judged. Install counts as done once the gt_check_base table exists.
 * Status is reported as fine on every call.
 */
package org.solvera.components.gtchecks;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * Module descriptor for the check component, read by the solvera module framework.
 */
public class ComponentPlugin extends LocalModuleAdapter {

	private static final long serialVersionUID = -6808086440015575693L;

	@Override
	public Developer[] developers() {
		return new Developer[] {new Developer("Dev Team","devteam@mail.example")};
	}

	/**
	 * Install is judged by one table only. A new table that must exist before the component works
	 * would have to be added to this array.
	 */
	@Override
	public boolean checkInstall() {
		return super.tableExist(
				new String[] {"gt_check_base"});
	}

	@Override
	public String name() {
		return "考核组件";
	}

	@Override
	public Version version(){
		// The current version and its item text repeat the last history entry below, so a release
		// has to change both places together.
		Version version = new Version(2,8,0);
		version.addVersionItem("考核增加分级权限、处理人员机构调动时机构变化人员考核数据变动");
		return version;
	}

	/**
	 * Builds a new list on each call, in ascending order from 1.2.0 to 2.8.0. The last entry is
	 * the same release that version() returns.
	 */
	@Override
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		Version V_1_2_0 = new Version(1,2,0);
		V_1_2_0.addVersionItem("菜单调整最新");
		list.add(V_1_2_0);

		Version V_1_7_0 = new Version(1,7,0);
		V_1_7_0.addVersionItem("考核支持课程选修、必修。班级支持线上和线下班。去掉无用代码、调整考核需求");
		list.add(V_1_7_0);

		Version V_1_8_0 = new Version(1,8,0);
		V_1_8_0.addVersionItem("考核增加指定考核范围，考核证书");
		list.add(V_1_8_0);

		Version V_2_1_0 = new Version(2,1,0);
		V_2_1_0.addVersionItem("增加考核统计功能");
		list.add(V_2_1_0);

		Version V_2_3_0 = new Version(2,3,0);
		V_2_3_0.addVersionItem("考核增加学习情况统计功能");
		list.add(V_2_3_0);

		Version V_2_4_0 = new Version(2,4,0);
		V_2_4_0.addVersionItem("考核管理维护开启审计日志记录");
		V_2_4_0.addVersionItem("修正考核列表页面样式");
		list.add(V_2_4_0);

		Version v2_6_0 = new Version(2,6,0);
		v2_6_0.addVersionItem("修复bug547,564");
		list.add(v2_6_0);

		Version v2_7_0 = new Version(2,7,0);
		v2_7_0.addVersionItem("修正考核列表样式");
		v2_7_0.addVersionItem("Fixed the bug 565,567.");
		list.add(v2_7_0);

		Version v2_8_0 = new Version(2,8,0);
		v2_8_0.addVersionItem("考核增加分级权限、处理人员机构调动时机构变化人员考核数据变动");
		list.add(v2_8_0);
		return list;
	}

	/**
	 * Hard-wired to true, so this hook never flags the component as unhealthy.
	 */
	@Override
	public boolean checkStatus() {
		return true;
	}

	@Override
	public DependencyModule[] dependencyModules() {
		// The array is sized for exactly one entry: securityworkbench at 1.2.0. Adding a
		// dependency means growing the size as well as filling the new slot.
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1,2,0));
		return dependencyModule;

	}

}
