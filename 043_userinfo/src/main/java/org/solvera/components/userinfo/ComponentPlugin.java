/*
 * Describes the user component to the module framework by overriding LocalModuleAdapter hooks:
 * developer info, an install check, the current version, its change history and one required
 * module. The framework-facing methods only build and return fresh values, so no state is shared
 * between calls.
 */
package org.solvera.components.userinfo;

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
		return new Developer[]{new Developer("devuser","devuser@vendor.example")};
	}

	@Override
	public boolean checkInstall() {
		// Install is judged only by the inherited table check on a one-element array holding
		// GT_USER.
		return super.tableExist(new String[]{"GT_USER"});
	}

	public String name(){
		return "用户组件";
	}

	@Override
	public Version version() {
		// Same number and note as the last entry built in historyVersions.
		Version version = new Version(2, 6, 0);
		version.addVersionItem("人员新增时事件通知时增加scopeCode");
		return version;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		Version version = new Version(1, 2, 0);
		version.addVersionItem("调整菜单最新");
		list.add(version);
		// The variable is pointed at a new Version before each add, so every list entry is its own
		// object and later notes never land on an earlier version.
		version = new Version(1, 5, 0);
		version.addVersionItem("重构用户组件结构，简化使用过程");
		list.add(version);
		version = new Version(1, 12, 0);
		version.addVersionItem("用户增加service接口,修复重置密码错误");
		list.add(version);
		version = new Version(2, 0, 0);
		version.addVersionItem("人员新增和人员启用作废事件发布");
		list.add(version);
		version = new Version(2, 3, 0);
		version.addVersionItem("用户扩展字段维护开启审计日志记录");
		version.addVersionItem("注册用户管理维护开启审计日志记录");
		version.addVersionItem("账户管理维护开启审计日志记录");
		list.add(version);
		version = new Version(2, 5, 0);
		version.addVersionItem("增加账户名必须唯一的要求");
		list.add(version);
		version = new Version(2, 6, 0);
		version.addVersionItem("人员新增时事件通知时增加scopeCode");
		list.add(version);

		return list;
	}

	@Override
	public boolean checkStatus() {
		// Reports ready unconditionally, with no check of any kind.
		return true;
	}

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModules = new DependencyModule[1];
		dependencyModules[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1, 2, 0));
		return dependencyModules;
	}

}
