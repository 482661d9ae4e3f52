/*
 * Describes the exam module to the module framework by extending LocalModuleAdapter with its
 * developer contact, display name, current version, version history and the one module it depends
 * on. The framework can ask checkInstall whether the module is installed, and checkStatus always
 * answers true. Version 2.8.0 is given both by version() and as the last entry of
 * historyVersions(), so a release has to update both places.
 */
package org.solvera.components.examtheme;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {
	
	private static final long serialVersionUID = 1L;


	public Developer[] developers() {
		return new Developer[]{
			new Developer("Example Team","team@mail.example")
		};
	}
	
	@Override
	public boolean checkInstall() {
		// The module counts as installed only when the table GT_EXAM_THEME exists; the check is
		// delegated to the adapter's tableExist with a one-element name array.
		return super.tableExist(new String[]{"GT_EXAM_THEME"});
	}
	@Override
	public String name() {
		return "考试管理";
	}


	@Override
	public Version version() {
		// Keep this number and its change note identical to the newest entry appended at the end
		// of historyVersions().
		Version newVersion =  new Version(2,8,0);
		newVersion.addVersionItem("考试增加调度实现开始考试，结束考试");
		return newVersion;
	}
	
	/**
	 * 版本更新信息，说明
	 * @return List<Version>
	 */
	public List<Version> historyVersions() {
		// Entries are appended oldest first, from 1.0.0 to 2.8.0, so the newest release is always
		// the last element of the returned list.
		List<Version> list = new ArrayList<Version>();
		
		Version v_1_0_0 =  new Version(1,0,0);
		v_1_0_0.addVersionItem("菜单调整最新,增加考试安排");
		list.add(v_1_0_0);
		
		Version v_1_9_0 =  new Version(1,9,0);
		v_1_9_0.addVersionItem("多选题判题逻辑变更");
		list.add(v_1_9_0);
		
		Version v_2_1_0 =  new Version(2,1,0);
		v_2_1_0.addVersionItem("增加考试统计");
		list.add(v_2_1_0);
		
		Version v_2_3_0 =  new Version(2,3,0);
		v_2_3_0.addVersionItem("考试人员管理新增审计日志、增加移动端班级考试列表接口");
		list.add(v_2_3_0);
		
		Version v_2_6_0 =  new Version(2,6,0);
		v_2_6_0.addVersionItem("移动考试接口");
		list.add(v_2_6_0);
		
		Version v_2_7_0 =  new Version(2,7,0);
		v_2_7_0.addVersionItem("班级考试考试人员选择修正");
		list.add(v_2_7_0);
		
		Version v_2_8_0 =  new Version(2,8,0);
		v_2_8_0.addVersionItem("考试增加调度实现开始考试，结束考试");
		list.add(v_2_8_0);
		return list;
	}
	
	@Override
	public boolean checkStatus() {
		return true;
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		// The security workbench module is required at version 1.2.0; ExamConstants also extends
		// that module's DictCode class.
		DependencyModule[] dependencyModule = new DependencyModule[]{
			new  DependencyModule("org.solvera.components.securityworkbench",new Version(1,2,0))
		};
		return dependencyModule;
	}

}
