/*
 * Describes the statistic module to the host module system: its group and artifact coordinates,
 * display name, developer, the one module it depends on, its current and past versions, and
 * whether it is installed and running. Each method builds and returns a fixed value on every call.
 * Only checkInstall consults anything outside, asking the base class whether the daily PV table
 * exists.
 */
package org.solvera.components.statistic;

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
	public String groupId() {
		return "org.solvera.components";
	}

	@Override
	public String artifactId() {
		return "solvera-components-statistic";
	}

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("Sample Dev", "dev@company.example")};
	}

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule=new DependencyModule[1];
		dependencyModule[0]=new DependencyModule("org.solvera.components.securityworkbench");
		return dependencyModule;
	}

	@Override
	public boolean checkInstall() {
		// Only this one table is checked, so the module counts as installed as soon as it exists.
		return super.tableExist(new String[] {"GT_STATISTIC_PV_DAY"});
	}

	@Override
	public String name() {
		return "统计组件";
	}
	@Override
	public boolean checkStatus() {
		// Always reports the module as running, with no runtime condition checked.
		return true;
	}

	@Override
	public Version version()
	{
		// The current version repeats the last entry of historyVersions, so both must be updated
		// together when a release is added.
		Version v = new Version(2, 3, 0);
		v.addVersionItem("调度配置文件统一在swb中");
		return v;
	}

	@Override
	public List<Version> historyVersions()
	{
		// Versions are listed oldest first: 2.0.0, 2.1.0, then 2.3.0.
		List<Version> list = new ArrayList<Version>();
		Version v_2_0_0 = new Version(2, 0, 0);
		v_2_0_0.addVersionItem("增加首页统计报表");
		list.add(v_2_0_0);
		Version v_2_1_0 = new Version(2, 1, 0);
		v_2_1_0.addVersionItem("增加课程、资讯访问量");
		list.add(v_2_1_0);
		Version v_2_3_0 = new Version(2, 3, 0);
		v_2_3_0.addVersionItem("调度配置文件统一在swb中");
		list.add(v_2_3_0);
		return list;
	}
	
}
