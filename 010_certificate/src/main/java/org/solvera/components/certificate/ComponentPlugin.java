/*
 * Describes the certificate component to the module framework by overriding LocalModuleAdapter. It
 * supplies the coordinates, one developer, one dependency, the display name, the current version
 * and the version history. checkInstall treats the component as installed only when table
 * GT_CERTIFICATE_BASIC exists, and checkStatus always returns true.
 */
package org.solvera.components.certificate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter implements Serializable{
	private static final long serialVersionUID = 1L;

	@Override
	public String groupId() {
		return "org.solvera.components";
	}

	@Override
	public String artifactId() {
		return "solvera-components-certificate";
	}

	@Override
	public Developer[] developers() {
		Developer[] developers = new Developer[1];
		developers[0] = new Developer("Developer", "developer@example.com");
		return developers;
	}
	
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench");
		return dependencyModule;
	}

    @Override
    public boolean checkInstall() {
        // Install detection rests on this single table name, so a renamed table makes the
        // component look uninstalled.
        return super.tableExist(new String[]{"GT_CERTIFICATE_BASIC"});
    }


	@Override
	public String name() {
		return "证书组件";
	}
	
	@Override
	public Version version() {
		Version currentVersion = new Version(2, 3, 0);
		currentVersion.addVersionItem("证书增加自定义变量，原来的自定义变量修改为常量。");
		return currentVersion;
	}
	
	@Override
	public boolean checkStatus() {
		return true;
	}

    @Override
    public List<Version> historyVersions() {
        List<Version> list = new ArrayList<Version>();
        // The first history entry extends whatever Version the adapter's version() returns. The
        // 2.3.0 entry repeats the note from version() above, so the two must be edited together.
        Version v2_0_0 = super.version();
        v2_0_0.addVersionItem("证书模板变量管理新增审计日志记录");
        v2_0_0.addVersionItem("关闭证书模板查找的审计日志");
        v2_0_0.addVersionItem("修正证书列表模板页面");
        Version v2_3_0 = new Version(2, 3, 0);
        v2_3_0.addVersionItem("证书增加自定义变量，原来的自定义变量修改为常量。");
        list.add(v2_0_0);
        list.add(v2_3_0);
        return list;
    }
}
