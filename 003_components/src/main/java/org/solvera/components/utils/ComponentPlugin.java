/*
 * Describes the utilities component to the module framework. It supplies the developer entry, the
 * display name, the current version 2.2.0 with its change note and three earlier versions.
 * Installation is judged by whether the GT_UTILS_CKINSTALL table exists, and status always reports
 * true.
 */
package org.solvera.components.utils;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter{

	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] {
				new  Developer("devuser","dev@vendor.example")
		};
	}
	
	/**
	 * Counts as installed only when the inherited tableExist finds the marker table.
	 */
	public boolean checkInstall() {
		return super.tableExist(new String[]{
				"GT_UTILS_CKINSTALL"
		});
	}
	
	
	@Override
	public String name() {
		return "Gtiles工具类组件";
	}
	
	@Override
	public Version version() {
		Version v = new Version(2,2,0);
		v.addVersionItem("Excel解析字段为空时报错的问题");
		return v;
	}

	@Override
	public List<Version> historyVersions() {
		// Built fresh on each call, oldest first (1.0.0, 1.3.0, 1.6.0); the current 2.2.0 from
		// version() is not repeated here.
		List<Version> list =new ArrayList<Version>();
		Version v1 = new Version(1,0,0);
		v1.addVersionItem("初始化工具类组件");
		Version v3 = new Version(1,3,0);
		v3.addVersionItem("增加FTP工具类实现");
		Version v4 = new Version(1,6,0);
		v4.addVersionItem("修正TimeUtils类对时间字符串格式化为时：分：秒的处理");
		list.add(v1);
		list.add(v3);
		list.add(v4);
		return list;
	}

	@Override
	public boolean checkStatus() {
		// Reports healthy unconditionally; no runtime check is made.
		return true;
	}
}
