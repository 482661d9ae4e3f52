/*
 * Registers the design task plugin with the module framework: it supplies developer, name and
 * version metadata, reports itself installed only when the gt_designtask_design_task table exists,
 * and always reports an active status.
 */
package org.solvera.components.gtdesigntask;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin  extends  LocalModuleAdapter{
    private static final long serialVersionUID = -4701914566917622858L;

    public static final String PLUGIN_CODE = "GTDESIGNTASK";

    /**
     * A session attribute key shared as a constant; nothing in this class reads it.
     */
    public static final String LOGIN_PLUGIN_SESSION_NAME = "GTDESIGNTASK_CAPTCHANAME"; //验证码session名称

    @Override
    public Developer[] developers() {
        return new Developer[]{
                new Developer("Example Developer","developer@mail.example")
        };
    }

    @Override
    public boolean checkInstall() {
        return super.tableExist(new String[]{"gt_designtask_design_task"});
    }

    @Override
    public String name() {
        return "设计类型插件";
    }

    @Override
    public Version version() {
        return new Version(1,0,0);
    }

    @Override
    public boolean checkStatus() {
        return true;
    }
}
