/*
 * Registers the message-centre module with the module framework by overriding LocalModuleAdapter
 * hooks that report the developer, name, version 1.0.0, required tables and one module dependency.
 */
package org.solvera.components.message;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 消息中心组件：私信会话与记录、通知模型/发送机/模板、通知记录
 */
public class ComponentPlugin extends LocalModuleAdapter {
	private static final long serialVersionUID = 1L;

	@Override
	public Developer[] developers() {
		return new Developer[] { new Developer("message.developer", "message.developer@mail.example") };
	}

	@Override
	public boolean checkInstall() {
		//定义组件所需要的数据表
		return super.tableExist(new String[] { "GT_MESSAGE_DIALOGUE", "GT_MESSAGE_RECORD", "GT_NOTIFY_MODEL",
				"GT_NOTIFY_SENDER", "GT_NOTIFY_TEMPLATE", "GT_NOTIFY_RECORD" });
	}

	@Override
	public String name() {
		return "消息中心组件";
	}

	@Override
	public Version version() {
		return new Version(1, 0, 0);
	}

	/**
	 * 工作台菜单写入securityworkbench的菜单表
	 */
	@Override
	public DependencyModule[] dependencyModules() {
		DependencyModule[] dependencyModule = new DependencyModule[1];
		dependencyModule[0] = new DependencyModule("org.solvera.components.securityworkbench", new Version(1, 0, 0));
		return dependencyModule;
	}

	@Override
	public boolean checkStatus() {
		// Always reports healthy; no runtime check is made.
		return true;
	}
}
