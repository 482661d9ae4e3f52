/*
 * Plugs the to-do component into the module framework by overriding the LocalModuleAdapter hooks
 * with fixed metadata and an install check tied to one table.
 */
package org.solvera.components.unifiedtodo;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 
 * <p>Description: 统一待办组件的主配置类 </p>
 *
 **/
public class ComponentPlugin extends LocalModuleAdapter {

	/**
	 * 组件序列化UID
	 */
	private static final long serialVersionUID = -5875154400903660432L;

	/**
	 * 返回当前组件的开发人员
	 */
	@Override
	public Developer[] developers() {
		return new Developer[]{ 
					new Developer("JDoe","jdoe@company.example") 
		        };
	}

	/**
	 * 检查组件是否已安装
	 */
	@Override
	public boolean checkInstall(){
		// Passes a one-element table-name array to the inherited tableExist and returns its answer
		// unchanged.
		return super.tableExist(new String[]{"gt_unifiedtodo_appsystem"});
	}
	
	/**
	 * 返回组件的名称
	 */
	@Override
	public String name() {
		return "统一待办";
	}

	/**
	 * 返回组件的版本
	 */
	@Override
	public Version version() {
		return new Version(1,0,0);
	}
	
	/**
	 * 检查组件状态
	 */
	@Override
	public boolean checkStatus() {
		// Returns true on every call, whatever state the component is in.
		return true;

	}

}
