/*
 * Declares the module's metadata to the host framework by overriding LocalModuleAdapter callbacks:
 * display name, developer list, current version and its history, one dependency, and install and
 * status checks. Each method builds fresh objects on every call and keeps no state, so callers may
 * invoke them in any order.
 */
package org.solvera.components.gtclasses;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 模块信息声明类
 */
public class ComponentPlugin extends LocalModuleAdapter {
    /**
     * 序列化版本号
     */
	private static final long serialVersionUID = -5252569506881170749L;

	public Developer[] developers() {
		return new Developer[]{new Developer("Sample Developer", "developer@devteam.example")};
	}

	/**
	 * Installation is judged solely by the inherited tableExist check on GT_CLASS_BASIC; no other
	 * table is consulted.
	 */
	public boolean checkInstall() {
		return super.tableExist(new String[]{"GT_CLASS_BASIC"});
	}

	public String name() {
		return "班级管理";
	}

	public Version version() {
		Version newVersion = new Version(2,7,0);
		newVersion.addVersionItem("班级样式修正");
		return newVersion;
	}
	
	@Override
	public List<Version> historyVersions() {
		// Entries are added oldest first, 1.0.0 through 2.7.0, and the last one shares its number
		// with the Version built in version().
		List<Version> list = new ArrayList<Version>();
		Version v1_0_0 = new Version(1,0,0);
		v1_0_0.addVersionItem("班级基本功能支持");
		list.add(v1_0_0);
		
		Version v1_13_0 = new Version(1,13,0);
		v1_13_0.addVersionItem("班级考核支持线上班、线下班");
		list.add(v1_13_0);
		
		Version v2_2_0 = new Version(2,2,0);
		v2_2_0.addVersionItem("班级增加问卷调查、教学评估、学前测评");
		list.add(v2_2_0);
		
		Version v2_4_0 = new Version(2,4,0);
		v2_4_0.addVersionItem("班级管理、学员管理、作业管理、待审核班级、维护开启审计日志记录，增加班级移动端接口");
		list.add(v2_4_0);
		
		Version v2_7_0 = new Version(2,7,0);
		v2_7_0.addVersionItem("班级样式优化");
		list.add(v2_7_0);
		return list;
	}
	/**
	 * Always reports a healthy status; no runtime check is made.
	 */
	public boolean checkStatus() {
		return true;
	}

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1,0,0));
		return dependencyModule;
	}

}
