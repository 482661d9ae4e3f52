/*
 * Describes the app configuration module to the module framework: its name, developer, current and
 * past versions, and its dependency on the securityworkbench module at version 1.3.0. Installation
 * is judged by whether the GT_3RD_APP table exists. Once installed, the module loads all apps into
 * the shared cache.
 */
package org.solvera.components.appconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.components.appconfig.gtapp.service.IAppService;
import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;
import org.solvera.utils.SpringBeanUtils;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	public Developer[] developers(){
		return new Developer[]{new Developer("developer","developer@mail.example")};
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 3, 0));
		return dependencyModule;
	}
	
	public boolean checkInstall() {
		return super.tableExist(new String[]{"GT_3RD_APP"});
	}
	
	public String name(){
		return "第三方应用配置";
	}
	
	public Version version(){
		Version newVersion =  new Version(1,4,0);
		newVersion.addVersionItem("修改加入小程序登录逻辑后，微信登录出错的问题");
		return newVersion;
	}
	
	/**
	 * Lists only earlier releases; the current 1.4.0 comes from version().
	 */
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		Version v1_3_0 = new Version(1,3,0);
		v1_3_0.addVersionItem("支持微信小程序登录逻辑处理。");
		list.add(v1_3_0);
		return list;
	}
	
	@Override
	public boolean checkStatus() {
		// Always reports a healthy status; no runtime check is made.
		return true;
	}
	
	@Override
	public void afterInstall() {
		//缓存
		IAppService appService = (IAppService)SpringBeanUtils.getBean("org.solvera.components.appconfig.gtapp.service.impl.AppServiceImpl");
		// Fills the cache that AppConfigHolder reads. Without this, its lookups return null until
		// buildAppCache is called.
		appService.buildAppCache();
	}
}
