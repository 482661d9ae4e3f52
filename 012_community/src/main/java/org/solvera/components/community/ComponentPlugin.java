/*
 * Describes the community module to the module framework: its developer, name and version, the two
 * modules it depends on with the versions it names, and how its state is checked. checkInstall
 * reports the module installed only when the forum table exists. checkStatus always returns true.
 */
package org.solvera.components.community;

import java.io.Serializable;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable{
	private static final long serialVersionUID = 1L;

	@Override
    public Developer[] developers() {
        return new Developer[]{
                new Developer("sampledev","sampledev@mail.example"),
        };
    }

    @Override
    public DependencyModule[] dependencyModules() {
        // The array size must equal the number of filled slots; any slot left unfilled would be
        // returned as null.
        DependencyModule dependencyModule[] = new DependencyModule[2];
        dependencyModule[0]=new DependencyModule("org.solvera.components.securityworkbench",new Version(1,5,0));
        dependencyModule[1]=new DependencyModule("org.solvera.components.gtattachment",new Version(1,8,0));
        return dependencyModule;
    }

    @Override
    public boolean checkInstall() {
    	// Only this one table is probed, and the result comes straight from the inherited
    	// tableExist check.
    	String[] tableNames = new String[] {"gt_community_forum"};
    	return super.tableExist(tableNames);
    }

    @Override
    public String name() {
        return "社区管理";
    }

    @Override
    public Version version() {
        return new Version(1,1,0);
    }
    
	@Override
	public boolean checkStatus() {
		return true;
	}
}
