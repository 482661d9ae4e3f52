/*
 * Contract for a deployable module: its identity and version, its dependencies, an install check,
 * and a hook that runs after installation on each startup.
 */
package org.solvera.core.module;

import java.util.List;

import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 本地模块（插件）
 */
public interface LocalModule {

	String code();

	String name();

	Version version();

	Developer[] developers();

	DependencyModule[] dependencyModules();

	List<Version> historyVersions();

	String groupId();

	String artifactId();

	boolean checkInstall();

	boolean checkStatus();

	void afterInstall();
}
