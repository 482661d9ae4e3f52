/*
 * Describes the organization module to the module framework by overriding the hooks of
 * LocalModuleAdapter: fixed identity strings, one developer entry, a display name, the current and
 * past versions with their change notes, and the modules it depends on. Installation is judged by
 * whether its database table exists, while status is reported as fine without any check. Each
 * method builds and returns new objects on every call, so no state is shared between calls.
 */
package org.solvera.components.organization;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {
    private static final long serialVersionUID = 1L;

    @Override
    public String artifactId() {
        return "solvera-components-organization";
    }

    @Override
    public String groupId() {
        return "org.solvera.components";
    }

    @Override
    public Developer[] developers() {
        return new Developer[]{new Developer("developer","developer@company.example")};
    }

    @Override
    public boolean checkInstall() {
        // The module counts as installed exactly when the inherited tableExist check reports the
        // single table GT_ORGANIZATION as present.
        return super.tableExist(new String[]{"GT_ORGANIZATION"});
    }

    @Override
    public String name() {
        return "组织机构组件";
    }

    @Override
    public Version version() {
        // The same 2.18.0 number and note are also appended last in historyVersions, so a version
        // bump has to touch both places.
        Version version = new Version(2,18,0);
        version.addVersionItem("后台管理员登录成功后需默认设置将当前用户的管理范围、实现后处理接口ISwbLoginExpandService");
        return version;
    }

    @Override
    public List<Version> historyVersions() {
        // Entries are appended in ascending version order, from 1.2.0 to 2.18.0, and not every
        // number in between appears; callers get a fresh list on each call.
        List<Version> list = new ArrayList();
        Version v_1_2_0 = new Version(1,2,0);
        v_1_2_0.addVersionItem("调整菜单最新");
        Version v_1_9_0 = new Version(1,9,0);
        v_1_9_0.addVersionItem("机构组件新增同步机构唯一标识");
        Version v_2_0_0 = new Version(2,0,0);
        v_2_0_0.addVersionItem("增加分级权限管理，隐之前的功能菜单");
        list.add(v_1_2_0);
        list.add(v_1_9_0);
        list.add(v_2_0_0);
        Version v_2_4_0 = new Version(2,4,0);
        v_2_4_0.addVersionItem("增加公共区域，人员调动，机构作废");
        list.add(v_2_4_0);
        Version v_2_5_0 = new Version(2,5,0);
        v_2_5_0.addVersionItem("如果不开启分级则没有设置管理范围、设置管理员");
        list.add(v_2_5_0);
        Version v_2_7_0 = new Version(2,7,0);
        v_2_7_0.addVersionItem("增加机构用户摸态框");
        list.add(v_2_7_0);
        Version v_2_8_0 = new Version(2,8,0);
        v_2_8_0.addVersionItem("API包中增加获取序列号生成长度");
        list.add(v_2_8_0);
        Version v_2_10_0 = new Version(2,10,0);
        v_2_10_0.addVersionItem("增加根据scopeCode获取机构树的方法并且去掉无子节点的节点，打开机构用户的日志");
        list.add(v_2_10_0);
        Version v_2_11_0 = new Version(2,11,0);
        v_2_11_0.addVersionItem("增加组织机构人员导入及组织机构导入功能支持");
        list.add(v_2_11_0);
        Version v_2_12_0 = new Version(2,12,0);
        v_2_12_0.addVersionItem("增加机构扩展工具类，机构用户扩展");
        list.add(v_2_12_0);
        Version v_2_13_0 = new Version(2,13,0);
        v_2_13_0.addVersionItem("开启岗位管理维护,机构用户管理维护,组织机构管理维护的审计日志记录");
        list.add(v_2_13_0);
        Version v_2_16_0 = new Version(2,16,0);
        v_2_16_0.addVersionItem("人员调动事件通知、增加考核数据处理");
        list.add(v_2_16_0);
        Version v_2_18_0 = new Version(2,18,0);
        v_2_18_0.addVersionItem("后台管理员登录成功后需默认设置将当前用户的管理范围、实现后处理接口ISwbLoginExpandService");
        list.add(v_2_18_0);
        return list;
    }

    @Override
    public boolean checkStatus() {
        // Always reports a healthy status; nothing is checked at runtime.
        return true;
    }

    @Override
    public DependencyModule[] dependencyModules() {
        // Dependencies are named only by module identifier strings, here the security workbench
        // and user info modules.
        DependencyModule[] modules = {new DependencyModule("org.solvera.components.securityworkbench"),
                new DependencyModule("org.solvera.components.userinfo")};
        return modules;
    }
}
