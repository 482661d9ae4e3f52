/*
 * Builds the browser-side UI state definitions for the enterprise component. There are four
 * UIState entries, and each pairs a menu code with an HTML page, user data and one UIModule; the
 * module's comma-separated file list names the scripts and stylesheets for that page. Each call to
 * initModuleStateList collects the states in a new UIAbstractState, so callers get freshly built
 * objects every time. getLocalModule ties this list to the enterprise ComponentPlugin.
 */
package org.solvera.components.enterprise.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.enterprise.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.enterprise.workbench.EnterpriseUIStateList")
public class EnterpriseUIStateList implements IUIBootstrapState {

	@Override
	public LocalModule getLocalModule() {
		return new ComponentPlugin();
	}

	@Override
	public List<UIState> initModuleStateList() {
		// Accumulator for the states; each call creates its own, so no state objects are shared
		// between calls.
		UIAbstractState uabs = new UIAbstractState();
		UIState userInfoeus = new UIState();
		// First state, the user list page; menu code, controller name and page path are plain
		// strings, so renaming a client controller or template means editing them here as well.
		userInfoeus.setMenucode("epuserlist");
		userInfoeus.setCtrlname("epuserctrl");
		userInfoeus.setMenupage("epuser/list.html");
		userInfoeus.setUserdata("pageTitle:''");
		List<UIModule> userInfoModuleList = new ArrayList<UIModule>();
		UIModule userInfoModule = new UIModule();
		userInfoModule.setCtrlname("Module.epuser");
		// One comma-separated string with no spaces; the two ../../securityworkbench entries pull
		// an import file dialog and its service from the security workbench directory.
		userInfoModule
				.setFilelist("epuser/epuserctrl.js,epuser/epuserservice.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js");
		userInfoModuleList.add(userInfoModule);
		userInfoeus.setModulelist(userInfoModuleList);
		uabs.addUIState(userInfoeus);
		
		// Second state, the enterprise list, sets no controller name on the state itself, only on
		// its module.
		UIState enterpriseState = new UIState();
		enterpriseState.setMenucode("enterpriselist");
		enterpriseState.setMenupage("enterprise/list.html");
		enterpriseState.setUserdata("pageTitle:''");
		List<UIModule> enterpriseModuleList = new ArrayList<UIModule>();
		UIModule enterpriseModule = new UIModule();
		enterpriseModule.setCtrlname("Module.enterprise");
		enterpriseModule.setFilelist("enterprise/enterpriseservice.js,enterprise/enterprisectrl.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		enterpriseModuleList.add(enterpriseModule);
		enterpriseState.setModulelist(enterpriseModuleList);
		uabs.addUIState(enterpriseState);
		// The third and fourth states share the page edit/addenterprise.html and the controller
		// addenterprisectrl; they differ in menu code, and only the fourth has a menu URL.
		UIState addenterpriseinfo = new UIState();
		addenterpriseinfo.setCtrlname("addenterprisectrl");
		addenterpriseinfo.setMenucode("enterpriseinfo");
		addenterpriseinfo.setMenupage("edit/addenterprise.html");
		addenterpriseinfo.setUserdata("pageTitle:''");
		List<UIModule> addenterpriseinfoModuleList = new ArrayList<UIModule>();
		// Here the list is attached to the state before the module is added to it, the reverse of
		// the first two states.
		addenterpriseinfo.setModulelist(addenterpriseinfoModuleList);
		UIModule addenterpriseinfoum = new UIModule();
		addenterpriseinfoum.setCtrlname("Module.addenterprise");
		addenterpriseinfoum.setFilelist("edit/addenterprisectrl.js,edit/addenterpriseservice.js,enterprise/enterpriseservice.js,enterprise/enterprisectrl.js,asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css,asserts/js/directives/arealevel.directive.js,asserts/js/plugin/ngfileupload/ng-file-upload.min.js");
		addenterpriseinfoModuleList.add(addenterpriseinfoum);
		uabs.addUIState(addenterpriseinfo);
		
		UIState addenterprise = new UIState();
		addenterprise.setCtrlname("addenterprisectrl");
		addenterprise.setMenucode("addenterprise");
		addenterprise.setMenupage("edit/addenterprise.html");
		// ":data" is a route parameter in the URL pattern, so a path such as /addenterprise/42
		// matches this state with data set to 42.
		addenterprise.setMenuurl("/addenterprise/:data");
		addenterprise.setUserdata("pageTitle:''");
		List<UIModule> addenterpriseModuleList = new ArrayList<UIModule>();
		addenterprise.setModulelist(addenterpriseModuleList);
		UIModule addenterpriseum = new UIModule();
		addenterpriseum.setCtrlname("Module.addenterprise");
		// Holds the same thirteen files as the third state's list, in a different order.
		addenterpriseum.setFilelist("enterprise/enterpriseservice.js,enterprise/enterprisectrl.js,asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css,asserts/js/plugin/ngfileupload/ng-file-upload.min.js,asserts/js/directives/arealevel.directive.js,edit/addenterprisectrl.js,edit/addenterpriseservice.js");
		addenterpriseModuleList.add(addenterpriseum);
		uabs.addUIState(addenterprise);
		// Returns the states gathered by the four addUIState calls above.
		return uabs.getUistatelist();
		
	}
}
