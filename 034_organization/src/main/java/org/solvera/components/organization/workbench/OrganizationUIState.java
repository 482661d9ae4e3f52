/*
 * Registers the organization module's front-end pages with the security workbench and declares
 * which of those menus fall under organization data authorization. initModuleStateList builds six
 * UIState entries and collects them in a UIAbstractState. Each entry pairs a menu code and HTML
 * page with one UIModule, whose controller name and comma-separated file list name the scripts,
 * stylesheets and templates loaded for that page. getLocalModule ties the registration to the
 * component's plugin. getAuthDataBean returns a single authorization entry that reuses two of the
 * menu codes registered here.
 */
package org.solvera.components.organization.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.ComponentPlugin;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * 组织机构模块菜单注册
 * <p>Title: OrganizationUIState</p>
 */
@Component("org.solvera.components.organization.workbench.OrganizationUIState")
public class OrganizationUIState implements IUIBootstrapState, IAuthDataService{

	/**
	 *@see org.solvera.components.securityworkbench.service.IUIBootstrapState#initModuleStateList()
	 */
	@Override
	public List<UIState> initModuleStateList() {
		// Acts as the accumulator: each state is handed to addUIState, and the whole set is read
		// back through getUistatelist at the end.
		UIAbstractState uabs = new UIAbstractState();

		/* 组织机构 */
		UIState organizationState = new UIState();
		// Only this state and the org user state set a controller name and a menu URL. The other
		// four give just a menu code, a page and user data.
		organizationState.setCtrlname("organizationctrl");
		organizationState.setMenucode("organizationlist");
		organizationState.setMenupage("organization/list.html");
		// The route mirrors the menu code organizationlist with a leading slash.
		organizationState.setMenuurl("/organizationlist");
		// Every state here uses this same user data string, which sets pageTitle to an empty
		// value.
		organizationState.setUserdata("pageTitle:''");
		List<UIModule> organizationModuleList = new ArrayList<UIModule>();
		UIModule organizationModule=new UIModule();
		organizationModule.setCtrlname("Module.organization");
		// One comma-separated string mixing .js and .css paths. Besides its own controller and
		// service, the page loads orgpostservice.js and the shared date picker, tree grid and
		// tools files under asserts.
		organizationModule.setFilelist("organization/organizationctrl.js,organization/organizationservice.js,organization/orgpostservice.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/treegrid/tree-grid-directive.js,asserts/css/plugins/treegrid/treeGrid.css,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		organizationModuleList.add(organizationModule);
		// Each state gets a list holding exactly one module.
		organizationState.setModulelist(organizationModuleList);
		uabs.addUIState(organizationState);
		// 组织机构用户
		UIState orgUserState = new UIState();
		orgUserState.setCtrlname("orguserctrl");
		orgUserState.setMenucode("orguserlist");
		orgUserState.setMenupage("orguser/list.html");
		orgUserState.setMenuurl("/orguserlist");
		orgUserState.setUserdata("pageTitle:''");
		List<UIModule> orgUserModuleList = new ArrayList<UIModule>();
		UIModule orgUserModule=new UIModule();
		orgUserModule.setCtrlname("Module.orguser");
		// Shares the date picker and tree grid files with the organization page and adds the
		// select and file upload plugins.
		orgUserModule.setFilelist("orguser/orguserctrl.js,orguser/orguserservice.js,organization/orgpostservice.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/daterangepicker/daterangepicker.js,asserts/js/plugin/daterangepicker/angular-daterangepicker.js,asserts/css/plugins/daterangepicker/daterangepicker-bs3.css,asserts/js/plugin/treegrid/tree-grid-directive.js,asserts/css/plugins/treegrid/treeGrid.css,asserts/js/plugin/select/select.min.js,asserts/js/plugin/select/lodash.min.js,asserts/js/plugin/select/myselect.min.js,asserts/css/plugins/select/select.min.css,asserts/css/plugins/select/myselect.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js");
		orgUserModuleList.add(orgUserModule);
		orgUserState.setModulelist(orgUserModuleList);
		uabs.addUIState(orgUserState);
		// 组织机构岗位
		UIState orgPostState = new UIState();
		// The post state sets no controller name and no menu URL.
		orgPostState.setMenucode("orgpostlist");
		orgPostState.setMenupage("orgpost/list.html");
		orgPostState.setUserdata("pageTitle:''");
		List<UIModule> orgPostModuleList = new ArrayList<UIModule>();
		UIModule orgPostModule=new UIModule();
		orgPostModule.setCtrlname("Module.orgpost");
		// A short list with only the post service, controller, tools script and the standard list
		// stylesheet.
		orgPostModule.setFilelist("orgpost/orgpostservice.js,orgpost/orgpostctrl.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		orgPostModuleList.add(orgPostModule);
		orgPostState.setModulelist(orgPostModuleList);
		uabs.addUIState(orgPostState);
		
		/*组织机构树*/
		UIState organizationTreeState = new UIState();
		// organizationtree is one of the two codes getAuthDataBean lists for organization data
		// authorization, so a rename here must be repeated there.
		organizationTreeState.setMenucode("organizationtree");
		organizationTreeState.setMenupage("organizationtree/organizationtree.html");
		organizationTreeState.setUserdata("pageTitle:''");
		List<UIModule> organizationTreeModuleList = new ArrayList<UIModule>();
		UIModule organizationTreeModule=new UIModule();
		organizationTreeModule.setCtrlname("Module.organizationtree");
		// Besides the tree control files, this list carries an HTML template and a service from
		// the securityworkbench import model, reached through ../../ paths, plus the file upload
		// plugin they work with.
		organizationTreeModule.setFilelist("organizationtree/organizationtreeservice.js,organizationtree/organizationtreectrl.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/tools/tools.js,asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js");
		organizationTreeModuleList.add(organizationTreeModule);
		organizationTreeState.setModulelist(organizationTreeModuleList);
		uabs.addUIState(organizationTreeState);
		
		/*组织机构用户管理*/
		UIState organizationUserState = new UIState();
		// organizationuser is the second code listed in getAuthDataBean and must stay in step with
		// it.
		organizationUserState.setMenucode("organizationuser");
		organizationUserState.setMenupage("organizationuser/organizationuser.html");
		organizationUserState.setUserdata("pageTitle:''");
		List<UIModule> organizationUserModuleList = new ArrayList<UIModule>();
		UIModule organizationUserModule=new UIModule();
		organizationUserModule.setCtrlname("Module.organizationuser");
		// Builds on the tree page's set, adding the chosen, timepicker and select tree plugins
		// while keeping the import template and service.
		organizationUserModule.setFilelist("organizationuser/organizationuserservice.js,organizationuser/organizationuserctrl.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/chosen/chosen.jquery.min.js,asserts/css/plugins/chosen/chosen.css,asserts/js/plugin/chosen/angular-chosen.js,asserts/js/plugin/daterangepicker/moment.min.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.fr.js,asserts/js/plugin/timepicker/bootstrap-datetimepicker.min.js,asserts/js/plugin/timepicker/datatime.directive.js,asserts/css/plugins/timepicker/bootstrap-datetimepicker.min.css,asserts/js/plugin/selectTree/select.js,asserts/js/plugin/tools/tools.js,asserts/css/template/treetable.css,asserts/css/template/standardlist.css,asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,asserts/js/plugin/fileupload/ng-file-upload.min.js,../../securityworkbench/workbench/importmodel/importfile.html,../../securityworkbench/workbench/importmodel/importfileservice.js");
		organizationUserModuleList.add(organizationUserModule);
		organizationUserState.setModulelist(organizationUserModuleList);
		uabs.addUIState(organizationUserState);

		
		/*组织机构关联swb用户管理*/
		UIState swbUserState = new UIState();
		// The swb user page is not listed in getAuthDataBean, so it is not tied to organization
		// data authorization.
		swbUserState.setMenucode("organizationswbuser");
		swbUserState.setMenupage("organizationswbuser/organizationswbuser.html");
		swbUserState.setUserdata("pageTitle:''");
		List<UIModule> swbUserModuleList = new ArrayList<UIModule>();
		UIModule swbUserUserModule=new UIModule();
		swbUserUserModule.setCtrlname("Module.organizationswbuser");
		// Reuses the tree control, chosen and select tree plugins but loads no import, upload or
		// date files.
		swbUserUserModule.setFilelist("organizationswbuser/organizationswbuserservice.js,organizationswbuser/organizationswbuserctrl.js,asserts/css/plugins/angulartreetable/tree-control-attribute.css,asserts/css/plugins/angulartreetable/tree-control.css,asserts/js/plugin/angulartreetable/angular-tree-control.js,asserts/js/plugin/chosen/chosen.jquery.min.js,asserts/css/plugins/chosen/chosen.css,asserts/js/plugin/chosen/angular-chosen.js,asserts/js/plugin/selectTree/select.js,asserts/js/plugin/tools/tools.js,asserts/css/template/standardlist.css");
		swbUserModuleList.add(swbUserUserModule);
		swbUserState.setModulelist(swbUserModuleList);
		uabs.addUIState(swbUserState);

		// Returns the accumulator's list holding the six states added above.
		return uabs.getUistatelist();

	}

	/**
	 *@see org.solvera.components.securityworkbench.service.IUIBootstrapState#getLocalModule()
	 */
	@Override
	public LocalModule getLocalModule() {
		// A new ComponentPlugin is created on every call.
		return new ComponentPlugin();
	}

	/**
	 * Exposes one authorization entry with code organization, covering the tree and user
	 * management menus. The other four menus registered above are not included.
	 */
	@Override
	public List<AuthDataBean> getAuthDataBean() {
		AuthDataBean organizationAuthData = new AuthDataBean();
		organizationAuthData.setAuthDataCode("organization");
		organizationAuthData.setAuthDataName("组织机构");
		// These strings repeat menu codes set in initModuleStateList, and a typo here would leave
		// that menu unlinked from the entry.
		List<String> menuCode = new ArrayList<>();
		menuCode.add("organizationtree");
		menuCode.add("organizationuser");
		organizationAuthData.setMenuCode(menuCode);
		List<AuthDataBean> list = new ArrayList<>();
		list.add(organizationAuthData);
		// A fresh list is built on each call, so a caller changing it does not affect later calls.
		return list;
	}
}
