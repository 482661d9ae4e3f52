/*
 * Static registry that maps a module id to its config items keyed by code, filled by
 * ConfigDepository. Looking up an unknown module first asks the depository to create every
 * Configurable bean, then looks again. Each register call copies the module's map, adds the items
 * and swaps the copy in, so readers never see a half-filled map.
 */
package org.solvera.core.module.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置项的静态访问入口。模块 id 为声明配置项的 Configurable 类（代理的目标类）的包名；
 * 已保存的值（ConfigDepository）优先于默认值。
 */
public class ConfigHolder {

	private static final Map<String, Map<String, ConfigItem>> MODULES = new ConcurrentHashMap<String, Map<String, ConfigItem>>();

	/** 上下文构建中读取尚未登记的模块时，用于创建全部 Configurable bean */
	private static volatile ConfigDepository depository;

	private ConfigHolder() {
	}

	public static String getConfigValue(String moduleId, String key) {
		ConfigItem item = getConfig(moduleId, key);
		// Null when the module or the code is unknown.
		return item == null ? null : item.getValue();
	}

	public static ConfigItem getConfig(String moduleId, String key) {
		Map<String, ConfigItem> items = MODULES.get(moduleId);
		if (items == null && depository != null) {
			depository.registerAllConfigurables();
			items = MODULES.get(moduleId);
		}
		return items == null ? null : items.get(key);
	}

	public static List<ConfigItem> getCompontentConfigList(String componentId) {
		if (depository != null) {
			depository.registerAllConfigurables();
		}
		List<ConfigItem> list = new ArrayList<ConfigItem>();
		for (Map.Entry<String, Map<String, ConfigItem>> entry : MODULES.entrySet()) {
			String moduleId = entry.getKey();
			// Matches whole package segments: component org.a includes org.a.b but not org.ab.
			if (moduleId.equals(componentId) || moduleId.startsWith(componentId + ".")) {
				list.addAll(entry.getValue().values());
			}
		}
		return list;
	}

	static List<ConfigItem> getModuleItems(String moduleId) {
		Map<String, ConfigItem> items = MODULES.get(moduleId);
		return items == null ? new ArrayList<ConfigItem>() : new ArrayList<ConfigItem>(items.values());
	}

	static void register(String moduleId, List<ConfigItem> configItems, Map<String, String> storedValues) {
		Map<String, ConfigItem> items = MODULES.get(moduleId);
		if (items == null) {
			items = new LinkedHashMap<String, ConfigItem>();
		} else {
			// Registering a module again keeps its earlier items and replaces those with the same
			// code.
			items = new LinkedHashMap<String, ConfigItem>(items);
		}
		for (ConfigItem item : configItems) {
			// The items are changed in place, so the caller's objects gain the module id and the
			// stored value.
			item.setModuleId(moduleId);
			item.setStoredValue(storedValues.get(item.getCode()));
			items.put(item.getCode(), item);
		}
		MODULES.put(moduleId, items);
	}

	static void setDepository(ConfigDepository configDepository) {
		depository = configDepository;
	}
}
