/*
 * Supplies the app-version page's UI state to the security workbench's bootstrap.
 * initModuleStateList builds one state carrying its controller, menu code, page, URL and user
 * data, attaches one module naming the scripts and stylesheets that page needs, and returns the
 * state list gathered by a UIAbstractState. getLocalModule returns the plugin this state belongs
 * to.
 */
package org.solvera.components.appversion.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.appversion.SolveraAppVersionPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.appversion.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {

	@Override
	public List<UIState> initModuleStateList() {
		UIAbstractState uabs = new UIAbstractState();

		UIState appVersionState = new UIState();
		appVersionState.setCtrlname("appversionctrl");
		appVersionState.setMenucode("appversionlist");
		appVersionState.setMenupage("appversion.html");
		appVersionState.setMenuurl("/appversionlist");
		appVersionState.setUserdata("pageTitle:''");

		List<UIModule> appVersionModuleList = new ArrayList<UIModule>();
		appVersionState.setModulelist(appVersionModuleList);

		UIModule appVersionModule = new UIModule();
		appVersionModule.setCtrlname("Module.appversionList");
		// Every path sits in one comma-separated string with no spaces, so a new entry must be
		// joined with a comma.
		appVersionModule.setFilelist(
				"appversionservice.js,appversionctrl.js,"
						+"asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
						+"asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
						+"asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/template/standardlist.css,"
						+"asserts/js/plugin/tools/tools.js"
				);
		appVersionModuleList.add(appVersionModule);
		
		// A fresh UIAbstractState is created on each call, so returned lists are never shared
		// between calls.
		uabs.addUIState(appVersionState);
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new plugin instance is created on every call.
		return new SolveraAppVersionPlugin();
	}
}
