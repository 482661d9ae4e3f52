/*
 * Describes the app-version module to the host module framework: its display name, current version
 * 2.0.0 with one change note, a history entry for 1.4.0, and a single dependency on the
 * securityworkbench module at 1.2.0. checkInstall reports the module installed when the
 * gt_appversion table exists, while checkStatus returns true unconditionally.
 */
package org.solvera.components.appversion;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class SolveraAppVersionPlugin extends LocalModuleAdapter{

	
	private static final long serialVersionUID = -361751830561922513L;
	
	public static final String pluginCode = "APPVERSION";

    public Developer[] developers() {
        return new Developer[] {new Developer("devuser", "devuser@mail.example")};
    }
    @Override
    public boolean checkInstall(){
    	// Installation is judged only by whether this one table exists; no rows or columns are
    	// checked.
    	return super.tableExist(new String[]{"gt_appversion"});
    }

    @Override
    public String name() {
        return "APP版本管理";
    }

    @Override
    public Version version() {
        Version newVersion = new Version(2, 0, 0);
        newVersion.addVersionItem("app版本维护开启审计日志记录");
        return newVersion;
    }

    @Override
    public List<Version> historyVersions() {
        List<Version> list = new ArrayList<Version>();
        Version oldVersion = new Version(1, 4, 0);
        oldVersion.addVersionItem("菜单调整最新");
        list.add(oldVersion);
        return list;
    }

    @Override
    public boolean checkStatus() {
        return true;
    }

	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModules = new DependencyModule[1];
		dependencyModules[0] = new DependencyModule("org.solvera.components.securityworkbench",new Version(1,2,0));
		return dependencyModules;
	}
    
}
