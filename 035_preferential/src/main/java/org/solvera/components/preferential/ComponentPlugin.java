/*
 * Registers the preferential component as a local module: it reports its developer, name and
 * version, and counts as installed only when the adapter finds the table gt_preferential. Its
 * status check always passes.
 */
package org.solvera.components.preferential;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter
{
    @Override
    public Developer[] developers()
    {
        return new Developer[]{new Developer("ExampleDev","dev@maker.example")};
    }

    @Override
    public boolean checkInstall() {
        return super.tableExist(new String[]{"gt_preferential"});
    }

    @Override
    public String name() {
        return "pluginName";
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
