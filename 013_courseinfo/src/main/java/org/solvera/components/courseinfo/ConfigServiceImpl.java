/*
 * Supplies this component's settings to the core config module as a list holding a single item,
 * built fresh on each initConfig call.
 */
package org.solvera.components.courseinfo;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.ConfigServiceImpl")
public class ConfigServiceImpl implements Configurable {
	@Override
	public List<ConfigItem> initConfig() {
		// 设置配置项
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// The first argument is the label, which asks for observer instance IDs separated by
		// commas; the second is the item key.
		configList.add(new ConfigItem("记录学习流水单观察者（实例ID，多个用逗号分隔）","plugins_courseinfo_learn_observer", ""));
		return configList;
	}
}
