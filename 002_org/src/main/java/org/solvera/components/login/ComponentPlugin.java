/*
 * Describes the login module to the module framework by overriding LocalModuleAdapter: a fixed
 * developer entry, a display name, the current version 1.8.0 with three change notes, and a list
 * of earlier versions. Both checkInstall and checkStatus return true unconditionally, so neither
 * check can report a failure.
 */
package org.solvera.components.login;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter{

	private static final long serialVersionUID = -425700577884753001L;
	/**
	 * Module code, identical to this class's package name.
	 */
	public static final String PLUGIN_CODE = "org.solvera.components.login";
	/**通过session来获取相关信息的Key值*/
	public static final String LOGIN_PLUGIN_SESSION_NAME = "LOGIN_PLUGIN_SESSION_NAME";
	public Developer[] developers() {
		return new Developer[]{new Developer("DevA", "dev.a@vendor.example")};
	}
	public boolean checkInstall() {
		return true;
	}
	public String name() {
		return "登陆插件";
	}
	public Version version() {
		Version newVersion = new Version(1,8,0);
		newVersion.addVersionItem("axaj登录后返回值增加JSESSIONID值。");
		newVersion.addVersionItem("支持一个设备同时一个账号在线的控制。");
		newVersion.addVersionItem("支持多个Provider的动态注入，方便以后多端登录扩展，例如：微信登录。");
		return newVersion;
	}
	public boolean checkStatus() {
		return true;
	}
	@Override
	public List<Version> historyVersions() {
		// Returns a new list each call, holding 1.5.0 and then 1.3.0, newest first, each with a
		// single change note.
		List<Version> list = new ArrayList<Version>();
		Version v1_5_0 = new Version(1,5,0);
		v1_5_0.addVersionItem("修正登录成功及登录失败的处理类支持多个");
		list.add(v1_5_0);
		Version v1_3_0 = new Version(1,3,0);
		v1_3_0.addVersionItem("登录组件基本功能支持");
		list.add(v1_3_0);
		return list;
	}
	
}
