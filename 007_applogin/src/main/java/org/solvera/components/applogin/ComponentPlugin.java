/*
 * Describes the login component to the module framework: its developer, the two modules it depends
 * on with their versions, its current version and changelog, and its past versions. Installation
 * is judged by whether the GT_3RD_LOGIN table exists, and the status check never fails.
 */
package org.solvera.components.applogin;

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
        return new Developer[] {
                new Developer("devuser","devuser@company.example")
        };
    }
    /**
     * 返回组件依赖的其它模块
     * @return 模块依赖信息
     */
    @Override
    public DependencyModule[] dependencyModules() {
        // The array size must match the number of entries filled in below, currently two.
        DependencyModule[] dependencyModule = new DependencyModule[2];
        dependencyModule[0] =  new DependencyModule("org.solvera.components.securityworkbench",new Version(1,3,0));
        dependencyModule[1] =  new DependencyModule("org.solvera.components.appconfig",new Version(1,0,0));
        return dependencyModule;
    }

    @Override
    public boolean checkInstall() {
        // Counts as installed only when the GT_3RD_LOGIN table is present, as checked by the
        // adapter's tableExist.
        return super.tableExist(new String[]{"GT_3RD_LOGIN"});
    }

    @Override
    public String name() {
        return "第三方登录组件";
    }

    @Override
    public Version version() {
        // Current version is 1.4.0, and its change note says it fixes WeChat login after the
        // mini-program logic was added.
        Version newVersion = new Version(1,4,0);
        newVersion.addVersionItem("修改加入小程序登录逻辑后，微信登录出错的问题");
        return newVersion;
    }

    @Override
    public List<Version> historyVersions() {
        // Holds only 1.3.0, the release that added mini-program login.
        List<Version> list = new ArrayList<Version>();
        Version v1_3_0 = new Version(1,3,0);
        v1_3_0.addVersionItem("支持微信小程序登录逻辑处理。");
        list.add(v1_3_0);
        return list;
    }

    @Override
    public boolean checkStatus(){
        // Reports healthy unconditionally, with no runtime check.
        return true;
    }
}
