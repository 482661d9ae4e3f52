/*
 * Describes the exam module to the host platform: its name, version 1.0.0 and one developer entry.
 * It counts as installed only when the table gt_tableName exists, and it always reports a working
 * status.
 */
package org.solvera.components.gtexam;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter {

    @Override
    public String name() {
        return "pluginName";
    }

	@Override
    public Version version() {
        return new Version(1, 0, 0);
    }
	
	@Override
	public Developer[] developers() {
        return new Developer[]{
                new Developer("ExampleDev", "dev@company.example")
        };
    }
	
	/**
     * 检查安装：判断所需数据表是否存在
     */
    @Override
    public boolean checkInstall() {
        // The inherited check gets a one-element array, so installation depends on this single
        // table.
        return super.tableExist(new String[]{"gt_tableName"});
    }
	
	/**
     * 检查是否正常工作
     */
	@Override
    public boolean checkStatus() {
        return true;
    }
}
