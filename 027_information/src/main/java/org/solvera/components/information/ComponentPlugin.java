/*
 * Supplies the metadata that the module framework reads for the information component: its
 * developer, display name, current version with its change note, earlier versions, and the modules
 * it depends on. It counts as installed only when the GT_INFORMATION table exists, which it checks
 * through the inherited tableExist helper.
 */
package org.solvera.components.information;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter{

	private static final long serialVersionUID = 1L;

	public Developer[] developers() {
		Developer[] developers = new Developer[1];
		developers[0] = new Developer("devuser", "devuser@mail.example");
		return developers;
	}

	public boolean checkInstall() {
		return super.tableExist(new String[]{"GT_INFORMATION"});
	}

	public String name() {
		return "资讯组件";
	}
	
	/**
	 * Keep this in step with the last entry of historyVersions, which repeats 2.4.0 with the same
	 * note.
	 */
	public Version version() {
		Version version = new Version(2, 4, 0);
		version.addVersionItem("资讯列表标准化修正");
		return version;
	}

	/**
	 * Builds a new list on each call, in ascending order from 1.2.0 up to and including the
	 * current 2.4.0, so a new release needs an entry here as well as in version().
	 */
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		
		Version v_1_2 = new Version(1,2,0);
		v_1_2.addVersionItem("调整菜单最新");
		
		Version v_1_5 = new Version(1,5,0);
		v_1_5.addVersionItem("资讯支持附件上传，视频上传,留言");
		
		Version v_1_6 = new Version(1,6,0);
		v_1_6.addVersionItem("增加分级权限管理");
		list.add(v_1_2);
		list.add(v_1_5);
		list.add(v_1_6);
		
		Version v_2_1_0 = new Version(2, 1, 0);
		v_2_1_0.addVersionItem("资讯基本信息维护日志");
		list.add(v_2_1_0);
		
		Version v_2_2_0 = new Version(2, 2, 0);
		v_2_2_0.addVersionItem("增加资讯导入功能");
		list.add(v_2_2_0);
		
		Version v_2_4_0 = new Version(2, 4, 0);
		v_2_4_0.addVersionItem("资讯列表标准化修正");
		list.add(v_2_4_0);
		return list;
	}
	
	public boolean checkStatus() {
		// Always reports the module as healthy, because no runtime condition is tested.
		return true;
	}

	@Override
	public DependencyModule[] dependencyModules() {
		// The array size must match the number of slots filled below, or the returned array holds
		// a null entry; each entry pairs a module package name with a version.
		DependencyModule[] dependencyModule = new DependencyModule[3];
		dependencyModule[0]=new DependencyModule("org.solvera.components.securityworkbench",new Version(1, 2, 0));
		dependencyModule[1]=new DependencyModule("org.solvera.components.gtclassify",new Version(1, 0, 0));
		dependencyModule[2]=new DependencyModule("org.solvera.components.mediaservices",new Version(1, 2, 0));
		return dependencyModule;
	}
}
