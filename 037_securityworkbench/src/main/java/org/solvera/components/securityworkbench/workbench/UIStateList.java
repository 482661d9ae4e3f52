/*
 * Describes the workbench's front-end pages as states: each maps a menu code to a controller name,
 * a page template and one module whose comma-separated file list names the scripts and stylesheets
 * that page needs. initModuleStateList builds seven such states, one module each, for admin users,
 * roles, dictionary, audit, menu editing, portal config and import results, and returns them in a
 * fixed order. getLocalModule supplies the module descriptor these states belong to.
 */
package org.solvera.components.securityworkbench.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.securityworkbench.workbench.UIStateList")
public class UIStateList implements IUIBootstrapState {

    /**
     * Builds a fresh list on each call; the order of the add calls sets the order of states, with
     * portal config first and import results last.
     */
    @Override
    public List<UIState> initModuleStateList() {
    	
    	List<UIState> list = new ArrayList<UIState>();
        UIState swbUsereus = new UIState();
        swbUsereus.setMenucode("swbuser");
        swbUsereus.setCtrlname("swbuserlistctrl");
        swbUsereus.setMenupage("swbuser/list.html");
        // Every state here gets this same userdata string, a page title left empty.
        swbUsereus.setUserdata("pageTitle:''");
        List<UIModule> swbUsermodulelist = new ArrayList<UIModule>();
        swbUsereus.setModulelist(swbUsermodulelist);


        UIModule swbUserum = new UIModule();
        // Like every module in this method, its name carries the Module. prefix; the file list has
        // four entries, the page's service and controller scripts followed by the shared tools
        // script and list stylesheet.
        swbUserum.setCtrlname("Module.swbuerlist");
        swbUserum.setFilelist("swbuser/swbuserlistservice.js,swbuser/swbuserlistctrl.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
        swbUsermodulelist.add(swbUserum);
    	
    	
        // For roles the module list is built and filled before the state that points to it is
        // created.
        List<UIModule> authUIModulelist = new ArrayList<UIModule>();
        UIModule authUIModule = new UIModule();
        authUIModule.setCtrlname("Module.role");
        authUIModule.setFilelist("auth/roleservice.js,auth/rolectrl.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
        authUIModulelist.add(authUIModule);
        
        UIState authUIState = new UIState();
        authUIState.setMenucode("rolemng");
        authUIState.setCtrlname("rolectrl");
        authUIState.setMenupage("auth/list.html");
        authUIState.setUserdata("pageTitle:''");
        authUIState.setModulelist(authUIModulelist);
        
        List<UIModule> dictModulelist = new ArrayList<UIModule>();
        UIModule dictModule = new UIModule();
        dictModule.setCtrlname("Module.dict");
        dictModule.setFilelist("dict/dictctrl.js,dict/dictservice.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
        dictModulelist.add(dictModule);
        
        UIState dictState = new UIState();
        // Dictionary page: one module holding its controller and service scripts plus the shared
        // list assets.
        dictState.setMenucode("dictmng");
        dictState.setCtrlname("dictctrl");
        dictState.setMenupage("dict/list.html");
        dictState.setUserdata("pageTitle:''");
        dictState.setModulelist(dictModulelist);
    	
        //模块配置
        UIState auditeus = new UIState();
        // Audit page: its file list loads the date-range picker scripts and stylesheet before the
        // audit service and controller.
        auditeus.setMenucode("audit");
        auditeus.setCtrlname("auditlistctrl");
        auditeus.setMenupage("audit/auditlist.html");
        auditeus.setUserdata("pageTitle:''");
        List<UIModule> auditmodulelist = new ArrayList<UIModule>();
        auditeus.setModulelist(auditmodulelist);

        UIModule auditum = new UIModule();
        auditum.setCtrlname("Module.auditlist");
        auditum.setFilelist("asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/css/template/standardlist.css,asserts/js/plugin/tools/tools.js,audit/auditlistservice.js,audit/auditlistctrl.js");
        auditmodulelist.add(auditum);
    	
    	
        UIState swbMenuState = new UIState();
        swbMenuState.setMenucode("modificationmenu");
        swbMenuState.setCtrlname("modificationmenuctrl");
        swbMenuState.setMenupage("swbmenu/list.html");
        swbMenuState.setUserdata("pageTitle:''");
        
        List<UIModule> swbMenuModuleList = new ArrayList<UIModule>();
        UIModule swbModule = new UIModule();
        swbModule.setCtrlname("Module.modificationmenu");
        // Joined from literals; each piece but the last ends in a comma, so the result is one
        // comma-separated list of five files.
        swbModule.setFilelist("asserts/css/plugins/uitree/angular-ui-tree.css," +
				"asserts/js/plugin/uitree/angular-ui-tree.min.js," +
				"swbmenu/modificationmenu.css," +
				"swbmenu/modificationmenuservice.js," +
				"swbmenu/modificationmenuctrl.js");
        swbMenuModuleList.add(swbModule);
        swbMenuState.setModulelist(swbMenuModuleList);


        //门户配置UI组件配置
        UIState portalConfigState = new UIState();
        // Portal config's file list holds its service script, a tab plugin and two file-upload
        // scripts.
        portalConfigState.setMenucode("portalconfig");
        portalConfigState.setCtrlname("portalconfigctrl");
        portalConfigState.setMenupage("portalconfig/list.html");
        portalConfigState.setUserdata("pageTitle:''");

        List<UIModule> portalConfigModulelist = new ArrayList<UIModule>();
        portalConfigState.setModulelist(portalConfigModulelist);

        UIModule portalConfigUiModule = new UIModule();
        portalConfigUiModule.setCtrlname("Module.portalconfig");
        portalConfigUiModule.setFilelist("portalconfig/portalconfigservice.js," +
                "asserts/js/plugin/ngtab/tabs.js," +
                "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js," +
                "asserts/js/plugin/fileupload/ng-file-upload.min.js");
        portalConfigModulelist.add(portalConfigUiModule);

        // Added at once, so it is the first element of the returned list.
        list.add(portalConfigState);
    	
    	//日志导入结果记录前端配置
        UIState importResultState = new UIState();
        importResultState.setMenucode("importresult");
        importResultState.setCtrlname("importresultctrl");
        importResultState.setMenupage("importdetail/list.html");
        importResultState.setUserdata("pageTitle:''");

        List<UIModule> importResultModulelist = new ArrayList<UIModule>();
        importResultState.setModulelist(importResultModulelist);

        UIModule importResultUiModule = new UIModule();
        importResultUiModule.setCtrlname("Module.importresult");
        // Combines the shared list assets with the same date-range picker files the audit module
        // uses.
        importResultUiModule.setFilelist("importdetail/importresultservice.js," +
                "importdetail/importresultctrl.js," +
                "asserts/js/plugin/tools/tools.js," +
                "asserts/css/template/standardlist.css,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css");
        importResultModulelist.add(importResultUiModule);
    	
        // The remaining six states are appended in this order: audit, dictionary, roles, admin
        // users, menu editing, import results.
        list.add(auditeus);
        list.add(dictState);
        list.add(authUIState);
        list.add(swbUsereus);
        list.add(swbMenuState);
        list.add(importResultState);
        return list;
    }
    
    @Override
	public LocalModule getLocalModule() {
    	// Returns a new ComponentPlugin instance on each call.
    	return new ComponentPlugin();
	}
}
