package org.solvera.components.courseinfo;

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
		return new Developer[] { new Developer("courseinfo.developer","courseinfo.developer@mail.example") };
	}

	/**
	 * 课程主表存在即视为已安装
	 */
	@Override
	public boolean checkInstall() {
		return super.tableExist(new String[]{"GT_COURSE"});
	}

	@Override
	public String name() {
		return "课程组件";
	}

	@Override
	public Version version() {
		Version ver = new Version(1, 0, 0);
		ver.addVersionItem("课程、环节、课件、学习记录");
		return ver;
	}

	@Override
	public List<Version> historyVersions() {
		return new ArrayList<Version>();
	}

	/**
	 * 菜单与字典写入安全工作台的表
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 0, 0));
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		return true;
	}
}
