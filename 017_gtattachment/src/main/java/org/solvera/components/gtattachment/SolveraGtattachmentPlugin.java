/*
 * Describes the attachment module to the host framework through overrides of LocalModuleAdapter:
 * its developer, display name, current version and release history, and when it counts as
 * installed. It declares that it depends on the securityworkbench module. It also exposes two
 * public constants, the module code and a cache name. No state is kept beyond these constants, and
 * each method builds a fresh value on every call.
 */
package org.solvera.components.gtattachment;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class SolveraGtattachmentPlugin extends LocalModuleAdapter {
    private static final long serialVersionUID = -9216542767923107912L;

    @Override
    public Developer[] developers() {
        Developer[] developers = new Developer[1];
        developers[0] = new Developer("Example Vendor","dev@vendor.example");
        return developers;
    }

    public static final String pluginCode = "GTATTACHMENT"; //模块代码

    public static final String interfaceCacheName = "ATTACH_CAPTCHANAME";

    @Override
    public boolean checkInstall() {
        // Installation is judged only by whether the gt_attach_info table exists, through the
        // inherited tableExist check; no rows or schema version are inspected.
        return super.tableExist(new String[]{"gt_attach_info"});
    }

    @Override
    public DependencyModule[] dependencyModules() {
        // install.sql写入工作台的菜单表和字典表，须在securityworkbench之后安装
        return new DependencyModule[]{new DependencyModule("org.solvera.components.securityworkbench")};
    }

    @Override
    public String name() {
        return "附件组件";
    }

    @Override
    public Version version() {
        // Matches the last entry built in historyVersions, with the same number and item, so bump
        // both together.
        Version newVersion = new Version(2, 6, 0);
        newVersion.addVersionItem("媒体服务增加音频服务");
        return newVersion;
    }

    @Override
    public boolean checkStatus() {
        // Always reports a healthy status; no runtime condition is examined.
        return true;
    }

    @Override
    public List<Version> historyVersions() {
        List<Version> list = new ArrayList<>();
        Version v1_0_0 = new Version(1, 0, 0);
        v1_0_0.addVersionItem("附件基本功能支持");
        Version v1_6_0 = new Version(1, 6, 0);
        v1_6_0.addVersionItem("增加附件Bucket配置");
        Version v1_8_0 = new Version(1, 8, 0);
        v1_8_0.addVersionItem("调整默认存储bucket为可配置，具体配置请在adminconsole的附件组件中调整");
        v1_8_0.addVersionItem("增加附件上传angularjs组件，具体使用方式请参照二次开发文档中的附件组件说明手册");
        Version v2_1_0 = new Version(2, 1, 0);
        v2_1_0.addVersionItem("增加附件大小长度，由int扩展为bigint");
        v2_1_0.addVersionItem("调整附件数据库驱动方式，改成InnDB");
        // Entries are appended in ascending version order, and 2.6.0 goes on last, below.
        list.add(v1_0_0);list.add(v1_6_0);list.add(v1_8_0);list.add(v2_1_0);
        Version v2_6_0 = new Version(2, 6, 0);
        v2_6_0.addVersionItem("媒体服务增加音频服务");
        list.add(v2_6_0);
        return list;
    }
}
