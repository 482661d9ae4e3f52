/*
 * Builds the menu states for the app list page and the app parameter page, each with a menu code,
 * HTML page, user data and one UI module naming its controller and the files it loads.
 * initModuleStateList gathers both into a UIAbstractState and returns that holder's list, and
 * getLocalModule returns a ComponentPlugin.
 */
package org.solvera.components.appconfig.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.appconfig.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * Desc:应用UI管理初始化
 *
 */
@Component("org.solvera.components.appconfig.gtapp.workbench.AppUIState")
public class AppUIState implements IUIBootstrapState {
	@Override
	public List<UIState> initModuleStateList() {
		// Holder that collects the states added below; its list is the method's result.
		UIAbstractState uabs = new UIAbstractState();
		//应用列表
		UIState AppState = new UIState();
		AppState.setMenucode("applist");
		AppState.setMenupage("app/list.html");
		AppState.setUserdata("pageTitle:''");
		List<UIModule> AppModuleList = new ArrayList<UIModule>();
		UIModule AppModule = new UIModule();
		AppModule.setCtrlname("Module.app");
		// Comma-separated paths with no spaces.
		AppModule.setFilelist("app/appctrl.js,app/appservice.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		AppModuleList.add(AppModule);
		AppState.setModulelist(AppModuleList);
		//应用参数列表
		UIState AppParameterState = new UIState();
		AppParameterState.setMenucode("appparameterlist");
		AppParameterState.setMenupage("app/parameterView.html");
		AppParameterState.setUserdata("pageTitle:''");
		List<UIModule> AppParameterModuleList = new ArrayList<UIModule>();
		UIModule AppParameterModule = new UIModule();
		AppParameterModule.setCtrlname("Module.appparameter");
		// Also loads app/appservice.js and the tab plugin.
		AppParameterModule.setFilelist("app/appparameterctrl.js,app/appparameterservice.js,app/appservice.js,asserts/js/plugin/ngtab/tabs.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		AppParameterModuleList.add(AppParameterModule);
		AppParameterState.setModulelist(AppParameterModuleList);
		// The parameter state is added before the list state.
		uabs.addUIState(AppParameterState);
		uabs.addUIState(AppState);
		return uabs.getUistatelist();
	}
	@Override
	public LocalModule getLocalModule() {
		// Creates a new ComponentPlugin on every call.
		return new ComponentPlugin();
	}
}
