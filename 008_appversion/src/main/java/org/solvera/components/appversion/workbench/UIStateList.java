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

/**
 * The bean name is the full class name, so a class with the same simple name in another package
 * cannot clash with it.
 */
@Component("org.solvera.components.appversion.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {

	@Override
	public List<UIState> initModuleStateList() {
		// A new holder on every call, so the returned list holds only this one state.
		UIAbstractState uabs = new UIAbstractState();

		UIState adSetList = new UIState();
		adSetList.setCtrlname("appversionctrl");
		adSetList.setMenucode("appversionlist");
		adSetList.setMenupage("appversion.html");
		adSetList.setMenuurl("/appversionlist");
		adSetList.setUserdata("pageTitle:''");

		List<UIModule> adSetListmodulelist = new ArrayList<UIModule>();
		adSetList.setModulelist(adSetListmodulelist);

		UIModule adSetListum = new UIModule();
		adSetListum.setCtrlname("Module.appversionList");
		// Each concatenated piece but the last must end with a comma, or two file paths would run
		// together into one entry of the list.
		adSetListum.setFilelist(
				"appversionservice.js,appversionctrl.js,"
						+"asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,"
						+"asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,"
						+"asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,asserts/css/template/standardlist.css,"
						+"asserts/js/plugin/tools/tools.js"
				);
		adSetListmodulelist.add(adSetListum);
		
		uabs.addUIState(adSetList);
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		return new SolveraAppVersionPlugin();
	}
}
