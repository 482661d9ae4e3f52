/*
 * Registers one workbench UI state for label management with its controller, menu code, page and
 * URL. That state is tied to a single module listing the client scripts and styles the page loads.
 */
package org.solvera.components.label.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.label.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.label.label.workbench.LabelUIState")
public class LabelUIState implements IUIBootstrapState{
	
	@Override
	public List<UIState> initModuleStateList() {
		UIModule LabelModule = new UIModule();
		LabelModule.setCtrlname("Module.label");		
		// The module's files are given as one comma-separated string of paths.
		LabelModule.setFilelist("label/labelctrl.js,label/labelservice.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");	
		List<UIModule> LabelModuleList = new ArrayList<UIModule>();
		LabelModuleList.add(LabelModule);
		
		UIState LabelState=new UIState();
		LabelState.setCtrlname("labelctrl");
		LabelState.setMenucode("labelmng");
		LabelState.setMenupage("label/list.html");
		LabelState.setMenuurl("/labelmng");
		LabelState.setUserdata("pageTitle:''");
		LabelState.setModulelist(LabelModuleList);
		
		UIAbstractState uabs = new UIAbstractState();
		uabs.addUIState(LabelState);
		
		// The returned list holds only the one label state built above.
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new ComponentPlugin instance is returned on each call.
		return new ComponentPlugin();
	}

}
