/*
 * Spring component that gives the security workbench two UI states for the certificate module, the
 * template list page and the variable list page. Each state names a menu code, a page, user data
 * and one UI module that lists its controller name and a comma-separated string of script and
 * style files. The states are collected in a UIAbstractState and returned in the order added.
 * getLocalModule hands back a new ComponentPlugin on each call.
 */
package org.solvera.components.certificate.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.certificate.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 证书模块 工作台UI配置
 */
@Component("org.solvera.components.certificate.temp.workbench.certificateTempUIState")
public class CertificateUIState implements IUIBootstrapState {

	@Override
	public List<UIState> initModuleStateList() {

		// Collects the states; getUistatelist at the end returns them in insertion order.
		UIAbstractState uabs = new UIAbstractState();

		/**证书模板列表*/
		UIState certificateTempState = new UIState();
		certificateTempState.setMenucode("certificatetemplist");
		certificateTempState.setMenupage("temp/list.html");
		// Passes an empty pageTitle to the page through the user data string.
		certificateTempState.setUserdata("pageTitle:''");
		/**模块list*/
		List<UIModule> certificateTempModuleList = new ArrayList<UIModule>();	
		/**证书模板*/
		UIModule certificateTempModule = new UIModule();
		certificateTempModule.setCtrlname("Module.certificatetemp");
		// One comma-separated string; each entry must be joined with its trailing comma or two
		// paths run together.
		certificateTempModule.setFilelist("temp/certificatetempservice.js,"+
				"temp/certificatetempctrl.js,"+
				"asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"+
				"asserts/js/plugin/fileupload/ng-file-upload.min.js,"+
				"asserts/css/template/standardlist.css,"+
				"asserts/js/plugin/tools/tools.js");
		certificateTempModuleList.add(certificateTempModule);
		certificateTempState.setModulelist(certificateTempModuleList);
		uabs.addUIState(certificateTempState);
		
		/**证书模板变量*/
		UIState tempVarState = new UIState();
		tempVarState.setMenucode("certificatetempvariables");
		tempVarState.setMenupage("temp/varlist.html");
		tempVarState.setUserdata("pageTitle:''");
		/**模块list*/
		List<UIModule> tempVarModuleList = new ArrayList<UIModule>();	
		/**模板变量*/
		UIModule tempVarModule = new UIModule();
		tempVarModule.setCtrlname("Module.certificatetempvariables");
		// Omits the file-upload scripts that the template page loads, since only template saving
		// takes a MultipartFile.
		tempVarModule.setFilelist("temp/certificatetempvariablesservice.js,"+
				"temp/certificatetempvariablesctrl.js,"+
				"asserts/css/template/standardlist.css,"+
				"asserts/js/plugin/tools/tools.js");
		tempVarModuleList.add(tempVarModule);
		tempVarState.setModulelist(tempVarModuleList);
		uabs.addUIState(tempVarState);
		// The list order is template list first, then variables.
		return uabs.getUistatelist();
	}

	@Override
	public LocalModule getLocalModule() {
		// A new instance on each call; nothing is cached here.
		return new ComponentPlugin();
	}

}
