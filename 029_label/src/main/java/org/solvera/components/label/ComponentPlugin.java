/*
 * Describes the label component to the module framework by overriding adapter hooks. It reports a
 * developer contact, a display name, the current version with its change note, one earlier
 * version, one required module, and install and status checks.
 */
package org.solvera.components.label;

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
		return new Developer[] { new Developer("label.developer","label.developer@mail.example") };
	}

	/**
	 * Reports the component as installed only when the GT_LABEL table exists, using the inherited
	 * tableExist check.
	 */
	@Override
    public boolean checkInstall() {
        //定义组件所需要的数据表
        return super.tableExist(new String[]{"GT_LABEL"});
    }

	@Override
	public String name() {
		return "标签组件" ;
	}

	@Override
	public Version version() {
        Version ver = new Version(1, 3, 0);
		ver.addVersionItem("标签增加图片,首页显示");
		return ver;
	}

	@Override
	public List<Version> historyVersions() {
		List<Version> hisVerList = new ArrayList<Version>();
        Version ver = new Version(1, 2, 0);
		ver.addVersionItem("调整菜单最新");
        hisVerList.add(ver);
		return hisVerList;
	}
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1] ;
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 0, 0)) ;
		return dependencyModule;
	}
	
	/**
	 * Always reports a healthy status; no condition is tested.
	 */
	@Override
	public boolean checkStatus() {

		return true;
	}
}
