/*
 * Supplies this module's custom settings as a list of ConfigItem. There is a single entry, a flag
 * for active-mode FTP keyed isPortFlag with the string "false".
 */
package org.solvera.components.gtresource.config;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.config.ResourceFTPConfig")
public class ResourceFTPConfig implements Configurable {
	
    /**
     * 初始化当前模块中的自定义配置项
     *
     * @return
     */
    @Override
    public List<ConfigItem> initConfig() {
        // A new list is built on every call, so callers may change it without affecting later
        // calls.
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        configList.add(new ConfigItem("是否为主动模式FTP","isPortFlag","false"));
        return configList;
    }
}
