/*
 * Describes the sign-in module to the module framework by overriding LocalModuleAdapter hooks. It
 * reports one developer and one dependency on the security workbench module at version 1.3.0. It
 * gives the current version 1.5.0 with a change note and keeps a two-entry version history.
 * Installation is judged by whether the GT_SIGNATURE_RULE table exists, and checkStatus returns
 * true in every case.
 */
package org.solvera.components.signature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public Developer[] developers() {
        Developer[] developers=new Developer[1];
        developers[0]=new Developer("Developer","developer@mail.example");
        return developers;
    }

    /**
     * @return 依赖的模块信息
     */

    public DependencyModule[] dependencyModules() {
        DependencyModule[] dependencyModule = new DependencyModule[1];
        dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 3, 0));
        return dependencyModule;
    }

    @Override
    public boolean checkInstall(){
        // Installation depends only on the one table named in this array; the result is whatever
        // the adapter's table check reports for it.
        return super.tableExist(new String[]{"GT_SIGNATURE_RULE"});
    }

    @Override
    public String name() {
        return "签到组件";
    }


    @Override
    public Version version() {
        // The version number matches the last entry that historyVersions returns, though the item
        // text here is shorter.
        Version version=new Version(1, 5, 0);
        version.addVersionItem("班级考勤管理维护开启审计日志");
        return version;
    }


    @Override
    public boolean checkStatus() {
        return true;
    }

    public List<Version> historyVersions() {
        // Builds a new list on each call with the oldest entry first: 1.0.0, then 1.5.0.
        List<Version> list=new ArrayList<Version>();
        Version version=new Version(1, 0, 0);
        version.addVersionItem("签到组件基础功能");
        list.add(version);

        version=new Version(1, 5, 0);
        version.addVersionItem("班级考勤管理维护开启审计日志、增加用户可签到的规则接口");
        list.add(version);

        return list;
    }



}
