/*
 * Holds the deployed modules as an unmodifiable map behind a volatile field. The map keeps the
 * insertion order of the caller's LinkedHashMap, and readers see the whole registry once it is
 * set.
 */
package org.solvera.core.module;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 已部署模块的登记（模块 id = 插件包名），由模块生命周期在启动时填写
 */
public class ModuleContext {

	private volatile Map<String, LocalModule> modules = Collections.emptyMap();

	public boolean exist(String moduleId) {
		return modules.containsKey(moduleId);
	}

	public Map<String, LocalModule> getModules() {
		return modules;
	}

	void setModules(LinkedHashMap<String, LocalModule> modules) {
		this.modules = Collections.unmodifiableMap(modules);
	}
}
