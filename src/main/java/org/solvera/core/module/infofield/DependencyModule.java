/*
 * Names a module this one depends on, with an optional minimum version; the one-argument
 * constructor leaves the minimum version null.
 */
package org.solvera.core.module.infofield;

import java.io.Serializable;

/**
 * 依赖的模块（模块 id 为插件包名）
 */
public class DependencyModule implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String moduleId;
	private final Version minVersion;

	public DependencyModule(String moduleId) {
		this(moduleId, null);
	}

	public DependencyModule(String moduleId, Version minVersion) {
		this.moduleId = moduleId;
		this.minVersion = minVersion;
	}

	public String getModuleId() {
		return moduleId;
	}

	public Version getMinVersion() {
		return minVersion;
	}
}
