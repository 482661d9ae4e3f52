/*
 * Describes the WeChat support module to the module framework: its display name, developer,
 * version with change notes, the security workbench module it requires, and how installation and
 * status are checked. After installation it looks up the official-account and web-login service
 * factories as Spring beans by name and initialises each.
 */
package org.solvera.components.weixin;

import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.components.weixin.website.access.service.IGtWxWebsiteServiceFactory;
import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;
import org.solvera.utils.SpringBeanUtils;

/**
 * @Title: SolveraWeixinSupportComponent.java
 * @Package org.solvera.components.weixin
 * @Description: 微信公众号、企业号支持模块 组件定义类
 */
public class SolveraWeixinSupportComponent extends LocalModuleAdapter {

	private static final long serialVersionUID = 3402323654685815074L;

	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("ExampleDev","dev@mail.example")};
	}

	@Override
	public boolean checkInstall() {
		// Installation counts as present only when the gt_wx_parameter table exists; no other
		// table is checked.
		return super.tableExist(new String[]{"gt_wx_parameter"});
	}

	@Override
	public String name() {
		return "微信公众号（订阅号、服务号）、企业号支持";
	}

	@Override
	public Version version() {
		Version version = new Version(1,2,0);
		version.addVersionItem("增加网页版微信登录实现");
		version.addVersionItem("调整获取微信参数配置方式为缓存中获取");
		return version;
	}

	@Override
	public boolean checkStatus() {
		// Status is reported as good unconditionally, without inspecting anything.
		return true;
	}

	@Override
	public DependencyModule[] dependencyModules() {
		return new DependencyModule[]{
				new DependencyModule("org.solvera.components.securityworkbench",new Version(1,0,0))
		};
	}

	@Override
	public void afterInstall() {
		//初始化微信公众号服务管理工厂
		IGtWxMpServiceFactory gtWxMpServiceFactory = (IGtWxMpServiceFactory)SpringBeanUtils.getBean("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory");
		//初始化微信网页版服务管理工厂
		IGtWxWebsiteServiceFactory gtWxWebsiteServiceFactory = (IGtWxWebsiteServiceFactory)SpringBeanUtils.getBean("org.solvera.components.weixin.website.access.service.impl.GtWxWebsiteServiceFactory");
		//初始化
		gtWxMpServiceFactory.runInit();
		// Both beans are fetched by their full class-name bean ids and cast, and the
		// official-account factory runs its init before the website factory does.
		gtWxWebsiteServiceFactory.runInit();
	}
}
