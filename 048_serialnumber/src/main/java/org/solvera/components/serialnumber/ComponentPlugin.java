/*
 * Declares the serial-number component as a local module with a display name and version 1.0.0. It
 * also declares a dependency on the wallet module package at 1.0.0, which module startup uses when
 * it orders modules.
 */
package org.solvera.components.serialnumber;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Version;

/**
 * 流水号组件。计数存放在钱包组件的流水号序列表（GT_SN_SEQ）中，故依赖钱包组件，本组件没有自己的表。
 */
public class ComponentPlugin extends LocalModuleAdapter {

	private static final long serialVersionUID = 4675019584370021936L;

	@Override
	public String name() {
		return "流水号组件";
	}

	@Override
	public Version version() {
		return new Version(1,0,0);
	}

	@Override
	public DependencyModule[] dependencyModules() {
		return new DependencyModule[] { new DependencyModule("org.solvera.components.wallet", new Version(1,0,0)) };
	}
}
