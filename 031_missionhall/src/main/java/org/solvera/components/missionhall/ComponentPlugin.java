/*
 * Registers the mission hall module with the core module framework under the name 任务大厅 at version
 * 1.0.0. It reports itself installed only when the gt_missionhall_requirement table exists, and
 * its status check always returns true.
 */
package org.solvera.components.missionhall;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {

	private static final long serialVersionUID = 1086894098007400374L;

	public Developer[] developers() {
		return new Developer[]{new Developer("SampleDev", "sampledev@mail.example")};
	}

	public boolean checkInstall() {
		String tableNames[] = {"gt_missionhall_requirement"};
		return super.tableExist(tableNames);
	}

	public String name() {
		return "任务大厅";
	}

	public Version version() {
		return new Version(1, 0, 0);
	}

	public boolean checkStatus() {
		return true;
	}
}
