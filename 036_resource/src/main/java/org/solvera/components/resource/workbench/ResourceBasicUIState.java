/*
 * Registers the resource component's workbench screens and its data-permission groups as one
 * Spring bean. initModuleStateList builds six UI states. Each state pairs a menu code with an HTML
 * page, a userdata string and one module whose file list names the scripts and styles to load. The
 * states are collected through a UIAbstractState and its list is returned. getAuthDataBean groups
 * some of those same menu codes under two permission codes, and getLocalModule hands back the
 * component's plugin. No fields are kept; each method builds new objects on every call.
 */
package org.solvera.components.resource.workbench;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.resource.ComponentPlugin;
import org.solvera.components.securityworkbench.service.IUIBootstrapState;
import org.solvera.components.securityworkbench.service.UIAbstractState;
import org.solvera.components.securityworkbench.service.UIModule;
import org.solvera.components.securityworkbench.service.UIState;
import org.solvera.core.module.LocalModule;
import org.springframework.stereotype.Component;

/**
 * Spring registers this bean under this explicit name instead of a generated one, so anything
 * looking it up by name depends on this exact string.
 */
@Component("org.solvera.components.resource.basic.workbench.resourceBasicUIState")
public class ResourceBasicUIState implements IUIBootstrapState,IAuthDataService {
	@Override
	public List<UIState> initModuleStateList() {
		// States reach the returned list only through addUIState on this aggregator, so a state
		// that is built but never added is silently left out.
		UIAbstractState uabs=new UIAbstractState();
		
		//管理首页
		UIState resourceState= new UIState();
		// The menu code is the key that getAuthDataBean refers to. "resource" here is granted by
		// the resourceadmin group, not by the group that is itself coded "resource".
		resourceState.setMenucode("resource");
		resourceState.setMenupage("resource/list.html");
		// userdata is a comma-separated key:value string written in script-literal style with
		// single quotes, which keeps it free of escapes inside the double-quoted Java literal.
		resourceState.setUserdata("pageTitle:''");
		List<UIModule> resourceModuleList=new ArrayList<UIModule>();
		// Each state carries exactly one module, named by its ctrlname.
		UIModule resourceModule=new UIModule();
		resourceModule.setCtrlname("Module.resource");
		// The file list is a single comma-joined string, so every path except the last needs its
		// trailing comma or two paths fuse into one. Paths starting with ../../ climb out into the
		// mediaservices, gtclassify and securityworkbench folders, while the rest stay within this
		// component.
		resourceModule.setFilelist("resource/resourceservice.js,"
				+ "resource/resourcectrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js,"
				+"../../gtclassify/workbench/classify/classifyservice.js,"
				+"../../gtclassify/workbench/classify/classifyctrl.js,"
				+"../../securityworkbench/workbench/statelogmodal/statelogmodalservice.js,"
				+"../../securityworkbench/workbench/statelogmodal/list.html");
		resourceModuleList.add(resourceModule);
		resourceState.setModulelist(resourceModuleList);
		uabs.addUIState(resourceState);
		
		//我分享的
		UIState myresourceState = new UIState();
		// This state uses the same page and the same file list as "resource". It differs only in
		// its menu code, a state-level controller name and onlyMine:true in userdata. Edits to one
		// file list do not carry over to the other.
		myresourceState.setMenucode("myresource");
		myresourceState.setMenupage("resource/list.html");
		// Unlike the "resource" state, this one names its controller on the state as well as on
		// the module.
		myresourceState.setCtrlname("resourcectrl");
		myresourceState.setUserdata("pageTitle:'',onlyMine:true");
		List<UIModule> myresourceModuleList=new ArrayList<UIModule>();
		UIModule myresourceModule=new UIModule();
		myresourceModule.setCtrlname("Module.resource");
		myresourceModule.setFilelist("resource/resourceservice.js,"
				+ "resource/resourcectrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js,"
				+"../../gtclassify/workbench/classify/classifyservice.js,"
				+"../../gtclassify/workbench/classify/classifyctrl.js,"
			    +"../../securityworkbench/workbench/statelogmodal/statelogmodalservice.js,"
				+"../../securityworkbench/workbench/statelogmodal/list.html");
		myresourceModuleList.add(myresourceModule);
		myresourceState.setModulelist(myresourceModuleList);
		uabs.addUIState(myresourceState);
		
		//资源管理
		UIState resourceBasicState= new UIState();
		// This is the menu code granted by the "resource" permission group in getAuthDataBean.
		resourceBasicState.setMenucode("resourcebasic");
		resourceBasicState.setMenupage("resourceinfo/list.html");
		resourceBasicState.setUserdata("pageTitle:''");
		List<UIModule> resourceBasicModuleList=new ArrayList<UIModule>();
		UIModule resourceBasicModule=new UIModule();
		resourceBasicModule.setCtrlname("Module.resourcebasic");
		// The list ends with the resource component's resourceservice.js, reached through
		// ../../resource. That loads the same service used by the resource list pages alongside
		// this page's own resourcebasicservice.js.
		resourceBasicModule.setFilelist("resourceinfo/resourcebasicservice.js,"
				+ "resourceinfo/resourcebasicctrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js,"
				+"../../gtclassify/workbench/classify/classifyservice.js,"
				+"../../gtclassify/workbench/classify/classifyctrl.js,"
				+"../../resource/workbench/resource/resourceservice.js");
		resourceBasicModuleList.add(resourceBasicModule);
		// This state is only built here. It is added to the aggregator near the end of the method,
		// after the audit and classify states.
		resourceBasicState.setModulelist(resourceBasicModuleList);
		
		//编辑页面
		UIState editResourceState= new UIState();
		editResourceState.setMenucode("editresource");
		editResourceState.setMenupage("editresource/editresource.html");
		editResourceState.setUserdata("pageTitle:''");
		List<UIModule> editResourceModuleList=new ArrayList<UIModule>();
		UIModule editResourceModule=new UIModule();
		editResourceModule.setCtrlname("Module.editresource");
		// The edit page loads a much shorter list. It takes its upload scripts from
		// asserts/js/plugin/ngfileupload rather than the fileupload folder that the list pages
		// use.
		editResourceModule.setFilelist("editresource/editresourceservice.js,"
				+ "editresource/editresourcectrl.js,"
				+ "asserts/js/plugin/ngfileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/ngfileupload/ng-file-upload.min.js,"
				+ "../../mediaservices/workbench/mediaservicesplay/mediaservicesservice.js,"
				+ "asserts/js/plugin/solveraTasty/solvera-tasty.js,"
				+"../../resource/workbench/resource/resourceservice.js");
		editResourceModuleList.add(editResourceModule);
		editResourceState.setModulelist(editResourceModuleList);
		
		//资源分类管理
		UIState resourceTreeState = new UIState();
		// The classify screen reuses the gtclassify component's page and controller rather than a
		// page of its own.
		resourceTreeState.setCtrlname("classifyctrl");

		resourceTreeState.setMenucode("resourceClassifyManager");
		resourceTreeState.setMenupage("../../gtclassify/workbench/classify/list.html");
		// Everything specific to resources reaches the shared classify page through this string:
		// the type code RESOURCE, the display name, isShowFied set to false, and a check URL that
		// stops right after the classifyId= parameter name.
		resourceTreeState.setUserdata("pageTitle:'',isShowFied:false,classifyTypeCode:'RESOURCE',classifyFunctionName:'资源分类',checkResourceUrl:'../workbench/resource/checkResourceUrl.json?classifyId='");
		
		// Here the module is created before its list, the reverse of the other states. The order
		// is harmless because the module only becomes part of the state at setModulelist.
		UIModule resourceTreeModule=new UIModule();
		resourceTreeModule.setCtrlname("Module.classify");
		resourceTreeModule.setFilelist("../../gtclassify/workbench/classify/classifyservice.js,"
				+ "../../gtclassify/workbench/classify/classifyctrl.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js");
		List<UIModule> resourceTreeModuleList=new ArrayList<UIModule>();
		resourceTreeModuleList.add(resourceTreeModule);
		resourceTreeState.setModulelist(resourceTreeModuleList);
		
		//资源审核
		UIState auditresourceState= new UIState();
		auditresourceState.setMenucode("auditresource");
		auditresourceState.setMenupage("auditresource/list.html");
		// This state, too, sets a state-level controller name, auditresourcectrl, next to the
		// module's Module.auditresource.
		auditresourceState.setCtrlname("auditresourcectrl");
		auditresourceState.setUserdata("pageTitle:''");
		List<UIModule> auditresourceModuleList=new ArrayList<UIModule>();
		UIModule auditresourceModule=new UIModule();
		auditresourceModule.setCtrlname("Module.auditresource");
		// The list matches the resource list pages except for this page's own service and
		// controller, and it leaves out the statelogmodal files.
		auditresourceModule.setFilelist("auditresource/auditresourceservice.js,"
				+ "auditresource/auditresourcectrl.js,"
				+ "asserts/css/template/standardlist.css,"
				+ "asserts/js/plugin/tools/tools.js,"
				+ "../../mediaservices/workbench/mediaplaymodel/mediaplaymodelservice.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap-tpls.js,"
			    + "asserts/js/plugin/ui_bootstrap/ui-bootstrap.min.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper_handlers.js,"
				+ "../../mediaservices/workbench/flexpaper/js/flexpaper.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.js,"
			    + "../../mediaservices/workbench/videojs/video-js-5.8.8.min.css,"
				+ "asserts/js/plugin/fileupload/ng-file-upload-shim.min.js,"
				+ "asserts/js/plugin/fileupload/ng-file-upload.min.js,"
				+ "asserts/css/plugins/angulartreetable/tree-control-attribute.css,"
				+ "asserts/css/plugins/angulartreetable/tree-control.css,"
				+ "asserts/css/template/treetable.css,"
				+ "asserts/js/plugin/angulartreetable/angular-tree-control.js,"
				+ "asserts/js/plugin/selectTree/select.js,"
				+"../../gtclassify/workbench/classify/classifyservice.js,"
				+"../../gtclassify/workbench/classify/classifyctrl.js");
		auditresourceModuleList.add(auditresourceModule);
		auditresourceState.setModulelist(auditresourceModuleList);
		// The states are added in this order: resource, myresource, audit, classify, basic, edit.
		// That differs from the order in which they are built.
		uabs.addUIState(auditresourceState);
		uabs.addUIState(resourceTreeState);
		
		uabs.addUIState(resourceBasicState);
		uabs.addUIState(editResourceState);
		// Returns the list held by the aggregator created at the top of this call.
		return uabs.getUistatelist();
	}
	
	@Override
	public LocalModule getLocalModule() {
		// A new ComponentPlugin is built on each call rather than being held in a field.
		return new ComponentPlugin();
	}
	
	@Override
	public List<AuthDataBean> getAuthDataBean() {
		// Each AuthDataBean pairs a permission code and a display name with a list of menu codes
		// taken from initModuleStateList. This one grants only the resourcebasic screen.
		AuthDataBean resource = new AuthDataBean();
		resource.setAuthDataCode("resource");
		resource.setAuthDataName("资源管理");
		List<String> resourceMenuCode=new ArrayList<String>();
		resourceMenuCode.add("resourcebasic");
		resource.setMenuCode(resourceMenuCode);
				
		AuthDataBean resourceAdmin = new AuthDataBean();
		// The admin group grants the "resource" menu code. Permission codes and menu codes are
		// matched only through these lists, never by name, so renaming a menu code above means
		// updating it here too.
		resourceAdmin.setAuthDataCode("resourceadmin");
		resourceAdmin.setAuthDataName("资源管理_admin");
		List<String> resourceAdminMenuCode=new ArrayList<String>();
		resourceAdminMenuCode.add("resource");
		resourceAdmin.setMenuCode(resourceAdminMenuCode);
		
		
		// The list holds the two groups in a fixed order: the basic group first, then the admin
		// group.
		List<AuthDataBean> list=new ArrayList<AuthDataBean>();
		list.add(resource);
		list.add(resourceAdmin);
		return list;
	}
}
