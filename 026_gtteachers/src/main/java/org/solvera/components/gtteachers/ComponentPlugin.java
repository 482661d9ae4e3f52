/*
 * Describes the teacher component to the module framework: the developer entry, one required
 * module (securityworkbench at 1.3.0), how to tell whether it is installed, and its display name,
 * current version and release history. The framework reads these through the overridden
 * LocalModuleAdapter hooks.
 */
package org.solvera.components.gtteachers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 
 * <p>Title:ComponentPlugin</p>
 * <p>Description> 模块管理</p>
 * 
 */
public class ComponentPlugin extends LocalModuleAdapter implements
		Serializable {
	private static final long serialVersionUID = 1L;
	
	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("Component Team", "team@vendor.example") };
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] =  new DependencyModule("org.solvera.components.securityworkbench",
							   new Version(1, 3, 0));
		return dependencyModule;
	}
	@Override
	public boolean checkInstall(){
		// The component counts as installed only when the GT_TEACHERS table exists, as reported by
		// the adapter's tableExist check.
		return super.tableExist(new String[]{"GT_TEACHERS"});
	}
	@Override
	public String name() {
		return "师资组件";
	}

	@Override
	public Version version() {
		// Repeats the last entry built in historyVersions, so a new release has to be added in
		// both places.
		Version newVersion = new Version(2, 7, 0);
		newVersion.addVersionItem("教师答疑支持语音、图片");
		return newVersion;
	}

	@Override
	public boolean checkStatus() {
		// Always reports a healthy status; nothing is checked.
		return true;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		Version oldVersion = new Version(1, 0, 0);
		oldVersion.addVersionItem("增加师资组件基本功能，包含教师教学履历");
		list.add(oldVersion);
		Version v2_2_0 = new Version(2, 2, 0);
		v2_2_0.addVersionItem("师资管理维护开启 审计日志记录");
		list.add(v2_2_0);
		Version v2_7_0 = new Version(2, 7, 0);
		v2_7_0.addVersionItem("教师答疑支持语音、图片");
		list.add(v2_7_0);
		return list;
	}
}
