/*
 * Registers the resource module with the module framework by overriding the hooks of
 * LocalModuleAdapter: fixed group and artifact ids, a display name, one developer entry, one
 * required module, version notes, and install and status checks. None of these methods keeps state
 * between calls, and those that return an array, list or Version build a new one on each call.
 */
package org.solvera.components.resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 模块插件
 */
public class ComponentPlugin extends LocalModuleAdapter implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 获取本模块groupId
	 */
	@Override
	public String groupId(){
		return "org.solvera.components";
	}
	
	/**
	 * 获取本模块artifactId
	 */
	@Override
	public String artifactId(){
		return "solvera-components-resource";
	}
	
	/**
	 * 获取本模块作者信息
	 */
	@Override
	public Developer[] developers(){
		return new Developer[]{new Developer("Example Developer","developer@vendor.example")};
	}
	
	/**
	 * 定义模块需要依赖的模块
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		// Sized for exactly one entry, so adding a dependency means enlarging the array as well as
		// filling the new slot.
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench");
		return dependencyModule;
	}
	
	/**
	 * 自定义模块安装状态检查方法
	 * 检查数据库表是否存在，如若全部通过，返回true
	 */
	@Override
	public boolean checkInstall() {
		String tables[] = {"GT_RESOURCE_BASIC"};
		// The inherited tableExist decides over the whole array at once, and a false result means
		// the module counts as not installed, so adding more table names here widens the check.
		if (!super.tableExist(tables))
			return false;
		return true;
	}
	
	/**
	 * 获取中文名称
	 */
	@Override
	public String name(){
		return "资源组件";
	}
	
	/**
	 * 获取当前版本信息
	 */
	@Override
	public Version version() {
		Version currentVersion = new Version(1,7,0);
		currentVersion.addVersionItem("资源分类维护开启审计日志记录");
		currentVersion.addVersionItem("修正资源后台管理的实现");
		return currentVersion;
	}
	
	/**
	 * 获取历史版本信息
	 */
	@Override
	public List<Version> historyVersions() {
		// Entries go in oldest first, 1.1.0 then 1.3.0; the current 1.7.0 that version() reports
		// is not repeated in this list.
		List<Version> list = new ArrayList<Version>();
		//初始版本号
		Version oldVersion = new Version(1,1,0);
		//本版本更新描述。
		oldVersion.addVersionItem("初始化资源组件");
		list.add(oldVersion);
		Version laterVersion = new Version(1,3,0);
		laterVersion.addVersionItem("资源分类维护开启审计日志记录");
		list.add(laterVersion);
		return list;
	}
	
	/**
	 * 自定义模块启动状态检查方法，始终返回true
	 */
	@Override
	public boolean checkStatus() {
		return true;
	}
}
